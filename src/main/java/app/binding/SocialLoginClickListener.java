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

/**
 * One listener class for four buttons. mAction 0 is Google, 1 is Twitter, 2 is Apple, and any
 * other value is email passwordless login. mViewModel must be set before a click, or the
 * dereference throws.
 */
public final class SocialLoginClickListener implements View.OnClickListener {
    public final int mAction;
    public EmailEntryScreen mViewModel;

    public SocialLoginClickListener(int i) {
        this.mAction = i;
    }

    @Override
    public final void onClick(View view) {
        String obj;
        int i2 = this.mAction;
        EmailEntryScreen emailEntryScreen = this.mViewModel;

        if (i2 == 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Each provider passes its own pair of LoginCallback kinds.
            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser("google-oauth2", new LoginCallback(emailEntryScreen, 3), new LoginCallback(emailEntryScreen, 4));
        } else if (i2 == 1) {
            Intrinsics.checkNotNullParameter(view, "view");

            String connection = "twitter";
            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser(connection, new LoginCallback(emailEntryScreen, 5), new LoginCallback(emailEntryScreen, 6));
        } else if (i2 == 2) {
            Intrinsics.checkNotNullParameter(view, "view");
            new Auth0Manager(emailEntryScreen.getActivity()).loginWithBrowser("apple", new LoginCallback(emailEntryScreen, 1), new LoginCallback(emailEntryScreen, 2));
        } else {
            String string;
            ObservableField mEmailText;
            Intrinsics.checkNotNullParameter(view, "view");

            mEmailText = emailEntryScreen.emailText;
            obj = (String) mEmailText.get();
            // A null or empty field gets the first message, and no request is sent.
            if (obj == null || obj.length() == 0) {
                String string2;
                string2 = emailEntryScreen.getActivity().getString(R.string.email_required);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                string = string2;
            } else {
                String string3;
                string3 = "";
                // Spaces are stripped and written back to the field, so the displayed text changes
                // before the pattern check.
                obj = StringsKt.replace(obj, " ", "", false);
                mEmailText.set(obj);
                // Input made only of spaces becomes empty here and gets the format message, not
                // the empty-field message.
                int length = TextUtils.isEmpty(obj) ? 0 : 1;
                if (length == 0 || !Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                    String string2 = emailEntryScreen.getActivity().getString(R.string.email_invalid);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    string = string2;
                } else {
                    string = string3;
                }
            }

            // a non-empty message means the address failed validation
            if (string.length() > 0) {
                // The message is shown through codeText, which EmailFormBinding turns into the
                // input layout's error.
                ObservableField codeText = emailEntryScreen.codeText;
                codeText.set(string);
            } else {
                emailEntryScreen.showLoading();
                Auth0Manager manager = new Auth0Manager(emailEntryScreen.getActivity());
                // Read back after the write above, so the request uses the address with spaces
                // removed.
                Object email = mEmailText.get();
                Intrinsics.checkNotNull(email);
                OpenOtpAction otpAction = new OpenOtpAction(emailEntryScreen, 0);
                LoginCallback mCallback = new LoginCallback(emailEntryScreen, 0);
                manager.startPasswordless((String) email, otpAction, mCallback);
            }
        }

    }
}
