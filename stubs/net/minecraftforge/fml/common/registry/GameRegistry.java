// Stand-in for Forge's GameRegistry: registers tile entity classes by name.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
        // The key is kept as given, where Forge makes it a resource location, under minecraft: if
        // it has no prefix.
        TileEntity.REGISTRY.put(key, tileEntityClass);
    }
}
