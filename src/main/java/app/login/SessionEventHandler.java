package app.login;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

// kind 0: wallet disconnect callback
public final class SessionEventHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * 0 calls onWalletDisConnected on a BaseFragment.
     */
    public final int kind;

    public SessionEventHandler(BaseFragment fragment) {
        super(1, fragment, BaseFragment.class, "onWalletDisConnected", "onWalletDisConnected(Ljava/lang/String;)V", 0);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (kind) {
            case 0: {
                String url = (String) arg1;
                Intrinsics.checkNotNullParameter(url, "p0");
                ((BaseFragment) this.receiver).onWalletDisConnected(url);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
