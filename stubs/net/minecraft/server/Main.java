package net.minecraft.server;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the server's main and Fabric Loader: loads the mod, then a player fells a tree. */
public final class Main {
    public static void loadMods() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Reads only the "main" array of plain class-name strings, running each in listed order;
        // Fabric Loader also accepts object entries and other entrypoint kinds.
        String main = json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[([^\\]]*)].*", "$1");
        for (String name : main.replaceAll("[\"\\s]", "").split(",")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        ServerLevel level = new ServerLevel();
        BlockPos log = new BlockPos(0, 64, 0);
        List<BlockPos> leaves = List.of(log.offset(1, 0, 0), log.offset(0, 1, 0), log.offset(-1, 0, 0));
        leaves.forEach(pos -> level.setBlock(pos, BlockState.LEAVES));
        level.setBlock(leaves.get(2), BlockState.PERSISTENT_LEAVES);
        level.setBlock(log.offset(2, 0, 0), BlockState.LOG);
        level.setBlock(log, BlockState.LOG);
        new Player().breakBlock(level, log);
        level.getServer().runTask(5000);
        System.out.println(leaves.stream().filter(pos -> level.getBlockState(pos) != BlockState.AIR).toList());
    }
}
