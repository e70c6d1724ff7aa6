/*
 * Default dispatcher over a fixed pool of daemon threads named DefaultDispatcher: one thread per
 * processor but at least two, so 1 processor gives 2 threads.
 */
package platform;

import schedulers.CoroutineDispatcher;

import java.util.concurrent.Executors;

public final class Dispatchers {
    public static final CoroutineDispatcher Default = new CoroutineDispatcher(Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), block -> {
                Thread thread = new Thread(block, "DefaultDispatcher");
                thread.setDaemon(true);
                return thread;
            }));
}
