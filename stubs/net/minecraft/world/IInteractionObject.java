// Stand-in for Minecraft's IInteractionObject: a thing that makes the container a player opens on it.
package net.minecraft.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

/**
 * Does not extend IWorldNameable as Minecraft's does, so no name methods are required.
 */
public interface IInteractionObject {
    String func_174875_k();

    Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer player);
}
