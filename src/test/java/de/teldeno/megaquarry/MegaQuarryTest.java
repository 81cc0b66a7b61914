/*
 * JUnit tests that run the mod in QuarryExample's small world. Before each test, load starts the
 * mod in a fresh temporary folder, so the config is written anew, and buildWorld gives a fresh
 * chunk. Tests then place quarries, tick the world and compare blocks, slots, drops and dig fields
 * as the strings built by show, slots and dig. CommonProxy's static fields, which some tests
 * change, are read again by the next load.
 */
package de.teldeno.megaquarry;

import static org.junit.Assert.*;

import com.google.common.base.Optional;

import de.teldeno.megaquarry.blocks.TileQuarry;
import de.teldeno.megaquarry.client.TileQuarryRender;
import de.teldeno.megaquarry.example.QuarryExample;
import de.teldeno.megaquarry.proxy.CommonProxy;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.datafix.FixTypes;
import net.minecraft.util.datafix.walkers.ItemStackDataLists;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MegaQuarryTest {
    /**
     * Sits in the dirt layer at the chunk's middle, so the quarry takes the place of one of the
     * 256 dirt blocks.
     */
    private static final BlockPos POS = new BlockPos(8, 4, 8);
    private static final Item DIRT = Item.func_111206_d("minecraft:dirt");
    @Rule
    public TemporaryFolder run = new TemporaryFolder();
    private World world;

    @Before
    public void start() throws Exception {
        QuarryExample.load(run.getRoot(), false);
        world = QuarryExample.buildWorld();
    }

    private TileQuarry place(World in, String name, BlockPos pos) {
        in.func_175656_a(pos, ForgeRegistries.BLOCKS.getValue("megaquarry:" + name).func_176223_P());
        return (TileQuarry) in.func_175625_s(pos);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.updateEntities();
        }
    }

    private static TileQuarry fill(TileQuarry quarry, int dirt) {
        // Slot 0 gets dirt of the given count and slots 1 to 53 get full cobblestone, so the only
        // room left is 64 - dirt in slot 0; fill(q, 63) takes exactly one more dirt.
        for (int i = 0; i < 54; i++) {
            quarry.func_70299_a(i, new ItemStack(i == 0 ? DIRT : Item.getItemFromBlock(Blocks.field_150347_e), i == 0 ? dirt : 64, 0));
        }
        return quarry;
    }

    private TileQuarry inactiveAbove() {
        TileQuarry above = place(world, "blockQuarry", POS.func_177984_a());
        above.active = false;
        return above;
    }

    private String show(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().getRegistryName();
    }

    private static String slots(TileQuarry quarry, int... slots) {
        String shown = "";
        for (int slot : slots) {
            shown += " " + quarry.func_70301_a(slot);
        }
        return shown.trim();
    }

    private static String dig(TileQuarry quarry) {
        return quarry.xDig + " " + quarry.zDig + " " + quarry.yDig + " " + quarry.redstoneControl + " " + quarry.active;
    }

    @Test
    public void startRegistersTheQuarriesAndOnTheClientTheirRenderer() throws Exception {
        QuarryExample.load(run.getRoot(), true);
        for (String name : new String[] {"Quarry", "BetterQuarry", "FilteredQuarry"}) {
            TileEntity tile = ((BlockContainer) ForgeRegistries.BLOCKS.getValue("megaquarry:block" + name)).func_149915_a(null, 0);
            assertTrue(ForgeRegistries.ITEMS.getValue("megaquarry:block" + name) instanceof ItemBlock);
            assertEquals(TileEntity.REGISTRY.get("megaquarry:tile" + name), tile.getClass());
            // ClientProxy binds TileQuarryRender to TileQuarry only, so for the better and
            // filtered tiles this passes only through the lookup by superclass.
            assertTrue(TileEntityRendererDispatcher.instance.getRenderer(tile.getClass()) instanceof TileQuarryRender);
            TileEntityRendererDispatcher.instance.func_180546_a(tile, 0, 0);
        }
        assertSame(MegaQuarryAdditions.quarry, ForgeRegistries.BLOCKS.getValue("megaquarry:blockQuarry"));
        assertTrue(FMLCommonHandler.instance().getDataFixer().walkers.get(FixTypes.BLOCK_ENTITY).get(0) instanceof ItemStackDataLists);
    }

    @Test
    public void configIsWrittenWithDefaultsThenRead() throws Exception {
        File config = new File(run.getRoot(), "config/megaquarry.cfg");
        assertTrue(!CommonProxy.hardmode && new String(Files.readAllBytes(config.toPath())).contains("general.B:hardmode=false"));
        // The filter holds two entries: dirt with meta 1, and stone with any meta.
        Files.write(config.toPath(), "general.B:hardmode=true\ngeneral.S:filter=minecraft:dirt:1, minecraft:stone\n".getBytes());
        QuarryExample.load(run.getRoot(), false);
        assertTrue(CommonProxy.hardmode);
        assertEquals(Arrays.asList(Pair.of(DIRT, Optional.of(1)), Pair.of(Item.func_111206_d("minecraft:stone"), Optional.absent())),
                CommonProxy.filtered);
    }

    @Test
    public void recipesOfTheModePass() throws Exception {
        assertEquals("[megaquarry:better_quarry, megaquarry:filtered_quarry, megaquarry:quarry]", CraftingHelper.loadRecipes("megaquarry").toString());
        // Set directly, with no reload, so this only passes if the recipe check reads hardmode
        // each time loadRecipes runs.
        CommonProxy.hardmode = true;
        assertEquals("[megaquarry:better_quarry_hardmode, megaquarry:filtered_quarry_hardmode, megaquarry:quarry_hardmode]",
                CraftingHelper.loadRecipes("megaquarry").toString());
    }

    @Test
    public void quarryDigsItsChunkDownAndSendsOverflowAbove() {
        TileQuarry quarry = place(world, "blockQuarry", POS);
        // One block a tick with x changing fastest: 16 ticks clear the row at z 0, and the 17th
        // takes (0, 4, 1).
        tick(17);
        assertEquals("minecraft:air minecraft:dirt", show(0, 4, 1) + " " + show(1, 4, 1));
        tick(5 * 256 - 17);
        // 255 dirt (256 less the quarry's own spot) fill slots 0 to 2 and put 63 in slot 3. The
        // 768 stone of y 1 to 3 make twelve stacks in slots 4 to 15, and slot 16 stays empty.
        assertEquals("63xminecraft:dirt@0 64xminecraft:stone@0 64xminecraft:stone@0 0xair@0", slots(quarry, 3, 4, 15, 16));
        assertEquals("megaquarry:blockQuarry minecraft:air minecraft:bedrock", show(8, 4, 8) + " " + show(15, 1, 15) + " " + show(9, 0, 9));
        world = QuarryExample.buildWorld();
        fill(place(world, "blockQuarry", POS), 64);
        TileQuarry above = fill(inactiveAbove(), 63);
        tick(2);
        // Replaces the upper quarry with a container block whose tile is a plain TileEntity with
        // no inventory.
        world.func_175656_a(POS.func_177984_a(), new BlockContainer(Material.field_151576_e) {
            @Override
            public TileEntity func_149915_a(World in, int meta) {
                return new TileEntity();
            }
        }.func_176223_P());
        tick(1);
        // In the first two ticks one dirt tops the upper quarry up to 64 and one is dropped at (8,
        // 6, 8). With no inventory above, the third tick's dirt is dropped at (8, 5, 8).
        assertEquals("64xminecraft:dirt@0 [(8, 6, 8) 1xminecraft:dirt@0, (8, 5, 8) 1xminecraft:dirt@0]", slots(above, 0) + " " + world.droppedItems);
    }

    @Test
    public void inventoryOpensAsAChest() {
        TileQuarry quarry = place(world, "blockQuarry", POS);
        // This player at (8, 4, 15) is in use range; one at (8, 4, 17) is expected to be out of
        // it.
        EntityPlayer near = new EntityPlayer(8, 4, 15);
        MegaQuarryAdditions.quarry.func_180639_a(world, POS, null, near, null, null, 0, 0, 0);
        // ContainerChest's constructor calls func_174889_b on the tile, which the next line
        // expects to have raised numPlayersUsing to 1.
        assertSame(quarry, ((ContainerChest) near.field_71070_bA).func_85151_d());
        assertEquals(1, quarry.numPlayersUsing);
        assertFalse(quarry.func_70300_a(new EntityPlayer(8, 4, 17)));
        fill(quarry, 64);
        assertEquals("10xminecraft:dirt@0 54xminecraft:dirt@0", quarry.func_70298_a(0, 10) + " " + slots(quarry, 0));
        assertEquals("54xminecraft:dirt@0 0xair@0", quarry.func_70304_b(0) + " " + slots(quarry, 0));
        quarry.func_70298_a(1, 64);
        // Slots 0 and 1 are now empty, giving room for 128 in two stacks of 64, so null is
        // expected, meaning nothing is left over.
        assertNull(TileQuarry.fillItemsToInv(new ItemStack(DIRT, 128, 0), quarry));
    }

    @Test
    public void savedQuarryDigsOnFromTheSamePosition() {
        TileQuarry quarry = place(world, "blockQuarry", POS);
        tick(300);
        TileQuarry loaded = new TileQuarry();
        loaded.setWorld(world);
        loaded.func_145839_a(quarry.func_189515_b(new NBTTagCompound()));
        assertEquals(slots(quarry, 0, 3, 4), slots(loaded, 0, 3, 4));
        loaded.func_73660_a();
        // 300 ticks plus this update make 301. 256 clear y 4 and 45 more reach index 44 of y 3,
        // which is x 12, z 2, so the next target is x 13.
        assertEquals("minecraft:air 13 2 3 0 true", show(12, 3, 2) + " " + dig(loaded));
        NBTTagCompound bare = new NBTTagCompound();
        // Only y is set, so x and z are expected back as 0, with redstoneControl 0 and active
        // true.
        bare.func_74768_a("y", 9);
        loaded.func_145839_a(bare);
        assertEquals("0 0 9 0 true", dig(loaded));
    }

    @Test
    public void betterQuarryWorksByItsRedstoneMode() {
        // Two characters for each redstone mode, unpowered then powered, with 1 where the quarry
        // digs: mode 0 digs unpowered, mode 1 powered, mode 2 always, mode 3 never. For example, i
        // = 3 is mode 1 powered, and charAt(4) is 1.
        String digs = "10 01 11 00";
        for (int i = 0; i < 8; i++) {
            world = QuarryExample.buildWorld();
            TileQuarry quarry = place(world, "blockBetterQuarry", POS);
            quarry.redstoneControl = i / 2;
            if (i % 2 == 1) {
                world.poweredPositions.add(POS);
            }
            tick(1);
            assertEquals("mode " + i / 2 + ", powered " + i % 2, digs.charAt(i / 2 * 3 + i % 2) == '1', quarry.xDig == 1);
        }
    }

    @Test
    public void betterQuarryLeavesCobblestoneAndDropsOnlyWhatTheContainerAboveLeaves() {
        TileQuarry quarry = place(world, "blockBetterQuarry", POS);
        tick(1);
        // The better quarry puts cobblestone where it dug and keeps the dirt.
        assertEquals("minecraft:cobblestone 1xminecraft:dirt@0", show(0, 4, 0) + " " + slots(quarry, 0));
        world.func_175656_a(new BlockPos(1, 4, 0), new Block(Material.field_151576_e) {
            @Override
            public List<ItemStack> getDrops(World in, BlockPos pos, IBlockState state, int fortune) {
                return Arrays.asList(new ItemStack(DIRT, 3, 0));
            }
        }.func_176223_P());
        fill(quarry, 64);
        // The quarry below is full and the one above has room for 2, so of the block's 3 dirt, 2
        // go up and 1 is dropped.
        TileQuarry above = fill(inactiveAbove(), 62);
        tick(1);
        assertEquals("minecraft:cobblestone 64xminecraft:dirt@0 [(8, 6, 8) 1xminecraft:dirt@0]",
                show(1, 4, 0) + " " + slots(above, 0) + " " + world.droppedItems);
    }

    @Test
    public void betterQuarryTellsTheClientWhenALayerIsDone() {
        // The handler looks up tiles in this client world, which the test never ticks, so this
        // quarry's fields change only through UpdateClientQuarryPacket.
        TileQuarry onClient = place(Minecraft.func_71410_x().field_71441_e = new World(true), "blockBetterQuarry", POS);
        place(world, "blockBetterQuarry", POS).redstoneControl = 2;
        tick(257);
        // After 257 ticks the y 4 layer is done and the client is expected to show yDig 3.
        assertEquals("0 0 3 2 true", dig(onClient));
        tick(4 * 256);
        assertEquals("0 0 0 2 false", dig(onClient));
    }

    @Test
    public void filteredQuarryThrowsAwayWhatTheFilterNames() {
        // Filters dirt with meta 1 and dirt of any meta; only the second entry catches the meta 0
        // dirt dug here.
        CommonProxy.filtered = Arrays.asList(Pair.of(DIRT, Optional.of(1)), Pair.of(DIRT, Optional.absent()));
        TileQuarry quarry = place(world, "blockFilteredQuarry", POS);
        tick(2 * 256);
        // 512 ticks dig the y 4 dirt, all of it thrown away, and the 256 stone of y 3, which fill
        // slots 0 to 3 and leave slot 4 empty.
        assertEquals("minecraft:cobblestone 64xminecraft:stone@0 64xminecraft:stone@0 0xair@0", show(0, 4, 0) + " " + slots(quarry, 0, 3, 4));
        CommonProxy.filtered = Arrays.asList(Pair.of(DIRT, Optional.of(1)));
        world = QuarryExample.buildWorld();
        quarry = place(world, "blockFilteredQuarry", POS);
        tick(1);
        // With only the meta 1 entry left, the meta 0 dirt is kept.
        assertEquals("1xminecraft:dirt@0", slots(quarry, 0));
    }
}
