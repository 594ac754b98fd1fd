/*
 * Wraps a click on a toggle settings row as a Kotlin one-argument function. Every id path only
 * touches the owner and returns, so a click has no visible effect.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;

// Click handlers of the toggle settings rows; none of them does any work.
public final class EmptyClickLambda extends Lambda implements Function1 {
    public final int id;
    public final ToggleSettingsActivity owner;

    public EmptyClickLambda(ToggleSettingsActivity owner, int id) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                this.owner.getClass();
                return;
            }
            case 1: {
                this.owner.getClass();
                return;
            }
            case 2: {
                this.owner.getClass();
                return;
            }
            default: {
                this.owner.getClass();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object arg) {
        onClick((View) arg);
        return Unit.INSTANCE;
    }
}
