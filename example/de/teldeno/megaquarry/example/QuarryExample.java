/*
 * Runs the mod outside the game: load brings it up by reflection, buildWorld lays out a small
 * chunk, and main places a quarry there, ticks the world and prints the tile's dig fields, its
 * non-empty slots, the dropped items and a block count for y 0 to 15. load has to come first,
 * since main finds its block in ForgeRegistries.BLOCKS, which only the registry events fired by
 * load fill. MegaQuarryTest reuses load and buildWorld as its setup.
 */
package de.teldeno.megaquarry.example;

import de.teldeno.megaquarry.MegaQuarryMod;
import de.teldeno.megaquarry.blocks.TileQuarry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The game's part: loads the mod, builds a stand-in world, places the quarry block named by the first argument
 * (default blockQuarry), ticks the world as often as the second says (default 1600) and prints what happened.
 */
public class QuarryExample {
    public static void main(String[] args) throws Exception {
        load(new File("run"), false);
        // Runs after load, so hardmode has already been read from the config; the tests expect the
        // normal or the hardmode recipe names to match it.
        System.out.println("recipes that pass: " + CraftingHelper.loadRecipes(MegaQuarryMod.MODID));
        World world = buildWorld();
        BlockPos pos = new BlockPos(8, 5, 8);
        String name = MegaQuarryMod.MODID + ":" + (args.length > 0 ? args[0] : "blockQuarry");
        world.func_175656_a(pos, ForgeRegistries.BLOCKS.getValue(name).func_176223_P());
        // Zero or less skips ticking. In MegaQuarryTest a quarry at y 4 digs one block a tick and
        // is down to bedrock after 5 * 256 = 1280 ticks, so 1600 leaves room.
        for (int tick = args.length > 1 ? Integer.parseInt(args[1]) : 1600; tick > 0; tick--) {
            world.updateEntities();
        }
        // All three of the mod's blocks give a TileQuarry, as the tests' casts rely on; another
        // block name fails here or on the next line.
        TileQuarry quarry = (TileQuarry) world.func_175625_s(pos);
        List<ItemStack> held = new ArrayList<>();
        for (int i = 0; i < quarry.func_70302_i_(); i++) {
            if (!quarry.func_70301_a(i).func_190926_b()) {
                held.add(quarry.func_70301_a(i));
            }
        }
        Map<String, Integer> blocks = new TreeMap<>();
        // Decodes i as x = i & 15, z = (i >> 4) & 15 and y = i >> 8, so i = 300 is x 12, y 1, z 2.
        // The TreeMap keeps the counts sorted by name.
        for (int i = 0; i < 16 * 16 * 16; i++) {
            blocks.merge(world.func_180495_p(new BlockPos(i & 15, i >> 8, i >> 4 & 15)).func_177230_c().getRegistryName(), 1, Integer::sum);
        }
        System.out.printf("%s dug to xDig=%d zDig=%d yDig=%d, active=%b%nholds: %s%ndropped: %s%nits chunk, y 0 to 15: %s%n",
                name, quarry.xDig, quarry.zDig, quarry.yDig, quarry.active, held, world.droppedItems, blocks);
    }

    /** Loads the mod as Forge does: sets the proxy of the side, fires the block and item registry events, then pre-init. */
    public static void load(File runDir, boolean client) throws ReflectiveOperationException {
        for (Field field : MegaQuarryMod.class.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        // Blocks go first because registerItems builds its items from the array that
        // registerBlocks fills; the other order would meet a null array.
        for (ForgeRegistry<?> registry : new ForgeRegistry<?>[] {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS}) {
            for (Method method : MegaQuarryMod.class.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && ((ParameterizedType) method.getGenericParameterTypes()[0])
                        .getActualTypeArguments()[0] == registry.getRegistrySuperType()) {
                    // Invoked on null, so only static handlers work; MegaQuarryMod's registry
                    // handlers are static.
                    method.invoke(null, new RegistryEvent.Register<>(registry));
                }
            }
        }
        Object mod = MegaQuarryMod.class.newInstance();
        for (Method method : MegaQuarryMod.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every @Mod.EventHandler method gets this pre-init event, so each must take one.
                // The config lands where MegaQuarryTest reads it.
                method.invoke(mod, new FMLPreInitializationEvent(new File(runDir, "config/" + MegaQuarryMod.MODID + ".cfg")));
            }
        }
    }

    /** The chunk at 0, 0: bedrock at y 0, stone at y 1 to 3, dirt at y 4. */
    public static World buildWorld() {
        World world = new World(false);
        for (int i = 0; i < 5 * 256; i++) {
            // i = 1100 has y 1100 >> 8 = 4 and is past 4 * 256, so it becomes dirt.
            Block block = i < 256 ? Blocks.field_150357_h : i < 4 * 256 ? Blocks.field_150348_b : Blocks.field_150346_d;
            world.func_175656_a(new BlockPos(i & 15, i >> 8, i >> 4 & 15), block.func_176223_P());
        }
        return world;
    }
}
