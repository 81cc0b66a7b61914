// Stand-in for Minecraft's TileEntityLockableLoot: there are no loot tables in the stand-in.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.IInteractionObject;

public abstract class TileEntityLockableLoot extends TileEntity implements IInventory, IInteractionObject {
    /**
     * The loot methods do nothing and both checks return false, so a LootTable key is never read
     * or written, unlike Minecraft.
     */
    public void func_184281_d(EntityPlayer player) {
    }

    protected boolean func_184282_c(NBTTagCompound compound) {
        return false;
    }

    protected boolean func_184283_b(NBTTagCompound compound) {
        return false;
    }

    protected abstract NonNullList<ItemStack> func_190576_q();
}
