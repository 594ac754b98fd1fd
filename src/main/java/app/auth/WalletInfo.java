/*
 * A plain holder with public mutable fields and no logic. Gson maps it by field name, so renaming
 * a field changes the JSON key that the receiving screen reads back.
 */
package app.auth;

/**
 * A wallet in the wallet lists: its icon, the wallet app's name, the account address, the wallet app's
 * WalletConnect url, and the name the user gave it. Sent between screens as Gson JSON
 * (WALLET_INSTALLED, WALLET_INFO).
 */
public final class WalletInfo {
    public int icon;
    public String name;
    public String address;
    public String url;
    public String subtitle;

    public WalletInfo(int icon, String name, String address, String url, String subtitle) {
        this.icon = icon;
        this.name = name;
        this.address = address;
        this.url = url;
        this.subtitle = subtitle;
    }
}
