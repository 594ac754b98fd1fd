package app.events

/** Posted when a collection card is tapped. */
class HeaderItemClickEvent(val position: Int)
