package org.walletconnect.impls;

import android.os.Handler;
import android.os.Looper;

import org.walletconnect.Session;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for WCSession of the WalletConnect v1 client library (not served here): one side of a session
 * over the in-process LocalBridge. The app side offers (subscribes to its own id, publishes the request on
 * the handshake topic); the wallet side is made from the same Config, init() subscribes to the handshake
 * topic, and approve/reject answer the request to the app's id. kill ends it for both sides. No payload
 * encryption: the key only travels in the wc: URI.
 */
public final class WCSession implements Session {

    private final Config config;
    private final PeerMeta ownMeta;
    private final LocalBridge bridge;
    private final String clientId = UUID.randomUUID().toString();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final LocalBridge.Listener listener = this::onMessage;

    /**
     * Session state lives only in these fields; the library's WCSession also writes it to the
     * session store it is built with, so that a session can be resumed.
     */
    private String peerId;
    private PeerMeta peerMeta;
    private List<String> accounts;
    private Status status;

    public WCSession(Config config, PeerMeta ownMeta) {
        this.config = config;
        this.ownMeta = ownMeta;
        this.bridge = LocalBridge.at(config.bridge);
    }

    public Config config() {
        return config;
    }

    @Override
    public void offer() {
        bridge.subscribe(clientId, listener);
        bridge.publish(config.handshakeTopic,
                new LocalBridge.Message(LocalBridge.Message.REQUEST, clientId, ownMeta, false, null, 0L));
        setStatus(Status.CONNECTED);
    }

    /** The wallet side: waits for the app's request on the handshake topic. */
    public void init() {
        bridge.subscribe(clientId, listener);
        bridge.subscribe(config.handshakeTopic, listener);
    }

    @Override
    public void approve(List<String> accounts, long chainId) {
        if (peerId == null) {
            throw new IllegalStateException("No session request to approve");
        }
        bridge.unsubscribe(config.handshakeTopic, listener);
        this.accounts = accounts;
        bridge.publish(peerId, new LocalBridge.Message(LocalBridge.Message.RESPONSE, clientId, ownMeta, true, accounts, chainId));
        setStatus(Status.APPROVED);
    }

    @Override
    public void reject() {
        if (peerId == null) {
            throw new IllegalStateException("No session request to reject");
        }
        bridge.publish(peerId, new LocalBridge.Message(LocalBridge.Message.RESPONSE, clientId, ownMeta, false, null, 0L));
        close();
    }

    @Override
    public void kill() {
        if (peerId != null && status != Status.CLOSED) {
            bridge.publish(peerId, new LocalBridge.Message(LocalBridge.Message.UPDATE, clientId, ownMeta, false, null, 0L));
        }
        close();
    }

    @Override
    public List<String> approvedAccounts() {
        return status == Status.APPROVED ? accounts : null;
    }

    @Override
    public PeerMeta peerMeta() {
        return peerMeta;
    }

    @Override
    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Only the handshake, the answer and the update arrive here; the library also decrypts each
     * payload and passes other JSON-RPC calls to the callbacks' onMethodCall.
     */
    private void onMessage(LocalBridge.Message message) {
        if (status == Status.CLOSED) {
            return;
        }
        switch (message.type) {
            case LocalBridge.Message.REQUEST:
                if (peerId == null) {
                    peerId = message.from;
                    peerMeta = message.meta;
                    setStatus(Status.CONNECTED);
                }
                break;
            case LocalBridge.Message.RESPONSE:
                if (message.approved) {
                    peerId = message.from;
                    peerMeta = message.meta;
                    accounts = message.accounts;
                    setStatus(Status.APPROVED);
                } else {
                    close();
                }
                break;
            default:
                if (!message.approved) {
                    close();
                }
                break;
        }
    }

    private void close() {
        bridge.unsubscribe(clientId, listener);
        bridge.unsubscribe(config.handshakeTopic, listener);
        accounts = null;
        setStatus(Status.CLOSED);
    }

    private void setStatus(Status newStatus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Callbacks are told on the main thread, also when a screen ends the session from another thread.
            new Handler(Looper.getMainLooper()).post(() -> setStatus(newStatus));
            return;
        }
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        for (Callback callback : callbacks) {
            callback.onStatus(newStatus);
        }
    }
}
