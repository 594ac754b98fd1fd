package app.filters

import java.io.Serializable

/** One trait a collection's items are narrowed by: its type and the value picked. */
class TraitFilter(@JvmField val traitType: String, @JvmField val traitValue: String) : Serializable
