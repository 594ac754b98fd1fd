package app.state

import android.view.View

/**
 * The header's click actions: primaryAction (back) and secondaryAction (the header's other button).
 * flags is the header's type.
 */
class ItemState(
    val flags: Int,
    @JvmField val primaryAction: ((View) -> Unit)?,
    @JvmField val secondaryAction: ((View) -> Unit)?,
)
