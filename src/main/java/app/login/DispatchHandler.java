/*
 * Picks one of many small callback roles from a kind code fixed at construction. apply covers
 * kinds 3 to 10 and a default: it handles lock and database-open timeouts and turns query cursors
 * into longs, booleans, event-context lists or one joined byte array. then turns a finished token
 * task into a task that always succeeds and carries any error inside its value. a parses several
 * JSON object shapes, and d launches a URI either as a custom-tab intent or in the s3.g_2
 * activity. apply, a and d each read only their own kinds and send any other value to their
 * default branch.
 */
package app.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DispatchHandler implements d.c_2, V1.g_2, e2.j_2, n3.x_2, s3.c_2, q4.e_2, Continuation, J3.g_2, i4.a_2, S3.a_2 {
    /**
     * Selects the branch in apply, a and d; then, b, i, c and e ignore it. It is final, so a
     * handler keeps one role for its whole life.
     */
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    /**
     * input is cast to the type the kind expects, so a Cursor given to kind 3 or a Throwable given
     * to kind 5 fails with ClassCastException. Kinds 3 and 4 never return, and any kind outside 3
     * to 10 falls to the default blob join.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            // Both timeout kinds throw the same f2.a_2 type and keep the original throwable as its
            // cause; only the message tells them apart.
            case 3:
                Throwable e6 = (Throwable) input;
                V1.c_2 lock = e2.l_2.f;
                throw new f2.a_2("Timed out while trying to acquire the lock.", e6);
            case 4:
                Throwable e5 = (Throwable) input;
                V1.c_2 lock2 = e2.l_2.f;
                throw new f2.a_2("Timed out while trying to open db.", e5);
            // The join on context_id keeps only contexts that have at least one event, and
            // distinct removes the repeats a context with several events would give: a context
            // with three events appears once. The cursor goes to e2.l_2.z together with a new
            // kind-7 handler, whose branch below maps the four selected columns.
            case 5:
                SQLiteDatabase db = (SQLiteDatabase) input;
                V1.c_2 lock3 = e2.l_2.f;
                return (List) e2.l_2.z(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchHandler(7));
            // Reads the first column of the first row as a Long and gives 0 when the cursor is
            // empty, unlike kind 9, which gives null.
            case 6:
                Cursor cursor = (Cursor) input;
                V1.c_2 lock4 = e2.l_2.f;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            // Builds one context per row, in cursor order. Columns 1 to 3 follow the select list
            // of kind 5, and column 0 (_id) is not read.
            case 7:
                Cursor cursor2 = (Cursor) input;
                V1.c_2 lock5 = e2.l_2.f;
                ArrayList eventContexts = new ArrayList<>();
                while (cursor2.moveToNext()) {
                    g.c_2 contextBuilder = Y1.i_2.a();
                    contextBuilder.L(cursor2.getString(1));
                    contextBuilder.N(h2.a_2.b(cursor2.getInt(2)));
                    String extras = cursor2.getString(3);
                    // Flag 0 is Base64.DEFAULT. A NULL extras column leaves c null rather than an
                    // empty array.
                    contextBuilder.c = extras == null ? null : Base64.decode(extras, 0);
                    eventContexts.add(contextBuilder.j());
                }
                return eventContexts;
            // Answers whether any row exists, and moves the cursor onto the first row as a side
            // effect.
            case 8:
                return Boolean.valueOf(((Cursor) input).moveToNext());
            case 9:
                Cursor cursor3 = (Cursor) input;
                V1.c_2 lock6 = e2.l_2.f;
                // Null here, not 0, marks an empty result, so a missing row can be told apart from
                // a stored zero.
                return cursor3.moveToNext() ? Long.valueOf(cursor3.getLong(0)) : null;
            case 10:
                Cursor cursor4 = (Cursor) input;
                V1.c_2 lock7 = e2.l_2.f;
                // Uses the row count, so the cursor position is left where it was, unlike kind 8.
                return Boolean.valueOf(cursor4.getCount() > 0);
            // Joins the column-0 blobs of every row in row order. Example: rows of 3 and 5 bytes
            // give an 8-byte array, with the second blob starting at offset 3. An empty cursor
            // gives a zero-length array.
            default:
                Cursor cursor5 = (Cursor) input;
                V1.c_2 lock8 = e2.l_2.f;
                ArrayList arrayList = new ArrayList();
                // The first pass only sums the sizes, so the result array is allocated once at its
                // exact length.
                int length = 0;
                while (cursor5.moveToNext()) {
                    byte[] bytes = cursor5.getBlob(0);
                    arrayList.add(bytes);
                    length += bytes.length;
                }
                byte[] allBytes = new byte[length];
                int offset = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] bytes2 = (byte[]) arrayList.get(i);
                    System.arraycopy(bytes2, 0, allBytes, offset, bytes2.length);
                    offset += bytes2.length;
                }
                return allBytes;
        }
    }

    /**
     * Never returns a failed task. Both paths end in Tasks.forResult, and on failure the error
     * travels inside the E3.b_2 value instead.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            // The result must be an E3.a_2, or the cast fails. Its field a supplies the token.
            D3.a_2 client = (D3.a_2) task.getResult();
            D2.g_2.l(client);
            String token = ((E3.a_2) client).a;
            return Tasks.forResult(new E3.b_2(token, null));
        }
        // The exception's message becomes the detail text of the y3.j_2. Before that, it is passed
        // to D2.g_2.i along with the empty-message text.
        String errorMessage2 = task.getException().getMessage();
        Exception exception = task.getException();
        D2.g_2.i("Detail message must not be empty", errorMessage2);
        y3.j_2 error = new y3.j_2(errorMessage2, exception);
        // On failure the token slot holds a fixed Base64 literal and the y3.j_2 fills the second
        // slot. The success path leaves that second slot null.
        return Tasks.forResult(new E3.b_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error));
    }

    @Override
    public final void b(Exception exc) {
    }

    @Override
    public final void i(Object obj) {
        d.b_2 result = (d.b_2) obj;
    }

    /**
     * Returns whatever list the registrar gives, with no copy or filter of its own.
     */
    @Override
    public final List c(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final void e(i4.c_2 source) {
    }

    /**
     * The inline branches (22, 27, 28 and default) expect the reader to sit just before a JSON
     * object. They skip keys they do not name, so extra fields are tolerated. A JSON null where a
     * string is expected makes nextString throw IllegalStateException before the explicit null
     * checks are reached.
     */
    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        String missing;
        switch (this.kind) {
            // A repeated key simply overwrites its local, so the last occurrence of a key wins.
            case 22:
                K3.f_2 encoder = S3.b_2.a;
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Missing names are collected in the fixed order arch, libraryName, buildId.
                // Example: an object with only arch fails with Missing required properties:
                // libraryName buildId.
                missing = "";
                if (arch == null) {
                    missing = " arch";
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = com.google.android.gms.internal.firebase_auth_api.a_2.k(missing, " buildId");
                }
                if (missing.isEmpty()) {
                    // The constructor takes arch first, which differs from the order in which the
                    // keys are handled above.
                    return new R3.F_2(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            case 23:
                return S3.b_2.b(jsonReader);
            case 24:
                return S3.b_2.b(jsonReader);
            case 25:
                return S3.b_2.g(jsonReader);
            case 26:
                return S3.b_2.e(jsonReader);
            // The q3.a_2 builder serves only as a holder here: b gets the filename and c gets the
            // decoded contents.
            case 27:
                K3.f_2 encoder2 = S3.b_2.a;
                q3.a_2 builder4 = new q3.a_2(5);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    if (!nextName2.equals("filename")) {
                        if (!nextName2.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP. Invalid Base64 makes decode throw
                            // IllegalArgumentException rather than return null.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                            builder4.c = decode;
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        }
                        builder4.b = nextString;
                    }
                }
                jsonReader.endObject();
                // Uses the same missing-field pattern as kind 22, checking filename and then
                // contents. Only an empty list builds the R3.I_2.
                if (((String) builder4.b) == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if (((byte[]) builder4.c) == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    return new R3.I_2((String) builder4.b, (byte[]) builder4.c);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            // Fills the o4.t_2 builder: b gets parameterKey, c the nested rolloutVariant, d
            // parameterValue and e templateVersion. This branch makes no missing-field check of
            // its own before h() is called.
            case 28:
                K3.f_2 encoder3 = S3.b_2.a;
                o4.t_2 builder5 = new o4.t_2(23);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName3 = jsonReader.nextName();
                    nextName3.getClass();
                    switch (nextName3) {
                        case "parameterKey":
                            String key = jsonReader.nextString();
                            if (key == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder5.b = key;
                            break;
                        case "templateVersion":
                            builder5.e = jsonReader.nextLong();
                            break;
                        case "rolloutVariant":
                            // rolloutVariant must be a nested object holding both rolloutId and
                            // variantId. If either is absent, the branch throws at once and the
                            // whole outer parse is aborted.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String nextName4 = jsonReader.nextName();
                                nextName4.getClass();
                                if (!nextName4.equals("variantId")) {
                                    if (!nextName4.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            String rolloutMissing = "";
                            if (rolloutId == null) {
                                rolloutMissing = " rolloutId";
                            }
                            if (variantId == null) {
                                rolloutMissing = rolloutMissing.concat(" variantId");
                            }
                            if (rolloutMissing.isEmpty()) {
                                builder5.c = new R3.b0_2(rolloutId, variantId);
                                break;
                            } else {
                                throw new IllegalStateException("Missing required properties:" + rolloutMissing);
                            }
                        case "parameterValue":
                            String key2 = jsonReader.nextString();
                            if (key2 == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder5.d = key2;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder5.h();
            // Reads name, an int importance and a frames list into R3.T_2. The frames list is read
            // by S3.b_2.d, with a K3.i_2(1) passed along.
            default:
                K3.f_2 encoder4 = S3.b_2.a;
                R3.T_2 builder = new R3.T_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName5 = jsonReader.nextName();
                    nextName5.getClass();
                    switch (nextName5) {
                        case "name":
                            String str = jsonReader.nextString();
                            if (str == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.a = str;
                            break;
                        case "importance":
                            builder.b = jsonReader.nextInt();
                            break;
                        case "frames":
                            List frames = S3.b_2.d(jsonReader, new K3.i_2(1));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            builder.c = frames;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.f();
        }
    }

    /**
     * Opens intentBuilder.a in one of two ways. runnable, if non-null, runs after the launch call
     * returns.
     */
    public final void d(Context context, q.e_2 intentBuilder, String packageName, Runnable runnable) {
        Uri uri;
        switch (this.kind) {
            // The custom-tab intent and its options come from intentBuilder.b.a(): the Intent is
            // held in b and the options Bundle in c.
            case 13:
                P7.i_2 customTabsIntent = intentBuilder.b.a();
                // A null packageName leaves the package unset, so the system may resolve any
                // matching handler.
                if (packageName != null) {
                    ((Intent) customTabsIntent.b).setPackage(packageName);
                }
                // On devices that report the org.chromium.arc feature, the launch also asks to
                // open as a trusted web activity.
                if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
                    ((Intent) customTabsIntent.b).putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
                }
                ((Intent) customTabsIntent.b).setData(intentBuilder.a);
                F.k_2.startActivity(context, (Intent) customTabsIntent.b, (Bundle) customTabsIntent.c);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // The other path reads display settings from this activity's manifest metadata and
            // starts s3.g_2 with the URI, the bar colors and any extra origins.
            default:
                uri = intentBuilder.a;
                Resources resources = context.getResources();
                List<String> list = null;
                Bundle metaData = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled. The component is the context's own class. If that class is not a
                    // declared activity, the NameNotFoundException is swallowed.
                    metaData = context.getPackageManager().getActivityInfo(new ComponentName(context, context.getClass()), 128).metaData;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // An empty Bundle replaces missing metadata, so each read below returns its
                // default, for example android.R.color.white for both bar colors.
                if (metaData == null) {
                    metaData = new Bundle();
                }
                metaData.getString("android.support.customtabs.trusted.DEFAULT_URL");
                // This is a color resource id, not a color. It is resolved through F.k_2.getColor
                // only when put on the intent.
                int statusBarColorRes = metaData.getInt("android.support.customtabs.trusted.STATUS_BAR_COLOR", android.R.color.white);
                metaData.getInt("android.support.customtabs.trusted.STATUS_BAR_COLOR_DARK", statusBarColorRes);
                int navBarColorRes = metaData.getInt("android.support.customtabs.trusted.NAVIGATION_BAR_COLOR", android.R.color.white);
                metaData.getInt("android.support.customtabs.trusted.NAVIGATION_BAR_COLOR_DARK", navBarColorRes);
                metaData.getInt("androix.browser.trusted.NAVIGATION_BAR_DIVIDER_COLOR", android.R.color.transparent);
                metaData.getInt("androix.browser.trusted.NAVIGATION_BAR_DIVIDER_COLOR_DARK", navBarColorRes);
                metaData.getInt("android.support.customtabs.trusted.SPLASH_IMAGE_DRAWABLE", 0);
                metaData.getInt("android.support.customtabs.trusted.SPLASH_SCREEN_BACKGROUND_COLOR", android.R.color.white);
                metaData.getString("android.support.customtabs.trusted.FILE_PROVIDER_AUTHORITY");
                metaData.getInt("android.support.customtabs.trusted.SPLASH_SCREEN_FADE_OUT_DURATION", 0);
                // The extra trusted origins are given as the id of a string-array resource, not as
                // the strings themselves.
                if (metaData.containsKey("android.support.customtabs.trusted.ADDITIONAL_TRUSTED_ORIGINS")) {
                    list = Arrays.asList(resources.getStringArray(metaData.getInt("android.support.customtabs.trusted.ADDITIONAL_TRUSTED_ORIGINS")));
                }
                metaData.getString("android.support.customtabs.trusted.FALLBACK_STRATEGY");
                String displaymode = metaData.getString("android.support.customtabs.trusted.DISPLAY_MODE");
                if (!"immersive".equals(displaymode)) {
                    if ("sticky-immersive".equals(displaymode)) {
                    }
                }
                metaData.getString("android.support.customtabs.trusted.SCREEN_ORIENTATION");
                int shareTarget = metaData.getInt("android.support.customtabs.trusted.METADATA_SHARE_TARGET", 0);
                if (shareTarget != 0) {
                    resources.getString(shareTarget);
                }
                int fallbackActivityFlag = s3.g_2.a;
                Intent intent = new Intent(context, s3.g_2.class);
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL", uri);
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR", F.k_2.getColor(context, statusBarColorRes));
                intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR", F.k_2.getColor(context, navBarColorRes));
                if (list != null) {
                    // The list is copied because putStringArrayListExtra takes a
                    // java.util.ArrayList, which Arrays.asList does not return.
                    intent.putStringArrayListExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS", new ArrayList<>(list));
                }
                context.startActivity(intent);
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}
