/*
 * Creates Handlers for a Looper that prefer asynchronous message delivery. On API 28 and later it
 * uses AsyncHandlerApi28. Earlier versions use Handler's hidden (Looper, Callback, boolean)
 * constructor through reflection. The volatile mainHandler is filled lazily by callers that hold
 * lock.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.d_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends d_2 {

    /**
     * Guards the one-time creation of mainHandler.
     */
    public final Object lock = new Object();
    public HandlerExecutor()
    {
        Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerApi28.createAsync(looper);
        } else {
            // Asynchronous handler through the hidden constructor; a plain handler if that fails.
            try {
                Constructor<Handler> constructor =
                        Handler.class.getDeclaredConstructor(
                                Looper.class, Handler.Callback.class,
                                boolean.class);
                // The true argument is the async flag; the null callback leaves dispatch to posted
                // Runnables. Any reflection failure falls through to a plain Handler.
                return constructor.newInstance(looper, null, true);
            } catch (IllegalAccessException
                     | InstantiationException
                     | NoSuchMethodException ignored) {
            } catch (InvocationTargetException e) {
            }
            return new Handler(looper);
        }
    }
}
