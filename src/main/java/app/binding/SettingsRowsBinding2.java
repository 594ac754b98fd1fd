/*
 * Binds a settings screen made of an included header and four included titled rows to a
 * ToggleSettingsActivity view model. Any pass with bit 0x1 or 0x2 set gives the header its click
 * callback and each row one BooleanSource from the view model. A full pass after invalidateAll
 * also loads the back icon, header label and four row subtitles from resources. This binding
 * registers no observable fields of its own, and every pass ends by running the included bindings.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.view.View;


public final class SettingsRowsBinding2 extends ValueBinding {
	public static final IncludedLayouts includes;
	static {
		// Seven slots: 0 is the root, 1 the row container, 2 the header, and 3 to 6 the four rows.
		includes = new IncludedLayouts(7);
		String[] headerLayouts = {"header"};
		includes.setIncludes(0, headerLayouts, new int[]{2}, new int[]{R.layout.header});
		String[] rowLayouts = {"row_settings", "row_settings", "row_settings", "row_settings"};
		includes.setIncludes(1, rowLayouts, new int[]{3, 4, 5, 6}, new int[]{R.layout.row_settings, R.layout.row_settings, R.layout.row_settings, R.layout.row_settings});
	}

	public final app.binding.BlurBaseBinding headerBinding;
	public final app.binding.TitledItemBinding firstRow;
	public final app.binding.TitledItemBinding secondRow;
	public final app.binding.TitledItemBinding thirdRow;
	public final app.binding.TitledItemBinding fourthRow;
	/**
	 * Bit 0x2 marks a full invalidation. Mask 3 also admits 0x1, which this class itself never
	 * sets.
	 */
	public long dirtyFlags = -1L;

	public SettingsRowsBinding2(final View root) {
		this(root, mapBindings(null, root, 7, includes, null));
	}

	// The views are mapped before the superclass constructor runs.
	private SettingsRowsBinding2(final View root, final java.lang.Object[] bindings) {
		// Zero local observable fields, which matches onFieldChange always returning false.
		super(0, root, null);

		this.headerBinding = ((app.binding.BlurBaseBinding) bindings[2]);
		if (headerBinding != null) {
			setContainedBinding(this.headerBinding);
		}

		((android.widget.LinearLayout) bindings[0]).setTag(null);
		((android.widget.LinearLayout) bindings[1]).setTag(null);

		this.firstRow = ((app.binding.TitledItemBinding) bindings[3]);
		if (firstRow != null) {
			setContainedBinding(this.firstRow);
		}

		this.secondRow = ((app.binding.TitledItemBinding) bindings[4]);
		if (secondRow != null) {
			setContainedBinding(this.secondRow);
		}

		this.thirdRow = ((app.binding.TitledItemBinding) bindings[5]);
		if (thirdRow != null) {
			setContainedBinding(this.thirdRow);
		}

		this.fourthRow = ((app.binding.TitledItemBinding) bindings[6]);
		if (fourthRow != null) {
			setContainedBinding(this.fourthRow);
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
		java.lang.String firstSubtitle = null;
		android.graphics.drawable.Drawable backIcon = null;
		java.lang.String secondSubtitle = null;
		java.lang.String thirdSubtitle = null;
		java.lang.String fourthSubtitle = null;

		app.login.ToggleSettingsActivity viewModel = this.viewModel;
		
		/* BooleanObservableFields */
		app.items.BooleanSource toggleSecond = null, toggleFirst = null, toggleFourth = null, toggleThird = null;

		/* ValueHolder */
		app.state.ItemState headerCallback = null;

		// With a null view model, the four items and the callback stay null and are still pushed
		// to the rows below, which clears them.
		if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
			toggleSecond = viewModel.toggleSecond;
			toggleFirst = viewModel.toggleFirst;
			toggleFourth = viewModel.toggleFourth;
			toggleThird = viewModel.toggleThird;
			headerCallback = viewModel.getHeaderClicks();
		}
		java.lang.String headerLabel = null;
		boolean fullPass = false;
		// Resource strings and the icon do not depend on the view model, so they are loaded only
		// on a full invalidation.
		if ((dirtyFlags & 0x2L) != 0) {
			backIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back);
			headerLabel = getRoot().getResources().getString(R.string.settings_external_links);
			firstSubtitle = getRoot().getResources().getString(R.string.ext_link_1);
			secondSubtitle = getRoot().getResources().getString(R.string.ext_link_2);
			thirdSubtitle = getRoot().getResources().getString(R.string.ext_link_3);
			fourthSubtitle = getRoot().getResources().getString(R.string.ext_link_4);
			fullPass = true;
		}

		if ((dirtyFlags & 0x3L) != 0) {

			this.headerBinding.setCallback(headerCallback);

			// The rows map in order: first to toggleFirst, second to toggleSecond, third to
			// toggleThird and fourth to toggleFourth, whatever order they were read in above.
			this.firstRow.setItem(toggleFirst);

			this.secondRow.setItem(toggleSecond);

			this.thirdRow.setItem(toggleThird);

			this.fourthRow.setItem(toggleFourth);
		}
		if (fullPass) {

			this.headerBinding.setIcon(backIcon);

			this.headerBinding.setLabel(headerLabel);

			this.firstRow.setSubtitle(firstSubtitle);

			this.secondRow.setSubtitle(secondSubtitle);

			this.thirdRow.setSubtitle(thirdSubtitle);

			this.fourthRow.setSubtitle(fourthSubtitle);
		}
		// The included bindings run last, so the items and subtitles set above take effect in this
		// same pass.
		executeBindingsOn(this.headerBinding);
		executeBindingsOn(this.firstRow);
		executeBindingsOn(this.secondRow);
		executeBindingsOn(this.thirdRow);
		executeBindingsOn(this.fourthRow);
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
		if (this.thirdRow.hasPendingBindings()) {
			return true;
		}
		if (this.fourthRow.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This assigns 0x2, dropping any pending 0x1. 0x2 alone passes mask 3, so nothing is
			// skipped.
			dirtyFlags = 0x2L;
		}
		this.headerBinding.invalidateAll();
		this.firstRow.invalidateAll();
		this.secondRow.invalidateAll();
		this.thirdRow.invalidateAll();
		this.fourthRow.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int fieldId, final java.lang.Object object, final int status) {
		// No observable fields are registered, so no field change ever marks this binding dirty.
		return false;
	}

	// No BR variable ids: the view model and values are set through the fields and setters.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
