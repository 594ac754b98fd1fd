package org.walletconnect.impls;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.walletconnect.Session;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, in this process, for the two outside programs a WalletConnect v1 session talks to: the bridge
 * server (topics to subscribe and publish on; a message waits on its topic until someone subscribes) and
 * the wallet apps that open the app's wc: deep links. Part of the WalletConnect client stand-in (see
 * org.walletconnect.Session); messages are delivered on the main thread, one post each, as a bridge's would
 * arrive later. open(link) plays the wallet app the link is for: it joins the session named in the link
 * and approves it with that wallet's account, or rejects it when no wallet of that kind is here.
 */
public final class LocalBridge {

    /** What one side publishes to the other. */
    public static final class Message {
        public static final int REQUEST = 0;
        public static final int RESPONSE = 1;
        public static final int UPDATE = 2;

        public final int type;
        public final String from;
        public final Session.PeerMeta meta;
        public final boolean approved;
        public final List<String> accounts;
        public final long chainId;

        public Message(int type, String from, Session.PeerMeta meta, boolean approved, List<String> accounts, long chainId) {
            this.type = type;
            this.from = from;
            this.meta = meta;
            this.approved = approved;
            this.accounts = accounts;
            this.chainId = chainId;
        }
    }

    public interface Listener {
        void onMessage(Message message);
    }

    /** The url the app names for the bridge; it only travels in the wc: URI. */
    public static final String URL = "local:walletconnect-bridge";

    private static final Map<String, LocalBridge> BRIDGES = new HashMap<>();
    private static final Map<String, Session.PeerMeta> WALLETS = new HashMap<>();
    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    static {
        // The wallet apps this stand-in plays, by the scheme of their deep links.
        WALLETS.put("trust", new Session.PeerMeta("https://trustwallet.com", "Trust Wallet", "Trust Wallet (stand-in)", Collections.<String>emptyList()));
        WALLETS.put("metamask", new Session.PeerMeta("https://metamask.io", "MetaMask", "MetaMask (stand-in)", Collections.<String>emptyList()));
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Listener>> listeners = new HashMap<>();
    private final Map<String, List<Message>> waiting = new HashMap<>();

    private LocalBridge() {
    }

    /** The bridge at this url; one per url in the process. */
    public static synchronized LocalBridge at(String url) {
        LocalBridge bridge = BRIDGES.get(url);
        if (bridge == null) {
            bridge = new LocalBridge();
            BRIDGES.put(url, bridge);
        }
        return bridge;
    }

    public synchronized void subscribe(String topic, Listener listener) {
        List<Listener> list = listeners.get(topic);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(topic, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        List<Message> held = waiting.remove(topic);
        if (held != null) {
            for (Message message : held) {
                publish(topic, message);
            }
        }
    }

    public synchronized void unsubscribe(String topic, Listener listener) {
        List<Listener> list = listeners.get(topic);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                listeners.remove(topic);
            }
        }
    }

    public void publish(String topic, Message message) {
        main.post(() -> deliver(topic, message));
    }

    private void deliver(String topic, Message message) {
        List<Listener> targets;
        synchronized (this) {
            List<Listener> list = listeners.get(topic);
            if (list == null || list.isEmpty()) {
                List<Message> held = waiting.get(topic);
                if (held == null) {
                    held = new ArrayList<>();
                    waiting.put(topic, held);
                }
                held.add(message);
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Listener listener : targets) {
            listener.onMessage(message);
        }
    }

    /**
     * What a wallet app does with a deep link such as trust://wc?uri=wc:...: joins the session and, once
     * the request arrives, approves it with its account (chain 1), or rejects it if no wallet of the link's
     * kind is here. Returns false if the link names no session.
     */
    public static boolean open(String deepLink) {
        Uri link = Uri.parse(deepLink);
        String wcUri = link.isHierarchical() ? link.getQueryParameter("uri") : deepLink;
        if (wcUri == null) {
            wcUri = Uri.decode(deepLink);
        }
        Session.Config config = Session.Config.fromWCUri(wcUri);
        if (config == null) {
            return false;
        }
        String scheme = link.getScheme();
        Session.PeerMeta wallet = scheme == null ? null : WALLETS.get(scheme);
        WCSession walletSide = new WCSession(config, wallet != null ? wallet
                : new Session.PeerMeta(null, scheme, null, Collections.<String>emptyList()));
        walletSide.addCallback(status -> {
            if (status == Session.Status.CONNECTED) {
                if (wallet != null) {
                    // Approves at once with no prompt, while a real wallet app asks its user
                    // before it connects.
                    walletSide.approve(Collections.singletonList(accountOf(scheme)), 1L);
                } else {
                    walletSide.reject();
                }
            }
        });
        walletSide.init();
        return true;
    }

    /** The wallet's account address, made once per wallet and process: 0x and 20 random bytes in hex. */
    private static synchronized String accountOf(String scheme) {
        String account = ACCOUNTS.get(scheme);
        if (account == null) {
            // The bytes come from no key, while a real wallet reports the address of a key it
            // holds.
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder("0x");
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            account = hex.toString();
            ACCOUNTS.put(scheme, account);
        }
        return account;
    }
}
