/*
 * Quarry block registered as "blockFilteredQuarry" whose func_149915_a returns a new
 * TileFilteredQuarry on every call, ignoring both arguments.
 */
package de.teldeno.megaquarry.blocks;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class FilteredQuarry extends Quarry {

    public FilteredQuarry() {
        super("blockFilteredQuarry");
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileFilteredQuarry();
    }
}
