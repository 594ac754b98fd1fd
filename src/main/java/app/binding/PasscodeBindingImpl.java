/*
 * Binds the passcode screen: an included header layout plus the PasscodeView, driven by the
 * viewModel's titleState and showKeypad observable fields and its header click source.
 * executeBindings registers each field under a local id, reads it and writes the header's label,
 * visibility and callback, and its back icon on a full pass. onFieldChange sets the matching bit
 * when a field reports a change, so the next pass rereads only what changed. The included header
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hanks.passcodeview.PasscodeView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.login.PasscodeActivity;
import app.state.ItemState;

public final class PasscodeBindingImpl extends PasscodeBinding {
  /**
   * Three slots: 0 is the root layout, 1 the header include and 2 the passcode view.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray VIEW_IDS;

  // Included header layout and the id of the passcode view
  static {
    INCLUDES.setIncludes(0, new String[]{"header"}, new int[]{1}, new int[]{R.layout.header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.passcodeView, 2);
  }

  /**
   * Bits: 0x1 titleState changed, 0x2 showKeypad changed, 0x8 full pass from invalidateAll; the
   * read masks below also include 0x4.
   */
  public long uiDirtyFlags = -1L;

  public final BlurBaseBinding header;

  public PasscodeBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, INCLUDES, VIEW_IDS));
  }

  private PasscodeBindingImpl(View root, Object[] bindings) {
    super(null, root, (PasscodeView) bindings[2]
        );
    this.header = (BlurBaseBinding) bindings[1];
    if (this.header != null) {
      // Links the header so its rebind requests are routed through this binding.
      setContainedBinding(this.header);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        uiDirtyFlags = 0x8L;
    }
    // Also invalidates the header, so its own views are rewritten in the same pass.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (uiDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleState((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelShowKeypad((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitleState(ObservableField titleState, int fieldId) {
    // ObservableField.set notifies with field id 0, the only id that marks the title dirty; other
    // ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowKeypad(ObservableField showKeypad, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = uiDirtyFlags;
      uiDirtyFlags = 0L;
    }
    PasscodeActivity viewModel = this.viewModel;
    String title;
    int headerVisibility;
    ItemState headerCallback;

    if ((dirtyFlags & 0xfL) != 0L) {
        if ((dirtyFlags & 0xdL) != 0L) {
            // read viewModel.titleState
            ObservableField titleStateField;
            if (viewModel != null) {
                titleStateField = viewModel.titleState;
            } else {
                titleStateField = null;
            }
            // Registering under local id 0 sends later change callbacks of this field to
            // onChangeViewModelTitleState; passing null drops a previous registration.
            updateRegistration(0, titleStateField);
            if (titleStateField != null) {
                title = (String) titleStateField.get();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        long showKeypadFlags = dirtyFlags & 0xeL;
        if (showKeypadFlags != 0L) {
            // read viewModel.showKeypad
            ObservableField showKeypadField;
            if (viewModel != null) {
                showKeypadField = viewModel.showKeypad;
            } else {
                showKeypadField = null;
            }
            updateRegistration(1, showKeypadField);
            // A null viewModel, field or value reads as false, which hides the header root.
            boolean showKeypad = ViewDataBinding.safeUnbox(showKeypadField != null ? (Boolean) showKeypadField.get() : null);
            if (showKeypadFlags != 0L) {
                dirtyFlags |= showKeypad ? 32L : 16L;
            }
            if (!showKeypad) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = 0;
        }
        // Example: showKeypad turns true, so onFieldChange sets 0x2; the pass then skips the title
        // (0x2 & 0xd is 0) and the callback (0x2 & 0xc is 0), rereads only showKeypad and makes
        // the header root VISIBLE.
        if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
            headerCallback = viewModel.getHeaderClicks();
        } else {
            headerCallback = null;
        }
    } else {
        title = null;
        headerVisibility = 0;
        headerCallback = null;
    }

    if ((0xeL & dirtyFlags) != 0L) {
        this.header.getRoot().setVisibility(headerVisibility);
    }
    if ((0xcL & dirtyFlags) != 0L) {
        this.header.setCallback(headerCallback);
    }
    if ((0x8L & dirtyFlags) != 0L) {
        this.header.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
    }
    if ((dirtyFlags & 0xdL) != 0L) {
        this.header.setLabel(title);
    }
    // Runs the header's own pending bindings now, so the label, icon, callback and visibility set
    // above reach its views in this pass.
    executeBindingsOn(this.header);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled; the viewModel is read from its field.
    return false;
  }
}
