package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's server-side world, each with its own server. */
public class ServerLevel extends Level {
    /**
     * Each level makes its own server, unlike Minecraft, where all levels share one.
     */
    private final MinecraftServer server = new MinecraftServer();

    public MinecraftServer getServer() {
        return server;
    }
}
