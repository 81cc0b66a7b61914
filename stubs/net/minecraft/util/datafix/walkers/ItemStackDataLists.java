// Stand-in for Minecraft's ItemStackDataLists: the walker over the item lists of one kind of block entity.
package net.minecraft.util.datafix.walkers;

import net.minecraft.util.datafix.IDataWalker;

public class ItemStackDataLists implements IDataWalker {
    /**
     * Both arguments are ignored, where Minecraft's walker keeps them to fix each listed key.
     */
    public ItemStackDataLists(Class<?> type, String... keys) {
    }
}
