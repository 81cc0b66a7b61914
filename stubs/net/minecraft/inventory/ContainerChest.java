// Stand-in for Minecraft's ContainerChest: opens the inventory it shows.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    /**
     * Adds none of Minecraft's chest or player slots.
     */
    public ContainerChest(InventoryPlayer playerInventory, IInventory chestInventory, EntityPlayer player) {
        lowerChestInventory = chestInventory;
        chestInventory.func_174889_b(player);
    }

    public IInventory func_85151_d() {
        return lowerChestInventory;
    }
}
