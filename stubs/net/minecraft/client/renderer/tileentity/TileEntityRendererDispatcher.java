// Stand-in for Minecraft's TileEntityRendererDispatcher: renders a tile entity with the renderer bound to its class
// or a superclass.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    public final Map<Class<?>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

    public TileEntitySpecialRenderer<?> getRenderer(Class<?> type) {
        return type == null || renderers.containsKey(type) ? renderers.get(type) : getRenderer(type.getSuperclass());
    }

    @SuppressWarnings("unchecked")
    public void func_180546_a(TileEntity te, float partialTicks, int destroyStage) {
        TileEntitySpecialRenderer<TileEntity> renderer = (TileEntitySpecialRenderer<TileEntity>) getRenderer(te.getClass());
        BlockPos pos = te.func_174877_v();
        if (renderer != null) {
            // Passes raw block coordinates, without Minecraft's distance check, lighting or camera
            // offset.
            renderer.func_180535_a(te, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), partialTicks, destroyStage);
        }
    }
}
