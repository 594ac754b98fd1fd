package app.events

import app.auth.WalletInfo

/** Posted when a wallet is picked from a wallet list. */
class WalletSelectedEvent(val wallet: WalletInfo)
