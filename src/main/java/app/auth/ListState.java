package app.auth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ListState implements Serializable {
    public String mode = "LIST";
    public String title = "";
    public boolean enabled = true;
    public final X.i_2 offsetX = new X.i_2(0.0);
    public final X.i_2 offsetY = new X.i_2(0.0);
    public final X.h_2 rankVisible = new X.h_2(false);
    public final X.k_2 columnCount = new X.k_2(-2);
    public final X.h_2 listVisible = new X.h_2(false);
    public ArrayList items = new ArrayList();
    public String hint = "";
    public final X.j_2 iconRes = new X.j_2(Integer.valueOf(2131230909));
    public final X.h_2 moreVisible = new X.h_2(false);
    public final X.h_2 scrollVisible = new X.h_2(false);

    /**
     * Derives visibility from mode, enabled and item count; the icon switches between two
     * drawables depending on enabled.
     */
    public final void updateVisibility() {
        X.j_2 integerObservableField = this.iconRes;
        Integer num = 2131230909;
        if (this.enabled) {
            num = 2131230911;
        }
        integerObservableField.f(num);
        X.h_2 booleanObservableField = this.rankVisible;
        boolean zAreEqual = true;
        boolean zAreEqual2 = Intrinsics.areEqual(this.mode, "RANK");
        boolean z = this.enabled;
        // Rank view shows only in RANK mode while enabled.
        if (!zAreEqual2 || !z) {
            zAreEqual = false;
        }
        booleanObservableField.f(zAreEqual);
        this.listVisible.f(Intrinsics.areEqual(this.mode, "LIST") && this.enabled);
        // Scroll shows only with more than 10 items in LIST mode while enabled, for example 11
        // items.
        this.scrollVisible.f(this.items.size() > 10 && this.enabled && Intrinsics.areEqual(this.mode, "LIST"));
    }

    public final void setItems(ArrayList value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        updateVisibility();
        // "More" shows above 5 items; with 7 items, "more" is shown but scroll is not.
        this.moreVisible.f(value.size() > 5);
        this.scrollVisible.f(value.size() > 10 && this.enabled && Intrinsics.areEqual(this.mode, "LIST"));
        // An empty list skips the item loop and the second refresh.
        if (!value.isEmpty()) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ListItem listItem = (ListItem) it.next();
                // Each item's description is copied from the title now; a later title change does
                // not reach items that are already set.
                String b = this.title;
                listItem.getClass();
                Intrinsics.checkNotNullParameter(b, "<set-?>");
                listItem.description = b;
                // Binds each item's handler to this list so that RADIO items can clear another
                // selection.
                listItem.onChange = new ItemChangeHandler(this, 0);
            }
            updateVisibility();
        }
    }
}
