/*
 * Defines a Play services API client for client telemetry. The static block builds the shared
 * "ClientTelemetry.API" descriptor once from a builder and a client key, and the constructor
 * passes every argument through to l_2.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import k2.g_2;

public final class TelemetryClient extends l_2 {
    public static final i_2 telemetryApi;

    static {
        h_2 clientKey = new h_2();
        g_2 clientBuilder = new g_2(5);
        telemetryApi = new i_2("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, Activity activity, i_2 api, e_2 options, k_2 settings) {
        super(context, activity, api, options, settings);
    }
}
