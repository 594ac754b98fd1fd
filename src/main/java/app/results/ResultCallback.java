/*
 * Only an OK result with data counts; a cancel leaves the current selection and filtering as they
 * are. A missing extra becomes an empty list, which clears every filter. The items are then
 * filtered with the new selection and the current search text. kind is not read.
 */
package app.results;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.login.NftCollectionItemActivity2;
import app.util.AppLogger;

/**
 * The result of the filter popup a collection screen opened (kind 5): the picked filters replace the
 * selection and the items are filtered again.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NftCollectionItemActivity2 owner;
    public final int kind;

    public ResultCallback(NftCollectionItemActivity2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ArrayList items = (ArrayList) data.getSerializableExtra("SELECTED_ITEMS_FILTER");
            owner.setSelectedFilters(items != null ? items : new ArrayList());
            // Reads owner.selectedFilters after the setter has run, so the order of these two
            // lines matters; a null query is passed as "".
            owner.filterItems(owner.selectedFilters, AppLogger.orEmpty((String) owner.searchQuery.get()));
        }
    }
}
