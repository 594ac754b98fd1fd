/*
 * Acts as a view's click handler: each click builds a new event from target and posts it, so
 * repeated clicks post repeated events.
 */
package app.adapters;

import android.view.View;

import app.events.DetailClickEvent;
import app.events.HeaderItemClickEvent;
import app.events.NftCollectionItemClickEvent;
import app.events.SelectedItemFilterRemovedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts one event carrying target to the default EventBus; action picks which event.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Both are fixed at construction; target goes unchanged into whichever event action selects.
     */
    public final int target; public final int action;
    public MenuClickListener(int target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                EventBus.getDefault().post(new NftCollectionItemClickEvent(target));
                break;
            }
            case 1: {
                EventBus.getDefault().post(new HeaderItemClickEvent(target));
                break;
            }
            // Actions 2 and 3 post the same DetailClickEvent.
            case 2: {
                EventBus.getDefault().post(new DetailClickEvent(target));
                break;
            }
            case 3: {
                EventBus.getDefault().post(new DetailClickEvent(target));
                break;
            }
            // Any action outside 0 to 3, negatives included, posts SelectedItemFilterRemovedEvent.
            default: {
                EventBus.getDefault().post(new SelectedItemFilterRemovedEvent(target));
            }
        }
    }
}
