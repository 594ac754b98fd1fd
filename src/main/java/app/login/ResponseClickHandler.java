/*
 * A kind-coded callback for MainFragment. Kind 0 handles a successful events response, kind 1
 * handles an events request error, and any other kind treats its argument as a clicked View.
 * MainFragment.refresh passes kinds 0 and 1 to subscribeApi, and kind 2 is wrapped as the settings
 * click handler.
 */
package app.login;

import kotlin.collections.CollectionsKt;
import app.text.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.EventResponse;
import com.quarovia.depoc.views.activities.SettingsActivity;

import app.binding.SwipeRefreshBinding;
import app.util.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public final class ResponseClickHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction. It picks the branch in both invoke and onClick.
     */
    public final int kind;
    public final MainFragment owner;

    public ResponseClickHandler(MainFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ApiResponse resp = (ApiResponse) arg;
                Intrinsics.checkNotNullParameter(resp, "resp");
                this.owner.isRefreshing.set(false);
                // The success flag is tested first, so the data of a failed response is never cast
                // or read. An empty list also hides the content, and the title, date and time keep
                // whatever they held before.
                if (!resp.getSuccess() || ((Collection) resp.getData()).isEmpty()) {
                    this.owner.hasContent.set(false);
                    break;
                } else {
                    this.owner.hasContent.set(true);
                    // Only the first event in the list is shown. Any later events are ignored.
                    EventResponse event = (EventResponse) CollectionsKt.first((ArrayList) resp.getData());
                    String eventName = event.getName();
                    this.owner.titleText.set(eventName);
                    // Without a join date, dateText and timeText keep their previous values, while
                    // the title and image still update.
                    if (event.getJoinedAt() != null) {
                        Date joinedAt = event.getJoinedAt();
                        Intrinsics.checkNotNull(joinedAt);
                        String eventDate = FormatUtils.formatDate(joinedAt, "dd MMM");
                        this.owner.dateText.set(eventDate);
                        Date joinedAt2 = event.getJoinedAt();
                        Intrinsics.checkNotNull(joinedAt2);
                        String eventTime = FormatUtils.formatDate(joinedAt2, "h:mm");
                        this.owner.timeText.set(eventTime);
                    }
                    // Glide shows the default drawable until the image finishes loading, then
                    // center-crops the image into the binding's image view.
                    Glide.with(this.owner.getActivity()).load(event.getImagePath()).centerCrop().placeholder(ContextCompat.getDrawable(this.owner.getActivity(), R.drawable.ic_default_rent_setting_bg)).into(((SwipeRefreshBinding) this.owner.getBinding()).image);
                    break;
                }
            case 1:
                Throwable ex = (Throwable) arg;
                Intrinsics.checkNotNullParameter(ex, "ex");
                // The refreshing flag is cleared on the error path too, so the pull-to-refresh
                // state does not stay on after a failed request.
                this.owner.isRefreshing.set(false);
                String message = AppLogger.messageOf(ex);
                String okText = this.owner.getActivity().getString(R.string.btn_ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                // The error text is shown in a dialog titled ERROR whose only label is the
                // localized OK text. The empty strings and nulls fill the other dialog options.
                BaseFragment.showResultDialog(this.owner, "ERROR", message, "", okText, null, "", null);
                break;
            default:
                // Every kind other than 0 and 1 lands here, including kind 2.
                onClick((View) arg);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 opens SettingsActivity from the owner's activity. Every other kind only null-checks
     * the view.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                Intent intent = new Intent(this.owner.getActivity(), SettingsActivity.class);
                this.owner.getActivity().startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }
}
