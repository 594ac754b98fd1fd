/*
 * Binds a LinearLayout row that shows a ListItem's subtitle in a TextView beside an ImageView.
 * Three views are mapped, and the ImageView is found by id and placed at index 2, which the
 * constructor hands to the base class. executeBindings copies the subtitle only when a bit is
 * pending, and invalidateAll supplies that bit.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.ListItem;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding extends ImageOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final TextView titleView;

    public ImageTextBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, ImageTextBinding.sViewsWithIds));
    }

    private ImageTextBinding(final View view, final Object[] bindings) {
        super(null, view, (ImageView)bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListItem viewModel = this.viewModel;
        // Bit 0x2 comes from invalidateAll. Nothing in these classes marks a bit when viewModel is
        // assigned, so a new view model appears only after an invalidate.
        final long changed = dirtyFlags & 0x3L;
        String subtitle = null;
        if (changed != 0L) {
            if (viewModel != null) {
                // With no view model, subtitle stays null and the TextView shows empty text.
                subtitle = viewModel.subtitle;
            }
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivSingleAction, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
