package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.login.OtpCodeScreen;

/**
 * Binds an OtpCodeScreen to six EditText fields, an icon and several text views. Dirty bits 0x1 to
 * 0x10 follow the five observed fields in registration order: verifyEnabled, errorText, loading,
 * infoText, subtitle. 0x20 and 0x40 force every group, so each mask below is one field bit
 * plus 0x60; for example 0x61 = 97 is labelVisible.
 */
public final class ItemDetailBinding extends EditFieldsBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView labelView;
    public CallbackHolder titleListener;
    public ActionClickListener countListener;
    public ActionClickListener infoListener;
    public CallbackHolder infoListener2;
    public CallbackHolder subtitleListener2;
    public CallbackHolder loadingListener;
    public CallbackHolder errorListener;
    public CallbackHolder labelListener;
    /**
     * Starts with every bit set; the constructor then replaces it through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemDetailBinding(View root) {
        // 13 is the number of view slots in the layout, so every index used in the other
        // constructor must stay below it.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, null));
    }

    private ItemDetailBinding(View root, Object[] objects) {
        super(null, root, (EditText) objects[3], (EditText) objects[4], (EditText) objects[5],
                (EditText) objects[6], (EditText) objects[7], (EditText) objects[8], (TextView) objects[11]);
        this.field0.setTag(null);
        this.field1.setTag(null);
        this.field2.setTag(null);
        this.field3.setTag(null);
        this.field4.setTag(null);
        this.field5.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        this.iconView = (ImageView) objects[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) objects[10];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objects[12];
        this.subtitleView.setTag(null);
        this.countView = (TextView) objects[2];
        this.countView.setTag(null);
        this.labelView = (TextView) objects[9];
        this.labelView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Runs last so the first bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock. A field change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OtpCodeScreen onClickView = viewModel;
        CallbackHolder callbackHolder = null;
        CallbackHolder callback = null;
        ActionClickListener onViewClick = null;
        ActionClickListener data = null;
        CallbackHolder callbackHolderValue4 = null;
        CallbackHolder callbackHolderValue2 = null;
        CallbackHolder callbackHolderValue3 = null;
        CallbackHolder callbackHolderValue = null;
        String labelText = null;
        String text = null;
        String countText = null;
        int labelVisibility = 0;
        int stateVisibility = 0;
        int subtitleVisibility = 0;
        // 127 covers all seven bits; when none is set, nothing is read or written.
        if ((flags & 127L) != 0L) {
            // Listener objects are created once and kept, and only their viewModel is swapped.
            // With a null view model they stay null here, so the views below get null listeners.
            if ((flags & 96L) != 0L && onClickView != null) {
                callbackHolder = this.titleListener;
                if (callbackHolder == null) {
                    callbackHolder = new CallbackHolder(5);
                    titleListener = callbackHolder;
                }
                callbackHolder.viewModel = onClickView;
                callback = this.subtitleListener2;
                if (callback == null) {
                    callback = new CallbackHolder(0);
                    subtitleListener2 = callback;
                }
                callback.viewModel = onClickView;
                onViewClick = this.countListener;
                if (onViewClick == null) {
                    onViewClick = new ActionClickListener(1);
                    countListener = onViewClick;
                }
                onViewClick.value = onClickView;
                data = this.infoListener;
                if (data == null) {
                    data = new ActionClickListener(0);
                    infoListener = data;
                }
                data.value = onClickView;
                callbackHolderValue4 = this.infoListener2;
                if (callbackHolderValue4 == null) {
                    callbackHolderValue4 = new CallbackHolder(1);
                    infoListener2 = callbackHolderValue4;
                }
                callbackHolderValue4.viewModel = onClickView;
                callbackHolderValue2 = this.loadingListener;
                if (callbackHolderValue2 == null) {
                    callbackHolderValue2 = new CallbackHolder(2);
                    loadingListener = callbackHolderValue2;
                }
                callbackHolderValue2.viewModel = onClickView;
                callbackHolderValue3 = this.errorListener;
                if (callbackHolderValue3 == null) {
                    callbackHolderValue3 = new CallbackHolder(3);
                    errorListener = callbackHolderValue3;
                }
                callbackHolderValue3.viewModel = onClickView;
                callbackHolderValue = this.labelListener;
                if (callbackHolderValue == null) {
                    callbackHolderValue = new CallbackHolder(4);
                    labelListener = callbackHolderValue;
                }
                callbackHolderValue.viewModel = onClickView;
            }
            // Registration index 0 must match case 0 of onFieldChange, which sets bit 0x1. The
            // same pairing of index i with bit 1 << i holds for indices 1 to 4.
            if ((flags & 97L) != 0L) {
                ObservableField isValue = onClickView != null ? onClickView.verifyEnabled : null;
                updateRegistration(0, isValue);

                boolean b4 = ViewDataBinding.safeUnbox(isValue != null ? (Boolean) isValue.get() : null);
                if ((flags & 97L) != 0L) {
                    flags |= b4 ? 4096L : 2048L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the label shows only when
                // verifyEnabled holds true.
                if (b4) {
                    labelVisibility = 0;
                } else {
                    labelVisibility = 8;
                }
            }
            if ((flags & 98L) != 0L) {
                ObservableField isValue2 = onClickView != null ? onClickView.errorText : null;
                updateRegistration(1, isValue2);

                if (isValue2 != null) {
                    labelText = (String) isValue2.get();
                }
            }
            if ((flags & 100L) != 0L) {
                ObservableField loading = onClickView != null ? onClickView.loading : null;
                updateRegistration(2, loading);

                boolean b3 = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.get() : null);
                if ((flags & 100L) != 0L) {
                    flags |= b3 ? 1280L : 640L;
                }
                // When loading is true, titleView and errorText are shown and subtitleView is
                // hidden; when false, the reverse.
                stateVisibility = b3 ? 0 : 8;
                if (b3) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            }
            if ((flags & 104L) != 0L) {
                ObservableField isValue4 = onClickView != null ? onClickView.infoText : null;
                updateRegistration(3, isValue4);

                if (isValue4 != null) {
                    text = (String) isValue4.get();
                }
            }
            if ((flags & 112L) != 0L) {
                ObservableField isValue5;
                if (onClickView != null) {
                    isValue5 = onClickView.subtitle;
                } else {
                    isValue5 = null;
                }
                updateRegistration(4, isValue5);

                if (isValue5 != null) {
                    countText = (String) isValue5.get();
                }
            }
        }
        // This also runs for a null view model, which clears listeners set in an earlier pass.
        if ((flags & 96L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.field0, null, callbackHolderValue, null, null);
            TextViewBindingAdapter.setTextWatcher(this.field1, null, callbackHolderValue2, null, null);
            TextViewBindingAdapter.setTextWatcher(this.field2, null, callbackHolder, null, null);
            TextViewBindingAdapter.setTextWatcher(this.field3, null, callbackHolderValue4, null, null);
            TextViewBindingAdapter.setTextWatcher(this.field4, null, callbackHolderValue3, null, null);
            TextViewBindingAdapter.setTextWatcher(this.field5, null, callback, null, null);
            this.iconView.setOnClickListener(data);
            // errorText gets countListener, while its visibility follows state.
            this.errorText.setOnClickListener(onViewClick);
        }
        if ((flags & 100L) != 0L) {
            this.titleView.setVisibility(stateVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.errorText.setVisibility(stateVisibility);
        }
        if ((flags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, text);
        }
        if ((flags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((flags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((flags & 97L) != 0L) {
            this.labelView.setVisibility(labelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone is enough, since every mask tested in executeBindings includes it.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean equalsId = false;
        ObservableField field;
        switch (n) {
            default:
                return false;
            case 0: {
                field = (ObservableField) object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    equalsId = true;
                }
                return equalsId;
            }
            case 1: {
                field = (ObservableField) object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                    }
                    equalsId = true;
                }
                return equalsId;
            }
            case 2: {
                field = (ObservableField) object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                    }
                    equalsId = true;
                }
                return equalsId;
            }
            case 3: {
                field = (ObservableField) object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                    }
                    equalsId = true;
                }
                return equalsId;
            }
            case 4: {
                field = (ObservableField) object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                    equalsId = true;
                }
                return equalsId;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
