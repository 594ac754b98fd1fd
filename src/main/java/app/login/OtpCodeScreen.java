package app.login;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.auth.Auth0Manager;
import app.auth.SessionCallback;
import app.binding.EditFieldsBinding;
import app.binding.ItemDetailBinding;

import com.auth0.android.request.AuthenticationRequest;

import java.util.Arrays;
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import java.util.LinkedHashMap;
import java.util.Map;
*/
import java.util.Objects;
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import java.util.Set;
*/

/**
 * Entry screen for a six-digit e-mailed code. Once every digit is set, the code is exchanged for
 * login tokens.
 */
public final class OtpCodeScreen extends BaseFragment {
    public final int[] codeDigits;
    public String email;
    public final ObservableField errorText;
    public final OtpKeyListener keyListener;
    public final ObservableField resendAvailable;
    public final ObservableField infoText;
    public final ObservableField subtitle;
    public final ObservableField errorVisible;

    public OtpCodeScreen() {
        // -1 marks an empty slot. The code counts as complete only when no slot holds -1.
        int[] digits = new int[6];
        Arrays.fill(digits, -1);
        this.codeDigits = digits;
        this.email = "";
        this.subtitle = new ObservableField("");
        this.infoText = new ObservableField("");
        this.errorText = new ObservableField("");
        this.errorVisible = new ObservableField(Boolean.FALSE);
        this.resendAvailable = new ObservableField(Boolean.FALSE);
        this.keyListener = new OtpKeyListener(this);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Bind this screen as the layout's view model
        ItemDetailBinding detailBinding = (ItemDetailBinding) getBinding();
        detailBinding.viewModel = this;
        synchronized (detailBinding) {
            detailBinding.dirtyFlags |= 0x20L;
        }
        detailBinding.notifyPropertyChanged(20);
        detailBinding.executePendingBindings();
        
        String email = intent.getStringExtra("EMAIL");
        // The EMAIL extra is required. Without it this throws before any of the view setup below.
        Objects.requireNonNull(email);
        this.email = email;
        this.subtitle.set(getActivity().getString(R.string.otp_sent_to, email));
        
        // The keyboard and timer start only if the first field actually takes focus. Mode 4 asks
        // for the soft keyboard to be visible.
        if (((EditFieldsBinding) getBinding()).otpDigit1.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            resendAvailable.set(Boolean.FALSE);
            new AuthTimer(this).start();
        }
        
        ((EditFieldsBinding) getBinding()).otpDigit2.setOnKeyListener(keyListener);
        ((EditFieldsBinding) getBinding()).otpDigit3.setOnKeyListener(keyListener);
        ((EditFieldsBinding) getBinding()).otpDigit4.setOnKeyListener(keyListener);
        ((EditFieldsBinding) getBinding()).otpDigit5.setOnKeyListener(keyListener);
        ((EditFieldsBinding) getBinding()).otpDigit6.setOnKeyListener(keyListener);
        
        // otpDigit1 gets no key listener because it has no earlier field to go back to.
        TextView resendCodeView = ((EditFieldsBinding) getBinding()).errorText;
        resendCodeView.setText(getActivity().getString(R.string.otp_resend));
    }

    /**
     * index must be 0 to 5, or the array write throws. editText is the field to focus once a digit
     * is entered; it may be null.
     */
    public final void onDigitChanged(int index, CharSequence text, EditText editText) {
        setError("");
        String digitText = text.toString();
        
        int digit;
        try {
            // Empty or non-numeric text becomes -1, which marks the slot empty again.
            digit = Integer.parseInt(digitText);
        } catch (Exception unused) {
            digit = -1;
        }
        
        this.codeDigits[index] = digit;
        
        if (digit > -1 && editText != null) {
            editText.requestFocus();
        }
        
        // Deleting any digit raises this count and blocks submission.
        int emptyCount = 0;
        for (int slot : this.codeDigits) {
            if (slot == -1) ++emptyCount;
        }
        
        // All six digits entered: exchange the one-time code for tokens
        if (emptyCount == 0) {
            showLoading();
            StringBuilder codeBuilder = new StringBuilder();
            int[] digitsArray = this.codeDigits;
            int length = digitsArray.length;
            
            // Each value is appended in decimal, so digits {1,2,3,4,5,6} give "123456".
            for (int i = 0; i < length; i++) {
                int digitValue = digitsArray[i];
                codeBuilder.append(digitValue);
            }
            
            String code = codeBuilder.toString();
            Auth0Manager authManager = new Auth0Manager(getActivity());
            String email = this.email;
            
            OtpErrorCallback onSuccess = new OtpErrorCallback(this, 0);
            OtpErrorCallback onError = new OtpErrorCallback(this, 1);
            
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            q1.b_2 authContext = authManager.authClient;
            
            String connection = authManager.connection;
            
            q1.d_2 request = G0.n_2.q();
            
            request.a("scope", B2.b_2.r("openid profile email"));
            p1.a_2 config = authContext.a;
            request.b(config.a);
            request.a("username", email);
            */
            // Auth0 passwordless grant: the e-mail goes as username, the entered code as otp and
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            // the connection as realm.
            request.a("grant_type", "http://auth0.com/oauth/grant-type/passwordless/otp");
            request.a("otp", code);
            request.a("realm", connection);
            
            Map params = F5.z_2.s0(request.a);
            // The token endpoint is the configured base URL plus oauth/token.
            p7.t_2 urlBuilder = z6.d0_2.i(String.valueOf(config.b)).f();
            urlBuilder.a("oauth");
            urlBuilder.a("token");
            p7.u_2 tokenUrl = urlBuilder.c();
            
            q1.d_2 postRequest = G0.n_2.q();
            String clientId = config.a;
            postRequest.b(clientId);
            
            // Only entries with non-null values are copied, so a null value leaves that key out of
            // the token request.
            LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if ((String) entry.getValue() != null) {
                    paramsMap.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
            
            ArrayList<String> addedParams = new ArrayList<>(paramsMap.size());
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // put returns the previous value, so addedParams gets null for each key that was
                // new.
                String value = (String) postRequest.a.put(entry.getKey(), entry.getValue());
                addedParams.add(value);
            }
            
            Map finalParams = F5.z_2.s0(postRequest.a);
            
            com.auth0.android.request.internal.f_2 responseAdapter =
                    new com.auth0.android.request.internal.f_2(authContext.c);
            com.auth0.android.request.internal.a_2 request2 = new com.auth0.android.request.internal.a_2(
                    authContext.b.a(tokenUrl.i, responseAdapter), clientId, String.valueOf(config.b));
            u1.g_2 requestParams = request2.a;
            requestParams.c(finalParams);
            
            */
            // the connection as realm. Audience and scope from the manager are added.
            AuthenticationRequest request = authManager.authClient.loginWithEmail(email, code, authManager.connection);
            request.addParameter("audience", authManager.audience);
            request.addParameter("scope", authManager.scope);
            
            // Argument order is onError first, then onSuccess.
            SessionCallback sessionCallback = new SessionCallback(authManager, onError, onSuccess, 0);
            request.start(sessionCallback);
        }
    }

    /**
     * An empty message turns errorVisible off; any non-empty message turns it on.
     */
    public final void setError(String message) {
        this.errorText.set(message);
        boolean isNotEmpty = message.length() > 0;
        this.errorVisible.set(isNotEmpty);
    }

    /**
     * A new code is being requested: the loading dialog shows until the request returns.
     */
    public final void beginResend() {
        showLoading();
    }

    /**
     * The login continues once the passcode step is done (set or skipped).
     */
    public final void continueLogin() {
        goToMain();
    }
}
