// Stand-in for Minecraft's InventoryPlayer: only passed along here.
package net.minecraft.entity.player;

/**
 * Holds no items.
 */
public class InventoryPlayer {
}
