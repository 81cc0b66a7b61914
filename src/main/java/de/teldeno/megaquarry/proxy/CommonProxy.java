/*
 * Server proxy, and the base of ClientProxy. preInit reads the config into static fields that the
 * rest of the mod reads, and writes the file back only when defaults had to be added.
 */
package de.teldeno.megaquarry.proxy;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.commons.lang3.tuple.Pair;

public class CommonProxy {
    /** Picks the recipe set; read from the config. */
    public static boolean hardmode;
    /** Items that the filtered quarry throws away, each with its metadata or absent for every variant. */
    public static List<Pair<Item, Optional<Integer>>> filtered = new ArrayList<>();

    public void preInit(FMLPreInitializationEvent event) {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        hardmode = config.getBoolean("hardmode", Configuration.CATEGORY_GENERAL, false, "Use the hard-mode recipes");
        // The list is replaced rather than appended to, so loading twice, as the tests do, never
        // keeps entries from the earlier config.
        filtered = new ArrayList<>();
        for (String entry : config.getStringList("filter", Configuration.CATEGORY_GENERAL, new String[0],
                "Items the filtered quarry throws away, modid:name or modid:name:meta")) {
            // minecraft:dirt:1 splits into three parts and keeps meta 1. minecraft:stone splits
            // into two and matches any meta. Any other count takes the whole entry as the name. A
            // meta that is not a number throws NumberFormatException.
            String[] parts = entry.split(":");
            if (parts.length == 3) {
                filtered.add(Pair.of(Item.func_111206_d(parts[0] + ":" + parts[1]), Optional.of(Integer.parseInt(parts[2]))));
            } else {
                filtered.add(Pair.of(Item.func_111206_d(entry), Optional.<Integer>absent()));
            }
        }
        if (config.hasChanged()) {
            config.save();
        }
    }
}
