/*
 * Binds a card holding a progress indicator to a PermissionCheckActivity view model. Three
 * ClickActionListeners are wired to the icon, the content layout and the footer, and the content
 * layout's visibility follows the view model's hasPermission field. That field is observed as
 * local field 0, so its changes arrive in onFieldChange as bit 0x1, which refreshes only the
 * visibility. Bits 0x2 and 0x4, the latter set by invalidateAll, also rewire the listeners.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ObservableField;
import app.login.PermissionCheckActivity;

public final class ProgressCardBinding extends ProgressIndicatorBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public ClickActionListener passcodeClickListener;
    public long dirtyFlags;
    public ClickActionListener biometricClickListener;
    public ClickActionListener backClickListener;

    public ProgressCardBinding(final View view) {
        // Six views are mapped; the two progress ids are placed at indices 4 and 5, and index 4
        // becomes the base class's progressIndicator.
        this(view, mapBindings(null, view, 6, null, ProgressCardBinding.sViewsWithIds));
    }

    private ProgressCardBinding(final View view, final Object[] bindings) {
        super(null, view, (LinearProgressIndicator)bindings[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        this.contentLayout = (LinearLayout)bindings[2];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout)bindings[3];
        this.footerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PermissionCheckActivity viewModel = this.viewModel;
        final long changed = dirtyFlags & 0x7L;
        int visibility = 0;
        ClickActionListener passcodeListener;
        ClickActionListener backListener;
        ClickActionListener biometricListener;
        if (changed != 0L) {
            // Listeners are created once and reused, with only their view model replaced. Without
            // a view model all three stay null, and the views lose their click listeners below.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                passcodeListener = this.passcodeClickListener;
                if (passcodeListener == null) {
                    // The action codes choose the behaviour in ClickActionListener: 2 falls to its
                    // default branch and opens the passcode screen, 0 calls onBackClick and 1
                    // shows the biometric prompt.
                    passcodeListener = new ClickActionListener(2);
                    this.passcodeClickListener = passcodeListener;
                }
                passcodeListener.viewModel = viewModel;
                backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new ClickActionListener(0);
                    this.backClickListener = backListener;
                }
                backListener.viewModel = viewModel;
                biometricListener = this.biometricClickListener;
                if (biometricListener == null) {
                    biometricListener = new ClickActionListener(1);
                    this.biometricClickListener = biometricListener;
                }
                biometricListener.viewModel = viewModel;
            }
            else {
                passcodeListener = null;
                backListener = null;
                biometricListener = null;
            }
            ObservableField hasPermission;
            if (viewModel != null) {
                hasPermission = viewModel.hasPermission;
            }
            else {
                hasPermission = null;
            }
            // Moves observation to the current hasPermission field, so a later set on that field
            // calls onFieldChange with local id 0.
            this.updateRegistration(0, hasPermission);
            // contentLayout stays visible only when hasPermission is exactly true. A missing view
            // model, field or value hides it with View.GONE.
            final boolean permitted = safeUnbox((hasPermission != null) ? ((Boolean)hasPermission.get()) : null);
            if (changed != 0L) {
                dirtyFlags |= (permitted ? 16L : 8L);
            }
            if (!permitted) {
                visibility = View.GONE;
            }
        }
        else {
            backListener = null;
            passcodeListener = null;
            biometricListener = null;
        }
        // Listeners are touched only on 0x2 or 0x4, so a hasPermission change alone (bit 0x1)
        // leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.iconView.setOnClickListener(backListener);
            this.contentLayout.setOnClickListener(biometricListener);
            this.footerLayout.setOnClickListener(passcodeListener);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // visibility starts at 0, the value of View.VISIBLE, and is changed only to GONE
            // above.
            this.contentLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks in executeBindings, so a full pass rebinds both the
            // listeners and the visibility.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // fieldId 0 is what an ObservableField reports when its value is set. Returning
                // true makes the base class schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.progress_step1, 4);
        ProgressCardBinding.sViewsWithIds.put(R.id.progress_step2, 5);
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
