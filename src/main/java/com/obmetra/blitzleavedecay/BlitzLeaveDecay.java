/*
 * Listens for blocks broken by players and passes each log broken in a server level to LeafDecay,
 * which schedules a delayed check of the nearby leaves.
 */
package com.obmetra.blitzleavedecay;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;

/**
 * Server-side Fabric entrypoint: schedules deferred leaf checks after players break logs.
 */
public final class BlitzLeaveDecay implements ModInitializer {
    public static final String MOD_ID = "blitzleavedecay";

    @Override
    public void onInitialize() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Client-side levels and non-log blocks are ignored, so leaf checks are scheduled only
            // where the server owns the world.
            if (level instanceof ServerLevel serverLevel && state.is(BlockTags.LOGS)) {
                LeafDecay.scheduleAfterLogRemoval(serverLevel, pos);
            }
        });
    }
}
