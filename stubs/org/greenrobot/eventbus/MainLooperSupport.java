// Stand-in for the Android half of EventBus (the "eventbus" AAR, not served): delivers ThreadMode.MAIN
// events on the main looper. The served eventbus-java does the rest.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperSupport implements MainThreadSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        // Posts one Handler message per event, while the library's HandlerPoster queues events and
        // drains several per message.
        return (subscription, event) -> handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
