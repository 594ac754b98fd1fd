package app.events

/** Posted when an NFT card is tapped. */
class DetailClickEvent(val position: Int)
