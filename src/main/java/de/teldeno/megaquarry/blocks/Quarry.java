/*
 * Block for the plain quarry. It uses rock material, takes the constructor's name as both its
 * unlocalized and its registry name, makes a fresh TileQuarry for each placed block, and opens
 * that tile's inventory when clicked.
 */
package de.teldeno.megaquarry.blocks;

import de.teldeno.megaquarry.MegaQuarryMod;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Quarry extends BlockContainer {

    public Quarry(String name) {
        super(Material.field_151576_e);
        func_149663_c(name);
        // A name of blockQuarry thus registers as megaquarry:blockQuarry.
        setRegistryName(MegaQuarryMod.MODID + ":" + name);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileQuarry();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The inventory is shown as a chest, opened on the server side only.
        if (!worldIn.field_72995_K && worldIn.func_175625_s(pos) instanceof TileQuarry) {
            playerIn.func_71007_a((TileQuarry) worldIn.func_175625_s(pos));
        }
        // Returns true on both sides, even when nothing was opened, so the click counts as handled
        // and is not passed on.
        return true;
    }
}
