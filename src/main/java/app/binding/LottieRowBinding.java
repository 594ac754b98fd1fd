/*
 * Binds a row of two Lottie animation icons and a text label to the inherited text and checked
 * values, so that after a pass exactly one of the two icons is visible. Each setter records its
 * change as a bit in dirtyFlags (0x1 for text, 0x2 for checked) and requests a rebind.
 * executeBindings takes the flags and clears them under the lock, then updates only the views
 * whose bits are set. invalidateAll sets 0x4, which passes every test, so a full pass refreshes
 * everything.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRowBinding extends TextToggleBinding {

	/**
	 * Pending-change bits. The constructor's invalidateAll replaces the initial -1 with 0x4 before
	 * any pass runs.
	 */
	public long dirtyFlags = -1L;
	public final LottieAnimationView checkedIcon;
	public final LottieAnimationView uncheckedIcon;
	public final TextView label;

	public LottieRowBinding(final View root) {
		this(root, mapBindings(null, root, 4, null, null));
	}

	// The views are mapped before the superclass constructor runs.
	private LottieRowBinding(final View root, final java.lang.Object[] bindings) {
		super(0, root, null);

		((android.widget.LinearLayout) bindings[0]).setTag(null);

		this.checkedIcon = ((LottieAnimationView) bindings[1]);
		this.checkedIcon.setTag(null);

		this.uncheckedIcon = ((LottieAnimationView) bindings[2]);
		this.uncheckedIcon.setTag(null);

		this.label = ((TextView) bindings[3]);
		this.label.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		/* Local variables */
		java.lang.String text = this.text;
		int checkedVisibility = 0;
		int uncheckedVisibility = 0;
		boolean isChecked = false;
		boolean isUnchecked = false;

		java.lang.Boolean checkedValue = this.checked;
		
		if ((dirtyFlags & 0x6L) != 0) {
			// safeUnbox turns a null checked value into false, so a null value shows the unchecked
			// icon.
			isChecked = safeUnbox(checkedValue);
			isUnchecked = !isChecked;
			if ((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= (isChecked) ? 0x10L : 0x8L;
			}
			if ((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= (isUnchecked) ? 0x40L : 0x20L;
			}
			// Example: checked true makes checkedIcon VISIBLE and uncheckedIcon GONE. GONE removes
			// the icon from the layout rather than leaving an empty gap.
			checkedVisibility = (isChecked) ? android.view.View.VISIBLE : android.view.View.GONE;
			uncheckedVisibility = (isUnchecked) ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		if ((dirtyFlags & 0x6L) != 0) {

			this.checkedIcon.setVisibility(checkedVisibility);

			this.uncheckedIcon.setVisibility(uncheckedVisibility);
		}
		// Mask 0x5 covers a text change (0x1) and a full invalidation (0x4), so a change to
		// checked alone leaves the label untouched.
		if ((dirtyFlags & 0x5L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so any pending bits are dropped. That is harmless,
			// because 0x4 alone satisfies every mask in executeBindings.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int fieldId, final java.lang.Object object, final int status) {
		// No observable fields are registered here, so a field change never marks this binding
		// dirty.
		return false;
	}
	@Override
	public final void setText(final java.lang.String text) {
		this.text = text;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// The property change is announced before the rebind is requested, so listeners hear of it
		// even when the views update later.
		this.notifyPropertyChanged(13);
		requestRebind();
	}
	@Override
	public final void setChecked(final java.lang.Boolean checked) {
		this.checked = checked;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(16);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
