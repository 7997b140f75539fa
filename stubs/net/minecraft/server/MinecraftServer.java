package net.minecraft.server;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Stand-in for Minecraft's server; runTask waits for a queued task and runs it. */
public class MinecraftServer {
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs one queued task per call, only when called; Minecraft's server runs queued tasks
     * itself.
     */
    public boolean runTask(long timeoutMillis) throws InterruptedException {
        Runnable task = tasks.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        if (task != null) {
            task.run();
        }
        return task != null;
    }
}
