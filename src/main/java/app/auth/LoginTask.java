package app.auth;

import app.base.BaseActivity;
import app.util.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action run through invoke(); it records one log event from the name, value and activity
 * captured at construction.
 */
public final class LoginTask extends Lambda implements Function0 {
    public final int kind;
    public final String name;
    public final String value;
    public final BaseActivity activity;

    public LoginTask(String name, String value, BaseActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.name = name;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String name = this.name;
        String value = this.value;
        BaseActivity activity = this.activity;
        int kind = this.kind;
        // Every kind, in the outer and the inner switch, makes the identical logEvent call, so
        // kind does not change behaviour; invoke() always returns Unit.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        AppLogger.logEvent(name, value, activity);
                        break;
                    default:
                        AppLogger.logEvent(name, value, activity);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                        AppLogger.logEvent(name, value, activity);
                        break;
                    default:
                        AppLogger.logEvent(name, value, activity);
                        break;
                }
                return unit;
        }
    }
}
