package app.events

/** An image tap on the event screen. */
class ImageClickEvent
