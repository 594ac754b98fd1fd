/*
 * Binds the security settings screen from the viewModel field: three LinearLayouts, a switch and
 * six included bindings (a header, two radio rows, two titled rows and a text-toggle content
 * view). executeBindings reads nine observable fields of the view model, registering each under a
 * local id, and turns them into checked states, titles, text and visibilities, while the view
 * model's click sources go to the rows and the switch. onFieldChange maps a reported change back
 * to one bit of uiDirtyFlags, so the next pass rereads only that field. Each included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.resources.ViewClickHandler;
import androidx.databinding.ObservableField;
import app.items.BooleanSource;
import app.login.SecurityViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.state.ItemState;

public final class SettingsRowsBinding extends ContentBinding {
  /**
   * Twelve slots, the same count passed to mapBindings in the public constructor.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(12);

  // Included layouts: binding index, child positions, layout ids and tags
  static {
    // The child positions are the slots the constructor casts: 6 is the header, 7 and 8 are the two
    // radios, 9 and 10 are the two titled rows, and 11 is the content binding.
    INCLUDES.setIncludes(0, new String[]{"toast_view"}, new int[]{11}, new int[]{R.layout.toast_view});
    // The first argument is the slot of the parent view: the root (0) holds the content include,
    // slot 1 the header, slot 2 both radios, and the rows at slots 4 and 5 one titled row each.
    INCLUDES.setIncludes(1, new String[]{"header"}, new int[]{6}, new int[]{R.layout.header});
    INCLUDES.setIncludes(2, new String[]{"row_settings_radio", "row_settings_radio"},
        new int[]{7, 8}, new int[]{R.layout.row_settings_radio, R.layout.row_settings_radio});
    INCLUDES.setIncludes(4, new String[]{"row_settings"}, new int[]{9}, new int[]{R.layout.row_settings});
    INCLUDES.setIncludes(5, new String[]{"row_settings"}, new int[]{10}, new int[]{R.layout.row_settings});
  }

  /**
   * Radio row whose item is the view model's turnOnClick, whose checked state follows
   * fingerprintEnabled and which is shown only while biometricAvailable is true.
   */
  public final CheckItemBinding passcodeRadio;

  /**
   * Radio row whose item is turnOffClick, checked from passcodeEnabled and shown while
   * requireAuthOpening is true.
   */
  public final CheckItemBinding passcodeRadio2;

  /**
   * These three notifiers are final, so every full pass hands the same objects to
   * setBindingInverseListener; their constructor arguments are used as given.
   */
  public final ObservableNotifier passcodeRadioItem = new ObservableNotifier(this, 1, 0);

  public final ObservableNotifier passcodeRadio2Item = new ObservableNotifier(this, 1, 1);

  /**
   * Registered on the switch through CompoundButtonBindingAdapter.setListeners on each full pass.
   */
  public final BindingCallback passcodeSwitch = new BindingCallback(this, 1);

  /**
   * Created on the first pass that binds a non-null view model and kept after; later passes only
   * replace its target.
   */
  public ViewClickHandler passcodeSwitchOnClickAction;

  /**
   * Its checked state follows requireAuthOpening and its clicks go to passcodeSwitchOnClickAction.
   */
  public final SwitchCompat passcodeSwitchView;

  public final LinearLayout passcodeSwitchRow;

  public final ObservableNotifier passcodeTitle = new ObservableNotifier(this, 18, 2);

  /**
   * Titled row whose item is autoLockClick and whose title is autoLockLabel.
   */
  public final TitledItemBinding passcodeTitleItem;

  /**
   * Shown only while passcodeVisible is true.
   */
  public final LinearLayout timeRow;

  public final BlurBaseBinding headerBinding;

  /**
   * Titled row whose item is changePasscodeClick; its subtitle is written on full passes.
   */
  public final TitledItemBinding timeTitle;

  /**
   * Each cache holds the listener attached to its row on the last full pass, so that
   * setBindingInverseListener is handed the one it replaces. Each cache is null until the first full pass
   * ends.
   */
  public ObservableNotifier passcodeRadioCache;

  public ObservableNotifier passcodeRadio2Cache;

  public ObservableNotifier passcodeTitleCache;

  /**
   * Bits 0x1 to 0x200 follow local ids 0 to 9 (bit = 1 << id, so id 5 is 0x20), 0x800 is the full
   * pass, and the masks also include 0x400. Starts at -1 so everything reads as pending until the
   * constructor's invalidateAll.
   */
  public long uiDirtyFlags = -1L;

  public SettingsRowsBinding(View root) {
    this(root, mapBindings(null, root, 12, INCLUDES, null));
  }

  private SettingsRowsBinding(View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and slot 11 the included content binding, both passed to
    // the base class; the code below reaches them as rootLayout and contentBinding.
    super(null, root, (ConstraintLayout) bindings[0], (TextToggleBinding) bindings[11]
        );
    ((LinearLayout) bindings[1]).setTag(null);
    this.headerBinding = (BlurBaseBinding) bindings[6];
    if (this.headerBinding != null) {
      // Each included binding is linked to this one so its rebind requests are routed here.
      setContainedBinding(this.headerBinding);
    }
    ((LinearLayout) bindings[2]).setTag(null);
    this.passcodeRadio = (CheckItemBinding) bindings[7];
    if (this.passcodeRadio != null) {
      setContainedBinding(this.passcodeRadio);
    }
    this.passcodeRadio2 = (CheckItemBinding) bindings[8];
    if (this.passcodeRadio2 != null) {
      setContainedBinding(this.passcodeRadio2);
    }
    // Slots 3 to 5 are the views this binding writes directly: the switch, its row and the time
    // row.
    this.passcodeSwitchView = (SwitchCompat) bindings[3];
    this.passcodeSwitchView.setTag(null);
    this.passcodeSwitchRow = (LinearLayout) bindings[4];
    this.passcodeSwitchRow.setTag(null);
    this.passcodeTitleItem = (TitledItemBinding) bindings[9];
    if (this.passcodeTitleItem != null) {
      setContainedBinding(this.passcodeTitleItem);
    }
    this.timeRow = (LinearLayout) bindings[5];
    this.timeRow.setTag(null);
    this.timeTitle = (TitledItemBinding) bindings[10];
    if (this.timeTitle != null) {
      setContainedBinding(this.timeTitle);
    }
    // rootLayout's tag is cleared like the others, and the content binding is linked like the
    // other includes.
    rootLayout.setTag(null);
    if (contentBinding != null) {
      setContainedBinding(contentBinding);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x800 replaces pending bits, since every read and write mask in
        // executeBindings contains 0x800.
        uiDirtyFlags = 0x800L;
    }
    // Each included binding is invalidated too, so its views are rewritten when executeBindingsOn
    // runs it.
    headerBinding.invalidateAll();
    passcodeRadio.invalidateAll();
    passcodeRadio2.invalidateAll();
    passcodeTitleItem.invalidateAll();
    timeTitle.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits first, then each included binding in turn; the first one with work makes this
        // true.
        if (uiDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (passcodeRadio.hasPendingBindings()) {
        return true;
    }
    if (passcodeRadio2.hasPendingBindings()) {
        return true;
    }
    if (passcodeTitleItem.hasPendingBindings()) {
        return true;
    }
    if (timeTitle.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings, so each case handles
    // the field registered under it.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelPasscodeEnabled((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelRequireAuthOpening((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelAutoLockLabel((ObservableField) object, fieldId);
      case 4 :
        return onChangeViewModelMessageText((ObservableField) object, fieldId);
      case 5 :
        return onChangeToast((TextToggleBinding) object, fieldId);
      case 6 :
        return onChangeViewModelFingerprintEnabled((ObservableField) object, fieldId);
      case 7 :
        return onChangeViewModelPasscodeVisible((ObservableField) object, fieldId);
      case 8 :
        return onChangeViewModelBiometricAvailable((ObservableField) object, fieldId);
      case 9 :
        return onChangeViewModelShowRetry((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(ObservableField isLoading, int fieldId) {
    // Only field id 0, the whole-object notification sent by ObservableField.set, marks the bit;
    // any other id returns false, and the same holds for each handler below.
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPasscodeEnabled(ObservableField passcodeEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRequireAuthOpening(ObservableField requireAuthOpening, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAutoLockLabel(ObservableField autoLockLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageText(ObservableField messageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToast(TextToggleBinding toast, int fieldId) {
    // Local id 5 maps to bit 0x20, the one bit the outer mask in executeBindings leaves out.
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFingerprintEnabled(ObservableField fingerprintEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPasscodeVisible(ObservableField passcodeVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBiometricAvailable(ObservableField biometricAvailable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowRetry(ObservableField showRetry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          uiDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a change reported during the pass
    // sets bits for the next one.
    synchronized(this) {
      dirtyFlags = uiDirtyFlags;
      uiDirtyFlags = 0L;
    }
    SecurityViewModel viewModel = this.viewModel;
    BooleanSource viewModelTimeSource;
    ItemState viewModelHeaderClicks;
    String viewModelAutoLockLabel;
    Boolean viewModelFingerprintEnabled;
    BooleanSource viewModelAutoLockSource;
    BooleanSource viewModelBiometricSource;
    String viewModelMessageText;
    int toastVisibility;
    Boolean viewModelPasscodeEnabled;
    int biometricAvailableVisibility;
    int requireAuthOpeningVisibility;
    Boolean viewModelShowRetry;
    BooleanSource viewModelPasscodeSource;
    ViewClickHandler switchClickHandler;
    boolean requireAuthOpening;
    int passcodeVisibleVisibility;

    // 0xfdf is every bit except 0x20, so a pass whose only bit is 0x20 reads no field, writes no
    // view of its own and only runs the included bindings.
    if ((dirtyFlags & 0xfdfL) != 0L) {
        long loadingFlags = dirtyFlags & 0xc01L;
        if (loadingFlags != 0L) {
            // read viewModel.isLoading
            ObservableField isLoadingField;
            if (viewModel != null) {
                isLoadingField = viewModel.isLoading();
            } else {
                isLoadingField = null;
            }
            // Registers the field under local id 0, so its changes come back through
            // onChangeViewModelIsLoading; a null field drops the old registration.
            updateRegistration(0, isLoadingField);
            // A null view model, field or value reads as false, which sets the content binding's
            // root to GONE.
            boolean loading = safeUnbox(isLoadingField != null ? (Boolean) isLoadingField.get() : null);
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 8192L : 4096L;
            }
            if (!loading) {
                toastVisibility = View.GONE;
            } else {
                toastVisibility = View.VISIBLE;
            }
        } else {
            toastVisibility = 0;
        }
        // Click sources are reread only on bits 0x400 and 0x800, so a change of any observable
        // field leaves them and the rows' items as they were.
        if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
            viewModelAutoLockSource = viewModel.autoLockClick;
            switchClickHandler = passcodeSwitchOnClickAction;
            if (switchClickHandler == null) {
                switchClickHandler = new ViewClickHandler(6);
                passcodeSwitchOnClickAction = switchClickHandler;
            }
            switchClickHandler.target = viewModel;
            viewModelBiometricSource = viewModel.turnOnClick;
            viewModelTimeSource = viewModel.changePasscodeClick;
            viewModelPasscodeSource = viewModel.turnOffClick;
            viewModelHeaderClicks = viewModel.getHeaderClicks();
        } else {
            // Without a view model every source and the switch handler are null; the write block
            // below passes them on, which clears the switch's click listener.
            switchClickHandler = null;
            viewModelAutoLockSource = null;
            viewModelBiometricSource = null;
            viewModelTimeSource = null;
            viewModelPasscodeSource = null;
            viewModelHeaderClicks = null;
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // read viewModel.passcodeEnabled
            ObservableField passcodeEnabledField;
            if (viewModel != null) {
                passcodeEnabledField = viewModel.passcodeEnabled;
            } else {
                passcodeEnabledField = null;
            }
            updateRegistration(1, passcodeEnabledField);
            if (passcodeEnabledField != null) {
                viewModelPasscodeEnabled = (Boolean) passcodeEnabledField.get();
            } else {
                viewModelPasscodeEnabled = null;
            }
        } else {
            viewModelPasscodeEnabled = null;
        }
        long requireAuthOpeningFlags = dirtyFlags & 0xc04L;
        if (requireAuthOpeningFlags != 0L) {
            // read viewModel.requireAuthOpening
            ObservableField requireAuthOpeningField;
            if (viewModel != null) {
                requireAuthOpeningField = viewModel.requireAuthOpening;
            } else {
                requireAuthOpeningField = null;
            }
            updateRegistration(2, requireAuthOpeningField);
            // This one value drives three views below: passcodeRadio2's visibility, the switch's
            // checked state and the switch row's visibility.
            requireAuthOpening = safeUnbox(requireAuthOpeningField != null ? (Boolean) requireAuthOpeningField.get() : null);
            if (requireAuthOpeningFlags != 0L) {
                dirtyFlags |= requireAuthOpening ? 32768L : 16384L;
            }
            if (!requireAuthOpening) {
                requireAuthOpeningVisibility = View.GONE;
            } else {
                requireAuthOpeningVisibility = View.VISIBLE;
            }
        } else {
            requireAuthOpening = false;
            requireAuthOpeningVisibility = 0;
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // read viewModel.autoLockLabel
            ObservableField autoLockLabelField;
            if (viewModel != null) {
                autoLockLabelField = viewModel.autoLockLabel;
            } else {
                autoLockLabelField = null;
            }
            updateRegistration(3, autoLockLabelField);
            if (autoLockLabelField != null) {
                viewModelAutoLockLabel = (String) autoLockLabelField.get();
            } else {
                viewModelAutoLockLabel = null;
            }
        } else {
            viewModelAutoLockLabel = null;
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // read viewModel.messageText
            ObservableField messageTextField;
            if (viewModel != null) {
                messageTextField = viewModel.getMessageText();
            } else {
                messageTextField = null;
            }
            updateRegistration(4, messageTextField);
            if (messageTextField != null) {
                viewModelMessageText = (String) messageTextField.get();
            } else {
                viewModelMessageText = null;
            }
        } else {
            viewModelMessageText = null;
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // read viewModel.fingerprintEnabled
            ObservableField fingerprintEnabledField;
            if (viewModel != null) {
                fingerprintEnabledField = viewModel.fingerprintEnabled;
            } else {
                fingerprintEnabledField = null;
            }
            updateRegistration(6, fingerprintEnabledField);
            if (fingerprintEnabledField != null) {
                viewModelFingerprintEnabled = (Boolean) fingerprintEnabledField.get();
            } else {
                viewModelFingerprintEnabled = null;
            }
        } else {
            viewModelFingerprintEnabled = null;
        }
        long passcodeVisibleFlags = dirtyFlags & 0xc80L;
        if (passcodeVisibleFlags != 0L) {
            // read viewModel.passcodeVisible
            ObservableField passcodeVisibleField;
            if (viewModel != null) {
                passcodeVisibleField = viewModel.passcodeVisible;
            } else {
                passcodeVisibleField = null;
            }
            updateRegistration(7, passcodeVisibleField);
            boolean passcodeVisible = safeUnbox(passcodeVisibleField != null ? (Boolean) passcodeVisibleField.get() : null);
            if (passcodeVisibleFlags != 0L) {
                dirtyFlags |= passcodeVisible ? 524288L : 262144L;
            }
            if (!passcodeVisible) {
                passcodeVisibleVisibility = View.GONE;
            } else {
                passcodeVisibleVisibility = View.VISIBLE;
            }
        } else {
            passcodeVisibleVisibility = 0;
        }
        long biometricAvailableFlags = dirtyFlags & 0xd00L;
        if (biometricAvailableFlags != 0L) {
            // read viewModel.biometricAvailable
            ObservableField biometricAvailableField;
            if (viewModel != null) {
                biometricAvailableField = viewModel.biometricAvailable;
            } else {
                biometricAvailableField = null;
            }
            updateRegistration(8, biometricAvailableField);
            // A false or missing biometricAvailable hides the fingerprint radio row.
            boolean biometricAvailable = safeUnbox(biometricAvailableField != null ? (Boolean) biometricAvailableField.get() : null);
            if (biometricAvailableFlags != 0L) {
                dirtyFlags |= biometricAvailable ? 131072L : 65536L;
            }
            if (biometricAvailable) {
                biometricAvailableVisibility = View.VISIBLE;
            } else {
                biometricAvailableVisibility = View.GONE;
            }
        } else {
            biometricAvailableVisibility = 0;
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // read viewModel.showRetry
            ObservableField showRetryField;
            if (viewModel != null) {
                showRetryField = viewModel.getShowRetry();
            } else {
                showRetryField = null;
            }
            updateRegistration(9, showRetryField);
            if (showRetryField != null) {
                viewModelShowRetry = (Boolean) showRetryField.get();
            } else {
                viewModelShowRetry = null;
            }
        } else {
            viewModelShowRetry = null;
        }
    } else {
        // With no matching bit everything stays null, false or 0, and no write below runs, since
        // each write mask lies inside 0xfdf.
        viewModelPasscodeSource = null;
        viewModelFingerprintEnabled = null;
        viewModelHeaderClicks = null;
        requireAuthOpeningVisibility = 0;
        biometricAvailableVisibility = 0;
        requireAuthOpening = false;
        viewModelPasscodeEnabled = null;
        passcodeVisibleVisibility = 0;
        viewModelAutoLockLabel = null;
        switchClickHandler = null;
        viewModelAutoLockSource = null;
        viewModelBiometricSource = null;
        viewModelTimeSource = null;
        viewModelShowRetry = null;
        viewModelMessageText = null;
        toastVisibility = 0;
    }

    // Example: passcodeEnabled.set(true) reaches onFieldChange with local id 1 and sets 0x2; in
    // the pass 0x2 & 0xc00 is 0, so this block is skipped and only the 0xc02 blocks reread the
    // field and check passcodeRadio2.
    if ((dirtyFlags & 0xc00L) != 0L) {
        this.headerBinding.setCallback(viewModelHeaderClicks);
        this.passcodeRadio.setItem(viewModelBiometricSource);
        this.passcodeRadio2.setItem(viewModelPasscodeSource);
        this.passcodeSwitchView.setOnClickListener(switchClickHandler);
        this.passcodeTitleItem.setItem(viewModelAutoLockSource);
        this.timeTitle.setItem(viewModelTimeSource);
    }
    // set once on the first binding pass
    long firstBindFlags = 0x800L & dirtyFlags;
    // Bit 0x800 is set by invalidateAll, which the constructor calls, so the fixed icon, label,
    // subtitles and listeners below are written again whenever that bit is set.
    if (firstBindFlags != 0L) {
        this.headerBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
        this.headerBinding.setLabel(getRoot().getResources().getString(R.string.settings_security));
        setBindingInverseListener(this.passcodeRadio, this.passcodeRadioCache, this.passcodeRadioItem);
        this.passcodeRadio.setSubtitle(getRoot().getResources().getString(R.string.security_fingerprint));
        setBindingInverseListener(this.passcodeRadio2, this.passcodeRadio2Cache, this.passcodeRadio2Item);
        this.passcodeRadio2.setSubtitle(getRoot().getResources().getString(R.string.security_passcode));
        CompoundButton button = this.passcodeSwitchView;
        BindingCallback switchCallback = this.passcodeSwitch;
        // With no plain listener given, each checked change of the switch goes to the
        // passcodeSwitch callback.
        CompoundButtonBindingAdapter.setListeners(button, null, switchCallback);
        this.passcodeTitleItem.setSubtitle(getRoot().getResources().getString(R.string.auto_lock));
        setBindingInverseListener(this.passcodeTitleItem, this.passcodeTitleCache, this.passcodeTitle);
        this.timeTitle.setSubtitle(getRoot().getResources().getString(R.string.passcode_change));
    }
    if ((0xd00L & dirtyFlags) != 0L) {
        this.passcodeRadio.getRoot().setVisibility(biometricAvailableVisibility);
    }
    if ((0xc40L & dirtyFlags) != 0L) {
        this.passcodeRadio.setChecked(viewModelFingerprintEnabled);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
        this.passcodeRadio2.getRoot().setVisibility(requireAuthOpeningVisibility);
        SwitchCompat switchView = this.passcodeSwitchView;
        // Compared first so that the switch, and with it its checked-change callback, is only
        // toggled when requireAuthOpening differs from what it shows.
        if (switchView.isChecked() != requireAuthOpening) {
            switchView.setChecked(requireAuthOpening);
        }
        this.passcodeSwitchRow.setVisibility(requireAuthOpeningVisibility);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
        this.passcodeRadio2.setChecked(viewModelPasscodeEnabled);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
        this.passcodeTitleItem.setTitle(viewModelAutoLockLabel);
    }
    if ((0xc80L & dirtyFlags) != 0L) {
        this.timeRow.setVisibility(passcodeVisibleVisibility);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
        // The content binding's root follows isLoading, while its text and checked flag follow
        // messageText and showRetry below.
        this.contentBinding.getRoot().setVisibility(toastVisibility);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
        this.contentBinding.setText(viewModelMessageText);
    }
    if ((dirtyFlags & 0xe00L) != 0L) {
        this.contentBinding.setChecked(viewModelShowRetry);
    }
    // Updated only after the listeners above are attached, so each setBindingInverseListener call saw the
    // previous value.
    if (firstBindFlags != 0L) {
        this.passcodeRadioCache = this.passcodeRadioItem;
        this.passcodeRadio2Cache = this.passcodeRadio2Item;
        this.passcodeTitleCache = this.passcodeTitle;
    }
    // Included bindings run after their variables are set above, so the new values reach their
    // views within this pass.
    executeBindingsOn(this.headerBinding);
    executeBindingsOn(this.passcodeRadio);
    executeBindingsOn(this.passcodeRadio2);
    executeBindingsOn(this.passcodeTitleItem);
    executeBindingsOn(this.timeTitle);
    executeBindingsOn(this.contentBinding);
  }

  // No BR variable ids: the view model and values are set through the fields and setters.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
