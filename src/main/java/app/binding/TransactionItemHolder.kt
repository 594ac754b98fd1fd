/*
 * Binds one `ListState` to a row made of a title, an item count, an icon, an expandable details
 * section with amount and note fields, and a nested RecyclerView. Changes are tracked in
 * `mDirtyFlags`. `setVariable` sets 0x80 for new data, `onFieldChange` sets one bit from 1 to 0x40
 * for each observed field, `invalidateAll` sets 0x100, and each of these then requests a rebind.
 * `executeBindings` takes and clears the flags under the lock, reads only the fields whose masks
 * overlap them, registers those observables again under ids 0 to 6, and writes only the matching
 * views.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.auth.ListState

import app.resources.ViewClickHandler

/**
 * Expects `mapBindings` to return eight views in layout order: the root at 0, title through note
 * at 1 to 6, and the nested RecyclerView at 7, which goes to the superclass.
 */
class TransactionItemHolder private constructor(view: View, bindings: Array<out Any?>) :
    ListBinding(null, view, bindings[7] as RecyclerView) {

    /**
     * Created on the first pass that sees bit 0x80 or 0x100 and reused after that; on each such
     * pass its `target` is pointed at the current data.
     */
    var clickListener: ViewClickHandler? = null

    /**
     * Listeners for the amount and note fields, built with this binding and the ids 0 and 1.
     */
    val amountListener = DoubleFieldListener(this, 0)

    val noteListener = DoubleFieldListener(this, 1)

    /**
     * Starts with all bits set, but `invalidateAll()` at the end of init replaces this with the full-rebind
     * bit 0x100.
     */
    var mDirtyFlags: Long = -1L

    val title: TextView

    val subtitle: TextView

    val info: ImageView

    val details: LinearLayout

    val amount: EditText

    val note: EditText

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, null))

    /**
     * Takes each view out of `bindings` and clears its tag, then calls `invalidateAll()` so the
     * first pass binds every view.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        title = bindings[1] as TextView
        title.tag = null
        subtitle = bindings[2] as TextView
        subtitle.tag = null
        info = bindings[3] as ImageView
        info.tag = null
        details = bindings[4] as LinearLayout
        details.tag = null
        amount = bindings[5] as EditText
        amount.tag = null
        note = bindings[6] as EditText
        note.tag = null
        recyclerView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    // Rebinds only the views whose observed fields are marked dirty
    override fun executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass, so it is not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val data = this.viewModel
        var name: String? = null
        var count: String? = null
        var listener: ViewClickHandler? = null
        var detailsVisibility = 0
        var icon: Drawable? = null
        var amountText: String? = null
        var listVisibility = 0
        var noteText: String? = null
        var listHeight = 0
        var countVisibility = 0
        // Each field's mask combines its own bit (1 to 0x40, set in `onFieldChange`) with 0x80
        // and the full-rebind bit 0x100. For example, 0x188 means amount, 0x80 or a full rebind.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // Title, count and click handler depend only on the data object itself, so they
            // refresh only for new data (0x80) or a full rebind (0x100).
            if ((dirtyFlags and 0x180L) != 0L && data != null) {
                name = data.title
                count = data.items.size.toString()
                listener = clickListener
                if (listener == null) {
                    listener = ViewClickHandler(9)
                    clickListener = listener
                }
                listener.target = data
            }
            val expandedFlags = dirtyFlags and 0x181L
            if (expandedFlags != 0L) {
                val expanded = data?.rankVisible
                // `updateRegistration(id, field)` registers the observable under the same id
                // that `onFieldChange` later receives as `localFieldId`.
                updateRegistration(0, expanded)
                val isExpanded = expanded?.get() ?: false
                if (expandedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isExpanded) 1024L else 512L
                }
                // Null data or a null flag hides the
                // details.
                detailsVisibility = if (!isExpanded) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val iconRes = data?.iconRes
                updateRegistration(1, iconRes)
                // `safeUnbox` turns a null id, from null data or an empty field, into 0 before the
                // drawable is looked up.
                val resId = ViewDataBinding.safeUnbox(iconRes?.get() as Int?)
                icon = ContextCompat.getDrawable(root.context, resId)
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val height = data?.columnCount
                updateRegistration(2, height)
                // The value is used directly as the nested list's height in pixels; for example,
                // 300 gives `params.height` 300, and a missing field gives 0.
                listHeight = height?.get() ?: 0
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val amountValue = data?.offsetX
                updateRegistration(3, amountValue)
                // String concatenation formats the Double, so 12.5 shows as "12.5" and a missing
                // value shows as "0.0".
                amountText = "" + (amountValue?.get() ?: 0.0)
            }
            val listFlags = dirtyFlags and 0x190L
            if (listFlags != 0L) {
                val listVisible = data?.listVisible
                updateRegistration(4, listVisible)
                val isListVisible = listVisible?.get() ?: false
                if (listFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isListVisible) 4096L else 2048L
                }
                listVisibility = if (!isListVisible) View.GONE else View.VISIBLE
            }
            val countFlags = dirtyFlags and 0x1a0L
            if (countFlags != 0L) {
                val countVisible = data?.moreVisible
                updateRegistration(5, countVisible)
                val isCountVisible = countVisible?.get() ?: false
                if (countFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isCountVisible) 16384L else 8192L
                }
                // Unlike the other two visibility flags, this one is written as VISIBLE-first, but
                // the mapping is the same: true shows the count and false or null hides it.
                countVisibility = if (isCountVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val noteValue = data?.offsetY
                updateRegistration(6, noteValue)
                noteText = "" + (noteValue?.get() ?: 0.0)
            }
        }
        // Views are written only after every value is computed, each under the same mask as its
        // value, so a view whose value was not recomputed keeps its current contents.
        if ((dirtyFlags and 0x180L) != 0L) {
            TextViewBindingAdapter.setText(title, name)
            TextViewBindingAdapter.setText(subtitle, count)
            info.setOnClickListener(listener)
        }
        if ((0x1a0L and dirtyFlags) != 0L) {
            subtitle.visibility = countVisibility
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            info.setImageDrawable(icon)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            details.visibility = detailsVisibility
        }
        if ((0x188L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(amount, amountText)
        }
        // Text-change listeners are attached only on a full rebind, because 0x100 is set only by
        // `invalidateAll()`.
        if ((0x100L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(amount, null, null, null, amountListener)
            TextViewBindingAdapter.setTextWatcher(note, null, null, null, noteListener)
        }
        if ((0x1c0L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(note, noteText)
        }
        if ((0x190L and dirtyFlags) != 0L) {
            recyclerView.visibility = listVisibility
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            val view: View = recyclerView
            // The cast throws if the RecyclerView's layout params are not MarginLayoutParams;
            // assigning them back is what applies the new height.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.height = listHeight
            view.layoutParams = params
        }
    }

    /**
     * True while any change, including a requested full rebind, has not yet been taken by
     * `executeBindings`.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    override fun invalidateAll() {
        // Marks a full rebind; `requestRebind()` then schedules it.
        synchronized(this) { mDirtyFlags = 256L }
        requestRebind()
    }

    // Variable 20 is the bound list state (bit 0x80).
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and leaves the binding unchanged.
        if (variableId != 20) {
            return false
        }
        // The cast throws if the value is not a ListState; null is accepted and then binds null
        // texts, hidden sections and zero height.
        viewModel = variable as ListState?
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(20)
        requestRebind()
        return true
    }

    /**
     * Maps registration id n to dirty bit 1 shl n; for example, id 4, the `listVisible` field,
     * sets 0x10. Only property id 0, which data binding uses for a change to the whole value,
     * marks a field dirty; any other property id returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    true
                } else {
                    false
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                    true
                } else {
                    false
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                    true
                } else {
                    false
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    true
                } else {
                    false
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    true
                } else {
                    false
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}
