package app.adapters;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.auth.TextOption;
import app.auth.WalletItem;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.events.WalletSelectedEvent;
import app.events.WordSelectedEvent;

import java.util.Objects;

/**
 * mode decides how item is cast: 0 needs a WalletItem, 1 a TextOption, anything else a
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
                WalletSelectedEvent event = new WalletSelectedEvent((WalletItem) item);
                P7.e_2.b().e(event);
                break;
            }
            case 1: {
                // Only word events carry position; wallet events carry only the item.
                WordSelectedEvent event = new WordSelectedEvent((TextOption) item, position);
                P7.e_2.b().e(event);
                break;
            }
            default: {
                DotsIndicator indicator = (DotsIndicator) item;
                // Clicks do nothing unless the indicator allows dot clicks.
                if (indicator.getDotsClickable()) {
                    h5.b_2 selectedPager = indicator.getPager();
                    // With no pager attached the size counts as 0, so no page change happens.
                    int pagerSize = (selectedPager != null) ? ((i5.a_2) selectedPager).a() : 0;
                    if (position < pagerSize) {
                        h5.b_2 pager = indicator.getPager();
                        Objects.requireNonNull(pager);
                        ViewPager2 viewPager = (ViewPager2) ((i5.a_2) pager).b;
                        // Throws when the pager reports fake dragging; the page changes only
                        // otherwise.
                        if (((L0.f_2) viewPager.v.c).m) {
                            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
                        }
                        viewPager.b(position);
                    }
                }
            }
        }
    }
}
