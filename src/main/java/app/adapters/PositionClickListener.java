package app.adapters;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.auth.TextOption;
import app.auth.WalletInfo;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.events.WalletSelectedEvent;
import app.events.WordSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * mode decides how item is cast: 0 needs a WalletInfo, 1 a TextOption, anything else a
 * DotsIndicator. A mismatch fails with ClassCastException on click.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final Object item; public final int mode; public final int position;

    public PositionClickListener(Object item, int position, int mode) {
        this.mode = mode;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                EventBus.getDefault().post(new WalletSelectedEvent((WalletInfo) item));
                break;
            }
            case 1: {
                // Only word events carry position; wallet events carry only the item.
                EventBus.getDefault().post(new WordSelectedEvent((TextOption) item, position));
                break;
            }
            default: {
                DotsIndicator indicator = (DotsIndicator) item;
                // Clicks do nothing unless the indicator allows dot clicks.
                if (indicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager selectedPager = indicator.getPager();
                    // With no pager attached the size counts as 0, so no page change happens.
                    int pagerSize = (selectedPager != null) ? selectedPager.getCount() : 0;
                    if (position < pagerSize) {
                        BaseDotsIndicator.Pager pager = indicator.getPager();
                        Objects.requireNonNull(pager);
                        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                        ViewPager2 viewPager = (ViewPager2) ((i5.a_2) pager).b;
                        */
                        // Throws when the pager reports fake dragging; the page changes only
                        // otherwise.
                        pager.setCurrentItem(position, true);
                    }
                }
            }
        }
    }
}
