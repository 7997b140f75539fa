package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's block state property. */
public interface Property<T> {
    String getName();
}
