package org.walletconnect;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the Session of the WalletConnect v1 client library (org.walletconnect.Session in the
 * kotlin-walletconnect-lib), which no registry here serves.
 * Written from the app's callers and its wallet glue (wallet.WalletConnectClient / WalletConnectSession):
 * a session is offered by the app on a handshake topic of a bridge, a wallet approves it with its
 * accounts and its own PeerMeta, or rejects it, and either side can kill it; status changes go to the
 * registered callbacks. The work is done by org.walletconnect.impls.WCSession over the in-process stand-in
 * bridge org.walletconnect.impls.LocalBridge (the bridge server and the wallet apps are outside programs).
 */
public interface Session {

    /** The app side: sends the session request on the handshake topic. */
    void offer();

    /** The wallet side: accepts the offered session with these accounts. */
    void approve(List<String> accounts, long chainId);

    /** The wallet side: refuses the offered session. */
    void reject();

    /** Ends the session on both sides. */
    void kill();

    /** The accounts the wallet approved, or null while the session is not approved. */
    List<String> approvedAccounts();

    /** The other side's description, or null before it is known. */
    PeerMeta peerMeta();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    /** Where a session is in its life. */
    enum Status {
        /**
         * Only three states here; the library's Status also has Disconnected and Error, the latter
         * carrying a Throwable.
         */
        CONNECTED, APPROVED, CLOSED
    }

    /** Told of every status change, on the main thread. */
    interface Callback {
        /**
         * Status changes only; the library's Callback also gets onMethodCall for the peer's
         * JSON-RPC calls.
         */
        void onStatus(Status status);
    }

    /** One side's description: the app's, or the wallet's. */
    final class PeerMeta {
        public final String url;
        public final String name;
        public final String description;
        public final List<String> icons;

        public PeerMeta(String url, String name, String description, List<String> icons) {
            this.url = url;
            this.name = name;
            this.description = description;
            this.icons = icons;
        }
    }

    /** Where a session meets: the handshake topic, the bridge's url and the key, as a wc: URI. */
    final class Config {
        public final String handshakeTopic;
        public final String bridge;
        public final String key;

        public Config(String handshakeTopic, String bridge, String key) {
            this.handshakeTopic = handshakeTopic;
            this.bridge = bridge;
            this.key = key;
        }

        /** wc:TOPIC@1?bridge=URL&key=KEY */
        public String toWCUri() {
            return "wc:" + handshakeTopic + "@1?bridge=" + Uri.encode(bridge) + "&key=" + key;
        }

        /** Reads a wc: URI as toWCUri writes it; null if it is not one. */
        public static Config fromWCUri(String uri) {
            if (uri == null || !uri.startsWith("wc:") || uri.indexOf('@') < 0 || uri.indexOf('?') < 0) {
                return null;
            }
            String topic = uri.substring(3, uri.indexOf('@'));
            Uri query = Uri.parse("wc://x/" + uri.substring(uri.indexOf('?')));
            String bridge = query.getQueryParameter("bridge");
            String key = query.getQueryParameter("key");
            if (topic.isEmpty() || bridge == null || key == null) {
                return null;
            }
            return new Config(topic, bridge, key);
        }
    }
}
