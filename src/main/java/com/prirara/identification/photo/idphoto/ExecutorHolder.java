/*
 * Provides shared executors: a cached thread pool for background work, one that posts tasks to the
 * Android main thread, and one that runs tasks inline on the caller's thread. It also offers a
 * helper that stops an executor service and waits for it to finish.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so it has no fixed thread
     * limit.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public static Executor getMainExecutor() {
        return mainExecutor;
    }

    public static Executor getDirectExecutor() {
        return directExecutor;
    }

    @Guarded
    public static void shutdownExecutor(ExecutorService executorService) {
        executorService.shutdownNow();
        try {
            // Each wait lasts up to 5 seconds, so the method blocks for at most about ten seconds
            // before it throws.
            if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
                if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }
        } catch (InterruptedException e) {
            executorService.shutdownNow();
            // Restores the interrupt flag so that callers still see the interruption after it is
            // wrapped in a RuntimeException.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    public static final Executor mainExecutor = new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting always queues the task on the main looper, so it runs later, even when
            // execute is called from the main thread.
            handler.post(command);
        }
    };

    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Runs the task synchronously on the calling thread, so any exception it throws
            // reaches the caller.
            command.run();
        }
    };
}
