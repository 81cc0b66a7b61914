// Stand-in for Minecraft's Blocks: the few vanilla blocks the stand-in world is built of.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = block("air", Material.field_151579_a, 0.0F); // AIR
    public static final Block field_150348_b = block("stone", Material.field_151576_e, 1.5F); // STONE
    public static final Block field_150346_d = block("dirt", Material.field_151578_c, 0.5F); // DIRT
    public static final Block field_150347_e = block("cobblestone", Material.field_151576_e, 2.0F); // COBBLESTONE
    public static final Block field_150357_h = block("bedrock", Material.field_151576_e, -1.0F); // BEDROCK

    /**
     * Built here, not fetched from the block registry as Minecraft's are.
     */
    private static Block block(String name, Material material, float hardness) {
        return new Block(material).setHardness(hardness).setRegistryName("minecraft:" + name);
    }
}
