/*
 * Handles the sign-in buttons of the email form. mAction picks the path, and mViewModel, which
 * must be set before a click, supplies the activity and the observable fields. Actions 0, 1 and 2
 * start a browser login through a new Auth0Manager with the connection names google-oauth2,
 * twitter and apple, each passing two LoginCallback instances of distinct kinds. Any other action
 * validates the typed email. It either writes an error message into codeText, which
 * EmailFormBinding shows on its TextInputLayout, or shows loading and starts a passwordless login
 * that continues in OpenOtpAction.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.auth.Auth0Manager;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableField;
import app.login.EmailEntryScreen;
import app.login.LoginCallback;
import app.login.OpenOtpAction;
import kotlin.text.StringsKt;

public final class SocialLoginClickListener implements View.OnClickListener {
    public final int mAction;
    public EmailEntryScreen mViewModel;

    public SocialLoginClickListener(int action) {
        this.mAction = action;
    }

    @Override
    public final void onClick(View view) {
        String address;
        int action = this.mAction;
        EmailEntryScreen emailEntryScreen = this.mViewModel;

        if (action == 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser("google-oauth2", new LoginCallback(emailEntryScreen, 3), new LoginCallback(emailEntryScreen, 4));
        } else if (action == 1) {
            Intrinsics.checkNotNullParameter(view, "view");

            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser("twitter", new LoginCallback(emailEntryScreen, 5), new LoginCallback(emailEntryScreen, 6));
        } else if (action == 2) {
            Intrinsics.checkNotNullParameter(view, "view");
            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser("apple", new LoginCallback(emailEntryScreen, 1), new LoginCallback(emailEntryScreen, 2));
        } else {
            String errorMessage;
            Intrinsics.checkNotNullParameter(view, "view");

            ObservableField emailText = emailEntryScreen.emailText;
            address = (String) emailText.get();
            // A null or empty field gets the email_required message without reaching the pattern
            // check.
            if (address == null || address.length() == 0) {
                String message = emailEntryScreen.getActivity().getString(R.string.email_required);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                errorMessage = message;
            } else {
                String noMessage = "";
                // All spaces are removed and the result is written back, so the field shows the
                // cleaned address; for example, "a b" becomes "ab".
                address = StringsKt.replace(address, " ", "", false);
                emailText.set(address);
                // An input made only of spaces passes the first check but is empty here, so it
                // gets the email_invalid message rather than email_required.
                int notEmpty = TextUtils.isEmpty(address) ? 0 : 1;
                if (notEmpty == 0 || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                    String message = emailEntryScreen.getActivity().getString(R.string.email_invalid);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    errorMessage = message;
                } else {
                    errorMessage = noMessage;
                }
            }

            // a non-empty message means the address failed validation
            if (errorMessage.length() > 0) {
                ObservableField codeText = emailEntryScreen.codeText;
                codeText.set(errorMessage);
            } else {
                emailEntryScreen.showLoading();
                Auth0Manager manager = new Auth0Manager(emailEntryScreen.getActivity());
                // The address is read again from emailText, which now holds the space-free value
                // set above.
                Object email = emailText.get();
                Intrinsics.checkNotNull(email);
                OpenOtpAction otpAction = new OpenOtpAction(emailEntryScreen, 0);
                LoginCallback errorCallback = new LoginCallback(emailEntryScreen, 0);
                manager.startPasswordless((String) email, otpAction, errorCallback);
            }
        }

    }
}
