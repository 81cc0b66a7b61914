/*
 * Carries a quarry's state from the server to clients. toBytes and fromBytes move the six fields
 * through the buffer. Handler, which MegaQuarryMod registers for the client side, writes the three
 * state values onto the TileQuarry it finds at that position in the client's world; the position
 * itself is only used for the lookup.
 */
package de.teldeno.megaquarry.packets;

import de.teldeno.megaquarry.blocks.TileQuarry;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells clients the dig height, redstone mode and active flag of the quarry at x, y, z.
 */
public class UpdateClientQuarryPacket implements IMessage {
    private int yDig;
    private int redstoneControl;
    private boolean active;
    private int x;
    private int y;
    private int z;

    /**
     * Needed by the network code, which creates the message empty before calling fromBytes.
     */
    public UpdateClientQuarryPacket() {
    }

    public UpdateClientQuarryPacket(int yDig, int redstoneControl, boolean active, int x, int y, int z) {
        this.yDig = yDig;
        this.redstoneControl = redstoneControl;
        this.active = active;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the same order and widths that toBytes writes: two ints, a boolean and three
        // ints, 21 bytes in all. Any change must be made to both methods.
        yDig = buf.readInt();
        redstoneControl = buf.readInt();
        active = buf.readBoolean();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(yDig);
        buf.writeInt(redstoneControl);
        buf.writeBoolean(active);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
    }

    public static class Handler implements IMessageHandler<UpdateClientQuarryPacket, IMessage> {
        @Override
        public IMessage onMessage(UpdateClientQuarryPacket message, MessageContext ctx) {
            TileEntity te = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(message.x, message.y, message.z));
            // If the client has no TileQuarry at that position, for example because the block
            // changed, the message is dropped.
            if (te instanceof TileQuarry) {
                ((TileQuarry) te).yDig = message.yDig;
                ((TileQuarry) te).redstoneControl = message.redstoneControl;
                ((TileQuarry) te).active = message.active;
            }
            // null sends no reply.
            return null;
        }
    }
}
