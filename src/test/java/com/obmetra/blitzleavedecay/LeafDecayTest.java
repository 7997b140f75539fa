/*
 * Drives the mod through the stub world: each test lays blocks along x at y 64, z 0, and breaks
 * the block at x 0 with a Player, which fires the listeners the mod registered. It then runs at
 * most one task from the level's server queue and checks the states that are left.
 */
package com.obmetra.blitzleavedecay;

import static net.minecraft.world.level.block.state.BlockState.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.BeforeClass;
import org.junit.Test;

public class LeafDecayTest {
    /**
     * JUnit builds a new instance for each test, so every test gets an empty level and an empty
     * task queue.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Runs once, before any test, so the listeners exist when fell fires the event; they stay
     * registered for all tests.
     */
    @BeforeClass
    public static void loadMod() throws Exception {
        Main.loadMods();
    }

    private static BlockPos at(int x) {
        return new BlockPos(x, 64, 0);
    }

    private void set(BlockState state, int... xs) {
        for (int x : xs) {
            level.setBlock(at(x), state);
        }
    }

    private List<BlockState> states(int... xs) {
        return IntStream.of(xs).mapToObj(x -> level.getBlockState(at(x))).toList();
    }

    private void fell(Level world) {
        new Player().breakBlock(world, at(0));
    }

    @Test
    public void breakingALogDecaysTheLeavesNoLogHoldsWithinFiveLeafSteps() throws Exception {
        set(LOG, 0, 8);
        set(LEAVES, 1, 2, 3, 4, 5, 6, 7);
        fell(level);
        // Whatever task is queued runs here, on this thread, so the states can be read straight
        // after it returns.
        assertTrue(level.getServer().runTask(10_000));
        assertEquals(List.of(AIR, LEAVES), states(1, 2));
    }

    @Test
    public void nothingIsScheduledForAClientLevelOrANonLogBlock() throws Exception {
        // A plain Level has no getServer, so a listener has nowhere to queue work for it, though
        // fell still fires the event.
        Level client = new Level();
        client.setBlock(at(0), LOG);
        fell(client);
        set(LEAVES, 0, 1);
        fell(level);
        // False means that neither break queued a task within one second.
        assertFalse(level.getServer().runTask(1_000));
    }

    @Test
    public void aLogPlacedBackBeforeTheScanCancelsIt() throws Exception {
        set(LOG, 0);
        set(LEAVES, 4);
        fell(level);
        set(LOG, 0);
        assertTrue(level.getServer().runTask(10_000));
        assertEquals(List.of(LEAVES), states(4));
    }

    @Test
    public void persistentUnloadedAndOutOfBoxLeavesStay() throws Exception {
        set(LOG, 0);
        set(PERSISTENT_LEAVES, 1);
        set(LEAVES, -1, 8, 9);
        // Block x -1 lies in chunk -1, since -1 >> 4 is -1; x 0 to 15 stay in chunk 0.
        level.unloadChunk(-1, 0);
        fell(level);
        assertTrue(level.getServer().runTask(10_000));
        // Results follow the argument order 1, -1, 8, 9, not x order.
        assertEquals(List.of(PERSISTENT_LEAVES, LEAVES, AIR, LEAVES), states(1, -1, 8, 9));
    }
}
