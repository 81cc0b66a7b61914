package de.teldeno.megaquarry.example;

import de.teldeno.megaquarry.MegaQuarryMod;
import de.teldeno.megaquarry.blocks.TileQuarry;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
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
 * Does the game's part: loads the mod as Forge would, builds a stand-in world, places a quarry, ticks the world
 * and prints what happened. Arguments: the quarry block's name (default blockQuarry) and the number of ticks.
 */
public class QuarryExample {
    public static void main(String[] args) throws Exception {
        String name = args.length > 0 ? args[0] : "blockQuarry";
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 1600;
        load(new File("run"), false);
        System.out.println("recipes that pass: " + CraftingHelper.loadRecipes(MegaQuarryMod.MODID));
        World world = buildWorld();
        BlockPos pos = new BlockPos(8, 5, 8);
        world.func_175656_a(pos, ForgeRegistries.BLOCKS.getValue(MegaQuarryMod.MODID + ":" + name).func_176223_P());
        for (int i = 0; i < ticks; i++) {
            world.updateEntities();
        }
        TileQuarry quarry = (TileQuarry) world.func_175625_s(pos);
        System.out.printf("after %d ticks: xDig=%d zDig=%d yDig=%d active=%b%n", ticks, quarry.xDig, quarry.zDig, quarry.yDig, quarry.active);
        Map<String, Integer> held = new TreeMap<>();
        for (int i = 0; i < quarry.func_70302_i_(); i++) {
            ItemStack stack = quarry.func_70301_a(i);
            if (!stack.func_190926_b()) {
                held.merge(stack.func_77973_b().getRegistryName(), stack.func_190916_E(), Integer::sum);
            }
        }
        System.out.println("holds: " + held);
        System.out.println("dropped: " + world.droppedItems);
        Map<String, Integer> standing = new TreeMap<>();
        for (int y = 0; y < 16; y++) {
            for (int z = 0; z < 16; z++) {
                for (int x = 0; x < 16; x++) {
                    if (!world.func_175623_d(new BlockPos(x, y, z))) {
                        standing.merge(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getRegistryName(), 1, Integer::sum);
                    }
                }
            }
        }
        System.out.println("left standing in the chunk: " + standing);
    }

    /** Loads the mod as Forge does: sets the proxy of the side, fires the block and item registry events, then pre-init. */
    public static void load(File runDir, boolean client) throws ReflectiveOperationException {
        for (Field field : MegaQuarryMod.class.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        for (ForgeRegistry<?> registry : new ForgeRegistry<?>[] {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS}) {
            for (Method method : MegaQuarryMod.class.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && ((ParameterizedType) method.getGenericParameterTypes()[0])
                        .getActualTypeArguments()[0] == registry.getRegistrySuperType()) {
                    method.invoke(null, new RegistryEvent.Register<>(registry));
                }
            }
        }
        Object mod = MegaQuarryMod.class.newInstance();
        for (Method method : MegaQuarryMod.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                method.invoke(mod, new FMLPreInitializationEvent(new File(runDir, "config/" + MegaQuarryMod.MODID + ".cfg")));
            }
        }
    }

    /** One chunk at 0, 0: bedrock at y 0, stone at y 1 to 3, dirt at y 4. */
    public static World buildWorld() {
        World world = new World(false);
        Block[] layers = {Blocks.field_150357_h, Blocks.field_150348_b, Blocks.field_150348_b, Blocks.field_150348_b, Blocks.field_150346_d};
        for (int y = 0; y < layers.length; y++) {
            for (int z = 0; z < 16; z++) {
                for (int x = 0; x < 16; x++) {
                    world.func_175656_a(new BlockPos(x, y, z), layers[y].func_176223_P());
                }
            }
        }
        return world;
    }
}
