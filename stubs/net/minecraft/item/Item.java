// Stand-in for Minecraft's Item: looked up by name in the one item registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static Item func_111206_d(String id) {
        return ForgeRegistries.ITEMS.getValue(id);
    }

    public static Item getItemFromBlock(Block block) {
        // An unregistered block gives null here, unlike Minecraft, which gives the air item.
        return ForgeRegistries.ITEMS.getValue(block.getRegistryName());
    }
}
