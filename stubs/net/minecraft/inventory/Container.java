// Stand-in for Minecraft's Container.
package net.minecraft.inventory;

/**
 * Holds no slots.
 */
public class Container {
}
