/*
 * Quarry block registered as "blockBetterQuarry" whose func_149915_a returns a new
 * TileBetterQuarry on every call, ignoring both arguments.
 */
package de.teldeno.megaquarry.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BetterQuarry extends Quarry {

    public BetterQuarry() {
        super("blockBetterQuarry");
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileBetterQuarry();
    }
}
