/*
 * Binds a profile links screen to a ProfileActivity2 view model. The model's fields feed an edit
 * text, an email TextView, four link inputs, an included toast binding and an included toolbar
 * binding. executeBindings reads each observable only when its own bit or a full-pass bit is
 * pending, and registers it under its local id so later changes return through onFieldChange as
 * bit 1 << id. Fixed setup such as hints, text watchers and the toast's icon, padding and label
 * runs only on the 0x2000 bit from invalidateAll. Both child bindings are executed at the end of
 * each pass.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import app.login.ProfileActivity2;
import app.state.ItemState;

public final class SocialLinksBinding2 extends EditBaseBinding {
    /**
     * Records the two included layouts and the slots in the mapped array where their bindings
     * land; it is filled in the static block below.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps ivProfileEdit to index 10, the ImageView handed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Five listeners, one for each text input, are created once here and attached as
     * textAttrChanged listeners on every full pass. The second argument numbers them 0 to 4.
     */
    public final TextChangeListener onFocusCallback;
    public final TextChangeListener twitterCallback;
    public final TextChangeListener discordCallback;
    public final TextChangeListener telegramCallback;
    public final TextChangeListener facebookCallback;
    /**
     * Bits 1 << id track the observed fields. Bit 0x1000 refreshes every value block but not the
     * fixed setup, while 0x2000, set by invalidateAll, does both.
     */
    public long dirtyFlags;
    /**
     * Holds the child binding of the "header" include at index 8, which receives the icon, label,
     * padding, callback and drawable.
     */
    public final BlurBaseBinding toastView;
    public final TextView titleText;
    public final EditText twitterInput;
    public final EditText discordInput;
    public final EditText telegramInput;
    public final EditText facebookInput;

    public SocialLinksBinding2(final View view) {
        // Maps eleven views using the includes and id-only views from the static block; the
        // private constructor unpacks indices 0 to 10.
        this(view, mapBindings(null, view, 11, includedLayouts, sViewsWithIds));
    }

    private SocialLinksBinding2(final View view, final Object[] array) {
        // Index 0 is the ConstraintLayout container, 2 the edit text, 9 the included toolbar
        // binding and 10 the ImageView found by id.
        super(null, view, (EditText)array[2], (ImageView)array[10], (ConstraintLayout)array[0], (TextToggleBinding)array[9]);
        this.onFocusCallback = new TextChangeListener(this, 0);
        this.twitterCallback = new TextChangeListener(this, 1);
        this.discordCallback = new TextChangeListener(this, 2);
        this.telegramCallback = new TextChangeListener(this, 3);
        this.facebookCallback = new TextChangeListener(this, 4);
        this.dirtyFlags = -1L;
        this.editText.setTag(null);
        ((LinearLayout)array[1]).setTag(null);
        // setContainedBinding makes the included binding part of this one; it is skipped when the
        // include was not found.
        this.toastView = (BlurBaseBinding)array[8];
        if (this.toastView != null) {
            setContainedBinding(this.toastView);
        }
        this.titleText = (TextView)array[3];
        this.titleText.setTag(null);
        this.twitterInput = (EditText)array[4];
        this.twitterInput.setTag(null);
        this.discordInput = (EditText)array[5];
        this.discordInput.setTag(null);
        this.telegramInput = (EditText)array[6];
        this.telegramInput.setTag(null);
        this.facebookInput = (EditText)array[7];
        this.facebookInput.setTag(null);
        this.container.setTag(null);
        // The toolbar binding from index 9 is attached the same way as the toast binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.setRootTag(view);
        // Must run after toastView and toolbarBinding are assigned, because invalidateAll calls
        // into both.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Pending bits are taken and cleared under the lock. Setters called on the child
            // bindings later in this pass mark the children's bits, not these.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileActivity2 viewModel = this.viewModel;
        String discordText;
        int toolbarVisibility;
        String facebookText;
        String userNameText;
        String twitterText;
        String toolbarText;
        Drawable drawable;
        ItemState itemState;
        String emailText;
        String telegramText;
        int inputType;
        Boolean toolbarChecked;
        // 0x3F7F covers every bit that a write below checks. When none is pending, all values stay
        // null or 0, no view is written and only the child bindings are executed.
        if ((dirtyFlags & 0x3F7FL) != 0x0L) {
            if ((dirtyFlags & 0x3001L) != 0x0L) {
                ObservableField websiteLink;
                if (viewModel != null) {
                    websiteLink = viewModel.websiteLink;
                }
                else {
                    websiteLink = null;
                }
                // Local id 0; the value read here goes to discordInput near the end of the pass.
                this.updateRegistration(0, websiteLink);
                if (websiteLink != null) {
                    discordText = (String)websiteLink.get();
                }
                else {
                    discordText = null;
                }
            }
            else {
                discordText = null;
            }
            final long visibleFlags = dirtyFlags & 0x3002L;
            if (visibleFlags != 0x0L) {
                ObservableField toolbarVisible;
                if (viewModel != null) {
                    toolbarVisible = viewModel.isLoading();
                }
                else {
                    toolbarVisible = null;
                }
                // Local id 1; a change in this flag comes back as bit 0x2 and updates only the
                // toolbar root's visibility.
                this.updateRegistration(1, toolbarVisible);
                final boolean toolbarShown = safeUnbox((toolbarVisible != null) ? ((Boolean)toolbarVisible.get()) : null);
                if (visibleFlags != 0x0L) {
                    long visibilityFlag;
                    if (toolbarShown) {
                        visibilityFlag = 131072L;
                    }
                    else {
                        visibilityFlag = 65536L;
                    }
                    dirtyFlags |= visibilityFlag;
                }
                // Example: true gives VISIBLE, while false, a null value or a missing view model
                // all unbox to false and give GONE.
                toolbarVisibility = (toolbarShown ? View.VISIBLE : View.GONE);
            }
            else {
                toolbarVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0x0L) {
                ObservableField facebookLink;
                if (viewModel != null) {
                    facebookLink = viewModel.facebookLink;
                }
                else {
                    facebookLink = null;
                }
                // Local id 2; its text goes to facebookInput.
                this.updateRegistration(2, facebookLink);
                if (facebookLink != null) {
                    facebookText = (String)facebookLink.get();
                }
                else {
                    facebookText = null;
                }
            }
            else {
                facebookText = null;
            }
            final long editingFlags = dirtyFlags & 0x3008L;
            if (editingFlags != 0x0L) {
                ObservableBoolean editing;
                if (viewModel != null) {
                    editing = viewModel.editing;
                }
                else {
                    editing = null;
                }
                // Id 3 is the only ObservableBoolean here. Its value decides the input type
                // for all four link inputs.
                this.updateRegistration(3, editing);
                // the link inputs accept text only while editing
                if (editing != null) {
                    inputType = (editing.get() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
                }
                else {
                    // InputType.TYPE_NULL is 0, so a missing editing field makes the inputs as
                    // non-editable as a false value does.
                    inputType = 0;
                }
                if (editingFlags != 0x0L) {
                    long inputTypeFlag;
                    if (inputType != 0) {
                        inputTypeFlag = 32768L;
                    }
                    else {
                        inputTypeFlag = 16384L;
                    }
                    dirtyFlags |= inputTypeFlag;
                }
            }
            else {
                inputType = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0x0L) {
                ObservableField userName;
                if (viewModel != null) {
                    userName = viewModel.userName;
                }
                else {
                    userName = null;
                }
                // Local id 4; userName is written into the base class's edit text, not into
                // titleText.
                this.updateRegistration(4, userName);
                if (userName != null) {
                    userNameText = (String)userName.get();
                }
                else {
                    userNameText = null;
                }
            }
            else {
                userNameText = null;
            }
            if ((dirtyFlags & 0x3020L) != 0x0L) {
                ObservableField twitterLink;
                if (viewModel != null) {
                    twitterLink = viewModel.twitterLink;
                }
                else {
                    twitterLink = null;
                }
                // Local id 5; its text goes to twitterInput.
                this.updateRegistration(5, twitterLink);
                if (twitterLink != null) {
                    twitterText = (String)twitterLink.get();
                }
                else {
                    twitterText = null;
                }
            }
            else {
                twitterText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0x0L) {
                ObservableField toolbarTitle;
                if (viewModel != null) {
                    toolbarTitle = viewModel.getMessageText();
                }
                else {
                    toolbarTitle = null;
                }
                // Local id 6; the text is passed to the toolbar binding's setText.
                this.updateRegistration(6, toolbarTitle);
                if (toolbarTitle != null) {
                    toolbarText = (String)toolbarTitle.get();
                }
                else {
                    toolbarText = null;
                }
            }
            else {
                toolbarText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0x0L) {
                ObservableField linkedinLink;
                if (viewModel != null) {
                    linkedinLink = viewModel.linkedinLink;
                }
                else {
                    linkedinLink = null;
                }
                // Local id 8; linkedinLink's text goes to telegramInput.
                this.updateRegistration(8, linkedinLink);
                if (linkedinLink != null) {
                    telegramText = (String)linkedinLink.get();
                }
                else {
                    telegramText = null;
                }
            }
            else {
                telegramText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0x0L) {
                ObservableInt editIcon;
                if (viewModel != null) {
                    editIcon = viewModel.editIcon;
                }
                else {
                    editIcon = null;
                }
                // Local id 9; a change in editIcon reloads the drawable and hands it to the toast
                // binding's setBackground.
                this.updateRegistration(9, editIcon);
                int iconRes;
                if (editIcon != null) {
                    iconRes = editIcon.get();
                }
                else {
                    // With no editIcon field, 0 is passed to AppCompatResources as the resource id.
                    iconRes = 0;
                }
                // The drawable is looked up with the root view's context on each pass that has bit
                // 0x200 or a full-pass bit.
                drawable = AppCompatResources.getDrawable(getRoot().getContext(), iconRes);
            }
            else {
                drawable = null;
            }
            // getHeaderClicks is a plain getter with no bit of its own. It is re-read only on
            // 0x1000 or 0x2000.
            if ((dirtyFlags & 0x3000L) != 0x0L && viewModel != null) {
                itemState = viewModel.getHeaderClicks();
            }
            else {
                itemState = null;
            }
            if ((dirtyFlags & 0x3400L) != 0x0L) {
                ObservableField checked;
                if (viewModel != null) {
                    checked = viewModel.getShowRetry();
                }
                else {
                    checked = null;
                }
                // Local id 10; the Boolean is passed to the toolbar binding's setChecked as it is,
                // null included.
                this.updateRegistration(10, checked);
                if (checked != null) {
                    toolbarChecked = (Boolean)checked.get();
                }
                else {
                    toolbarChecked = null;
                }
            }
            else {
                toolbarChecked = null;
            }
            if ((dirtyFlags & 0x3800L) != 0x0L) {
                ObservableField userEmail;
                if (viewModel != null) {
                    userEmail = viewModel.userEmail;
                }
                else {
                    userEmail = null;
                }
                // Local id 11; the email text goes to titleText.
                this.updateRegistration(11, userEmail);
                if (userEmail != null) {
                    emailText = (String)userEmail.get();
                }
                else {
                    emailText = null;
                }
            }
            else {
                emailText = null;
            }
        }
        else {
            emailText = null;
            toolbarChecked = null;
            telegramText = null;
            discordText = null;
            userNameText = null;
            inputType = 0;
            toolbarVisibility = 0;
            facebookText = null;
            twitterText = null;
            toolbarText = null;
            drawable = null;
            itemState = null;
        }
        if ((dirtyFlags & 0x3010L) != 0x0L) {
            // TextViewBindingAdapter.setText skips the write when the shown text already has the
            // same characters, so rebinding an unchanged value does not reset an input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, userNameText);
        }
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            // Watchers are attached only on a full invalidate. The before and on slots are null,
            // so each listener serves only as the textAttrChanged callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.onFocusCallback);
            // Each toast binding setter marks a bit and requests a rebind; executeBindingsOn at
            // the end applies them in this same pass.
            this.toastView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
            // The dimension is given to setIconPadding. BlurToastBinding rounds it to whole pixels and
            // uses it as the close button's start padding.
            this.toastView.setIconPadding(getRoot().getResources().getDimension(R.dimen.header_icon_padding));
            this.toastView.setLabel(getRoot().getResources().getString(R.string.profile_title));
            this.twitterInput.setHint("@Twitter");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.twitterInput, null, null, null, this.twitterCallback);
            this.discordInput.setHint("@Discord");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.discordInput, null, null, null, this.discordCallback);
            this.telegramInput.setHint("@Telegram");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telegramInput, null, null, null, this.telegramCallback);
            this.facebookInput.setHint("@Facebook");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.facebookInput, null, null, null, this.facebookCallback);
        }
        if ((dirtyFlags & 0x3000L) != 0x0L) {
            // A null itemState, as with no view model, makes the toast binding remove the click
            // listeners from its root and close button.
            this.toastView.setCallback(itemState);
        }
        if ((dirtyFlags & 0x3200L) != 0x0L) {
            // BlurToastBinding shows this drawable as the image of its close button.
            this.toastView.setBackground(drawable);
        }
        if ((dirtyFlags & 0x3800L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, emailText);
        }
        // All four link inputs get the same inputType, so they switch together between editable
        // and not.
        if ((dirtyFlags & 0x3008L) != 0x0L && getBuildSdkInt() >= Build.VERSION_CODES.CUPCAKE) {
            this.twitterInput.setInputType(inputType);
            this.discordInput.setInputType(inputType);
            this.telegramInput.setInputType(inputType);
            this.facebookInput.setInputType(inputType);
        }
        if ((dirtyFlags & 0x3020L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twitterInput, twitterText);
        }
        // discordInput is filled from websiteLink, which is local id 0 and bit 0x1.
        if ((dirtyFlags & 0x3001L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discordInput, discordText);
        }
        if ((dirtyFlags & 0x3100L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telegramInput, telegramText);
        }
        if ((dirtyFlags & 0x3004L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebookInput, facebookText);
        }
        if ((dirtyFlags & 0x3002L) != 0x0L) {
            // Visibility is set on the included toolbar's root view, not through a setter on its
            // binding.
            this.toolbarBinding.getRoot().setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0x0L) {
            this.toolbarBinding.setText(toolbarText);
        }
        if ((dirtyFlags & 0x3400L) != 0x0L) {
            this.toolbarBinding.setChecked(toolbarChecked);
        }
        // The child bindings run after every value has been pushed into them, so their new dirty
        // bits take effect now instead of waiting for the rebind they requested.
        executeBindingsOn(this.toastView);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside this binding's lock; a pending bit here or in either
        // child counts.
        if (this.toastView.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x2000 is set, but every mask in executeBindings includes it, so the pass
            // rereads all fields and repeats the fixed setup.
            this.dirtyFlags = 8192L;
        }
        // Both children are invalidated as well, so they rebind fully when they are executed at
        // the end of the next pass.
        this.toastView.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object sender, final int fieldId) {
        // Each local id n maps to bit 1 << n when fieldId is 0. For example, id 9 (editIcon) sets
        // 512 = 0x200, so the next pass reloads only the toast's drawable. Any other fieldId, or
        // an id above 11, returns false and asks for no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048L;
                        return true;
                    }
                }
                break;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                        return true;
                    }
                }
                break;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                        return true;
                    }
                }
                break;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                        return true;
                    }
                }
                break;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    static {
        // Sized for the eleven mapped views.
        includedLayouts = new IncludedLayouts(11);
        // The include inside view 0 is bound at index 9 with the toast_view layout, and the
        // include inside view 1 at index 8 with the header layout. The constructor reads those
        // slots as toolbarBinding and toastView.
        includedLayouts.setIncludes(0, new String[] { "toast_view" }, new int[] { 9 }, new int[] { R.layout.toast_view });
        includedLayouts.setIncludes(1, new String[] { "header" }, new int[] { 8 }, new int[] { R.layout.header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileEdit, 10);
    }

    // No BR variable ids: the view model and values are set through the fields and setters.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
