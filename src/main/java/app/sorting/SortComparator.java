/*
 * A raw Comparator that casts per kind, so the list must hold the matching type or compare throws
 * ClassCastException.
 */
package app.sorting;

import com.quarovia.depoc.modals.apis.responses.HistoryResponse;

import java.util.Comparator;

import app.auth.ListItem;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sort order chosen by kind: 4 orders NFT history entries by timestamp, 5 and 6 order filter
 * selections by title. Null values sort first.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Every kind other than 4 falls through to title order, not only 5 and 6.
        switch (this.kind) {
            case 4:
                return ComparisonsKt.compareValues(((HistoryResponse) a).getTimestamp(), ((HistoryResponse) b).getTimestamp());
            default:
                // Example: titles "B", null, "A" sort as null, "A", "B".
                return ComparisonsKt.compareValues(((ListItem) a).title, ((ListItem) b).title);
        }
    }
}
