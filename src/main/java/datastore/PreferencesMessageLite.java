/*
 * Subclass of B_2 that only forwards the D_2 builder to its superclass constructor.
 */
package datastore;

import androidx.datastore.preferences.protobuf.B_2;
import androidx.datastore.preferences.protobuf.D_2;

public final class PreferencesMessageLite extends B_2 {

   public PreferencesMessageLite(D_2 builder) {
      super(builder);
   }
}
