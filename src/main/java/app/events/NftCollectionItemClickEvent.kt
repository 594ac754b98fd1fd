package app.events

/** Posted when an item of a collection is tapped. */
class NftCollectionItemClickEvent(val position: Int)
