// Stand-in for Minecraft's Block: material, hardness, one state, drops of its own item.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final Material material;
    /**
     * Every block has this one state; Minecraft's blocks can have many, built from their
     * properties.
     */
    private final IBlockState defaultState = () -> this;
    private float hardness;
    private String unlocalizedName;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return hardness;
    }

    public boolean isFullCube(IBlockState state) {
        return material != Material.field_151579_a;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public List<ItemStack> getDrops(World world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        Item item = Item.getItemFromBlock(this);
        if (item != null) {
            drops.add(new ItemStack(item));
        }
        return drops;
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (!world.field_72995_K && !stack.func_190926_b()) {
            // Records the drop as text in droppedItems, where Minecraft spawns an item entity.
            world.droppedItems.add(pos + " " + stack);
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }
}
