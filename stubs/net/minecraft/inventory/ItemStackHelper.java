// Stand-in for Minecraft's ItemStackHelper: takes stacks out of lists and keeps them in NBT by slot.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && amount > 0
                ? stacks.get(index).splitStack(amount) : ItemStack.field_190927_a;
    }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> stacks) {
        NBTTagCompound items = new NBTTagCompound();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                // Keys each stack by its slot number inside an "Items" compound, where Minecraft
                // writes a list whose entries carry a Slot byte.
                items.setTag(String.valueOf(i), stacks.get(i).writeToNBT(new NBTTagCompound()));
            }
        }
        tag.setTag("Items", items);
        return tag;
    }

    public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> stacks) {
        NBTTagCompound items = tag.getCompoundTag("Items");
        for (String slot : items.getKeySet()) {
            // There is no range check here, where Minecraft skips slot numbers outside the list.
            stacks.set(Integer.parseInt(slot), new ItemStack(items.getCompoundTag(slot)));
        }
    }
}
