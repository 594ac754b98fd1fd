package app.events

import app.auth.TextOption

/** Posted when a word chip is picked while confirming the recovery phrase. */
class WordSelectedEvent(val word: TextOption, val position: Int)
