/*
 * Inverse-binding listener that copies edited text from a TransactionItemHolder into a ListState's
 * observable doubles. Id 0 reads getAmount() into offsetX, and any other id reads getNote() into
 * offsetY.
 */
package app.binding;

import app.auth.ListState;

public final class DoubleFieldListener implements androidx.databinding.InverseBindingListener {
    public final int id;
    /**
     * The holder and its viewModel are read on each change, so a view model swapped in later is
     * used.
     */
    public final TransactionItemHolder owner;

    public DoubleFieldListener(TransactionItemHolder owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    // Writes the edited text back into the view model; unparsable input keeps the old value
    @Override
    public final void onChange() {
        androidx.databinding.ObservableDouble field;
        switch (id) {
            case 0:
                String amountText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.getAmount());
                ListState amountModel = owner.viewModel;
                // Nothing happens when there is no view model or the field is null.
                if (amountModel != null && (field = amountModel.offsetX) != null) {
                    double amountValue = field.get();
                    try {
                        // Example: "1e3" parses to 1000.0. An empty string throws, so the stored
                        // value stays. "NaN" never compares equal, so it is written on every
                        // change.
                        amountValue = Double.parseDouble(amountText);
                    } catch (NumberFormatException ignored) {
                    }
                    // Writes and notifies only on a real change, so text "2.5" over a stored 2.5
                    // does nothing.
                    if (amountValue != field.get()) {
                        field.set(amountValue);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every id other than 0 reads the note text.
                String noteText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.getNote());
                ListState noteModel = owner.viewModel;
                if (noteModel != null && (field = noteModel.offsetY) != null) {
                    double noteValue = field.get();
                    try {
                        noteValue = Double.parseDouble(noteText);
                    } catch (NumberFormatException ignored) {
                    }
                    if (noteValue != field.get()) {
                        field.set(noteValue);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
