package app.binding;

import android.view.View;

import app.databinding.BindingBase;

public abstract class TextToggleBinding extends BindingBase {

  public Boolean checked;

  public String text;

  public TextToggleBinding(int fieldCount, View root, Object component) {
    // Passes the observed-field count through to the base.
    super(fieldCount, root, component);
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setText(String text);
}
