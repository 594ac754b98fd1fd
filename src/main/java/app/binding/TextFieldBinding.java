/*
 * Abstract base for the email form binding that holds the EmailEntryScreen view model and the
 * TextInputEditText, and reserves four observable field slots, matching EmailFormBinding's ids 0
 * to 3.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import app.login.EmailEntryScreen;

public abstract class TextFieldBinding extends ViewDataBinding {
   public EmailEntryScreen viewModel;

   public final TextInputEditText email;

   public TextFieldBinding(Object bindingComponent, View root, TextInputEditText email) {
      super(bindingComponent, root, 4);
      this.email = email;
   }
}
