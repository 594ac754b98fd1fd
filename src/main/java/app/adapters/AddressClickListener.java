/*
 * Posts an AddressSelectedEvent carrying address to the default EventBus on each click, and the
 * event is the same whatever mode holds.
 */
package app.adapters;

import android.view.View;

import app.events.AddressSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public final class AddressClickListener implements View.OnClickListener {

    /**
     * Both are fixed at construction; MultiTypeAdapter passes mode 0 for the address link and 1
     * for the radio button.
     */
    public final String address; public final int mode;
    public AddressClickListener(String address, int position, int mode) {
        this.mode = mode;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                EventBus.getDefault().post(new AddressSelectedEvent(address));
                break;
            }
            default: {
                EventBus.getDefault().post(new AddressSelectedEvent(address));
            }
        }
    }
}
