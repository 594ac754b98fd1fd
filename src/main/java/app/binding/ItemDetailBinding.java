/*
 * Drives a six-digit code screen from an OtpCodeScreen. onFieldChange turns a change in one of
 * five registered ObservableFields into a dirty bit, and invalidateAll sets a forcing bit.
 * executeBindings snapshots the bits, reads only the fields whose masks match, then applies text,
 * visibility and listeners. The per-digit text watchers and the back and resend click listeners
 * are cached objects that are only re-pointed at the current screen on forced passes. The screen
 * comes from the inherited viewModel field, because setVariable accepts none.
 */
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
 * 0x10 follow the five observed fields in registration order: errorVisible, errorText, resendAvailable,
 * infoText, subtitle. 0x20 and 0x40 force every group, so each mask below is one field bit
 * plus 0x60; for example 0x61 = 97 is labelVisible.
 */
public final class ItemDetailBinding extends EditFieldsBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView labelView;
    /**
     * These listener fields are created lazily on the first forced pass that has a screen and are
     * reused afterwards; only their target changes.
     */
    public CallbackHolder otpDigit3TextListener;
    public ActionClickListener resendClickListener;
    public ActionClickListener backClickListener;
    public CallbackHolder otpDigit4TextListener;
    public CallbackHolder otpDigit6TextListener;
    public CallbackHolder otpDigit2TextListener;
    public CallbackHolder otpDigit5TextListener;
    public CallbackHolder otpDigit1TextListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x40; every read and
     * write of it happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    public ItemDetailBinding(View root) {
        // mapBindings returns 13 slots: 0 is the root layout, 3 to 8 are the six digit fields, 11
        // is the view stored as errorText, and the rest are the icon and text views.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, null));
    }

    private ItemDetailBinding(View root, Object[] objects) {
        super(null, root, (EditText) objects[3], (EditText) objects[4], (EditText) objects[5],
                (EditText) objects[6], (EditText) objects[7], (EditText) objects[8], (TextView) objects[11]);
        // mapBindings has already read the layout tags, so each mapped view's tag is reset to
        // null.
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.otpDigit5.setTag(null);
        this.otpDigit6.setTag(null);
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
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock keeps any bit that onFieldChange sets during this
        // pass for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OtpCodeScreen screen = viewModel;
        CallbackHolder otpDigit3Listener = null;
        CallbackHolder otpDigit6Listener = null;
        ActionClickListener resendListener = null;
        ActionClickListener backListener = null;
        CallbackHolder otpDigit4Listener = null;
        CallbackHolder otpDigit2Listener = null;
        CallbackHolder otpDigit5Listener = null;
        CallbackHolder otpDigit1Listener = null;
        String labelText = null;
        String infoValue = null;
        String countText = null;
        int labelVisibility = 0;
        int stateVisibility = 0;
        int subtitleVisibility = 0;
        // 127 covers the five field bits and both forcing bits; when none of them is set, every
        // local keeps its null or zero default and nothing is applied below.
        if ((flags & 127L) != 0L) {
            // Mask 0x60 has no field bit, so the listeners are rebuilt only on forced passes; with
            // a null screen they all stay null, and the watchers and clicks are removed below.
            if ((flags & 96L) != 0L && screen != null) {
                otpDigit3Listener = this.otpDigit3TextListener;
                if (otpDigit3Listener == null) {
                    // Type numbers do not follow digit order: digits 1 to 6 get CallbackHolder
                    // types 4, 2, 5, 1, 3 and 0.
                    otpDigit3Listener = new CallbackHolder(5);
                    otpDigit3TextListener = otpDigit3Listener;
                }
                otpDigit3Listener.viewModel = screen;
                otpDigit6Listener = this.otpDigit6TextListener;
                if (otpDigit6Listener == null) {
                    otpDigit6Listener = new CallbackHolder(0);
                    otpDigit6TextListener = otpDigit6Listener;
                }
                otpDigit6Listener.viewModel = screen;
                resendListener = this.resendClickListener;
                if (resendListener == null) {
                    // The resend listener uses ActionClickListener type 1 and the back listener
                    // uses type 0.
                    resendListener = new ActionClickListener(1);
                    resendClickListener = resendListener;
                }
                resendListener.screen = screen;
                backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new ActionClickListener(0);
                    backClickListener = backListener;
                }
                backListener.screen = screen;
                otpDigit4Listener = this.otpDigit4TextListener;
                if (otpDigit4Listener == null) {
                    otpDigit4Listener = new CallbackHolder(1);
                    otpDigit4TextListener = otpDigit4Listener;
                }
                otpDigit4Listener.viewModel = screen;
                otpDigit2Listener = this.otpDigit2TextListener;
                if (otpDigit2Listener == null) {
                    otpDigit2Listener = new CallbackHolder(2);
                    otpDigit2TextListener = otpDigit2Listener;
                }
                otpDigit2Listener.viewModel = screen;
                otpDigit5Listener = this.otpDigit5TextListener;
                if (otpDigit5Listener == null) {
                    otpDigit5Listener = new CallbackHolder(3);
                    otpDigit5TextListener = otpDigit5Listener;
                }
                otpDigit5Listener.viewModel = screen;
                otpDigit1Listener = this.otpDigit1TextListener;
                if (otpDigit1Listener == null) {
                    otpDigit1Listener = new CallbackHolder(4);
                    otpDigit1TextListener = otpDigit1Listener;
                }
                otpDigit1Listener.viewModel = screen;
            }
            if ((flags & 97L) != 0L) {
                ObservableField errorVisible = screen != null ? screen.errorVisible : null;
                updateRegistration(0, errorVisible);

                // safeUnbox maps a missing screen or value to false, which hides labelView.
                boolean verified = ViewDataBinding.safeUnbox(errorVisible != null ? (Boolean) errorVisible.get() : null);
                if ((flags & 97L) != 0L) {
                    flags |= verified ? 4096L : 2048L;
                }
                // The label shows only when errorVisible holds true.
                if (verified) {
                    labelVisibility = View.VISIBLE;
                } else {
                    labelVisibility = View.GONE;
                }
            }
            if ((flags & 98L) != 0L) {
                ObservableField errorTextField = screen != null ? screen.errorText : null;
                updateRegistration(1, errorTextField);

                if (errorTextField != null) {
                    // labelView takes its text from errorText and its visibility from
                    // errorVisible; a null field leaves the text null.
                    labelText = (String) errorTextField.get();
                }
            }
            if ((flags & 100L) != 0L) {
                ObservableField resendAvailableField = screen != null ? screen.resendAvailable : null;
                updateRegistration(2, resendAvailableField);

                // Example: with no screen, resendAvailable unboxes to false, so titleView and
                // errorText become GONE and subtitleView becomes VISIBLE.
                boolean resendAvailable = ViewDataBinding.safeUnbox(resendAvailableField != null ? (Boolean) resendAvailableField.get() : null);
                if ((flags & 100L) != 0L) {
                    flags |= resendAvailable ? 1280L : 640L;
                }
                // When resendAvailable is true, titleView and errorText are shown and subtitleView is
                // hidden; when false, the reverse.
                stateVisibility = resendAvailable ? View.VISIBLE : View.GONE;
                if (resendAvailable) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            }
            if ((flags & 104L) != 0L) {
                ObservableField infoText = screen != null ? screen.infoText : null;
                updateRegistration(3, infoText);

                if (infoText != null) {
                    // The infoText value is written to subtitleView.
                    infoValue = (String) infoText.get();
                }
            }
            if ((flags & 112L) != 0L) {
                ObservableField subtitle;
                if (screen != null) {
                    subtitle = screen.subtitle;
                } else {
                    subtitle = null;
                }
                updateRegistration(4, subtitle);

                if (subtitle != null) {
                    // The value of the field named subtitle is written to countView.
                    countText = (String) subtitle.get();
                }
            }
        }
        // 0x40 comes from invalidateAll, so watchers and click listeners are reattached on every
        // full refresh and never by a field change. Each watcher goes in the OnTextChanged slot,
        // so it runs as that digit's text changes.
        if ((flags & 96L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.otpDigit1, null, otpDigit1Listener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit2, null, otpDigit2Listener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit3, null, otpDigit3Listener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit4, null, otpDigit4Listener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit5, null, otpDigit5Listener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.otpDigit6, null, otpDigit6Listener, null, null);
            this.iconView.setOnClickListener(backListener);
            // errorText gets resendListener, while its visibility follows state.
            this.errorText.setOnClickListener(resendListener);
        }
        // Each apply block reuses its read block's mask, so only values computed in this pass are
        // pushed. For example, an infoText change sets 0x8, which matches only mask 104, so only
        // subtitleView's text is rewritten.
        if ((flags & 100L) != 0L) {
            this.titleView.setVisibility(stateVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.errorText.setVisibility(stateVisibility);
        }
        if ((flags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, infoValue);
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
            // Assigning 0x40 instead of OR-ing is enough, because every mask in executeBindings
            // includes 0x40.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot passed to updateRegistration (0 errorVisible to 4 subtitle);
        // only fieldId 0, a change to the whole field, sets a bit, and returning true asks the
        // library to schedule a rebind.
        switch (localFieldId) {
            default:
                return false;
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    changed = true;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                    }
                    changed = true;
                }
                return changed;
            }
            case 2: {
                // Example: resendAvailable changes, which is slot 2 and gives bit 0x4; that bit
                // matches only mask 100, so only the three visibilities are updated.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                    }
                    changed = true;
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                    }
                    changed = true;
                }
                return changed;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                    changed = true;
                }
                return changed;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the screen is assigned through the inherited viewModel
        // field.
        return false;
    }
}
