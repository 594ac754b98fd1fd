/*
 * Builds the filter groups from the items already loaded on the screen, then launches the popup.
 * Trait types become groups in the order they first appear, and each distinct value of a type
 * becomes one checkbox, counted across items. The view argument and kind are not read.
 */
package app.functions;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.auth.ListItem;
import app.auth.ListState;
import app.login.NftCollectionItemActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.quarovia.depoc.modals.apis.responses.Attribute;
import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail;
import com.quarovia.depoc.views.activities.FiltersActivity;

/**
 * The filter button of a collection screen (kind 5): opens the filter popup with one group of
 * checkboxes per trait type of the collection's items, one checkbox per value (title and subtitle,
 * the text the rows and chips show, = value; description = trait type). The picks come back through the screen's activityLauncher.
 */
public final class LazyValueFactory extends Lambda implements Function1 {
    public final NftCollectionItemActivity2 owner;
    public final int kind;

    public LazyValueFactory(NftCollectionItemActivity2 owner, int kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        // LinkedHashMap keeps trait types in first-seen order, which becomes the order of the
        // groups in the popup.
        LinkedHashMap<String, ArrayList> groups = new LinkedHashMap<>();
        for (Object element : owner.getNftCollectionItem().getNftList()) {
            NftCollectionDetail item = (NftCollectionDetail) element;
            // Items with no metadata or no attributes add nothing.
            if (item.getMetadata() == null || item.getMetadata().getAttributes() == null) {
                continue;
            }
            for (Object value : item.getMetadata().getAttributes()) {
                Attribute attr = (Attribute) value;
                // An attribute without a type or a value is skipped, so it never creates an empty
                // group or checkbox.
                if (attr.getTraitType() == null || attr.getValue() == null) {
                    continue;
                }
                ArrayList values = groups.computeIfAbsent(attr.getTraitType(), key -> new ArrayList());
                // Values are compared as text, so a number and a string that print the same share
                // one checkbox.
                String text = String.valueOf(attr.getValue());
                boolean known = false;
                // position serves as a count: it rises by one for each item that carries the
                // value, so a value found on three items gets three increments. Titles in a group
                // stay unique because a new entry is added only when none matched.
                for (Object existing : values) {
                    if (((ListItem) existing).title.equals(text)) {
                        ((ListItem) existing).position++;
                        known = true;
                    }
                }
                if (!known) {
                    ListItem entry = new ListItem();
                    entry.title = text;
                    entry.subtitle = text;
                    entry.description = attr.getTraitType();
                    entry.type = "CHECKBOX";
                    entry.position++;
                    values.add(entry);
                }
            }
        }
        // One ListState per trait type, titled and hinted with the type. An empty item list still
        // opens the popup, with no groups.
        ArrayList items = new ArrayList();
        for (String traitType : groups.keySet()) {
            ListState state = new ListState();
            state.mode = "LIST";
            state.title = traitType;
            state.hint = traitType;
            state.setItems(groups.get(traitType));
            items.add(state);
        }
        Intent intent = new Intent(owner.getActivity(), FiltersActivity.class);
        intent.putExtra("GROUP_ITEMS_FILTER", items);
        owner.getActivity().launchPopup(intent, owner.activityLauncher);
        return Unit.INSTANCE;
    }
}
