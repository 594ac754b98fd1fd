package app.sorting;

import java.util.Comparator;
import java.util.Date;

import com.quarovia.depoc.modals.apis.responses.HistoryResponse;

/**
 * Kind 4 orders an NFT's history newest first; entries without a timestamp go last.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Date first = ((HistoryResponse) a).getTimestamp();
        Date second = ((HistoryResponse) b).getTimestamp();
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? 1 : -1);
        }
        return second.compareTo(first);
    }
}
