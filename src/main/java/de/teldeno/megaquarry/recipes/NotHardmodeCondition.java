/*
 * Forge recipe condition factory, the inverse of the hardmode one, that enables JSON recipes only
 * while hardmode is off.
 */
package de.teldeno.megaquarry.recipes;

import com.google.gson.JsonObject;

import de.teldeno.megaquarry.proxy.CommonProxy;

import java.util.function.BooleanSupplier;

import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class NotHardmodeCondition implements IConditionFactory {
    @Override
    public BooleanSupplier parse(JsonContext context, JsonObject json) {
        // Both parse arguments go unused, so no JSON fields are needed.
        return () -> !CommonProxy.hardmode;
    }
}
