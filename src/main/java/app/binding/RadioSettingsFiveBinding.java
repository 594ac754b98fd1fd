/*
 * Binds the auto-lock settings screen: an included header and five included radio rows, each row's
 * checked state two-way bound to one ObservableField on AutoLockSettingsActivity. Inbound changes
 * arrive through onFieldChange, which turns observable field ids 0–4 into dirty bits.
 * executeBindings then re-reads and re-registers only the flagged fields and pushes their values
 * into the rows. Outbound changes go through one RadioFiveListener per row. The header, subtitles
 * and listener hookups are set only on a full pass after invalidateAll, which also invalidates
 * every included binding, and each pass ends by running the included bindings.
 */
package app.binding;

import com.quarovia.depoc.R;
import androidx.databinding.ObservableField;
import android.view.View;


public final class RadioSettingsFiveBinding extends ObservableBinding {
	/**
	 * The header layout is included under view 0 into slot 2, and the five radio rows under view 1
	 * into slots 3 to 7, giving the eight slots mapBindings fills.
	 */
	public static final IncludedLayouts includes;
	static {
		includes = new IncludedLayouts(8);
		String[] headerLayouts = {"header"};
		includes.setIncludes(0, headerLayouts, new int[]{2}, new int[]{R.layout.header});
		String[] rowLayouts = {"row_settings_radio", "row_settings_radio", "row_settings_radio", "row_settings_radio", "row_settings_radio"};
		includes.setIncludes(1, rowLayouts, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.row_settings_radio, R.layout.row_settings_radio, R.layout.row_settings_radio, R.layout.row_settings_radio, R.layout.row_settings_radio});
	}

	public final app.binding.BlurBaseBinding headerBinding;
	public final app.binding.CheckItemBinding firstRow;
	public final app.binding.CheckItemBinding secondRow;
	public final app.binding.CheckItemBinding thirdRow;
	public final app.binding.CheckItemBinding fourthRow;
	public final app.binding.CheckItemBinding fifthRow;
	public RadioFiveListener firstBoundListener;
	/**
	 * Each listener carries its row index, which RadioFiveListener maps to a view model field. The
	 * paired BoundListener field holds the listener attached by the last full pass and starts
	 * null.
	 */
	public final RadioFiveListener firstListener = new RadioFiveListener(this, 0);

	public RadioFiveListener secondBoundListener;
	public final RadioFiveListener secondListener = new RadioFiveListener(this, 1);

	public RadioFiveListener thirdBoundListener;
	public final RadioFiveListener thirdListener = new RadioFiveListener(this, 2);

	public RadioFiveListener fourthBoundListener;
	public final RadioFiveListener fourthListener = new RadioFiveListener(this, 3);

	public RadioFiveListener fifthBoundListener;
	public final RadioFiveListener fifthListener = new RadioFiveListener(this, 4);

	/**
	 * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 track the five-minute, one-minute, ten-minute, never and
	 * immediate fields in that order, and 0x40 marks a full invalidation. The constructor's
	 * invalidateAll replaces the initial -1.
	 */
	public long dirtyFlags = -1L;

	public RadioSettingsFiveBinding(final View root) {
		this(root, mapBindings(null, root, 8, includes, null));
	}

	// The views are mapped before the superclass constructor runs.
	private RadioSettingsFiveBinding(final View root, final java.lang.Object[] bindings) {
		// Five is the number of observable fields registered in executeBindings, under ids 0 to 4.
		super(5, root, null);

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

		this.thirdRow = ((app.binding.CheckItemBinding) bindings[5]);
		if (thirdRow != null) {
			setContainedBinding(this.thirdRow);
		}

		this.fourthRow = ((app.binding.CheckItemBinding) bindings[6]);
		if (fourthRow != null) {
			setContainedBinding(this.fourthRow);
		}

		this.fifthRow = ((app.binding.CheckItemBinding) bindings[7]);
		if (fifthRow != null) {
			setContainedBinding(this.fifthRow);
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
		java.lang.String immediateSubtitle = null;
		android.graphics.drawable.Drawable backIcon = null;
		java.lang.String oneMinuteSubtitle = null;
		java.lang.String fiveMinuteSubtitle = null;
		java.lang.String tenMinuteSubtitle = null;
		java.lang.Boolean immediateChecked = null;
		java.lang.String neverSubtitle = null;
		java.lang.Boolean oneMinuteChecked = null;
		java.lang.Boolean neverChecked = null;

		/* ObservableFields */
		ObservableField fiveMinuteLock = null, oneMinuteLock = null, tenMinuteLock = null, neverLock = null, immediateLock = null;

		app.login.AutoLockSettingsActivity viewModel = this.viewModel;
		java.lang.Boolean fiveMinuteChecked = null;
		java.lang.Boolean tenMinuteChecked = null;

		/* ValueHolder */
		app.state.ItemState headerCallback = null;

		// Mask 127 covers every bit, and each inner mask adds 96 (0x20 and 0x40) to one field's
		// bit. Example: an immediateLock change sets 0x10, and 0x10 & 112 is nonzero, so only the
		// immediate field is re-read.
		if (((dirtyFlags & 127) != 0)) {
			if (((dirtyFlags & 97) != 0)) {
				fiveMinuteLock = ((viewModel != null) ? viewModel.fiveMinuteLock : null);
				// updateRegistration points local field id 0 at the current field, or clears it
				// when the field is null. This way a replaced view model's field is observed and
				// the old one is dropped.
				updateRegistration(0, fiveMinuteLock);
				// A null view model or a null field yields a null checked value, which is passed
				// to the row unchanged.
				fiveMinuteChecked = (Boolean) ((fiveMinuteLock != null) ? fiveMinuteLock.get() : null);
			}
			if (((dirtyFlags & 98) != 0)) {
				oneMinuteLock = ((viewModel != null) ? viewModel.oneMinuteLock : null);
				updateRegistration(1, oneMinuteLock);
				oneMinuteChecked = (Boolean) ((oneMinuteLock != null) ? oneMinuteLock.get() : null);
			}
			if (((dirtyFlags & 100) != 0)) {
				tenMinuteLock = ((viewModel != null) ? viewModel.tenMinuteLock : null);
				updateRegistration(2, tenMinuteLock);
				tenMinuteChecked = (Boolean) ((tenMinuteLock != null) ? tenMinuteLock.get() : null);
			}
			if (((dirtyFlags & 104) != 0)) {
				neverLock = ((viewModel != null) ? viewModel.neverLock : null);
				updateRegistration(3, neverLock);
				neverChecked = (Boolean) ((neverLock != null) ? neverLock.get() : null);
			}
			// The header callback is re-read only for bits 0x20 or 0x40, never for a field change.
			if (((dirtyFlags & 96) != 0) && (viewModel != null)) {
				headerCallback = viewModel.getHeaderClicks();
			}
			if (((dirtyFlags & 112) != 0)) {
				immediateLock = ((viewModel != null) ? viewModel.immediateLock : null);
				updateRegistration(4, immediateLock);
				immediateChecked = (Boolean) ((immediateLock != null) ? immediateLock.get() : null);
			}
		}
		java.lang.String headerLabel = null;
		boolean fullPass = false;
		// Resource strings and the back icon do not depend on the view model, so they are loaded
		// only on a full invalidation.
		if ((dirtyFlags & 64) != 0) {
			backIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back);
			headerLabel = getRoot().getResources().getString(R.string.auto_lock);
			immediateSubtitle = getRoot().getResources().getString(R.string.auto_lock_immediately);
			oneMinuteSubtitle = getRoot().getResources().getString(R.string.auto_lock_1_minute);
			fiveMinuteSubtitle = getRoot().getResources().getString(R.string.auto_lock_5_minutes);
			tenMinuteSubtitle = getRoot().getResources().getString(R.string.auto_lock_10_minutes);
			neverSubtitle = getRoot().getResources().getString(R.string.auto_lock_never);
			fullPass = true;
		}

		if ((dirtyFlags & 96) != 0) {

			this.headerBinding.setCallback(headerCallback);
		}
		if (fullPass) {

			this.headerBinding.setIcon(backIcon);

			this.headerBinding.setLabel(headerLabel);

			// The bound listener is the one attached by the previous pass, so setBindingInverseListener can
			// tell old from new.
			setBindingInverseListener(this.firstRow, this.firstBoundListener, this.firstListener);

			this.firstRow.setSubtitle(immediateSubtitle);

			setBindingInverseListener(this.secondRow, this.secondBoundListener, this.secondListener);

			this.secondRow.setSubtitle(oneMinuteSubtitle);

			setBindingInverseListener(this.thirdRow, this.thirdBoundListener, this.thirdListener);

			this.thirdRow.setSubtitle(fiveMinuteSubtitle);

			setBindingInverseListener(this.fourthRow, this.fourthBoundListener, this.fourthListener);

			this.fourthRow.setSubtitle(tenMinuteSubtitle);

			setBindingInverseListener(this.fifthRow, this.fifthBoundListener, this.fifthListener);

			this.fifthRow.setSubtitle(neverSubtitle);
		}
		// Row-to-field mapping: the first row is immediate (0x10), the second one-minute (0x2),
		// the third five-minute (0x1), the fourth ten-minute (0x4) and the fifth never (0x8).
		if ((dirtyFlags & 112) != 0) {

			this.firstRow.setChecked(immediateChecked);
		}
		if ((dirtyFlags & 98) != 0) {

			this.secondRow.setChecked(oneMinuteChecked);
		}
		if ((dirtyFlags & 97) != 0) {

			this.thirdRow.setChecked(fiveMinuteChecked);
		}
		if ((dirtyFlags & 100) != 0) {

			this.fourthRow.setChecked(tenMinuteChecked);
		}
		if ((dirtyFlags & 104) != 0) {

			this.fifthRow.setChecked(neverChecked);
		}
		// These are recorded after the hookups, so the next full pass hands them to
		// setBindingInverseListener as the old listeners.
		if (fullPass) {
			this.firstBoundListener = this.firstListener;
			this.secondBoundListener = this.secondListener;
			this.thirdBoundListener = this.thirdListener;
			this.fourthBoundListener = this.fourthListener;
			this.fifthBoundListener = this.fifthListener;
		}
		// The included bindings run last, so they apply the values set above within the same pass.
		executeBindingsOn(this.headerBinding);
		executeBindingsOn(this.firstRow);
		executeBindingsOn(this.secondRow);
		executeBindingsOn(this.thirdRow);
		executeBindingsOn(this.fourthRow);
		executeBindingsOn(this.fifthRow);
	}

	@Override
	public final boolean hasPendingBindings() {
		// Pending work in any included binding also counts, because executeBindings runs each of
		// them.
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
		if (this.fifthRow.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This assigns 0x40, dropping any pending field bits. 0x40 alone satisfies every mask
			// in executeBindings, so nothing is lost.
			dirtyFlags = 0x40L;
		}
		this.headerBinding.invalidateAll();
		this.firstRow.invalidateAll();
		this.secondRow.invalidateAll();
		this.thirdRow.invalidateAll();
		this.fourthRow.invalidateAll();
		this.fifthRow.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int fieldId, final java.lang.Object object, final int status) {
		if (fieldId == 0) {
			// Only status 0 marks the field dirty; any other status returns false and leaves the
			// flags alone. Example: field id 3 (neverLock) sets 0x8, which reaches the fifth row
			// through mask 104.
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
		} else if (fieldId == 2) {
			if (status == 0) {
				synchronized (this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
			return false;
		} else if (fieldId == 3) {
			if (status == 0) {
				synchronized (this) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
			return false;
		} else if (fieldId == 4) {
			if (status == 0) {
				synchronized (this) {
					dirtyFlags |= 0x10L;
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
