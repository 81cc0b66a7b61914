// Stand-in for Forge's ForgeRegistries: the game's block and item registries, holding the stand-in's vanilla blocks.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);

    static {
        // Air gets no item here, so looking up its item gives null, where Minecraft has an air
        // item.
        BLOCKS.register(Blocks.field_150350_a);
        for (Block block : new Block[] {Blocks.field_150348_b, Blocks.field_150346_d, Blocks.field_150347_e, Blocks.field_150357_h}) {
            BLOCKS.register(block);
            ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }
}
