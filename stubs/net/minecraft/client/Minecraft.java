// Stand-in for Minecraft's client: holds the client's world.
package net.minecraft.client;

import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Minecraft's starts null.
     */
    public World field_71441_e = new World(true);

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
