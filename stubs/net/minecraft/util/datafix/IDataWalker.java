// Stand-in for Minecraft's IDataWalker: the stand-in loads no old saves, so walkers are only held.
package net.minecraft.util.datafix;

/**
 * Declares no process method, unlike Minecraft's.
 */
public interface IDataWalker {
}
