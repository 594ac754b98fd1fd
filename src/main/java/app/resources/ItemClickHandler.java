/*
 * One item-click listener serves two kinds of list, chosen by type. Type 0 passes the click to an
 * alert dialog's listener and may dismiss the dialog. Any other type selects the item in a
 * dropdown popup's spinner, then closes the popup.
 */
package app.resources;

import android.view.View;
import android.widget.AdapterView;

import widget.DropDownPopup;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final Object host;
    public final Object holder;
    public final int type;  // 0: alert dialog list item, otherwise dropdown popup item

    public ItemClickHandler(int type, Object host, Object holder) {
        this.type = type;
        this.host = host;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch(this.type) {
            case 0: {
                // Type 0 needs host to be AlertDialogParams and holder to be
                // AlertDialogController, or the casts fail.
                AlertDialogParams params = (AlertDialogParams)this.host;
                AlertDialogController alertDialogController = (AlertDialogController)this.holder;
                params.onClickListener.onClick(alertDialogController.controller, position);
                // A single-choice list keeps the dialog open after a click. Every other list
                // dismisses it.
                if(!params.isSingleChoice) {
                    alertDialogController.controller.dismissDialog();
                }
                return;
            }
            default: {
                // For these types holder is not read.
                DropDownPopup popup = (DropDownPopup)this.host;
                // The selection is set first, so a listener fired by performItemClick sees the new
                // position.
                popup.spinner.setSelection(position);
                AdapterView spinner = popup.spinner;
                if(spinner.getOnItemClickListener() != null) {
                    // The item id comes from the popup's adapter.
                    spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
            }
        }
    }
}
