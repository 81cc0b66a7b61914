// Stand-in for Minecraft's EntityPlayer: a position, a spectator flag and the open container.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.world.IInteractionObject;

public class EntityPlayer {
    public final double posX;
    public final double posY;
    public final double posZ;
    public final InventoryPlayer inventory = new InventoryPlayer();
    public boolean spectator;
    public Container field_71070_bA;

    public EntityPlayer(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public double func_70092_e(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public void func_71007_a(IInventory chest) {
        // Sets the container directly, with no lock check, window ID or packet, all of which
        // Minecraft's server player has.
        field_71070_bA = chest instanceof IInteractionObject
                ? ((IInteractionObject) chest).func_174876_a(inventory, this)
                : new ContainerChest(inventory, chest, this);
    }
}
