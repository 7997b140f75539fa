package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's world, in 16x16 chunk columns that can be unloaded. */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<List<Integer>> unloadedChunks = new HashSet<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /**
     * Ignores dropBlock and returns nothing; Minecraft drops items when it is true and reports
     * success.
     */
    public void destroyBlock(BlockPos pos, boolean dropBlock) {
        blocks.remove(pos);
    }

    public boolean hasChunkAt(BlockPos pos) {
        return !unloadedChunks.contains(List.of(pos.x() >> 4, pos.z() >> 4));
    }

    public void unloadChunk(int chunkX, int chunkZ) {
        unloadedChunks.add(List.of(chunkX, chunkZ));
    }
}
