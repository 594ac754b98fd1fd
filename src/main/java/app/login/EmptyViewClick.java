package app.login;

import android.view.View;

public final class EmptyViewClick extends R5.m_2 implements Q5.b_2 {
    /**
     * Shared click handler that only null-checks the view and returns the unit value.
     */
    public static final EmptyViewClick INSTANCE = new EmptyViewClick(1);

    public EmptyViewClick(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        View v = (View) obj;
        x4.s_2.o(v, "v");
        return E5.p_2.a;
    }
}
