package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;

// Click handlers of the toggle settings rows; none of them does any work.
public final class EmptyClickLambda extends Lambda implements Function1 {
    public final int id;
    public final ToggleSettingsActivity these;

    public EmptyClickLambda(ToggleSettingsActivity toggleSettingsActivity, int n) {
        super(1);
        this.id = n;
        this.these = toggleSettingsActivity;
    }

    public final void onClick(View v) {
        switch (this.id) {
            case 0: {
                this.these.getClass();
                return;
            }
            case 1: {
                this.these.getClass();
                return;
            }
            case 2: {
                this.these.getClass();
                return;
            }
            default: {
                this.these.getClass();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }
}
