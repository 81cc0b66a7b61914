// Stand-in for Minecraft's BlockChest: only its type is used here.
package net.minecraft.block;

public abstract class BlockChest extends BlockContainer {
    protected BlockChest() {
        // No material here; Minecraft's chest is wood.
        super(null);
    }
}
