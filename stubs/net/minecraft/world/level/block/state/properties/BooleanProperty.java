package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's true/false block state property. */
public record BooleanProperty(String getName) implements Property<Boolean> {
}
