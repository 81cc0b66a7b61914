/*
 * Performs the same layer-by-layer mining as TileBetterQuarry, one position per quarryPart call in
 * the 16 by 16 grid square containing the quarry, but checks each drop against
 * CommonProxy.filtered first. Matching stacks are discarded: they go neither into the quarry
 * inventory, the inventory above, nor onto the ground, while the block itself is still replaced or
 * removed. Other drops fill the quarry's inventory, then an inventory directly above, then the
 * ground. Each layer change, including the final step below layer 0, sends an
 * UpdateClientQuarryPacket to all.
 */
package de.teldeno.megaquarry.blocks;

import com.google.common.base.Optional;

import de.teldeno.megaquarry.MegaQuarryMod;
import de.teldeno.megaquarry.packets.UpdateClientQuarryPacket;
import de.teldeno.megaquarry.proxy.CommonProxy;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.apache.commons.lang3.tuple.Pair;

public class TileFilteredQuarry extends TileQuarry {

    // an entry without metadata filters every variant of the item
    private boolean isFiltered(Item item, int meta) {
        // Any entry that matches filters; an empty list filters nothing.
        for (Pair<Item, Optional<Integer>> entry : CommonProxy.filtered) {
            // Items are compared by reference, and the stored Integer is unboxed for a numeric
            // test. For example, an entry with meta 3 filters a stack with meta 3 but not one with
            // meta 4.
            if (entry.getKey() == item && (!entry.getValue().isPresent() || entry.getValue().get() == meta)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void quarryPart() {
        boolean enabled;
        // Mode 0 runs only while func_175640_z at the tile position is false, mode 1 only while it
        // is true, and mode 2 always. Any other value never runs.
        switch (redstoneControl) {
            case 0:
                enabled = !field_145850_b.func_175640_z(field_174879_c);
                break;
            case 1:
                enabled = field_145850_b.func_175640_z(field_174879_c);
                break;
            case 2:
                enabled = true;
                break;
            default:
                enabled = false;
                break;
        }
        if (enabled) {
            // Nothing happens while field_72995_K is set, so the cursors move and the world is
            // edited only when that flag is false.
            if (!func_145831_w().field_72995_K) {
                if (active) {
                    if (func_174877_v() != null) {
                        // The arithmetic shift floors negative values. For example, -5 >> 4 = -1,
                        // so the area spans -16..-1, and 37 >> 4 = 2 spans 32..47.
                        int chunkX = (func_174877_v().func_177958_n()) >> 4;
                        int chunkZ = (func_174877_v().func_177952_p()) >> 4;
                        // A cursor already below 0 deactivates the quarry before any block is
                        // touched.
                        if (this.yDig < 0) {
                            active = false;
                        }
                        if (active) {
                            // Wrapping is checked before digging, so a row ends on the call after
                            // xDig++ reaches 16. One layer takes 256 calls.
                            if (xDig >= 16) {
                                xDig = 0;
                                zDig++;
                            }
                            if (zDig >= 16) {
                                zDig = 0;
                                yDig--;
                                boolean done = false;
                                // yDig is clamped back to 0 so the stored and sent value stays in
                                // range. This call then sends the packet with active false and
                                // returns without mining.
                                if (yDig < 0) {
                                    yDig = 0;
                                    active = false;
                                    done = true;
                                }
                                // The packet is sent once per layer change, not per block.
                                MegaQuarryMod.PACKETWRAPPER.sendToAll(new UpdateClientQuarryPacket(
                                        yDig, redstoneControl, active,
                                        func_174877_v().func_177958_n(),
                                        func_174877_v().func_177956_o(),
                                        func_174877_v().func_177952_p()));
                                if (done) return;
                            }
                            BlockPos block = new BlockPos(chunkX * 16 + xDig, yDig, chunkZ * 16 + zDig);
                            // The quarry's own position is skipped, but xDig still advances past
                            // it.
                            if (!block.equals(func_174877_v())) {
                                if (func_145831_w().func_180495_p(block).func_177230_c().func_176195_g(
                                        func_145831_w().func_180495_p(block), func_145831_w(), block) >= 0.0F) {
                                    // Drops are read before the position is changed, because
                                    // afterwards func_180495_p would return the replacement state.
                                    List<ItemStack> items = func_145831_w().func_180495_p(block).func_177230_c()
                                            .getDrops(func_145831_w(), block, func_145831_w().func_180495_p(block), 1);
                                    // When func_175623_d is true only the world edit is skipped;
                                    // the drop list is still walked.
                                    if (!func_145831_w().func_175623_d(block)) {
                                        // full cubes are replaced with cobblestone, anything else is removed
                                        if (func_145831_w().func_180495_p(block).func_185913_b()) {
                                            func_145831_w().func_175656_a(block, Blocks.field_150347_e.func_176223_P());
                                        } else {
                                            func_145831_w().func_175698_g(block);
                                        }
                                    }
                                    for (ItemStack stack : items) {
                                        // The check uses each stack's func_77973_b and
                                        // func_77960_j. A match skips the stack entirely, so it is
                                        // not stored or spawned anywhere.
                                        if (!isFiltered(stack.func_77973_b(), stack.func_77960_j())) {
                                            ItemStack leftover = fillItemsToInv(stack, this);
                                            if (leftover != null) {
                                                // overflow goes to an inventory above the quarry, otherwise it is dropped
                                                if ((func_145831_w().func_175625_s(func_174877_v().func_177984_a()) != null)
                                                        && (func_145831_w().func_175625_s(func_174877_v().func_177984_a()) instanceof IInventory)) {
                                                    // Whatever that inventory cannot take is spawned two
                                                    // positions above the quarry, on top of the
                                                    // inventory.
                                                    ItemStack rest = fillItemsToInv(leftover, (IInventory) func_145831_w().func_175625_s(func_174877_v().func_177984_a()));
                                                    if (rest != null) {
                                                        Block.func_180635_a(func_145831_w(), func_174877_v().func_177984_a().func_177984_a(), rest);
                                                    }
                                                } else {
                                                    // With no inventory above, the overflow is spawned
                                                    // directly above the quarry.
                                                    Block.func_180635_a(func_145831_w(), func_174877_v().func_177984_a(), leftover);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // xDig advances on every run that gets this far, whether or not the
                            // position was mined or its drops filtered.
                            xDig++;
                        }
                    }
                }
            }
        }
    }
}
