/*
 * Removes natural leaves that lose contact with logs after a log is broken.
 * scheduleAfterLogRemoval waits a short fixed delay on a background executor, then moves the work
 * onto the server thread. There, decayAround collects non-persistent leaves in a cube around the
 * origin and checks each one in turn. A leaf is destroyed when hasSupportingLog's bounded
 * breadth-first walk through adjacent leaves reaches no log. Each search keeps its own queue and
 * visited set, so calls share no state.
 */
package com.obmetra.blitzleavedecay;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Breadth-first leaf checks after log removal. Work runs on the server thread after a short delay.
 */
public final class LeafDecay {
    /** Chebyshev-style box radius for scanning leaves around the broken log. */
    private static final int SCAN_RADIUS = 8;

    /** Maximum number of leaf-to-leaf steps searched when looking for a supporting log. */
    private static final int MAX_LEAF_STEPS_TO_LOG = 5;

    /** Delay before scanning after a log break. */
    private static final long REMOVAL_DELAY_MILLIS = 75;

    private LeafDecay() {
    }

    public static void scheduleAfterLogRemoval(ServerLevel level, BlockPos origin) {
        // The task runs later, so it keeps an immutable copy rather than the caller's position
        // object.
        BlockPos immutablePos = origin.immutable();
        // The delayed executor only waits; all world access is posted back to the server thread
        // through the server's execute.
        CompletableFuture.delayedExecutor(REMOVAL_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .execute(() -> level.getServer().execute(() -> {
                    // If a log stands at the origin again when the task runs, no scan is done.
                    if (level.getBlockState(immutablePos).is(BlockTags.LOGS)) {
                        return;
                    }
                    decayAround(level, immutablePos);
                }));
    }

    private static void decayAround(ServerLevel level, BlockPos origin) {
        List<BlockPos> candidates = new ArrayList<>();

        // With radius 8 the box spans 17 blocks per axis, so 4913 positions are checked.
        BlockPos min = origin.offset(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS);
        BlockPos max = origin.offset(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS);
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            // Positions in unloaded chunks are skipped rather than read.
            if (!level.hasChunkAt(pos)) {
                continue;
            }
            BlockState state = level.getBlockState(pos);
            if (!state.is(BlockTags.LEAVES) || isPersistent(state)) {
                continue;
            }
            // betweenClosed hands out a reused mutable position, so each candidate is stored as an
            // immutable copy.
            candidates.add(pos.immutable());
        }

        // Leaves are destroyed in list order. A later leaf whose only path to a log ran through an
        // already destroyed leaf then finds no support and is destroyed too.
        for (BlockPos leafPos : candidates) {
            BlockState state = level.getBlockState(leafPos);
            if (!state.is(BlockTags.LEAVES) || isPersistent(state)) {
                continue;
            }
            if (hasSupportingLog(level, leafPos)) {
                continue;
            }
            // Passing true makes the destroyed leaf drop its items.
            level.destroyBlock(leafPos, true);
        }
    }

    /**
     * The start leaf is step 0. A leaf reached at step 5 can still detect an adjacent log, but its
     * neighbours at step 6 are never queued.
     */
    private static boolean hasSupportingLog(ServerLevel level, BlockPos start) {
        ArrayDeque<SearchNode> queue = new ArrayDeque<>();
        Set<Long> visited = new HashSet<>();

        queue.addLast(new SearchNode(start, 0));
        // Positions are keyed by their packed long, so each leaf is queued at most once.
        visited.add(start.asLong());

        while (!queue.isEmpty()) {
            SearchNode node = queue.removeFirst();
            for (Direction direction : Direction.values()) {
                BlockPos next = node.position().relative(direction);
                if (!level.hasChunkAt(next)) {
                    continue;
                }

                BlockState neighbor = level.getBlockState(next);
                // The log test comes before the step limit, so a log next to the deepest leaf
                // still counts as support.
                if (neighbor.is(BlockTags.LOGS)) {
                    return true;
                }

                int nextSteps = node.leafSteps() + 1;
                if (nextSteps > MAX_LEAF_STEPS_TO_LOG
                        || !neighbor.is(BlockTags.LEAVES)
                        || !visited.add(next.asLong())) {
                    continue;
                }

                queue.addLast(new SearchNode(next.immutable(), nextSteps));
            }
        }

        return false;
    }

    /** Leaves marked persistent (e.g. player-placed): never remove here. */
    private static boolean isPersistent(BlockState state) {
        // Matches by name across all of the state's properties, so any block with a boolean
        // property named persistent counts.
        for (Property<?> prop : state.getProperties()) {
            if (prop instanceof BooleanProperty bool && "persistent".equals(bool.getName())
                    && state.getValue(bool)) {
                return true;
            }
        }
        return false;
    }

    /**
     * leafSteps counts the leaf-to-leaf moves from the starting leaf.
     */
    private record SearchNode(BlockPos position, int leafSteps) {
    }
}
