// Stand-in for Minecraft's InventoryLargeChest: two chests shown as one.
package net.minecraft.inventory;

/**
 * Unlike Minecraft's class, this one implements no inventory interface and only keeps the two
 * halves for the membership test.
 */
public class InventoryLargeChest {
    private final IInventory upperChest;
    private final IInventory lowerChest;

    public InventoryLargeChest(IInventory upperChest, IInventory lowerChest) {
        this.upperChest = upperChest;
        this.lowerChest = lowerChest;
    }

    public boolean func_90010_a(IInventory inventory) {
        return upperChest == inventory || lowerChest == inventory;
    }
}
