/*
 * Holds at most one tag per state, and a missing property gives null here, unlike Minecraft, which
 * throws.
 */
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for Minecraft's block states: air, a log and leaves. */
public record BlockState(BlockTags tag, Map<Property<?>, Object> values) {
    public static final BlockState AIR = new BlockState(null, Map.of()), LOG = new BlockState(BlockTags.LOGS, Map.of()),
            LEAVES = leaves(false), PERSISTENT_LEAVES = leaves(true);

    private static BlockState leaves(boolean persistent) {
        return new BlockState(BlockTags.LEAVES, Map.of(new BooleanProperty("persistent"), persistent));
    }

    public boolean is(BlockTags tag) {
        return this.tag == tag;
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }
}
