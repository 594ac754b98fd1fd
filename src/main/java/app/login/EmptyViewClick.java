/*
 * A click handler with no effect: invoke only checks that the View is non-null and returns Unit,
 * and INSTANCE lets callers share one object.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class EmptyViewClick extends Lambda implements Function1 {
    public static final EmptyViewClick INSTANCE = new EmptyViewClick(1);

    public EmptyViewClick(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "v");
        return Unit.INSTANCE;
    }
}
