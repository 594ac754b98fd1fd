/*
 * Lazily created process-wide singleton that runs Runnables on the main thread. It posts them to a
 * Handler on the main Looper, which is built on the first post and kept in the held
 * HandlerExecutor.
 */
package app.executor;

import android.os.Looper;

import com.bumptech.glide.d_2;

public final class MainThreadExecutor extends d_2 {

    public static volatile MainThreadExecutor instance;

    public final HandlerExecutor executor = new HandlerExecutor();

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the class lock stops two racing callers from each creating
        // an instance, and volatile publishes it fully built.
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        HandlerExecutor executor = this.executor;
        // The main-thread handler is created lazily, once.
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = HandlerExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }
}
