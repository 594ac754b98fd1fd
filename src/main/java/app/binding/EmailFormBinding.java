/*
 * Binds the email sign-in form to an EmailEntryScreen view model. It shows the email text and a
 * validation error on the TextInputLayout, sets the continue button's color and background, and
 * wires four SocialLoginClickListener instances to the continue, Google, Apple and Twitter
 * buttons. Observable fields 0 to 3 (codeText, errorTint, errorIcon, emailText) set bits 0x1 to
 * 0x8 through onFieldChange, and invalidateAll sets 0x20. executeBindings takes and clears these
 * flags, recomputes only the values whose mask overlaps, re-registers the observables it reads and
 * pushes the results to views. Text typed into the email field flows back to the view model
 * through mEmailCallback.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.login.EmailEntryScreen;

public final class EmailFormBinding extends TextFieldBinding {
   public SocialLoginClickListener appleAction;

   public SocialLoginClickListener emailAction;

   public SocialLoginClickListener googleAction;

   public SocialLoginClickListener twitterAction;

   public final TextView continueButton;

   public final LinearLayout googleButton;

   public final LinearLayout appleButton;

   public final LinearLayout twitterButton;

   public final BindingCallback mEmailCallback;

   public final TextInputLayout mEmailLayout;

   /**
    * Starts with every bit set, so the first executeBindings pass recomputes and applies all
    * values.
    */
   public long mDirtyFlags = -1L;

   public EmailFormBinding(View root) {
      // mapBindings collects seven views: index 0 is the root LinearLayout, 1 the TextInputLayout,
      // 2 the email edit text, 3 the continue button, and 4 to 6 the Google, Apple and Twitter
      // buttons.
      this(root, mapBindings(null, root, 7, null, null));
   }

   private EmailFormBinding(View root, Object[] bindings) {
      super(null, root, (TextInputEditText) bindings[2]);
      // Kind 0 makes the callback copy the edit text into viewModel.emailText when the user types.
      this.mEmailCallback = new BindingCallback(this, 0);
      this.email.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.mEmailLayout = (TextInputLayout)bindings[1];
      this.mEmailLayout.setTag(null);
      this.continueButton = (TextView)bindings[3];
      this.continueButton.setTag(null);
      this.googleButton = (LinearLayout)bindings[4];
      this.googleButton.setTag(null);
      this.appleButton = (LinearLayout)bindings[5];
      this.appleButton.setTag(null);
      this.twitterButton = (LinearLayout)bindings[6];
      this.twitterButton.setTag(null);
      this.setRootTag(root);
      // Sets mDirtyFlags to 0x20 and schedules the first pass, which also attaches the text
      // watcher.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are taken and zeroed under the lock, so a field change that arrives during this
      // pass sets bits for the next pass instead of being lost.
      synchronized(this){
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      EmailEntryScreen vm = this.viewModel;
      String validationErrorMessage;
      SocialLoginClickListener emailAction;
      SocialLoginClickListener googleAction;
      SocialLoginClickListener twitterAction;
      SocialLoginClickListener appleAction;
      int textColor;
      Drawable background;
      String emailText;
      // 0x3f covers every bit this method tests; if none is set, all values keep their null or
      // zero defaults and no view is touched below.
      if ((dirtyFlags & 0x3fL) != 0L) {
         if ((dirtyFlags & 0x31L) != 0L) {
            ObservableField codeText;
            if (vm != null) {
               codeText = vm.codeText;
            } else {
               codeText = null;
            }

            // Registering under id 0 makes later changes to codeText call onFieldChange(0, ...),
            // which sets bit 0x1 and triggers another pass.
            this.updateRegistration(0, codeText);
            if (codeText != null) {
               validationErrorMessage = (String)codeText.get();
            } else {
               validationErrorMessage = null;
            }
         } else {
            validationErrorMessage = null;
         }

         // Listeners are created once and reused, with only their mViewModel refreshed; with no
         // view model all four stay null, so the buttons lose their click listeners below.
         if ((dirtyFlags & 0x30L) != 0L && vm != null) {
            emailAction = this.emailAction;
            if (emailAction == null) {
               emailAction = new SocialLoginClickListener(3);
               this.emailAction = emailAction;
            }

            emailAction.mViewModel = vm;
            googleAction = this.googleAction;
            if (googleAction == null) {
               googleAction = new SocialLoginClickListener(0);
               this.googleAction = googleAction;
            }

            googleAction.mViewModel = vm;
            twitterAction = this.twitterAction;
            if (twitterAction == null) {
               twitterAction = new SocialLoginClickListener(1);
               this.twitterAction = twitterAction;
            }

            twitterAction.mViewModel = vm;
            appleAction = this.appleAction;
            if (appleAction == null) {
               appleAction = new SocialLoginClickListener(2);
               this.appleAction = appleAction;
            }

            appleAction.mViewModel = vm;
         } else {
            twitterAction = null;
            appleAction = null;
            emailAction = null;
            googleAction = null;
         }

         if ((dirtyFlags & 0x32L) != 0L) {
            ObservableField errorTint;
            if (vm != null) {
               errorTint = vm.errorTint;
            } else {
               errorTint = null;
            }

            this.updateRegistration(1, errorTint);
            // safeUnbox turns a missing Integer into 0 before the color resource id is resolved.
            int colorId = safeUnbox(errorTint != null ? (Integer)errorTint.get() : null);
            textColor = ContextCompat.getColor(this.getRoot().getContext(), colorId);
         } else {
            textColor = 0;
         }

         if ((dirtyFlags & 0x34L) != 0L) {
            ObservableField errorIcon;
            if (vm != null) {
               errorIcon = vm.errorIcon;
            } else {
               errorIcon = null;
            }

            this.updateRegistration(2, errorIcon);
            // errorIcon holds a drawable resource id, which is resolved to the continueButton
            // background.
            int drawableId = safeUnbox(errorIcon != null ? (Integer)errorIcon.get() : null);
            background = AppCompatResources.getDrawable(this.getRoot().getContext(), drawableId);
         } else {
            background = null;
         }

         if ((dirtyFlags & 0x38L) != 0L) {
            ObservableField emailField;
            if (vm != null) {
               emailField = vm.emailText;
            } else {
               emailField = null;
            }

            this.updateRegistration(3, emailField);
            if (emailField != null) {
               emailText = (String)emailField.get();
            } else {
               emailText = null;
            }
         } else {
            emailText = null;
         }
      } else {
         emailText = null;
         validationErrorMessage = null;
         twitterAction = null;
         appleAction = null;
         emailAction = null;
         textColor = 0;
         background = null;
         googleAction = null;
      }

      // Runs on 0x8 or 0x20; TextViewBindingAdapter.setText skips the write when the content
      // already matches, so echoing typed text back through emailText does not reset the field.
      if ((dirtyFlags & 0x38L) != 0L) {
         TextViewBindingAdapter.setText(this.email, emailText);
      }

      // bit 0x20 is only set by invalidateAll
      if ((dirtyFlags & 0x20L) != 0L) {
         // Passing mEmailCallback as the attribute-changed listener sends each edit to
         // BindingCallback kind 0.
         TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, this.mEmailCallback);
      }

      if ((dirtyFlags & 0x31L) != 0L) {
         TextInputLayout layout = this.mEmailLayout;
         Intrinsics.checkNotNullParameter(layout, "view");
         // For example, codeText holding a message shows it and enables the error slot, while null
         // or an empty string clears the error and disables the slot.
         if (validationErrorMessage != null && validationErrorMessage.length() != 0) {
            layout.setError(validationErrorMessage);
         } else {
            layout.setError(null);
         }
         layout.setErrorEnabled(!(validationErrorMessage == null || validationErrorMessage.length() == 0));
      }

      if ((dirtyFlags & 0x34L) != 0L) {
         this.continueButton.setBackground(background);
      }

      if ((dirtyFlags & 0x30L) != 0L) {
         // continueButton is the view that starts the email login.
         this.continueButton.setOnClickListener(emailAction);
         // When there is no view model, these null listeners leave the buttons without click
         // handling.
         this.googleButton.setOnClickListener(googleAction);
         this.appleButton.setOnClickListener(appleAction);
         this.twitterButton.setOnClickListener(twitterAction);
      }

      if ((dirtyFlags & 0x32L) != 0L) {
         this.continueButton.setTextColor(textColor);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         // Only bit 0x20 is set, but every mask tested in executeBindings includes 0x20, so all
         // values are recomputed.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int fieldChange) {
      boolean changed = false;
      switch(fieldId) {
      case 0:
         if (fieldChange == 0) {
            synchronized(this){
               this.mDirtyFlags |= 1L;
            }

            changed = true;
         }

         return changed;
      case 1:
         if (fieldChange == 0) {
            synchronized(this){
               this.mDirtyFlags |= 2L;
            }

            changed = true;
         }

         return changed;
      case 2:
         if (fieldChange == 0) {
            synchronized(this){
               this.mDirtyFlags |= 4L;
            }

            changed = true;
         }

         return changed;
      case 3:
         if (fieldChange == 0) {
            synchronized(this){
               this.mDirtyFlags |= 8L;
            }

            changed = true;
         }

         return changed;
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
