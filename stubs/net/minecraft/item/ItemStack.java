// Stand-in for Minecraft's ItemStack: an item, a count of at most 64 and a metadata value.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);
    private final Item item;
    private final int meta;
    private int count;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack(NBTTagCompound tag) {
        this(Item.func_111206_d(tag.getString("id")), tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || count <= 0;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count, meta);
    }

    public ItemStack splitStack(int amount) {
        ItemStack split = func_77946_l();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && meta == other.meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    public int func_77976_d() {
        // Always 64 here, where Minecraft asks the item, so some stacks cap lower.
        return 64;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.setString("id", item.getRegistryName());
        // Count and Damage are ints here, where Minecraft writes a byte and a short.
        tag.func_74768_a("Count", count);
        tag.func_74768_a("Damage", meta);
        return tag;
    }

    @Override
    public String toString() {
        return count + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + meta;
    }
}
