package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.ProfileActivity2;

/**
 * Copies the text of one input of the social links form back into the matching profile field.
 */
public final class TextChangeListener implements InverseBindingListener {
    @Override
    public final void onChange() {
        // index picks one input and one field: 0 editText to userName, 1 twitterInput to
        // twitterLink, 2 discordInput to websiteLink, 3 telegramInput to linkedinLink, anything
        // else facebookInput to facebookLink.
        int index = this.index;
        SocialLinksBinding2 binding = this.binding;
        switch (index) {
            case 0: {
                String readText = TextViewBindingAdapter.getTextString(binding.editText);
                ProfileActivity2 profileActivity2 = binding.viewModel;
                // The input is read first. If the view model or its field is null, the text is
                // dropped and nothing is written.
                if (profileActivity2 != null) {
                    ObservableField stringField = profileActivity2.userName;
                    if (stringField != null) {
                        stringField.set(readText);
                    }
                }
                return;
            }
            case 1: {
                String readText2 = TextViewBindingAdapter.getTextString(binding.twitterInput);
                ProfileActivity2 profileActivity22 = binding.viewModel;
                if (profileActivity22 != null) {
                    ObservableField stringField2 = profileActivity22.twitterLink;
                    if (stringField2 != null) {
                        stringField2.set(readText2);
                    }
                }
                return;
            }
            case 2: {
                String readText3 = TextViewBindingAdapter.getTextString(binding.discordInput);
                ProfileActivity2 profileActivity23 = binding.viewModel;
                if (profileActivity23 != null) {
                    ObservableField stringField3 = profileActivity23.websiteLink;
                    if (stringField3 != null) {
                        stringField3.set(readText3);
                    }
                }
                return;
            }
            case 3: {
                String readText4 = TextViewBindingAdapter.getTextString(binding.telegramInput);
                ProfileActivity2 profileActivity24 = binding.viewModel;
                if (profileActivity24 != null) {
                    ObservableField stringField4 = profileActivity24.linkedinLink;
                    if (stringField4 != null) {
                        stringField4.set(readText4);
                    }
                }
                return;
            }
            // Negative or out-of-range indexes also land here and write the Facebook link.
            default: {
                String readText5 = TextViewBindingAdapter.getTextString(binding.facebookInput);
                ProfileActivity2 profileActivity25 = binding.viewModel;
                if (profileActivity25 != null) {
                    ObservableField stringField5 = profileActivity25.facebookLink;
                    if (stringField5 != null) {
                        stringField5.set(readText5);
                    }
                }
                return;
            }
        }
    }

    /**
     * The binding is held rather than the view model, so a view model set on the binding later is
     * still picked up.
     */
    public TextChangeListener(SocialLinksBinding2 binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    public final int index;

    public final SocialLinksBinding2 binding;
}
