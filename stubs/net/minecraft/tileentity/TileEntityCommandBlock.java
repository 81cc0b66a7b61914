// Stand-in for Minecraft's TileEntityCommandBlock: only created here.
package net.minecraft.tileentity;

/**
 * Empty, with none of Minecraft's command block state or logic.
 */
public class TileEntityCommandBlock extends TileEntity {
}
