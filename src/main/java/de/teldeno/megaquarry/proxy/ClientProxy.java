/*
 * Client proxy. It runs the common config loading, then binds TileQuarryRender to TileQuarry; the
 * dispatcher's lookup by superclass lets the other quarry tiles use the same renderer.
 */
package de.teldeno.megaquarry.proxy;

import de.teldeno.megaquarry.blocks.TileQuarry;
import de.teldeno.megaquarry.client.TileQuarryRender;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        ClientRegistry.bindTileEntitySpecialRenderer(TileQuarry.class, new TileQuarryRender());
    }
}
