package app.events

/** Posted when a selected filter chip is removed. */
class SelectedItemFilterRemovedEvent(val position: Int)
