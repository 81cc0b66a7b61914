/*
 * Registers the mod with Forge. The registry handlers create the three quarry blocks, their tile
 * entities and block items, and preInit then runs the side's proxy and adds the client packet and
 * a data fixer. registerItems depends on the blocks array that registerBlocks fills, so blocks
 * must be registered first, which is the order Forge uses.
 */
package de.teldeno.megaquarry;

import de.teldeno.megaquarry.blocks.BetterQuarry;
import de.teldeno.megaquarry.blocks.FilteredQuarry;
import de.teldeno.megaquarry.blocks.Quarry;
import de.teldeno.megaquarry.blocks.TileBetterQuarry;
import de.teldeno.megaquarry.blocks.TileFilteredQuarry;
import de.teldeno.megaquarry.blocks.TileQuarry;
import de.teldeno.megaquarry.packets.UpdateClientQuarryPacket;
import de.teldeno.megaquarry.proxy.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = MegaQuarryMod.MODID, name = "Mega Quarry", version = "1.0")
@Mod.EventBusSubscriber
public class MegaQuarryMod {
    public static final String MODID = "megaquarry";
    public static final SimpleNetworkWrapper PACKETWRAPPER = new SimpleNetworkWrapper(MODID);

    @SidedProxy(clientSide = "de.teldeno.megaquarry.proxy.ClientProxy", serverSide = "de.teldeno.megaquarry.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Shared between the two handlers; it is null until registerBlocks runs.
     */
    private static Block[] blocks;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
        // Discriminator 0 must be unique on this channel. Side.CLIENT makes the handler run on the
        // client that receives the packet.
        PACKETWRAPPER.registerMessage(UpdateClientQuarryPacket.Handler.class, UpdateClientQuarryPacket.class, 0, Side.CLIENT);
        // MegaQuarryTest expects this to add an ItemStackDataLists walker for block entities to
        // the game's data fixer.
        TileQuarry.registerFixesChest(FMLCommonHandler.instance().getDataFixer());
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // The test expects this exact instance to be the one registered under
        // megaquarry:blockQuarry.
        MegaQuarryAdditions.quarry = new Quarry("blockQuarry");
        blocks = new Block[] {MegaQuarryAdditions.quarry, new BetterQuarry(), new FilteredQuarry()};
        event.getRegistry().registerAll(blocks);
        // Saved tile entities are matched to their class by these IDs, so renaming one orphans
        // tiles already saved.
        GameRegistry.registerTileEntity(TileQuarry.class, MODID + ":tileQuarry");
        GameRegistry.registerTileEntity(TileBetterQuarry.class, MODID + ":tileBetterQuarry");
        GameRegistry.registerTileEntity(TileFilteredQuarry.class, MODID + ":tileFilteredQuarry");
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        for (Block block : blocks) {
            // Each item takes its block's registry name, so both registries use
            // megaquarry:blockQuarry and the other two names.
            event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }
}
