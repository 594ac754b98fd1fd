package app.login;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import session.ChainCheckedCall;
import session.ChainCheckedRequest;
import session.SessionApproved;
import session.SessionError;
import session.SessionMessageEvent;
import session.SessionPeerData;
import session.SessionRejected;
import session.SessionResult;
import session.SessionRouted;
import session.SubscribeEvent;
import session.TransportMessage;
import util.SessionDispatch;
*/
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import walletsession.TransportQueue;
import walletsession.WalletSessionPresenter;
*/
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
    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.

    /**
     * Any kind other than 2 is labelled handleStatus; these name and signature strings only
     * describe the reference and are not used to call anything.
     */
    /*
    public SessionEventHandler(WalletSessionPresenter presenter, int kind) {
        super(1, presenter, WalletSessionPresenter.class,
                kind != 2 ? "handleStatus" : "handleMessage",
                kind != 2
                        ? "handleStatus(Lorg/teldevo/Session$Transport$Status;)V"
                        : "handleMessage(Lorg/teldevo/Session$Transport$Message;)V",
                0);
        this.kind = kind;
    }
    */

    public SessionEventHandler(BaseFragment fragment) {
        super(1, fragment, BaseFragment.class, "onWalletDisConnected", "onWalletDisConnected(Ljava/lang/String;)V", 0);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object arg1) {
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        // Each case casts receiver to the type its constructor stored, so a kind paired with the
        // wrong constructor fails with ClassCastException.
        */
        switch (kind) {
            case 0: {
                String url = (String) arg1;
                Intrinsics.checkNotNullParameter(url, "p0");
                ((BaseFragment) this.receiver).onWalletDisConnected(url);
                return Unit.INSTANCE;
            }
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            case 1: {
                SessionMessageEvent p1 = (SessionMessageEvent) arg1;
                Intrinsics.checkNotNullParameter(p1, "p1");
                WalletSessionPresenter walletSessionPresenter = (WalletSessionPresenter) this.receiver;
                // A subscribe status first queues a "sub" message on the configured topic and
                // flushes it. The status is then dispatched like every other status.
                if (Intrinsics.areEqual(p1, SubscribeEvent.instance)) {
                    TransportMessage message = new TransportMessage(walletSessionPresenter.config.topic, "sub", "");
                    TransportQueue transport = walletSessionPresenter.transport;
                    transport.queue.offer(message);
                    transport.flush();
                }
                walletSessionPresenter.dispatch(new SessionDispatch(p1, 5));
                return Unit.INSTANCE;
            }
            default: {
                TransportMessage message = (TransportMessage) arg1;
                Intrinsics.checkNotNullParameter(message, "p1");
                WalletSessionPresenter walletSessionPresenter = (WalletSessionPresenter) this.receiver;
                // Breaking out of this block skips dispatch. Only "pub" messages are handled; any
                // other type is ignored.
                handling: {
                    if (Intrinsics.areEqual(message.type, "pub")) {
                        SessionResult cb;
                        // Decoding runs under the presenter lock. A decode failure is passed to
                        // handleError and the message is dropped.
                        synchronized (walletSessionPresenter.lock) {
                            try {
                                cb = walletSessionPresenter.codec.decode(message.payload, walletSessionPresenter.clientId);
                            } catch (Exception e) {
                                walletSessionPresenter.handleError(e);
                                break handling;
                            }
                        }

                        String chainId;
                        if (cb instanceof SessionApproved) {
                            SessionApproved approved = (SessionApproved) cb;
                            // The session key and peer fields are set before onApproved so that it
                            // sees the new peer.
                            walletSessionPresenter.sessionKey = approved.sessionKey;
                            SessionPeerData peerData = approved.peerData;
                            walletSessionPresenter.peerName = peerData.name;
                            walletSessionPresenter.peerUrl = peerData.url;
                            walletSessionPresenter.onApproved();
                            chainId = null;
                        } else if (cb instanceof SessionRejected) {
                            // A rejection disconnects only when approved is false. In both cases
                            // it is still dispatched below.
                            if (!((SessionRejected) cb).params.approved) {
                                walletSessionPresenter.disconnect();
                            }
                            chainId = null;
                        } else if (cb instanceof ChainCheckedCall) {
                            chainId = ((ChainCheckedCall) cb).chainId;
                        } else if (cb instanceof ChainCheckedRequest) {
                            chainId = ((ChainCheckedRequest) cb).chainId;
                        } else {
                            if (cb instanceof SessionRouted) {
                                // A routed reply goes to the callback registered under its
                                // responseId and is then dispatched too. With no registered
                                // callback it is dropped entirely.
                                Function1 callback = (Function1) walletSessionPresenter.callbacks.get(((SessionRouted) cb).responseId);
                                if (callback == null) {
                                    break handling;
                                }
                                callback.invoke(cb);
                            }
                            chainId = null;
                        }

                        // Only chain-checked calls and requests carry a chainId. Everything else
                        // skips this check.
                        if (chainId != null) {
                            long id = cb.id;
                            List chains = walletSessionPresenter.chains;
                            Object match = null;
                            // With a null chains list nothing can match, so every chain-checked
                            // message becomes an error.
                            if (chains != null) {
                                for (Object chain : chains) {
                                    if (StringUtils.matches((String) chain, chainId)) {
                                        match = chain;
                                        break;
                                    }
                                }
                            }
                            // unknown chain: report and do not dispatch
                            if (match == null) {
                                // The error carries the request id, so it can be matched to the
                                // call that was refused.
                                walletSessionPresenter.handleError(new SessionError(chainId, id, 0));
                                break handling;
                            }
                        }

                        // Every message that reaches here is dispatched with tag 3; status events
                        // use 5.
                        walletSessionPresenter.dispatch(new SessionDispatch(cb, 3));
                    }
                }
                return Unit.INSTANCE;
            }
            */
        }
        return Unit.INSTANCE;
    }
}
