package app.login;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.EventResponse;
import com.quarovia.depoc.views.activities.SettingsActivity;

import app.binding.SwipeRefreshBinding;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Kind 0 handles the events response and kind 1 a failed request. Other kinds forward to onClick,
 * where kind 2 opens settings and any other kind does nothing.
 */
public final class ResponseClickHandler extends R5.m_2 implements Q5.b_2 {
    public final int kind;
    public final MainFragment owner;

    public ResponseClickHandler(MainFragment mainFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiResponse resp = (ApiResponse) obj;
                x4.s_2.o(resp, "resp");
                // The loading flag is cleared on both the success and the error path before
                // anything else.
                this.owner.isLoading2.f(false);
                // An unsuccessful response and an empty list both hide the content. getData() is
                // cast to a Collection here.
                if (!resp.getSuccess() || ((Collection) resp.getData()).isEmpty()) {
                    this.owner.hasContent.f(false);
                    break;
                } else {
                    this.owner.hasContent.f(true);
                    // Only one event from the list is shown.
                    EventResponse event = (EventResponse) F5.q_2.P0((ArrayList) resp.getData());
                    String eventName = event.getName();
                    this.owner.titleText.f(eventName);
                    // With no joinedAt, the date and time texts keep their previous values.
                    if (event.getJoinedAt() != null) {
                        Date joinedAt = event.getJoinedAt();
                        x4.s_2.l(joinedAt);
                        String eventDate = B2.b_2.I(joinedAt, "dd MMM");
                        this.owner.dateText.f(eventDate);
                        Date joinedAt2 = event.getJoinedAt();
                        x4.s_2.l(joinedAt2);
                        String eventTime = B2.b_2.I(joinedAt2, "h:mm");
                        this.owner.timeText.f(eventTime);
                    }
                    ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.b(this.owner.getActivity()).c(this.owner.getActivity()).m(event.getImagePath()).g()).f(F.k_2.getDrawable(this.owner.getActivity(), R.drawable.ic_default_rent_setting_bg))).D(((SwipeRefreshBinding) this.owner.getBinding()).mImage);
                    break;
                }
            case 1:
                Throwable ex = (Throwable) obj;
                x4.s_2.o(ex, "ex");
                this.owner.isLoading2.f(false);
                String message = AppLogger.messageOf(ex);
                String string = this.owner.getActivity().getString(R.string.btn_ok);
                x4.s_2.n(string, "getString(...)");
                // The error dialog uses the logger's message for the throwable and an OK button.
                BaseFragment.showMessageDialog$default(this.owner, "ERROR", message, string, null, null, 56);
                break;
            default:
                onClick((View) obj);
                break;
        }
        return E5.p_2.a;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                x4.s_2.o(view, "v");
                Intent intent = new Intent(this.owner.getActivity(), SettingsActivity.class);
                this.owner.getActivity().startActivity(intent);
                return;
            default:
                x4.s_2.o(view, "v");
                return;
        }
    }
}
