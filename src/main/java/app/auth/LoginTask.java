package app.auth;

import app.base.BaseActivity;
import app.util.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action run through d(); it records one log event from the name, value and activity
 * captured at construction.
 */
public final class LoginTask extends Lambda implements Function0 {
    public final int kind;
    public final String name;
    public final String value;
    public final BaseActivity callback;

    public LoginTask(String str, String str2, BaseActivity baseActivity, int i) {
        super(0);
        this.kind = i;
        this.name = str;
        this.value = str2;
        this.callback = baseActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.name;
        String str2 = this.value;
        BaseActivity baseActivity = this.callback;
        int i = this.kind;
        // Every kind, in the outer and the inner switch, makes the identical logEvent call, so
        // kind does not change behaviour; d() always returns Unit.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        AppLogger.logEvent(str, str2, baseActivity);
                        break;
                    default:
                        AppLogger.logEvent(str, str2, baseActivity);
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        AppLogger.logEvent(str, str2, baseActivity);
                        break;
                    default:
                        AppLogger.logEvent(str, str2, baseActivity);
                        break;
                }
                return unit;
        }
    }
}
