/*
 * Holds one shared V_2, built from L0_2.STRING, L0_2.MESSAGE and
 * PreferenceValue.defaultInstance().
 */
package datastore;

import androidx.datastore.preferences.protobuf.L0_2;
import androidx.datastore.preferences.protobuf.V_2;

public abstract class PreferencesProtoDefaults {
   public static final V_2 mapEntryDefault = new V_2(L0_2.STRING, L0_2.MESSAGE, PreferenceValue.defaultInstance());
}
