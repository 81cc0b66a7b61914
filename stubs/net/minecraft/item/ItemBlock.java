// Stand-in for Minecraft's ItemBlock: the item of a block, registered under the block's name.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    /**
     * The block is ignored, where Minecraft's ItemBlock keeps it for getBlock.
     */
    public ItemBlock(Block block) {
    }
}
