/*
 * A timer task that scrolls one of three screens back to the top, chosen by kind. Kind 0 jumps an
 * NftCollectionItemActivity2 list instantly. Kind 1 and any higher kind first schedule a blur
 * measure, then animate the collection or search scroll view back to its origin. owner must be the
 * class that its kind casts to, or run throws ClassCastException.
 */
package app.login;

import androidx.core.widget.NestedScrollView;

import app.binding.ListBindingBase;
import app.binding.PagerBindingBase;
import app.binding.RecyclerLayoutBinding;
import app.nft.NftCollectionFragment;
import app.nft.NftSearchFragment;

import java.util.TimerTask;

public final class ScrollToTopTask extends TimerTask {
    public final int kind;
    public final BaseFragment owner;

    public ScrollToTopTask(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int sx, sy;
        switch (kind) {
            case 0:
                NftCollectionItemActivity2 itemsScreen = (NftCollectionItemActivity2) owner;
                ((ListBindingBase) itemsScreen.getBinding()).scrollView.scrollTo(0, 0);
                break;
            case 1:
                NftCollectionFragment nftCollectionFragment = (NftCollectionFragment) owner;
                nftCollectionFragment.scheduleBlurMeasure();
                NestedScrollView scrollView = ((RecyclerLayoutBinding) nftCollectionFragment.getBinding()).scrollView;
                sx = scrollView.getScrollX();
                sy = scrollView.getScrollY();
                // Scrolling by the negated offsets ends at (0, 0). Example: at position (0, 480)
                // this scrolls by (0, -480).
                scrollView.smoothScrollBy(0 - sx, 0 - sy);
                break;
            default:
                NftSearchFragment searchScreen = (NftSearchFragment) owner;
                searchScreen.scheduleBlurMeasure();
                NestedScrollView scrollView2 = ((PagerBindingBase) searchScreen.getBinding()).scrollContainer;
                int sx2 = scrollView2.getScrollX();
                int sy2 = scrollView2.getScrollY();
                scrollView2.smoothScrollBy(0 - sx2, 0 - sy2);
                break;
        }
    }
}
