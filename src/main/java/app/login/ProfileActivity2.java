/*
 * Shows and edits the current user's profile. onCreate binds this object as the view model and
 * requests the current user. UserProfileCallback kind 0 passes the reply to applyUser, which saves
 * it into AddressStore and copies name, email, social links and avatar from
 * AddressStore.currentUser into the bound fields. onViewClick toggles edit mode; when edit mode is
 * being left, the link fields are written back into currentUser and sent with updateUser, whose
 * success and failure go to UserProfileCallback kinds 1 and 2. A wallet disconnect repeats the
 * fetch that onCreate makes.
 */
package app.login;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quarovia.depoc.modals.apis.responses.SocialLinks;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

import app.api.UserApi;
import app.base.BaseActivity;
import app.binding.EditBaseBinding;
import app.binding.SocialLinksBinding2;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.appcompat.content.res.AppCompatResources;
import app.store.AddressStore;
import app.util.AppLogger;

public final class ProfileActivity2 extends BaseFragment {
   public final ObservableField userName;
   public final ObservableField userEmail;
   public final ObservableField facebookLink;
   public final ObservableField twitterLink;
   public final ObservableField linkedinLink;
   public final ObservableField websiteLink;
   /**
    * Holds the edit button's drawable: ic_wallet_placeholder while viewing and ic_edit_done while
    * editing.
    */
   public final ObservableInt editIcon;
   /**
    * False while viewing; onViewClick flips it.
    */
   public final ObservableBoolean editing;

   public ProfileActivity2() {
      this.userName = new ObservableField("");
      this.userEmail = new ObservableField("");
      this.facebookLink = new ObservableField("");
      this.twitterLink = new ObservableField("");
      this.linkedinLink = new ObservableField("");
      this.websiteLink = new ObservableField("");
      this.editIcon = new ObservableInt(R.drawable.ic_wallet_placeholder);
      this.editing = new ObservableBoolean(false);
   }

   /**
    * Saves first, because every field below is read from AddressStore.currentUser rather than from
    * response. UserProfileCallback calls this both for the initial load and for an update reply.
    */
   public static final void applyUser(ProfileActivity2 profile, UserResponse response) {
      AddressStore.saveUser(profile.getActivity(), response);
      profile.userName.set(AddressStore.currentUser.getDisplayName());
      profile.userEmail.set(AddressStore.currentUser.getEmail());
      // When the user has no social links, the four link fields keep their previous values, which
      // are "" on a fresh screen.
      if (AddressStore.currentUser.getSocialLinks() != null) {
         SocialLinks links = AddressStore.currentUser.getSocialLinks();
         // Mapping: facebook goes to facebookLink, telegram to linkedinLink, discord to
         // websiteLink and twitter to twitterLink. onViewClick must write them back in matching
         // positions so that an edit round-trips.
         String link = AppLogger.orEmpty(links != null ? links.getFacebook() : null);
         profile.facebookLink.set(link);
         links = AddressStore.currentUser.getSocialLinks();
         link = AppLogger.orEmpty(links != null ? links.getTelegram() : null);
         profile.linkedinLink.set(link);
         links = AddressStore.currentUser.getSocialLinks();
         link = AppLogger.orEmpty(links != null ? links.getDiscord() : null);
         profile.websiteLink.set(link);
         links = AddressStore.currentUser.getSocialLinks();
         link = AppLogger.orEmpty(links != null ? links.getTwitter() : null);
         profile.twitterLink.set(link);
      }

      BaseActivity activity = profile.getActivity();
      com.bumptech.glide.Glide.with(activity).load(AddressStore.currentUser.getAvatar())
            .placeholder(AppCompatResources.getDrawable(profile.getActivity(), R.drawable.ic_avatar_placeholder))
            .into(((EditBaseBinding) profile.getBinding()).imageView);
   }

   @Override
   public final void onWalletDisconnected() {
      UserApi api = this.createApi(UserApi.class, "https://api.example/");
      // Makes the same request, with the same callback kind 0, as onCreate, passing true as the
      // last argument.
      this.subscribeApi(api.getCurrentUser(), new UserProfileCallback(this, 0), null, true);
   }

   @Override
   public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
      super.onCreate(binding, intent, savedInstanceState);
      SocialLinksBinding2 linksBinding = (SocialLinksBinding2) this.getBinding();
      linksBinding.viewModel = this;
      synchronized (linksBinding) {
         // The dirty bit is set under the binding's lock and then notified and executed, so the
         // view model is applied before the request below.
         linksBinding.dirtyFlags |= 0x1000L;
      }
      linksBinding.notifyPropertyChanged(20);
      linksBinding.executePendingBindings();
      UserApi api = this.createApi(UserApi.class, "https://api.example/");
      this.subscribeApi(api.getCurrentUser(), new UserProfileCallback(this, 0), null, true);
   }

   @Override
   public final void onViewClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ObservableBoolean editingField = this.editing;
      // The save runs only when the click ends edit mode, that is, when editing is true before the
      // toggle below; entering edit mode sends nothing.
      if (editingField.get()) {
         // Homepage has no field on this screen, so the user's saved homepage is kept.
         SocialLinks saved = AddressStore.currentUser.getSocialLinks();
         // SocialLinks takes its values by position, so this argument order must agree with its
         // constructor and with the getters applyUser reads, or links land in the wrong fields.
         SocialLinks links = new SocialLinks((String) this.websiteLink.get(), (String) this.twitterLink.get(), saved != null ? saved.getHomepage() : null,
               (String) this.facebookLink.get(), (String) this.linkedinLink.get());
         // updateUser sends the whole currentUser object, so the new links must be stored on it
         // first.
         AddressStore.currentUser.setSocialLinks(links);
         UserApi api = this.createApi(UserApi.class, "https://api.example/");
         this.subscribeApi(api.updateUser(AddressStore.currentUser), new UserProfileCallback(this, 1),
               new UserProfileCallback(this, 2), true);
      }

      // The toggle happens after the save check, so the icon chosen below follows the new mode.
      editingField.set(!editingField.get());
      int icon;
      if (editingField.get()) {
         icon = R.drawable.ic_edit_done;
      } else {
         icon = R.drawable.ic_wallet_placeholder;
      }

      ObservableInt iconField = this.editIcon;
      // The icon field is written only when the drawable actually changes.
      if (icon != iconField.get()) {
         iconField.set(icon);
      }

      ((EditBaseBinding) this.getBinding()).editText.requestFocus();
   }
}
