/*
 * Each listener is tied to one SocialLinksBinding2 and a fixed index. onChange reads the current
 * text of the input that index selects and writes it into the matching ObservableField on the
 * binding's ProfileActivity2. When the view model or its field is null, the text is dropped
 * without an error.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.ProfileActivity2;

/**
 * Copies the text of one input of the social links form back into the matching profile field.
 */
public final class TextChangeListener implements InverseBindingListener {
    /**
     * Index 0 copies editText into userName, 1 twitterInput into twitterLink, 2 discordInput into
     * websiteLink, and 3 telegramInput into linkedinLink. Any other index copies facebookInput
     * into facebookLink.
     */
    @Override
    public final void onChange() {
        int index = this.index;
        SocialLinksBinding2 binding = this.binding;
        switch (index) {
            case 0: {
                String text = TextViewBindingAdapter.getTextString(binding.editText);
                // The view model is read again on each change, so the text goes to whichever view
                // model is current when the edit happens.
                ProfileActivity2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.userName;
                    if (field != null) {
                        field.set(text);
                    }
                }
                return;
            }
            case 1: {
                String text = TextViewBindingAdapter.getTextString(binding.twitterInput);
                ProfileActivity2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.twitterLink;
                    if (field != null) {
                        field.set(text);
                    }
                }
                return;
            }
            case 2: {
                String text = TextViewBindingAdapter.getTextString(binding.discordInput);
                ProfileActivity2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.websiteLink;
                    if (field != null) {
                        field.set(text);
                    }
                }
                return;
            }
            case 3: {
                String text = TextViewBindingAdapter.getTextString(binding.telegramInput);
                ProfileActivity2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.linkedinLink;
                    if (field != null) {
                        field.set(text);
                    }
                }
                return;
            }
            // Catches index 4 and every other value outside 0 to 3.
            default: {
                String text = TextViewBindingAdapter.getTextString(binding.facebookInput);
                ProfileActivity2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField field = viewModel.facebookLink;
                    if (field != null) {
                        field.set(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * index is fixed for the listener's life and selects its branch in onChange.
     */
    public TextChangeListener(SocialLinksBinding2 binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    public final int index;

    public final SocialLinksBinding2 binding;
}
