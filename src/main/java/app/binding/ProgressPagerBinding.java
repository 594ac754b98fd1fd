/*
 * Binds a screen with an icon, a label and a ViewPager2, taking the PhraseConfirmScreen from the
 * base class's viewModel field. executeBindings wires the icon and label to two
 * PhraseDoneActionListener instances that target that screen. On a full pass it also turns off
 * user swiping on the pager. No observables are registered, so only invalidateAll gives a pass
 * work to do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.quarovia.depoc.R;
import app.login.PhraseConfirmScreen;

public final class ProgressPagerBinding extends RecyclerPagerBindingBase {
    /**
     * Maps views that have an id but no binding expression into slots 4 to 6 of the seven that
     * mapBindings fills.
     */
    public static final SparseIntArray ID_MAP;
    public PhraseDoneActionListener backClickListener;
    public PhraseDoneActionListener doneClickListener;
    /**
     * invalidateAll replaces this with 2, the full-pass bit; mask 3 adds bit 1 for the view-model
     * work.
     */
    public long dirtyFlags = -1;
    public final ImageView icon;
    public final TextView label;

    public ProgressPagerBinding(View root) {
        // The views are mapped before the base constructor runs.
        this(root, mapBindings(null, root, 7, null, ID_MAP));
    }

    private ProgressPagerBinding(View root, Object[] views) {
        // Slots 5, 6 and 2 go to the base class, which keeps them; slots 0, 1 and 3 are the root,
        // icon and label.
        super(null, root, (LinearProgressIndicator) views[5], (RecyclerView) views[6], (ViewPager2) views[2]);
        LinearProgressIndicator autofillDots = (LinearProgressIndicator) views[4];
        LinearLayout rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        this.icon = (ImageView) views[1];
        this.icon.setTag(null);
        this.label = (TextView) views[3];
        this.label.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray idMap = new SparseIntArray();
        ID_MAP = idMap;
        idMap.put(R.id.autofill_dots, 4);
        ID_MAP.put(R.id.card_placeholder, 5);
        ID_MAP.put(R.id.optionList, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        // Nothing is registered with updateRegistration, so there is no field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhraseConfirmScreen viewModel = this.viewModel;
        long dirtyViewModel = 3L & dirty;
        PhraseDoneActionListener labelListener;
        PhraseDoneActionListener iconListener;
        // With no screen, both listeners stay null and the clicks are cleared; otherwise the
        // cached listeners are created once and retargeted.
        if (dirtyViewModel != 0 && viewModel != null) {
            labelListener = this.doneClickListener;
            if (labelListener == null) {
                // Type 1 is the label's listener and type 0 the icon's.
                labelListener = new PhraseDoneActionListener(1);
                this.doneClickListener = labelListener;
            }
            labelListener.target = viewModel;
            iconListener = this.backClickListener;
            if (iconListener == null) {
                iconListener = new PhraseDoneActionListener(0);
                this.backClickListener = iconListener;
            }
            iconListener.target = viewModel;
        } else {
            labelListener = null;
            iconListener = null;
        }
        if (dirtyViewModel != 0) {
            this.icon.setOnClickListener(iconListener);
            this.label.setOnClickListener(labelListener);
        }
        if ((dirty & 2) != 0) {
            // With user input disabled, the pager can be moved only from code.
            this.viewPager.setUserInputEnabled(false);
        }
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
