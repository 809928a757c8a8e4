// Stand-in for the APM agent background queue (one worker thread).
package com.networkbench.agent.impl.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "nbs-task");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskQueue getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
