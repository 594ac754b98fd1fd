/*
 * Two parallel arrays matched by index: walletUrls[i] is a wallet's WalletConnect peer url and
 * packageNames[i] is the Android package of that same wallet, so both arrays must keep the same
 * length and order.
 */
package wallets;

/**
 * The wallet apps the app connects to over WalletConnect: their WalletConnect urls and, in the same
 * order, their Android packages.
 */
public final class WalletPackages {
    public static final String[] walletUrls = {"https://trustwallet.com", "https://metamask.io"};
    public static final String[] packageNames = {"com.wallet.crypto.trustapp", "io.metamask"};

    private WalletPackages() {
    }
}
