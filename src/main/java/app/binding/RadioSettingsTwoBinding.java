/*
 * Binds the language settings screen: an included header and two radio rows whose checked states
 * are two-way bound to englishSelected and vietnameseSelected on LanguageSettingsActivity.
 * onFieldChange turns a change in either observable into a dirty bit. executeBindings re-reads and
 * re-registers only the flagged field and sets that row's checked value, while a RadioPairListener
 * per row writes the user's changes back. The header icon and label, the row subtitles, row
 * visibility and listener hookups are applied only on a full pass after invalidateAll.
 */
package app.binding;

import com.quarovia.depoc.R;
import androidx.databinding.ObservableField;
import android.view.View;


public final class RadioSettingsTwoBinding extends PairBindingBase {
	public static final IncludedLayouts includes;
	static {
		// Five slots: 0 is the root, 1 the row container, 2 the header, and 3 and 4 the two rows.
		includes = new IncludedLayouts(5);
		String[] headerLayouts = {"header"};
		includes.setIncludes(0, headerLayouts, new int[]{2}, new int[]{R.layout.header});
		String[] rowLayouts = {"row_settings_radio", "row_settings_radio"};
		includes.setIncludes(1, rowLayouts, new int[]{3, 4}, new int[]{R.layout.row_settings_radio, R.layout.row_settings_radio});
	}

	public final app.binding.BlurBaseBinding headerBinding;
	public final app.binding.CheckItemBinding firstRow;
	public final app.binding.CheckItemBinding secondRow;
	public RadioPairListener firstBoundListener;
	/**
	 * The BoundListener field holds the listener attached by the last full pass and starts null,
	 * so the first pass attaches with no old listener.
	 */
	public final RadioPairListener firstListener = new RadioPairListener(this, 0);

	public RadioPairListener secondBoundListener;
	public final RadioPairListener secondListener = new RadioPairListener(this, 1);

	/**
	 * Bit 0x1 tracks vietnameseSelected (field 0), 0x2 tracks englishSelected (field 1), and 0x8
	 * marks a full invalidation. Masks 13 and 14 pair each field bit with 0x4 and 0x8.
	 */
	public long dirtyFlags = -1L;

	public RadioSettingsTwoBinding(final View root) {
		this(root, mapBindings(null, root, 5, includes, null));
	}

	// The views are mapped before the superclass constructor runs.
	private RadioSettingsTwoBinding(final View root, final java.lang.Object[] bindings) {
		// Two observable fields, registered under ids 0 and 1 in executeBindings.
		super(2, root, null);

		this.headerBinding = ((app.binding.BlurBaseBinding) bindings[2]);
		if (headerBinding != null) {
			setContainedBinding(this.headerBinding);
		}

		((android.widget.LinearLayout) bindings[0]).setTag(null);
		((android.widget.LinearLayout) bindings[1]).setTag(null);

		this.firstRow = ((app.binding.CheckItemBinding) bindings[3]);
		if (firstRow != null) {
			setContainedBinding(this.firstRow);
		}

		this.secondRow = ((app.binding.CheckItemBinding) bindings[4]);
		if (secondRow != null) {
			setContainedBinding(this.secondRow);
		}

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
		java.lang.String englishSubtitle = null;
		android.graphics.drawable.Drawable backIcon = null;
		java.lang.String vietnameseSubtitle = null;

		/* ObservableFields */
		ObservableField vietnameseSelected = null, englishSelected = null;

		app.login.LanguageSettingsActivity viewModel = this.viewModel;
		java.lang.Boolean vietnameseChecked = null;
		java.lang.Boolean englishChecked = null;

		/* ValueHolder */
		app.state.ItemState headerCallback = null;

		if (((dirtyFlags & 15) != 0)) {
			if (((dirtyFlags & 13) != 0)) {
				vietnameseSelected = ((viewModel != null) ? viewModel.vietnameseSelected : null);
				// Example: a vietnameseSelected change makes onFieldChange set 0x1. Since 0x1 & 13
				// is nonzero the field is re-read, and since 0x1 & 14 is zero the English field is
				// left alone.
				updateRegistration(0, vietnameseSelected);
				vietnameseChecked = (Boolean) ((vietnameseSelected != null) ? vietnameseSelected.get() : null);
			}
			// The header callback is read only for bits 0x4 or 0x8, never for a field change.
			if (((dirtyFlags & 12) != 0) && (viewModel != null)) {
				headerCallback = viewModel.getHeaderClicks();
			}
			if (((dirtyFlags & 14) != 0)) {
				englishSelected = ((viewModel != null) ? viewModel.englishSelected : null);
				updateRegistration(1, englishSelected);
				englishChecked = (Boolean) ((englishSelected != null) ? englishSelected.get() : null);
			}
		}
		java.lang.String headerLabel = null;
		boolean fullPass = false;
		if ((dirtyFlags & 8) != 0) {
			fullPass = true;
			backIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back);
			headerLabel = getRoot().getResources().getString(R.string.settings_languages);
			englishSubtitle = getRoot().getResources().getString(R.string.language_english);
			vietnameseSubtitle = getRoot().getResources().getString(R.string.language_vietnamese);
		}

		if ((dirtyFlags & 12) != 0) {

			this.headerBinding.setCallback(headerCallback);
		}
		if (fullPass) {

			this.headerBinding.setIcon(backIcon);

			this.headerBinding.setLabel(headerLabel);

			// Both rows are forced visible on every full pass, so any visibility set on a row root
			// elsewhere is undone by invalidateAll.
			this.firstRow.getRoot().setVisibility(android.view.View.VISIBLE);

			setBindingInverseListener(this.firstRow, this.firstBoundListener, this.firstListener);

			this.firstRow.setSubtitle(englishSubtitle);

			this.secondRow.getRoot().setVisibility(android.view.View.VISIBLE);

			setBindingInverseListener(this.secondRow, this.secondBoundListener, this.secondListener);

			this.secondRow.setSubtitle(vietnameseSubtitle);
		}
		// The order crosses over: the first row shows English (field 1, bit 0x2) and the second
		// row shows Vietnamese (field 0, bit 0x1).
		if ((dirtyFlags & 14) != 0) {

			this.firstRow.setChecked(englishChecked);
		}
		if ((dirtyFlags & 13) != 0) {

			this.secondRow.setChecked(vietnameseChecked);
		}
		// These are recorded after the hookups, so the next full pass passes them as the old
		// listeners.
		if (fullPass) {
			this.firstBoundListener = this.firstListener;
			this.secondBoundListener = this.secondListener;
		}
		// The included bindings run last, so they apply the values set above in this same pass.
		executeBindingsOn(this.headerBinding);
		executeBindingsOn(this.firstRow);
		executeBindingsOn(this.secondRow);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.headerBinding.hasPendingBindings()) {
			return true;
		}
		if (this.firstRow.hasPendingBindings()) {
			return true;
		}
		if (this.secondRow.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 0x8 drops any pending field bits, but 0x8 satisfies every mask, so each
			// field is re-read anyway.
			dirtyFlags = 0x8L;
		}
		this.headerBinding.invalidateAll();
		this.firstRow.invalidateAll();
		this.secondRow.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int fieldId, final java.lang.Object object, final int status) {
		if (fieldId == 0) {
			// Only status 0 marks the field dirty; any other status returns false without touching
			// the flags.
			if (status == 0) {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
			return false;
		} else if (fieldId == 1) {
			if (status == 0) {
				synchronized (this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	// No BR variable ids: the view model and values are set through the fields and setters.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
