/*
 * Abstract binding for an included layout driven by a checked flag and a text; subclasses
 * implement both setters to update its views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextToggleBinding extends ViewDataBinding {

  public Boolean checked;

  public String text;

  public TextToggleBinding(int fieldCount, View root, Object component) {
    super(component, root, fieldCount);
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setText(String text);
}
