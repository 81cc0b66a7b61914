/*
 * Combines a 54-slot chest inventory with a miner that, while active, breaks one block per tick
 * across the 16×16 chunk holding it and stores the drops, working downward from its own height.
 * The dig cursor (xDig, yDig, zDig) and the active flag are seeded when the position is first
 * assigned. They are saved and restored through the NBT write and read methods and advanced by
 * quarryPart, which the per-tick method calls after its lid bookkeeping. fillItemsToInv pours
 * drops into this inventory's slots through func_70301_a and func_70299_a, and an inventory
 * directly above takes any overflow. Opening and closing adjust numPlayersUsing, which is
 * broadcast as event 1 and also recounted periodically to drive the lid angle.
 */
package de.teldeno.megaquarry.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.datafix.FixTypes;
import net.minecraft.util.datafix.walkers.ItemStackDataLists;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class TileQuarry extends TileEntityLockableLoot implements ITickable, IInventory {

    /**
     * Column offset 0–15 within the chunk; when it reaches 16 it is reset to 0 and zDig advances.
     */
    public int xDig = 0;
    /**
     * Current mining layer; -10 marks a cursor that has not been placed yet, which func_174878_a
     * replaces with the quarry's own y.
     */
    public int yDig = -10;
    public int zDig = 0;
    /**
     * Gate for quarryPart; it becomes true on first placement, or when the saved data lacks the
     * key.
     */
    public boolean active = false;
    /**
     * The redstone mode that TileBetterQuarry and TileFilteredQuarry work by.
     */
    public int redstoneControl;

    public TileQuarry() {
        this(100, 0);
    }

    public TileQuarry(int maxReceive, int maxExtract) {

    }

    @Override
    public void func_174878_a(BlockPos posIn) {
        super.func_174878_a(posIn);
        // Only while yDig still holds the -10 sentinel is the cursor seeded, so a cursor that is
        // already set is not restarted.
        if (yDig == -10) {
            yDig = posIn.func_177956_o();
            active = true;
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // The list is rebuilt at the current slot count (54 from the field initializer), so slots
        // absent from the compound come back empty instead of keeping old stacks.
        chestContents = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        if (!func_184283_b(compound)) {
            ItemStackHelper.func_191283_b(compound, chestContents);
        }
        // Each missing key falls back to a fresh dig: column 0, row 0, the quarry's own layer, and
        // active.
        if (compound.func_74764_b("xDig")) {
            xDig = compound.func_74762_e("xDig");
        } else {
            xDig = 0;
        }
        if (compound.func_74764_b("yDig")) {
            yDig = compound.func_74762_e("yDig");
        } else {
            yDig = func_174877_v().func_177956_o();
        }
        if (compound.func_74764_b("zDig")) {
            zDig = compound.func_74762_e("zDig");
        } else {
            zDig = 0;
        }
        if (compound.func_74764_b("active")) {
            active = compound.func_74767_n("active");
        } else {
            active = true;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, chestContents);
        }
        // These key names must match the ones func_145839_a reads back.
        compound.func_74768_a("xDig", xDig);
        compound.func_74768_a("yDig", yDig);
        compound.func_74768_a("zDig", zDig);
        compound.func_74757_a("active", active);
        return compound;
    }

    public void func_73660_a() {
        int x = field_174879_c.func_177958_n();
        int y = field_174879_c.func_177956_o();
        int z = field_174879_c.func_177952_p();
        ++this.ticksSinceSync;
        // The recount runs only when field_72995_K is false and someone is counted. Adding x+y+z
        // staggers quarries at different positions; with x+y+z = 150 it fires at ticksSinceSync
        // 50, 250, 450.
        if (!this.field_145850_b.field_72995_K && this.numPlayersUsing != 0 && (this.ticksSinceSync + x + y + z) % 200 == 0) {
            this.numPlayersUsing = 0;
            float range = 5.0F;
            // Counts players within 5 blocks whose open ContainerChest wraps this inventory,
            // either directly or as one half of an InventoryLargeChest; func_174876_a creates that
            // container type.
            for (EntityPlayer player : this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(x - range, y - range, z - range, (x + 1) + range, (y + 1) + range, (z + 1) + range))) {
                if (player.field_71070_bA instanceof ContainerChest) {
                    IInventory inventory = ((ContainerChest) player.field_71070_bA).func_85151_d();
                    if (inventory == this || inventory instanceof InventoryLargeChest && ((InventoryLargeChest) inventory).func_90010_a(this)) {
                        ++this.numPlayersUsing;
                    }
                }
            }
        }
        // The lid moves 0.1 per tick toward 1 while in use and toward 0 otherwise, clamped to [0,
        // 1]. For example, 0.95 with a user would reach 1.05 and is clamped to 1.
        this.prevLidAngle = this.lidAngle;
        float lidSpeed = 0.1F;
        if (this.numPlayersUsing == 0 && this.lidAngle > 0.0F || this.numPlayersUsing > 0 && this.lidAngle < 1.0F) {
            if (this.numPlayersUsing > 0) {
                this.lidAngle += lidSpeed;
            } else {
                this.lidAngle -= lidSpeed;
            }
            if (this.lidAngle > 1.0F) {
                this.lidAngle = 1.0F;
            }
            if (this.lidAngle < 0.0F) {
                this.lidAngle = 0.0F;
            }
        }
        // Mining is attempted every tick after the lid update; quarryPart checks field_72995_K
        // itself.
        quarryPart();
    }

    public void quarryPart() {
        // Mine the quarry's chunk one block per tick, layer by layer downwards
        if (!func_145831_w().field_72995_K && active && func_174877_v() != null && yDig >= 0) {
            // The arithmetic shift rounds toward negative infinity, so x = -5 gives chunk -1 and a
            // base column of -16, not 0.
            int chunkX = func_174877_v().func_177958_n() >> 4;
            int chunkZ = func_174877_v().func_177952_p() >> 4;
            if (yDig < 0) {
                active = false;
            }
            if (active) {
                // Cursor order is x fastest, then z, then y downward, so 256 ticks clear one
                // layer. Wrapping happens before the position is built, so an xDig of 16 left by
                // the previous tick turns into the next row.
                if (xDig >= 16) {
                    xDig = 0;
                    zDig += 1;
                }
                if (zDig >= 16) {
                    zDig = 0;
                    yDig -= 1;
                }
                // Example: a quarry at (35, 70, -5) seeds yDig 70, so its first target is (32, 70,
                // -16).
                BlockPos block = new BlockPos(chunkX * 16 + xDig, yDig, chunkZ * 16 + zDig);
                // The quarry's own block is never broken, and only blocks with a non-negative
                // func_176195_g value are taken. The cursor advances past a skipped block all the
                // same.
                if (!block.equals(func_174877_v()) && func_145831_w().func_180495_p(block).func_177230_c().func_176195_g(func_145831_w().func_180495_p(block), func_145831_w(), block) >= 0) {
                    // Drops are gathered with a fortune value of 1 before func_175698_g clears the
                    // block, because they are computed from the state still in place.
                    List<ItemStack> items = func_145831_w().func_180495_p(block).func_177230_c().getDrops(func_145831_w(), block, func_145831_w().func_180495_p(block), 1);
                    func_145831_w().func_175698_g(block);
                    for (ItemStack item : items) {
                        // Overflow goes first into this inventory and then into an inventory
                        // directly above. If there is still some left, it is dropped two blocks
                        // up; with no inventory above, it is dropped one block up.
                        ItemStack remainder = fillItemsToInv(item, this);
                        if (remainder != null) {
                            if (func_145831_w().func_175625_s(func_174877_v().func_177984_a()) instanceof IInventory) {
                                ItemStack leftover = fillItemsToInv(remainder, (IInventory) func_145831_w().func_175625_s(func_174877_v().func_177984_a()));
                                if (leftover != null) {
                                    Block.func_180635_a(func_145831_w(), func_174877_v().func_177984_a().func_177984_a(), leftover);
                                }
                            } else {
                                Block.func_180635_a(func_145831_w(), func_174877_v().func_177984_a(), remainder);
                            }
                        }
                    }
                }
                xDig += 1;
            }
        }
    }

    /**
     * Puts the stack into the inventory and returns what did not fit, or null if everything fit.
     */
    public static ItemStack fillItemsToInv(ItemStack stack, IInventory inv) {
        // Slots are filled in index order, and each is topped up to the item's max stack size.
        // Example: 40 items arrive and slot 0 holds 50 of a matching item with max 64, so 14 move
        // (slot 0 becomes 64, 26 remain); empty slot 1 then takes the last 26 and null is
        // returned.
        int remaining = stack.func_190916_E();

        for(int i = 0; i < inv.func_70302_i_(); ++i) {
            // A slot qualifies if it is empty (func_190926_b, which a zero count also gives), or
            // holds an item that func_77969_a matches.
            if(inv.func_70301_a(i).func_190926_b() || inv.func_70301_a(i).func_77969_a(stack)) {
                int maxSize;
                int currentSize;

                if(inv.func_70301_a(i).func_190926_b()) {
                    maxSize = stack.func_77976_d();
                    currentSize = 0;
                } else {
                    maxSize = inv.func_70301_a(i).func_77976_d();
                    currentSize = inv.func_70301_a(i).func_190916_E();
                }

                // A matching slot already at its max gives moved 0, so its count stays the same.
                int moved = maxSize - currentSize;

                if(remaining - moved < 0) {
                    moved = remaining;
                }

                // The stored stack is built from func_77946_l of the incoming stack, with its
                // count set to the slot's new total.
                ItemStack split = stack.func_77946_l();
                split.func_190920_e(currentSize + moved);
                inv.func_70299_a(i, split);
                remaining -= moved;

                if(remaining == 0) {
                    return null;
                }
            }
        }

        // Reached when the slots run out; an inventory with zero slots returns the full count. A
        // zero-count input instead returns null at the first qualifying slot.
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(remaining);

        return rest;
    }

    /**
     * Fixed at 54 slots; func_70302_i_ reports this size, and func_145839_a rebuilds the list to
     * it.
     */
    private NonNullList<ItemStack> chestContents = NonNullList.<ItemStack>func_191197_a(54, ItemStack.field_190927_a);
    public float lidAngle;
    public float prevLidAngle;
    public int numPlayersUsing;
    /**
     * Counts up every tick and is read only, together with the position, to time the player
     * recount.
     */
    private int ticksSinceSync;

    @Override
    public int func_70302_i_() {
        return this.chestContents.size();
    }

    @Override
    @Nullable
    public ItemStack func_70301_a(int index) {
        // Each slot accessor calls func_184281_d(null) before touching chestContents, as
        // func_174876_a does with the opening player.
        this.func_184281_d(null);
        return this.chestContents.get(index);
    }

    @Nullable
    public ItemStack func_70298_a(int index, int count) {
        this.func_184281_d(null);
        ItemStack itemstack = ItemStackHelper.func_188382_a(this.chestContents, index, count);

        // The tile is marked changed only when ItemStackHelper returned a stack.
        if (itemstack != null) {
            this.func_70296_d();
        }

        return itemstack;
    }

    @Nullable
    public ItemStack func_70304_b(int index) {
        this.func_184281_d(null);
        return ItemStackHelper.func_188383_a(this.chestContents, index);
    }

    @Override
    public void func_70299_a(int index, @Nullable ItemStack stack) {
        this.func_184281_d(null);
        this.chestContents.set(index, stack);

        // Any count above func_70297_j_ (64) is cut down to 64 after storing.
        if (stack != null && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }

        this.func_70296_d();
    }

    public String func_70005_c_() {
        return "Mega Quarry";
    }

    public boolean func_145818_k_() {
        return true;
    }

    public static void registerFixesChest(DataFixer fixer) {
        // Registers an item-stack walker for the "Items" list under the BlockChest class.
        fixer.func_188258_a(FixTypes.BLOCK_ENTITY, new ItemStackDataLists(BlockChest.class, new String[] {"Items"}));
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        // Refuses once the world no longer holds this tile at its position; otherwise the
        // func_70092_e value to the block centre must not exceed 64.
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        } else {
            return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public void func_145836_u() {
        super.func_145836_u();
    }

    @Override
    public boolean func_145842_c(int id, int type) {
        // Event id 1 carries the player count broadcast by func_174889_b and func_174886_c.
        if (id == 1) {
            this.numPlayersUsing = type;
            return true;
        } else {
            return super.func_145842_c(id, type);
        }
    }

    public void func_174889_b(EntityPlayer player) {
        if (!player.func_175149_v()) {
            // A count driven negative is reset to 0 before the increment, so one open always
            // leaves at least 1.
            if (this.numPlayersUsing < 0) {
                this.numPlayersUsing = 0;
            }

            ++this.numPlayersUsing;
            // Broadcasts the new count as event 1, then notifies neighbours at this position and
            // at the one below.
            this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
            this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
            this.field_145850_b.func_175685_c(this.field_174879_c.func_177977_b(), this.func_145838_q(), false);
        }
    }

    public void func_174886_c(EntityPlayer player) {
        // Unlike opening, closing changes the count only when func_145838_q() is a BlockChest.
        if (!player.func_175149_v() && this.func_145838_q() instanceof BlockChest) {
            --this.numPlayersUsing;
            this.field_145850_b.func_175641_c(this.field_174879_c, this.func_145838_q(), 1, this.numPlayersUsing);
            this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
            this.field_145850_b.func_175685_c(this.field_174879_c.func_177977_b(), this.func_145838_q(), false);
        }
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.func_145836_u();
    }

    /**
     * Pairs with func_174876_a, which builds a ContainerChest, the same type the tick recount
     * looks for.
     */
    public String func_174875_k() {
        return "minecraft:chest";
    }

    public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
        this.func_184281_d(playerIn);
        return new ContainerChest(playerInventory, this, playerIn);
    }

    /**
     * No fields are tracked: reads give 0, writes are ignored, and the field count is 0.
     */
    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        // Slots are emptied in place without calling func_70296_d.
        this.func_184281_d(null);

        for (int i = 0; i < this.chestContents.size(); ++i) {
            this.chestContents.set(i, ItemStack.field_190927_a);
        }
    }

    protected NonNullList<ItemStack> func_190576_q() {
        return this.chestContents;
    }

    public boolean func_191420_l() {
        // Reports true only when every slot is empty, which includes zero-count stacks.
        for (ItemStack stackInSlot : this.chestContents) {
            if (!stackInSlot.func_190926_b()) {
                return false;
            }
        }

        return true;
    }
}
