/*
 * Maps layout resource ids to ViewDataBinding objects for the Android data binding framework. A
 * static initializer fills layoutIdToIndex once, turning each known layout id into a case number
 * from 1 to 40. getDataBinder looks up that number, requires the view to carry a tag, checks the
 * tag against the one string expected for that case, and then builds the matching binding class or
 * throws. Ids missing from the table give null, which leaves them to other mappers, such as the
 * one collectDependencies supplies. No instance state exists, so every instance answers the same
 * way.
 */
package com.quarovia.depoc;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static table or its own arguments, so
 * calls on different instances or threads see the same mapping once class initialization has
 * finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers run without gaps from 1 to 40 and leave 0 unused, because SparseIntArray.get
     * returns 0 for a missing key; getDataBinder relies on that to tell an unknown layout id from
     * a known one.
     */
    private static final int LAYOUT_ACTIVITYAUTOLOCK = 1;
    private static final int LAYOUT_ACTIVITYBACKUPYOURVAULT = 2;
    private static final int LAYOUT_ACTIVITYCONFIRMPHRASE = 3;
    private static final int LAYOUT_ACTIVITYEMAILOTP = 4;
    private static final int LAYOUT_ACTIVITYFILTTERS = 5;
    private static final int LAYOUT_ACTIVITYLISTADDRESS = 6;
    private static final int LAYOUT_ACTIVITYLOGIN = 7;
    private static final int LAYOUT_ACTIVITYMAIN = 8;
    private static final int LAYOUT_ACTIVITYMAINTAB = 9;
    private static final int LAYOUT_ACTIVITYNFTCOLLECTIONITEMDETAIL = 10;
    private static final int LAYOUT_ACTIVITYNFTCOLLECTIONS = 11;
    private static final int LAYOUT_ACTIVITYNFTDETAIL = 12;
    private static final int LAYOUT_ACTIVITYPROFILE = 13;
    private static final int LAYOUT_ACTIVITYPROTECTVAULT = 14;
    private static final int LAYOUT_ACTIVITYRECOVERYPHRASE = 15;
    private static final int LAYOUT_ACTIVITYSCANQR = 16;
    private static final int LAYOUT_ACTIVITYSECURITY = 17;
    private static final int LAYOUT_ACTIVITYSETPASSCODE = 18;
    private static final int LAYOUT_ACTIVITYSETTINGEXTLINKS = 19;
    private static final int LAYOUT_ACTIVITYSETTINGLANGUAGES = 20;
    private static final int LAYOUT_ACTIVITYSETTINGTHEMES = 21;
    private static final int LAYOUT_ACTIVITYSETTINGS = 22;
    private static final int LAYOUT_ACTIVITYSPLASH = 23;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 24;
    private static final int LAYOUT_ACTIVITYWALLETDETAIL = 25;
    private static final int LAYOUT_ACTIVITYWALLETS = 26;
    private static final int LAYOUT_ACTIVITYWALLETSINSTALLED = 27;
    /**
     * Values from 28 onward belong to layouts that are not activity screens; they share the same
     * table and switch as the activity constants above.
     */
    private static final int LAYOUT_BUTTONICON = 28;
    private static final int LAYOUT_FRAGMENTCOLLECTION = 29;
    private static final int LAYOUT_FRAGMENTCONNECT = 30;
    private static final int LAYOUT_FRAGMENTHOME = 31;
    private static final int LAYOUT_FRAGMENTSETTINGS = 32;
    private static final int LAYOUT_HEADER = 33;
    private static final int LAYOUT_ITEMFILTER = 34;
    private static final int LAYOUT_ITEMFILTERGROUPLIST = 35;
    private static final int LAYOUT_ITEMGROUPFILTER = 36;
    private static final int LAYOUT_ROWSETTINGS = 37;
    private static final int LAYOUT_ROWSETTINGSRADIO = 38;
    private static final int LAYOUT_SEARCHBARHOMEVIEW = 39;
    private static final int LAYOUT_TOASTVIEW = 40;
    /**
     * Public and static, so the same table serves every instance; its values are always one of the
     * 40 constants above, since only the static initializer writes to it.
     */
    public static final SparseIntArray layoutIdToIndex;

    static {
        // The initial capacity of 40 matches the number of put calls below, so filling the table
        // needs no regrowth; a new entry beyond that still works but makes the array grow.
        SparseIntArray sparseIntArray = new SparseIntArray(40);
        // The field is set before any put, and both names point to the same SparseIntArray, so the
        // puts through the local variable fill the field directly.
        layoutIdToIndex = sparseIntArray;
        // The keys are the exact layoutId values callers pass to getDataBinder, and each value maps to
        // one constant above. For example, R.layout.activity_auto_lock_screen gives 1 (LAYOUT_ACTIVITYAUTOLOCK), while any
        // id not listed gives 0. A duplicate key would silently overwrite the earlier entry.
        sparseIntArray.put(R.layout.activity_auto_lock_screen, LAYOUT_ACTIVITYAUTOLOCK);
        sparseIntArray.put(R.layout.activity_backup_your_vault_screen, LAYOUT_ACTIVITYBACKUPYOURVAULT);
        sparseIntArray.put(R.layout.activity_confirm_phrase_screen, LAYOUT_ACTIVITYCONFIRMPHRASE);
        // The resource name of the key and the name of the constant need not match; here
        // activity_otp_code_screen pairs with LAYOUT_ACTIVITYEMAILOTP, so a change to either side
        // has to keep the put call pairing them.
        sparseIntArray.put(R.layout.activity_otp_code_screen, LAYOUT_ACTIVITYEMAILOTP);
        sparseIntArray.put(R.layout.activity_group_filter_screen, LAYOUT_ACTIVITYFILTTERS);
        // As an example, R.layout.activity_recent_wallets_screen gives 6, and case 6 in
        // getDataBinder then expects the tag "layout/activity_list_address_0", not a string built
        // from the resource name.
        sparseIntArray.put(R.layout.activity_recent_wallets_screen, LAYOUT_ACTIVITYLISTADDRESS);
        sparseIntArray.put(R.layout.activity_email_entry_screen, LAYOUT_ACTIVITYLOGIN);
        sparseIntArray.put(R.layout.activity_main_screen, LAYOUT_ACTIVITYMAIN);
        sparseIntArray.put(R.layout.activity_bottom_nav_screen, LAYOUT_ACTIVITYMAINTAB);
        sparseIntArray.put(R.layout.activity_nft_collection_item_detail_b, LAYOUT_ACTIVITYNFTCOLLECTIONITEMDETAIL);
        sparseIntArray.put(R.layout.activity_nft_collection_item_b, LAYOUT_ACTIVITYNFTCOLLECTIONS);
        sparseIntArray.put(R.layout.activity_nft_detail_b, LAYOUT_ACTIVITYNFTDETAIL);
        sparseIntArray.put(R.layout.activity_profile_b, LAYOUT_ACTIVITYPROFILE);
        sparseIntArray.put(R.layout.activity_protect_vaults_a, LAYOUT_ACTIVITYPROTECTVAULT);
        sparseIntArray.put(R.layout.activity_recovery_phrase_a, LAYOUT_ACTIVITYRECOVERYPHRASE);
        sparseIntArray.put(R.layout.activity_scan_qr_a, LAYOUT_ACTIVITYSCANQR);
        sparseIntArray.put(R.layout.activity_security_b, LAYOUT_ACTIVITYSECURITY);
        sparseIntArray.put(R.layout.activity_set_passcode_a, LAYOUT_ACTIVITYSETPASSCODE);
        sparseIntArray.put(R.layout.activity_setting_external_links_b, LAYOUT_ACTIVITYSETTINGEXTLINKS);
        sparseIntArray.put(R.layout.activity_setting_languages_b, LAYOUT_ACTIVITYSETTINGLANGUAGES);
        sparseIntArray.put(R.layout.activity_setting_theme_b, LAYOUT_ACTIVITYSETTINGTHEMES);
        sparseIntArray.put(R.layout.activity_settings_b, LAYOUT_ACTIVITYSETTINGS);
        sparseIntArray.put(R.layout.activity_splash_b, LAYOUT_ACTIVITYSPLASH);
        sparseIntArray.put(R.layout.activity_tutorial_a, LAYOUT_ACTIVITYTUTORIAL);
        sparseIntArray.put(R.layout.activity_wallet_detail_b, LAYOUT_ACTIVITYWALLETDETAIL);
        sparseIntArray.put(R.layout.activity_wallets, LAYOUT_ACTIVITYWALLETS);
        sparseIntArray.put(R.layout.activity_wallets_installed_a, LAYOUT_ACTIVITYWALLETSINSTALLED);
        sparseIntArray.put(R.layout.button_icon, LAYOUT_BUTTONICON);
        // recycler_layout maps to LAYOUT_FRAGMENTCOLLECTION, so a view inflated from it must carry
        // the tag "layout/fragment_collection_0" for getDataBinder to accept it.
        sparseIntArray.put(R.layout.recycler_layout, LAYOUT_FRAGMENTCOLLECTION);
        sparseIntArray.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
        sparseIntArray.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        sparseIntArray.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        sparseIntArray.put(R.layout.header, LAYOUT_HEADER);
        sparseIntArray.put(R.layout.item_selection, LAYOUT_ITEMFILTER);
        sparseIntArray.put(R.layout.item_single_action, LAYOUT_ITEMFILTERGROUPLIST);
        // item_settings maps to LAYOUT_ITEMGROUPFILTER, whose case builds TransactionItemHolder;
        // the lookup follows only this pairing and never the resource name.
        sparseIntArray.put(R.layout.item_settings, LAYOUT_ITEMGROUPFILTER);
        sparseIntArray.put(R.layout.row_settings, LAYOUT_ROWSETTINGS);
        sparseIntArray.put(R.layout.row_settings_radio, LAYOUT_ROWSETTINGSRADIO);
        sparseIntArray.put(R.layout.search_bar_home_view, LAYOUT_SEARCHBARHOMEVIEW);
        sparseIntArray.put(R.layout.toast_view, LAYOUT_TOASTVIEW);
    }

    /**
     * The framework also consults the mappers returned here, so layouts this class does not know
     * can still get a binding from the base adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list of capacity 1 is built on every call and holds exactly one mapper, so callers
        // may keep or change the list without touching later results.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Resolves a single root view in two steps, first the layout id to a case number and then the
     * tag to the expected string, and builds the binding only when both match.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key yields 0 rather than an exception, so any id outside the 40 entries goes
        // straight to the final return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Every stored value is between 1 and 40, so this test passes exactly for ids present in
        // the table.
        if ((localizedLayoutId > 0)) {
            // The tag is read once and compared inside the chosen case; it is checked only for
            // layouts this mapper knows.
            Object tag = view.getTag();
            // A known layout whose view has no tag fails here with RuntimeException, before the
            // switch runs; an unknown layout with a null tag returns null and throws nothing.
            if ((tag == null)) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 40 numbers has its own case, and every case either returns a binding or
            // throws IllegalArgumentException, so none falls through and the final null is reached
            // only for unknown ids.
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTOLOCK: {
                    // equals is called on the literal, so a tag that is not a String, or a String
                    // with different text, fails the test and leads to the throw below instead of
                    // a ClassCastException.
                    if ("layout/activity_auto_lock_0".equals(tag)) {
                        // Worked example: layoutId R.layout.activity_auto_lock_screen gives 1, the
                        // tag "layout/activity_auto_lock_0" matches, and a new
                        // RadioSettingsFiveBinding wrapping the view is returned.
                        return new app.binding.RadioSettingsFiveBinding(view);
                    }
                    // With a tag such as "layout/header_0" the message reads "The tag for
                    // activity_auto_lock is invalid. Received: layout/header_0"; stringPlus joins
                    // the prefix and the tag's string form.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_auto_lock is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYBACKUPYOURVAULT: {
                    if ("layout/activity_backup_your_vault_0".equals(tag)) {
                        return new app.binding.ProgressImageBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_backup_your_vault is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYCONFIRMPHRASE: {
                    if ("layout/activity_confirm_phrase_0".equals(tag)) {
                        return new app.binding.ProgressPagerBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_confirm_phrase is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYEMAILOTP: {
                    // Worked example: R.layout.activity_otp_code_screen gives 4, case 4 needs
                    // "layout/activity_email_otp_0", and a match returns ItemDetailBinding.
                    if ("layout/activity_email_otp_0".equals(tag)) {
                        return new app.binding.ItemDetailBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_email_otp is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYFILTTERS: {
                    if ("layout/activity_filtters_0".equals(tag)) {
                        return new app.binding.PickerListBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_filtters is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLISTADDRESS: {
                    if ("layout/activity_list_address_0".equals(tag)) {
                        return new app.binding.ImageListBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_list_address is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new app.binding.EmailFormBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_login is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new app.binding.SettingsFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
                }
                // Unlike the other cases, this one builds its binding step by step here instead of
                // through a constructor that takes only the view.
                case  LAYOUT_ACTIVITYMAINTAB: {
                    if ("layout/activity_main_tab_0".equals(tag)) {
                        // mapViews returns the located views as an array; this code reads indices
                        // 0, 1 and 2, so a view of the wrong type at one of them fails with
                        // ClassCastException at the cast.
                        Object[] bindings = app.binding.MainActivityBinding.mapViews(view);
                        BlurView blurView = (BlurView) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        // Index 2 must hold the BottomNavigationView and index 0 the
                        // ConstraintLayout; the order of these casts has to match the order
                        // mapViews uses when it fills the array.
                        BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[2];
                        // The first argument is null, and the root view, layout and bottom
                        // navigation are passed in that order to the MainActivityBinding
                        // constructor.
                        app.binding.MainActivityBinding mainTabBinding = new app.binding.MainActivityBinding(null, view, layout, bottomNavigation);
                        // -1L sets all 64 bits of dirtyFlags, so every tracked binding expression
                        // starts out marked as pending.
                        mainTabBinding.dirtyFlags = -1L;
                        // Only the plain tag of rootLayout is cleared; the keyed slot
                        // R.id.dataBinding is separate in Android views, so the setTag call that
                        // follows is not undone by this one.
                        mainTabBinding.rootLayout.setTag(null);
                        // Attach the binding to its root view
                        view.setTag(R.id.dataBinding, mainTabBinding);
                        // Called only after the flags are set and the binding is stored on the
                        // view, so the refresh it schedules covers every expression on a fully
                        // attached binding.
                        mainTabBinding.invalidateAll();
                        return mainTabBinding;
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main_tab is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYNFTCOLLECTIONITEMDETAIL: {
                    if ("layout/activity_nft_collection_item_detail_0".equals(tag)) {
                        // As in most cases, the binding is made by a constructor that takes only
                        // the view, and any further setup happens inside that class.
                        return new app.binding.ProfileContentBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_nft_collection_item_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYNFTCOLLECTIONS: {
                    if ("layout/activity_nft_collections_0".equals(tag)) {
                        return new app.binding.SocialLinksBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_nft_collections is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYNFTDETAIL: {
                    if ("layout/activity_nft_detail_0".equals(tag)) {
                        // This case takes its class from the binding package instead of
                        // app.binding; the splash and collection cases do the same.
                        return new binding.ActivityNFTDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_nft_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new app.binding.SocialLinksBinding2(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPROTECTVAULT: {
                    if ("layout/activity_protect_vault_0".equals(tag)) {
                        return new app.binding.ProgressCardBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_protect_vault is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYRECOVERYPHRASE: {
                    if ("layout/activity_recovery_phrase_0".equals(tag)) {
                        return new app.binding.ProgressItemBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_recovery_phrase is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSCANQR: {
                    if ("layout/activity_scan_qr_0".equals(tag)) {
                        return new app.binding.ScannerBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_scan_qr is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSECURITY: {
                    if ("layout/activity_security_0".equals(tag)) {
                        return new app.binding.SettingsRowsBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_security is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETPASSCODE: {
                    if ("layout/activity_set_passcode_0".equals(tag)) {
                        // Worked example: R.layout.activity_set_passcode_a gives 18, and a tag of
                        // "layout/activity_set_passcode_0" returns a PasscodeBindingImpl for the
                        // view.
                        return new app.binding.PasscodeBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_set_passcode is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTINGEXTLINKS: {
                    if ("layout/activity_setting_ext_links_0".equals(tag)) {
                        return new app.binding.SettingsRowsBinding2(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_setting_ext_links is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTINGLANGUAGES: {
                    if ("layout/activity_setting_languages_0".equals(tag)) {
                        return new app.binding.RadioSettingsTwoBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_setting_languages is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTINGTHEMES: {
                    if ("layout/activity_setting_themes_0".equals(tag)) {
                        return new app.binding.ThreeRadioSettingsBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_setting_themes is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new app.binding.FiveRowSettingsBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_settings is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        // Worked example: R.layout.activity_splash_b gives 23, and the tag
                        // "layout/activity_splash_0" selects ActivitySplashBindingImpl from the
                        // binding package.
                        return new binding.ActivitySplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new app.binding.OnboardingPagerBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_tutorial is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYWALLETDETAIL: {
                    if ("layout/activity_wallet_detail_0".equals(tag)) {
                        return new app.binding.DetailPanelBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_wallet_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYWALLETS: {
                    if ("layout/activity_wallets_0".equals(tag)) {
                        return new app.binding.ListHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_wallets is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYWALLETSINSTALLED: {
                    if ("layout/activity_wallets_installed_0".equals(tag)) {
                        return new app.binding.ImageButtonBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_wallets_installed is invalid. Received: ", tag));
                }
                case  LAYOUT_BUTTONICON: {
                    if ("layout/button_icon_0".equals(tag)) {
                        return new app.binding.ImagePaddingBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for button_icon is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOLLECTION: {
                    if ("layout/fragment_collection_0".equals(tag)) {
                        // Reached through R.layout.recycler_layout, which gives 29; the tag check
                        // then uses the fragment_collection name.
                        return new binding.FragmentCollectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_collection is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONNECT: {
                    if ("layout/fragment_connect_0".equals(tag)) {
                        return new app.binding.WalletsBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_connect is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new app.binding.HomeBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new app.binding.SettingsBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_settings is invalid. Received: ", tag));
                }
                case  LAYOUT_HEADER: {
                    if ("layout/header_0".equals(tag)) {
                        // The header layout returns BlurToastBinding; the class name and layout
                        // name differ, and only this case decides which class the header gets.
                        return new app.binding.BlurToastBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for header is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMFILTER: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new app.binding.ChoiceItemBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_filter is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMFILTERGROUPLIST: {
                    if ("layout/item_filter_group_list_0".equals(tag)) {
                        return new app.binding.ImageTextBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_filter_group_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMGROUPFILTER: {
                    if ("layout/item_group_filter_0".equals(tag)) {
                        // Worked example: R.layout.item_settings gives 36, and a tag of
                        // "layout/item_group_filter_0" returns TransactionItemHolder.
                        return new app.binding.TransactionItemHolder(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_group_filter is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWSETTINGS: {
                    if ("layout/row_settings_0".equals(tag)) {
                        return new app.binding.DetailItemBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for row_settings is invalid. Received: ", tag));
                }
                case  LAYOUT_ROWSETTINGSRADIO: {
                    if ("layout/row_settings_radio_0".equals(tag)) {
                        return new app.binding.CheckableItemBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for row_settings_radio is invalid. Received: ", tag));
                }
                case  LAYOUT_SEARCHBARHOMEVIEW: {
                    if ("layout/search_bar_home_view_0".equals(tag)) {
                        // Worked example: R.layout.search_bar_home_view gives 39, and the tag
                        // "layout/search_bar_home_view_0" returns InputFieldBindingImpl.
                        return new app.binding.InputFieldBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for search_bar_home_view is invalid. Received: ", tag));
                }
                case  LAYOUT_TOASTVIEW: {
                    if ("layout/toast_view_0".equals(tag)) {
                        // The last case, 40, comes from R.layout.toast_view and returns
                        // LottieRowBinding when the tag matches.
                        return new app.binding.LottieRowBinding(view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for toast_view is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the layout id is missing from the table; returning null rather than
        // throwing leaves the view to other mappers.
        return null;
    }

    /**
     * Takes several root views for one layout id; only views[0] is read, and only its tag is
     * checked.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty-array check comes before any lookup, so views[0] below is never read from an
        // empty array, and an empty array gives null even for a known id.
        if ((views.length == 0)) {
            return null;
        }
        // As in the single-view getDataBinder, 0 means the id is unknown, and the tag is not checked.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if ((localizedLayoutId > 0)) {
            // The tag of the first view stands for the whole array; the other views' tags are
            // never read.
            Object tag = views[0].getTag();
            if ((tag == null)) {
                // A known layout id whose first view has no tag fails with RuntimeException,
                // matching the message thrown for a single view.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
