package app.events

/** Posted when the user picks a wallet address from the list. */
class AddressSelectedEvent(val address: String?)
