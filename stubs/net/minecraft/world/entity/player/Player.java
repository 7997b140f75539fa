package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's player, breaking a block as the game does. */
public class Player {
    public void breakBlock(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        level.destroyBlock(pos, false);
        // Fires on client levels too, while Fabric fires AFTER only on the server.
        PlayerBlockBreakEvents.AFTER.forEach(listener -> listener.afterBlockBreak(level, this, pos, state, null));
    }
}
