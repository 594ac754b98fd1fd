// Stand-in for the Android half of EventBus (the "eventbus" AAR, not served): eventbus-java looks this class up
// by name and, without it, refuses to register subscribers on Android.
package org.greenrobot.eventbus.android;

import android.util.Log;
import java.util.logging.Level;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperSupport;

public final class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger() {
            @Override
            public void log(Level level, String msg) {
                // SEVERE goes out as WARN and INFO as DEBUG here, while EventBus's own
                // AndroidLogger logs them as ERROR and INFO.
                Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, "EventBus", msg);
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                log(level, msg + "\n" + Log.getStackTraceString(th));
            }
        }, new MainLooperSupport());
    }
}
