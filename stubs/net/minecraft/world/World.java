// Stand-in for Minecraft's World: blocks and tile entities by position, powered positions, players, dropped items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final Set<BlockPos> poweredPositions = new HashSet<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<String> droppedItems = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        Block block = state.func_177230_c();
        // Every call drops the old tile entity and makes a new one, even for an unchanged state,
        // which Minecraft leaves alone; breakBlock and onBlockAdded are never called.
        TileEntity old = tileEntities.remove(pos);
        if (old != null) {
            old.func_145843_s();
        }
        if (block == Blocks.field_150350_a) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (block instanceof BlockContainer) {
            TileEntity tileEntity = ((BlockContainer) block).func_149915_a(this, 0);
            tileEntity.setWorld(this);
            tileEntity.func_174878_a(pos);
            tileEntities.put(pos, tileEntity);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return !states.containsKey(pos);
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public boolean func_175640_z(BlockPos pos) {
        return poweredPositions.contains(pos);
    }

    public <T> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (EntityPlayer player : playerEntities) {
            // Checks players only, by their position point, where Minecraft tests every entity's
            // box for overlap.
            if (type.isInstance(player) && box.contains(player.posX, player.posY, player.posZ)) {
                found.add(type.cast(player));
            }
        }
        return found;
    }

    public void func_175641_c(BlockPos pos, Block block, int id, int param) {
        // Runs the event at once, where Minecraft queues it until the end of the tick.
        if (func_180495_p(pos).func_177230_c() == block && func_175625_s(pos) != null) {
            func_175625_s(pos).func_145842_c(id, param);
        }
    }

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
    }

    public void updateEntities() {
        for (TileEntity tileEntity : new ArrayList<>(tileEntities.values())) {
            if (tileEntity instanceof ITickable) {
                ((ITickable) tileEntity).func_73660_a();
            }
        }
    }
}
