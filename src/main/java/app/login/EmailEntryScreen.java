/*
 * Screen where the user types an e-mail address, acting as its own layout's view model. onCreate
 * binds it to the layout, then hooks a ViewStateBinder of kind 0 onto emailText. From then on each
 * e-mail edit clears codeText and recomputes errorIcon and errorTint.
 */
package app.login;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.EmailFormBinding;

public final class EmailEntryScreen extends BaseFragment {
    public final ObservableField codeText = new ObservableField("");
    public final ObservableField emailText = new ObservableField("");
    /**
     * errorIcon and errorTint start at the values the kind 0 callback gives for an empty e-mail,
     * so the first screen matches the later rule.
     */
    public final ObservableField errorIcon = new ObservableField(R.drawable.ic_state_empty);
    public final ObservableField errorTint = new ObservableField(R.color.email_input_idle);
    public final ViewStateBinder stateObserver = new ViewStateBinder(this, 0);

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Bind this screen as the layout's view model
        EmailFormBinding formBinding = (EmailFormBinding) getBinding();
        formBinding.viewModel = this;
        // The dirty flag is set under the binding's own lock before notifying.
        // executePendingBindings then applies the new view model at once rather than on the next
        // frame.
        synchronized (formBinding) {
            formBinding.mDirtyFlags |= 0x10L;
        }
        formBinding.notifyPropertyChanged(20);
        formBinding.executePendingBindings();
        // This is added last, after binding. So only later changes to emailText trigger the
        // callback.
        emailText.addOnPropertyChangedCallback(stateObserver);
    }

    /**
     * The login continues once the passcode step is done (set or skipped).
     */
    public final void continueLogin() {
        goToMain();
    }
}
