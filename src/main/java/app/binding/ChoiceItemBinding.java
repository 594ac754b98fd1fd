/*
 * Binds a choice row with a title, a count and both a check box and a radio button. The view
 * model's type string decides which button is visible, and its observable selected flag drives the
 * checked state of both. That flag is registered as local field 0, so a change to it sets bit 1
 * through onFieldChange and starts a rebind. A radio button click reaches onClick through a
 * ChoiceClickListener, which reports the old selection and then sets selected to true.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.auth.ListItem;
import app.callback.ChoiceClickListener;

public final class ChoiceItemBinding extends app.binding.TextItemBinding implements ChoiceClickListener.Listener {
    /**
     * Pending-change bits: 1 is the observed selected flag and 4 a full rebind; masks 6 and 7 also
     * include bit 2. Every read and write happens under synchronized(this).
     */
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView countView;
    public final CheckBox checkBox;
    public final RadioButton radioButton;
    public final ChoiceClickListener clickListener;
    public final BindingCallback checkListener;

    public ChoiceItemBinding(View root) {
        // Reserves one observable local field, used for the view model's selected flag.
        super(1, root, null);
        java.lang.Object[] map = androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null);
        // Created with id 3; the check box's checked-change listener calls its onChange.
        this.checkListener = new BindingCallback(this, 3);
        this.dirtyFlags = -1L;
        ((LinearLayout) map[0]).setTag(null);
        TextView titleView = (TextView) map[1];
        this.titleView = titleView;
        titleView.setTag(null);
        TextView countView = (TextView) map[2];
        this.countView = countView;
        countView.setTag(null);
        CheckBox checkBox = (CheckBox) map[3];
        this.checkBox = checkBox;
        checkBox.setTag(null);
        RadioButton radioButton = (RadioButton) map[4];
        this.radioButton = radioButton;
        radioButton.setTag(null);
        setRootTag(root);
        // Given this binding as its Listener; it is attached to the radio button on the first full
        // rebind.
        this.clickListener = new ChoiceClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void onClick(int position) {
        // Passes the selection as it was before the click to onChange, then forces selected to
        // true. Example: when selected is false, onChange gets false, and set(true) then notifies
        // the registration made in executeBindings, which marks bit 1.
        ListItem viewModel = this.viewModel;
        if (viewModel != null) {
            kotlin.jvm.functions.Function2 onChange = viewModel.onChange;
            androidx.databinding.ObservableBoolean selected = viewModel.selected;
            if (onChange != null) {
                onChange.invoke(viewModel, viewModel.selected.get());
            }
            selected.set(true);
        }
    }

    @Override
    public final void executeBindings() {
        int checkBoxVisibility;
        int radioVisibility;
        String countText;
        String titleText;
        boolean isChecked;
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the selection must be read again. Only mask 6 (bit 2 or a
        // full rebind) reads the text and type again.
        if ((localDirtyFlags & 7) != 0) {
            if ((localDirtyFlags & 6) != 0) {
                int position = 0;
                boolean isCheckBox = false;
                String subtitle = null;
                boolean isRadio = false;
                if (viewModel != null) {
                    position = viewModel.position;
                    subtitle = viewModel.subtitle;
                    // The type must match the literal exactly; a null type makes both comparisons
                    // false.
                    isCheckBox = kotlin.jvm.internal.Intrinsics.areEqual(viewModel.type, "CHECKBOX");
                    isRadio = kotlin.jvm.internal.Intrinsics.areEqual(viewModel.type, "RADIO");
                }
                titleText = subtitle;
                // Example: position 3 shows "3". With no view model the count shows "0" and the
                // title is null.
                countText = String.valueOf(position);
                if ((localDirtyFlags & 6) != 0) {
                    localDirtyFlags |= isCheckBox ? 64 : 32;
                }
                if ((localDirtyFlags & 6) != 0) {
                    localDirtyFlags |= isRadio ? 16 : 8;
                }
                // A type that matches neither literal hides both buttons.
                checkBoxVisibility = isCheckBox ? View.VISIBLE : View.GONE;
                radioVisibility = isRadio ? View.VISIBLE : View.GONE;
            } else {
                countText = null;
                checkBoxVisibility = 0;
                titleText = null;
                radioVisibility = 0;
            }
            // With no view model, registering null drops any earlier observation of a selected
            // flag.
            androidx.databinding.ObservableBoolean selected = viewModel != null ? viewModel.selected : null;
            // Registers selected as observed local field 0, which onFieldChange maps to bit 1.
            updateRegistration(0, selected);
            isChecked = false;
            if (selected != null) {
                isChecked = selected.get();
            }
        } else {
            checkBoxVisibility = 0;
            titleText = null;
            countText = null;
            radioVisibility = 0;
            isChecked = false;
        }
        // Text and visibility are written only for bit 2 or a full rebind; a change to selected
        // alone skips them.
        if ((localDirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countText);
            this.checkBox.setVisibility(checkBoxVisibility);
            this.radioButton.setVisibility(radioVisibility);
        }
        if ((localDirtyFlags & 7) != 0) {
            // Both buttons mirror the same selection state
            boolean currentChecked = this.checkBox.isChecked();
            if (currentChecked != isChecked) {
                this.checkBox.setChecked(isChecked);
            }
            boolean currentRadioChecked = this.radioButton.isChecked();
            if (currentRadioChecked != isChecked) {
                this.radioButton.setChecked(isChecked);
            }
        }
        // Listeners are attached only on a full rebind. On the first pass this happens after both
        // buttons were synced above, so that sync does not reach checkListener.
        if ((localDirtyFlags & 4) != 0) {
            BindingCallback checkCallback = this.checkListener;
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
            if (checkCallback != null) {
                onCheckedChangeListener = (buttonView, checked) -> checkCallback.onChange();
            }
            this.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
            this.radioButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because masks 6 and 7 both include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0 (selected) with field id 0, which ObservableBoolean.set sends, marks
        // bit 1. Returning true makes the framework request a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
