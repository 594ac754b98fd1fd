/*
 * Connects WalletConnect sessions to one screen's callbacks. Each instance adds itself to the
 * static weak set LIVE when it is built, and watchEverywhere then gives a new session a status
 * callback from every live instance that shares the app context. refresh reports sessions that are
 * already approved and starts watching them. After that, onStatus turns APPROVED into onConnected
 * with the first account. It turns CLOSED into client.forget, removal of the callback, onClosed
 * with the peer url and then onDisconnected, in that order. The watched map keeps each session
 * watched at most once per instance and holds its callback so it can be removed later.
 */
package wallet;

import android.view.View;

import androidx.databinding.ObservableField;

import org.walletconnect.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One screen's view of the WalletConnect sessions: tells the screen of each approved wallet
 * (onConnected, with the wallet's PeerMeta and account address) and of each session that ends
 * (onClosed with the wallet's url, then onDisconnected). A session started on any screen is
 * followed by every screen's view, so the wallets list behind the chooser hears of its approval.
 */
public final class WalletConnectSession {
    // Every screen's view of the sessions, so a session one screen starts reaches the screens behind it too.
    private static final Set<WalletConnectSession> LIVE = Collections.newSetFromMap(new WeakHashMap<>());

    private final View view;
    private final WalletConnectClient client;
    /**
     * The field is untyped and starts as an empty string. disconnect casts get() to String, so it
     * must only ever hold a String or null.
     */
    private final ObservableField walletUrl = new ObservableField("");
    /**
     * Maps each session to the callback this instance added. watch uses it to skip duplicates, and
     * onStatus removes that exact callback from the session on close.
     */
    private final Map<Session, Session.Callback> watched = new HashMap<>();
    private String deepLinkPrefix = "";
    /**
     * The defaults do nothing, so events that arrive before the setters are called are dropped
     * instead of failing.
     */
    private Function2<Session.PeerMeta, String, Unit> onConnected = (peerMeta, address) -> Unit.INSTANCE;
    private Function0<Unit> onDisconnected = () -> Unit.INSTANCE;
    private Function1<String, Unit> onClosed = url -> Unit.INSTANCE;

    public WalletConnectSession(View view, WalletConnectClient client) {
        this.view = view;
        this.client = client;
        // The weak-keyed set is not synchronized by itself, so every add and copy locks it. Weak
        // keys let an instance drop out once nothing else references it.
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    /** A new session is followed by every screen's view of the sessions in the app. */
    static void watchEverywhere(Session session, android.content.Context app) {
        List<WalletConnectSession> views;
        synchronized (LIVE) {
            // The set is copied under the lock and watch runs outside it, so an instance being
            // built on another thread cannot change the set during the loop.
            views = new ArrayList<>(LIVE);
        }
        for (WalletConnectSession view : views) {
            // The check compares by identity. Only instances whose view belongs to this same
            // application object pick up the session.
            if (view.view.getContext().getApplicationContext() == app) {
                view.watch(session);
            }
        }
    }

    public WalletConnectClient getClient() {
        return client;
    }

    /** The url of the wallet this screen acts on (disconnect). */
    public ObservableField walletUrl() {
        return walletUrl;
    }

    public String getDeepLinkPrefix() {
        return deepLinkPrefix;
    }

    public void setDeepLinkPrefix(String deepLinkPrefix) {
        this.deepLinkPrefix = deepLinkPrefix;
    }

    public Function2<Session.PeerMeta, String, Unit> getOnConnected() {
        return onConnected;
    }

    public void setOnConnected(Function2<Session.PeerMeta, String, Unit> onConnected) {
        this.onConnected = onConnected;
    }

    public Function0<Unit> getOnDisconnected() {
        return onDisconnected;
    }

    public void setOnDisconnected(Function0<Unit> onDisconnected) {
        this.onDisconnected = onDisconnected;
    }

    public Function1<String, Unit> getOnClosed() {
        return onClosed;
    }

    public void setOnClosed(Function1<String, Unit> onClosed) {
        this.onClosed = onClosed;
    }

    /** Reports every approved session through onConnected, and follows all of them from now on. */
    public void refresh() {
        for (Session session : client.sessions()) {
            watch(session);
            // Before approval the account list may be null or empty. Such a session is watched but
            // not reported here; its later APPROVED status reaches onConnected through onStatus.
            List<String> accounts = session.approvedAccounts();
            if (accounts != null && !accounts.isEmpty() && session.peerMeta() != null) {
                onConnected.invoke(session.peerMeta(), accounts.get(0));
            }
        }
    }

    /** Ends the sessions with the wallet at walletUrl(). */
    public void disconnect() {
        // A null url matches no session, so nothing is killed.
        String url = (String) walletUrl.get();
        for (Session session : client.sessions()) {
            Session.PeerMeta peer = session.peerMeta();
            // Calling equals on url rather than on peer.url means a peer with no url is simply
            // skipped.
            if (peer != null && url != null && url.equals(peer.url)) {
                // Nothing here updates client or watched. That cleanup happens only in onStatus
                // when a CLOSED status arrives.
                session.kill();
            }
        }
    }

    void watch(Session session) {
        // refresh and watchEverywhere can both reach the same session. Without this check each
        // call would add another callback, and one approval would fire onConnected twice.
        if (watched.containsKey(session)) {
            return;
        }
        // The lambda captures the session, so onStatus knows which session changed without the
        // status carrying it.
        Session.Callback callback = status -> onStatus(session, status);
        watched.put(session, callback);
        session.addCallback(callback);
    }

    private void onStatus(Session session, Session.Status status) {
        // Unlike refresh, this branch does not check peerMeta for null, so onConnected may receive
        // a null PeerMeta.
        if (status == Session.Status.APPROVED) {
            List<String> accounts = session.approvedAccounts();
            if (accounts != null && !accounts.isEmpty()) {
                onConnected.invoke(session.peerMeta(), accounts.get(0));
            }
        } else if (status == Session.Status.CLOSED) {
            // Forgetting the session and detaching the callback come before the notifications, so
            // a listener that calls refresh from onClosed or onDisconnected no longer sees this
            // session.
            client.forget(session);
            session.removeCallback(watched.remove(session));
            Session.PeerMeta peer = session.peerMeta();
            if (peer != null && peer.url != null) {
                onClosed.invoke(peer.url);
            }
            // Runs on every CLOSED status, even when onClosed was skipped because the peer had no
            // url.
            onDisconnected.invoke();
        }
    }
}
