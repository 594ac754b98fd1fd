package app.binding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.auth.ListItem;
import app.auth.ListState;
import app.login.GroupFilterFragment;

/**
 * Type 0 returns the selection to the calling activity; any other type closes the activity without
 * a result.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int type;
    public GroupFilterFragment viewModel;

    public SelectionClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GroupFilterFragment fragment = viewModel;
                // Collect the selected items of every group and hand them back to the caller
                ArrayList<ListItem> selection = new ArrayList<>();
                Iterator iterator = fragment.getGroupFilters().iterator();
                while (iterator.hasNext()) {
                    Iterable items = ((ListState) iterator.next()).items;
                    ArrayList<ListItem> selectedItems = new ArrayList<>();
                    for (Object item : items) {
                        if (((ListItem) item).selected.get()) {
                            selectedItems.add((ListItem) item);
                        }
                    }
                    for (ListItem item : selectedItems) {
                        selection.add(item);
                    }
                }

                // The result is sent even when nothing is selected, as
                // an empty list. Items keep group order and their order within each group.
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ITEMS_FILTER", selection);
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
                break;
            }
            default:
                viewModel.getActivity().finish();
                break;
        }
    }
}
