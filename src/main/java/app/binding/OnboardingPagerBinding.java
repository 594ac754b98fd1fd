/*
 * Binds a TutorialActivity to a tutorial pager screen. The pager and dots indicator are exposed as
 * fields but not bound here; the only binding is a click handler on buttonLayout. invalidateAll
 * sets bit 0x2, after which executeBindings attaches a cached ViewClickHandler of type 7 aimed at
 * the current activity. Nothing is observed, so only full refreshes change the binding.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.resources.ViewClickHandler;
import androidx.databinding.ViewDataBinding;
import app.login.TutorialActivity;

public final class OnboardingPagerBinding extends PagerIndicatorBinding {
    public final LinearLayout buttonLayout;
    public ViewClickHandler clickHandler;
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These views are found by id rather than by tag: the pager lands in slot 2 and the
        // indicator in slot 3, matching the casts in the constructor.
        viewIdMap.put(R.id.viewPagerTutorial, 2);
        viewIdMap.put(R.id.dotsIndicator, 3);
    }

    public OnboardingPagerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private OnboardingPagerBinding(View root, Object[] objects) {
        super(null, root, (DotsIndicator) objects[3], (ViewPager2) objects[2]);
        ((LinearLayout) objects[0]).setTag(null);
        this.buttonLayout = (LinearLayout) objects[1];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TutorialActivity viewModel = this.viewModel;
        ViewClickHandler clickListener = null;
        // With a null activity the handler stays null and the click is removed from buttonLayout.
        if ((flags & 3L) != 0L && viewModel != null) {
            clickListener = clickHandler;
            if (clickListener == null) {
                clickListener = new ViewClickHandler(7);
                clickHandler = clickListener;
            }
            clickListener.target = viewModel;
        }
        if ((flags & 3L) != 0L) {
            buttonLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 3, so the constructor's call attaches the click on the first
            // pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always false, because the base reserves zero observable slots and nothing is registered.
     */
    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
