package net.minecraft.core;

import java.util.stream.IntStream;

/** Stand-in for Minecraft's block position. */
public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.x, direction.y, direction.z);
    }

    public BlockPos immutable() {
        return this;
    }

    public long asLong() {
        return ((long) x & 0x1FFFFF) << 42 | ((long) y & 0x1FFFFF) << 21 | (z & 0x1FFFFF);
    }

    /**
     * Gives a new position at each step, unlike Minecraft, which reuses one mutable position.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos min, BlockPos max) {
        return IntStream.rangeClosed(min.x, max.x).boxed()
                .flatMap(x -> IntStream.rangeClosed(min.y, max.y).boxed()
                        .flatMap(y -> IntStream.rangeClosed(min.z, max.z).mapToObj(z -> new BlockPos(x, y, z))))
                .toList();
    }
}
