/*
 * Forge recipe condition factory that lets JSON recipes load only while the shared hardmode flag
 * is set.
 */
package de.teldeno.megaquarry.recipes;

import com.google.gson.JsonObject;

import de.teldeno.megaquarry.proxy.CommonProxy;

import java.util.function.BooleanSupplier;

import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class HardmodeCondition implements IConditionFactory {
    @Override
    public BooleanSupplier parse(JsonContext context, JsonObject json) {
        // The flag is read on each call rather than at parse time.
        return () -> CommonProxy.hardmode;
    }
}
