/*
 * Handles the results of ProfileActivity2's user requests, with kind choosing the case. Kind 0
 * applies a fetched user. Kind 1 shows the profile_updated message through startLoading and then
 * applies the returned user. Any other kind treats the value as a Throwable and passes its
 * AppLogger.getErrorMessage text to startLoading with false. invoke casts the value to match, so
 * kinds 0 and 1 need an ApiResponse whose data is a UserResponse.
 */
package app.login;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.AppLogger;
import kotlin.Unit;

public final class UserProfileCallback extends Lambda implements Function1 {
   public final int kind;
   public final ProfileActivity2 profileActivity;

   public UserProfileCallback(ProfileActivity2 profileActivity, int kind) {
      super(1);
      this.kind = kind;
      this.profileActivity = profileActivity;
   }

   public final void handleResponse(ApiResponse response) {
      ProfileActivity2 profile = this.profileActivity;
      switch (this.kind) {
      case 0:
         Intrinsics.checkNotNullParameter(response, "resp");
         ProfileActivity2.applyUser(profile, (UserResponse) response.getData());
         return;
      // Reached for kind 1; the message is shown before applyUser updates the fields.
      default:
         Intrinsics.checkNotNullParameter(response, "resp");
         String message = profile.getActivity().getString(R.string.profile_updated);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         profile.startLoading(message, true);
         ProfileActivity2.applyUser(profile, (UserResponse) response.getData());
         return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
      case 1:
         this.handleResponse((ApiResponse) value);
         return result;
      default:
         Throwable it = (Throwable) value;
         Intrinsics.checkNotNullParameter(it, "it");
         String error = AppLogger.getErrorMessage(it);
         this.profileActivity.startLoading(error, false);
         return result;
      }
   }
}
