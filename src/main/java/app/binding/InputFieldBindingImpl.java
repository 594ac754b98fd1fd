/*
 * Applies the InputFieldBinding values to four views found by mapBindings: label text and a text
 * watcher on the input field, an icon, a click action and a visibility on layoutToggle, a click
 * action on filterButton, and the container's visibility. Each setter stores its value, ORs its
 * bit into uiDirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and writes only the views whose masks match. No observable is registered, so
 * values change only through the setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.BooleanSource;

/**
 * Each setter marks one bit: 0x1 icon, 0x2 layoutToggleAction, 0x4 label, 0x8 focusable, 0x10 filterAction,
 * 0x20 visibleFlag. 0x40 is a full pass and is part of every mask.
 */
public final class InputFieldBindingImpl extends InputFieldBinding {
  /**
   * Null until a pass binds a non-null filterAction.
   */
  public ActionClickListener2 filterClickListener;

  public ActionClickListener2 layoutToggleClickListener;

  public final BindingCallback labelTextListener = new BindingCallback(this, 5);

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to the full-pass bit.
   */
  public long uiDirtyFlags = -1L;

  public final ImageView filterButton;

  public final ImageView layoutToggle;

  public InputFieldBindingImpl(View root) {
    // Four slots: 0 is the container, 1 the input field, 2 filterButton and 3
    // layoutToggle. There are no includes or id map.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  private InputFieldBindingImpl(View root, Object[] bindings) {
    super(null, root, (EditText) bindings[1], (LinearLayout) bindings[0]
        );
    // Clears the tags that mapBindings used to find each view; the root gets the binding's own tag
    // from setRootTag instead.
    this.inputField.setTag(null);
    this.filterButton = (ImageView) bindings[2];
    this.filterButton.setTag(null);
    this.layoutToggle = (ImageView) bindings[3];
    this.layoutToggle.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which writes every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the full-pass bit already selects every view write, so
        // earlier pending bits add nothing.
        uiDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including the full-pass bit between invalidateAll and the
        // next executeBindings.
        if (uiDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change callback can mark anything dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a setter called during this pass sets
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = uiDirtyFlags;
      uiDirtyFlags = 0L;
    }
    // Fields are copied to locals once, so the whole pass works from one set of values.
    Integer iconResId = this.iconResId;
    BooleanSource layoutToggleAction = this.layoutToggleAction;
    String labelText = this.labelText;
    Boolean focusable = this.focusable;
    BooleanSource filterAction = this.filterAction;
    Boolean visibleFlag = this.visibleFlag;

    Drawable iconDrawable;
    if ((dirtyFlags & 0x41L) != 0L) {
        // A null iconResId unboxes to 0.
        int iconResIdUnboxed = ViewDataBinding.safeUnbox(iconResId);
        iconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), iconResIdUnboxed);
    } else {
        iconDrawable = null;
    }
    ActionClickListener2 layoutToggleClick;
    // A null layoutToggleAction leaves the listener null, which removes the click from layoutToggle.
    // The listener object is reused; only its target changes.
    if ((dirtyFlags & 0x42L) != 0L && layoutToggleAction != null) {
        layoutToggleClick = layoutToggleClickListener;
        if (layoutToggleClick == null) {
            layoutToggleClick = new ActionClickListener2(3);
            layoutToggleClickListener = layoutToggleClick;
        }
        layoutToggleClick.mClickAction = layoutToggleAction;
    } else {
        layoutToggleClick = null;
    }
    long focusableFlags = dirtyFlags & 0x48L;
    int focusableVisibility;
    if (focusableFlags != 0L) {
        // A null focusable unboxes to false, which hides the container with GONE.
        boolean focusableUnboxed = ViewDataBinding.safeUnbox(focusable);
        if (focusableFlags != 0L) {
            dirtyFlags |= focusableUnboxed ? 256L : 128L;
        }
        if (!focusableUnboxed) {
            focusableVisibility = View.GONE;
        } else {
            focusableVisibility = View.VISIBLE;
        }
    } else {
        focusableVisibility = 0;
    }
    ActionClickListener2 filterClick;
    // Same rule as layoutToggleAction: a null filterAction clears the click on filterButton.
    if ((dirtyFlags & 0x50L) != 0L && filterAction != null) {
        filterClick = filterClickListener;
        if (filterClick == null) {
            filterClick = new ActionClickListener2(4);
            filterClickListener = filterClick;
        }
        filterClick.mClickAction = filterAction;
    } else {
        filterClick = null;
    }
    long visibleFlagFlags = dirtyFlags & 0x60L;
    int visibleFlagVisibility;
    if (visibleFlagFlags != 0L) {
        // A null visibleFlag unboxes to false, which leaves layoutToggle VISIBLE.
        boolean visibleFlagUnboxed = ViewDataBinding.safeUnbox(visibleFlag);
        if (visibleFlagFlags != 0L) {
            dirtyFlags |= visibleFlagUnboxed ? 1024L : 512L;
        }
        // hidden while the flag is set
        visibleFlagVisibility = !visibleFlagUnboxed ? View.VISIBLE : View.GONE;
    } else {
        visibleFlagVisibility = 0;
    }

    // Example: setLabelText("abc") leaves dirtyFlags at 0x4; 0x4 & 0x44 is nonzero, so the text is
    // written, while every other mask, including 0x40 for the watcher, misses and no other view is
    // touched.
    if ((dirtyFlags & 0x44L) != 0L) {
        TextViewBindingAdapter.setText(this.inputField, labelText);
    }
    if ((dirtyFlags & 0x40L) != 0L) {
        // Attached only on a full pass. labelTextListener is final, so the same callback stays
        // attached between passes.
        TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.labelTextListener);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
        this.filterButton.setOnClickListener(filterClick);
    }
    if ((dirtyFlags & 0x42L) != 0L) {
        this.layoutToggle.setOnClickListener(layoutToggleClick);
    }
    if ((0x41L & dirtyFlags) != 0L) {
        this.layoutToggle.setImageDrawable(iconDrawable);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
        this.layoutToggle.setVisibility(visibleFlagVisibility);
    }
    if ((dirtyFlags & 0x48L) != 0L) {
        this.container.setVisibility(focusableVisibility);
    }
  }

  @Override
  public final void setLayoutToggleAction(BooleanSource layoutToggleAction) {
    // Each setter keeps the same order: store the field, set its bit under the lock, notify
    // property observers with its id, then request a rebind, so the scheduled pass sees both the
    // new value and its bit.
    this.layoutToggleAction = layoutToggleAction;
    synchronized(this) {
        uiDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setFilterAction(BooleanSource filterAction) {
    this.filterAction = filterAction;
    synchronized(this) {
        uiDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void markVisible() {
    // Always stores TRUE, which the next pass turns into GONE for layoutToggle.
    this.visibleFlag = Boolean.TRUE;
    synchronized(this) {
        uiDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setIconResId(Integer iconResId) {
    this.iconResId = iconResId;
    synchronized(this) {
        uiDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setLabelText(String labelText) {
    this.labelText = labelText;
    synchronized(this) {
        uiDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void setFocusable(Boolean focusable) {
    this.focusable = focusable;
    synchronized(this) {
        uiDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id; values reach this binding only through the typed setters.
    return false;
  }
}
