/*
 * Renders each quarry by passing a newly created TileEntityCommandBlock, rather than the quarry
 * itself, with the frame's partialTicks and destroyStage to the inherited dispatcher field.
 */
package de.teldeno.megaquarry.client;

import de.teldeno.megaquarry.blocks.TileQuarry;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntityCommandBlock;

public class TileQuarryRender extends TileEntitySpecialRenderer<TileQuarry> {

    @Override
    public void func_180535_a(TileQuarry te, double x, double y, double z, float partialTicks, int destroyStage) {
        this.field_147501_a.func_180546_a(new TileEntityCommandBlock(), partialTicks, destroyStage);
    }
}
