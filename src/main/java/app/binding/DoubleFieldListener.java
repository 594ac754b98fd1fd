package app.binding;

import app.auth.ListState;

/**
 * Copies text from one of the owner's inputs into a double field of the owner's view model.
 */
public final class DoubleFieldListener implements androidx.databinding.InverseBindingListener {
    public final int id;
    public final TransactionItemHolder owner;

    public DoubleFieldListener(TransactionItemHolder transactionItemHolder, int i) {
        this.id = i;
        this.owner = transactionItemHolder;
    }

    // Writes the edited text back into the view model; unparsable input keeps the old value
    @Override
    public final void onChange() {
        androidx.databinding.ObservableDouble d;
        // Id 0 reads amountInput into offsetX. Any other id reads noteInput into offsetY.
        int i = this.id;
        TransactionItemHolder transactionItemHolder = this.owner;
        switch (i) {
            case 0:
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(transactionItemHolder.getAmount());
                ListState viewModel = transactionItemHolder.viewModel;
                // Without a view model or field the text is dropped.
                if (viewModel != null && (d = viewModel.offsetX) != null) {
                    double d2 = d.get();
                    try {
                        d2 = Double.parseDouble(text);
                    } catch (NumberFormatException unused) {
                    }
                    // Writes and notifies only on a real change, so text "2.5" over a stored 2.5
                    // does nothing.
                    if (d2 != d.get()) {
                        d.set(d2);
                        return;
                    }
                    return;
                }
                return;
            default:
                String text2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(transactionItemHolder.getNote());
                ListState viewModel2 = transactionItemHolder.viewModel;
                if (viewModel2 != null && (d = viewModel2.offsetY) != null) {
                    double d3 = d.get();
                    try {
                        d3 = Double.parseDouble(text2);
                    } catch (NumberFormatException unused2) {
                    }
                    if (d3 != d.get()) {
                        d.set(d3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
