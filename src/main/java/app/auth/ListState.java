/*
 * Holds a list widget's mode, items and observable visibility flags. setItems installs the items,
 * stamps each one with the list title and a change handler bound to this state, and recomputes the
 * flags through updateVisibility.
 */
package app.auth;

import com.quarovia.depoc.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public final class ListState implements Serializable {
    public String mode = "LIST";
    public String title = "";
    public boolean enabled = true;
    public final ObservableDouble offsetX = new ObservableDouble(0.0);
    public final ObservableDouble offsetY = new ObservableDouble(0.0);
    public final ObservableBoolean rankVisible = new ObservableBoolean(false);
    public final ObservableInt columnCount = new ObservableInt(-2);
    public final ObservableBoolean listVisible = new ObservableBoolean(false);
    public ArrayList items = new ArrayList();
    public String hint = "";
    /**
     * Starts at the down arrow; updateVisibility switches it to the up arrow whenever enabled is
     * true.
     */
    public final ObservableField iconRes = new ObservableField(Integer.valueOf(R.drawable.ic_arrow_down));
    public final ObservableBoolean moreVisible = new ObservableBoolean(false);
    public final ObservableBoolean scrollVisible = new ObservableBoolean(false);

    /**
     * Derives the flags from mode, enabled and item count. Rank needs RANK and enabled, list needs
     * LIST and enabled, and scroll also needs more than 10 items. For example, 11 items in an
     * enabled LIST show both list and scroll, while 10 items show only the list.
     */
    public final void updateVisibility() {
        ObservableField iconField = this.iconRes;
        Integer iconId = R.drawable.ic_arrow_down;
        if (this.enabled) {
            iconId = R.drawable.ic_arrow_up;
        }
        iconField.set(iconId);
        ObservableBoolean rankField = this.rankVisible;
        boolean showRank = true;
        boolean isRankMode = Intrinsics.areEqual(this.mode, "RANK");
        boolean isEnabled = this.enabled;
        if (!isRankMode || !isEnabled) {
            showRank = false;
        }
        rankField.set(showRank);
        this.listVisible.set(Intrinsics.areEqual(this.mode, "LIST") && this.enabled);
        this.scrollVisible.set(this.items.size() > 10 && this.enabled && Intrinsics.areEqual(this.mode, "LIST"));
    }

    public final void setItems(ArrayList value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        updateVisibility();
        // moreVisible is set only here, so it changes only when items are replaced through
        // setItems; 6 items show it, 5 do not.
        this.moreVisible.set(value.size() > 5);
        this.scrollVisible.set(value.size() > 10 && this.enabled && Intrinsics.areEqual(this.mode, "LIST"));
        if (!value.isEmpty()) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ListItem listItem = (ListItem) it.next();
                String title = this.title;
                listItem.getClass();
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                listItem.description = title;
                // Each item's description is overwritten with the list title. Items added to the
                // list any other way get no handler.
                listItem.onChange = new ItemChangeHandler(this, 0);
            }
            updateVisibility();
        }
    }
}
