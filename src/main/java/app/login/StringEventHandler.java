package app.login;

import org.teldevo.Session;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringEventHandler extends FunctionReferenceImpl implements Function2 {
    public StringEventHandler(int i, Object obj, Class cls, String str, String str2, int flags) {
        super(i, obj, cls, str, str2, flags);
    }

    /**
     * Arguments arrive as (session, string) and are passed to the bound fragment in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Session.PeerMeta session = (Session.PeerMeta) obj;
        String s = (String) obj2;
        BaseFragment fragment = (BaseFragment) this.receiver;
        fragment.onWalletConnected(session, s);
        return Unit.INSTANCE;
    }
}
