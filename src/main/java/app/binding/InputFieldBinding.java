/*
 * Declares the bindable values of an input row: an icon resource id, label text, a focusable flag,
 * a visible flag and two BooleanSource click actions. Subclasses implement the setters and apply
 * the values to the EditText and LinearLayout passed to the constructor. The public fields hold
 * the last values set.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.items.BooleanSource;

public abstract class InputFieldBinding extends ViewDataBinding {

  public Boolean focusable;

  public Integer iconResId;

  public String labelText;

  public BooleanSource layoutToggleAction;

  public Boolean visibleFlag;

  public BooleanSource filterAction;

  public final EditText inputField;

  public final LinearLayout container;

  public InputFieldBinding(Object component, View root, EditText inputField,
      LinearLayout container) {
    // Zero observable slots, so no value here is watched through field registration.
    super(component, root, 0);
    this.inputField = inputField;
    this.container = container;
  }

  public abstract void setFocusable(Boolean focusable);

  public abstract void setIconResId(Integer iconResId);

  public abstract void setLabelText(String labelText);

  public abstract void setLayoutToggleAction(BooleanSource layoutToggleAction);

  public abstract void markVisible();

  public abstract void setFilterAction(BooleanSource filterAction);
}
