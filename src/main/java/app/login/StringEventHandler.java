/*
 * Adapts a two-argument Kotlin function reference, bound to a fragment as its receiver, into a
 * call to that fragment's onWalletConnected.
 */
package app.login;

import org.walletconnect.Session;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringEventHandler extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity, receiver and reference metadata are passed straight to FunctionReferenceImpl. The
     * receiver must be a BaseFragment for invoke to work.
     */
    public StringEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Arguments arrive as (session, string) and are passed to the bound fragment in that order.
     */
    @Override
    public final Object invoke(Object peerMetaArg, Object addressArg) {
        Session.PeerMeta peerMeta = (Session.PeerMeta) peerMetaArg;
        String address = (String) addressArg;
        BaseFragment fragment = (BaseFragment) this.receiver;
        fragment.onWalletConnected(peerMeta, address);
        return Unit.INSTANCE;
    }
}
