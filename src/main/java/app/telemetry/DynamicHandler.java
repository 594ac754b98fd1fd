/*
 * DynamicHandler is one class that plays many unrelated callback and helper roles: a constructor
 * stores a role number in kind and a role-specific object in target, and each method casts target
 * to the type it needs. Roles include appending to a list, keeping a balanced stack of rope
 * pieces, starting analytics sessions, building objects through a no-argument constructor,
 * handling navigation menu clicks, and chaining Tasks. Only then(Task) branches on kind. Calling a
 * method whose cast does not match the stored target throws ClassCastException. enhanceType and
 * enhanceTypeArguments ignore both fields and call each other recursively while walking a type
 * tree, carrying a flat index into a qualifier sequence.
 */
package app.telemetry;

import E6.e_2;

import F5.n_2;

import F6.B_2;

import H4.g_2;

import K2.P1_2;
import K2.W1_2;
import K2.b2_2;
import K2.n2_2;
import K2.n3_2;
import K2.x_2;

import R3.o0_2;

import V6.F_2;
import V6.G_2;
import V6.L_2;
import V6.U_2;
import V6.a0_2;
import V6.f0_2;
import V6.n0_2;
import V6.p0_2;
import V6.u_2;

import android.app.ActivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzqk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;

import e3.k_2;

import app.resources.i_2;

import g6.Z_2;
import g6.h_2;

import h6.j_2;

import j0.w_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import k.m_2;

import l.G1_2;

import r0.C_2;
import r0.E_2;
import r0.I_2;
import r0.s_2;

import w6.q_2;

import x4.o_2;

public final class DynamicHandler implements r_2,
        V2.a_2,
        m_2,
        Continuation,
        N3.a_2,
        SuccessContinuation,
        o_2 {

    /**
     * Only then(Task) reads this: 5 selects the App Check URI branch and every other value the
     * reCAPTCHA branch. The constructors set 1, 3, 6, 7, 14, 15, 16 or 18, or any value passed in.
     */
    public int kind;
    /**
     * Each method casts this to the type its role expects. For example, push2 needs a Stack and
     * add2 needs an ArrayList, so pairing a method with the wrong constructor fails at the cast.
     */
    public Object target;

    /**
     * Sets kind 15 with a shared default value; none of the list, stack or session methods can
     * work on this target.
     */
    public DynamicHandler() {
        r6.b_2 defaultSettings = r6.b_2.a;
        this.kind = 15;
        this.target = defaultSettings;
    }

    /**
     * Appends without any check, so null elements are stored as they are; needs the ArrayList
     * target from the capacity constructor.
     */
    public final void add2(Object obj) {
        ((ArrayList) this.target).add(obj);
    }

    /**
     * Sends the stored telemetry data over the binder: it is written into a parcel from the
     * service, sent with code 1, and only then is the task completed with null. If the send
     * throws, setResult is never reached and the task stays incomplete.
     */
    @Override
    public final void accept(Object t, Object u) {
        v_2 telemetryData = (v_2) this.target;
        f_2 client = (d_2) t;
        TaskCompletionSource source = (TaskCompletionSource) u;
        zaa service = (a_2) client.getService();
        Parcel parcelA = service.zaa();
        zac.zad(parcelA, telemetryData);
        service.zad(1, parcelA);
        source.setResult(null);
    }

    /**
     * A null argument adds nothing. Other inputs are checked in a fixed order, so a Collection
     * goes through addAll before the general Iterable loop. A primitive array such as an int[] is
     * not an Object[], a Collection, an Iterable or an Iterator, so it throws.
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            // Empty arrays are skipped; otherwise capacity is reserved once before
            // Collections.addAll, so the list grows at most once.
            if (array.length > 0) {
                ((ArrayList) this.target).ensureCapacity(((ArrayList) this.target).size() + array.length);
                Collections.addAll((ArrayList) this.target, array);
            }
        } else if (obj instanceof Collection) {
            ((ArrayList) this.target).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object element : (Iterable) obj) {
                ((ArrayList) this.target).add(element);
            }
        } else {
            // An Iterator is drained completely, so the caller cannot reuse it afterwards.
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
            }
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                ((ArrayList) this.target).add(it.next());
            }
        }
    }

    // Pushes a piece onto the stack of rope parts, merging smaller parts so that sizes stay balanced.
    public final void push2(F6.f_2 piece) {
        // When p() is false, the piece is split into its two halves instead of being pushed, so
        // only pieces that pass p() ever reach the stack.
        if (piece.p()) {
            int size = piece.size();
            int[] minLengths = B_2.p;
            // binarySearch returns -(insertionPoint)-1 when the size is not in the table, and the
            // two steps below turn that into insertionPoint-1. For example, a result of -4
            // (insertion point 3) becomes depth 2, the last entry smaller than the size.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth++;
                depth = (-depth) - 1;
            }
            // This is the length threshold of the next depth. It needs depth+1 to stay inside
            // B_2.p.
            int nextMinLength = minLengths[depth + 1];
            // If the stack is empty or its top is at least as long as the threshold, the piece is
            // pushed as it is at the end of this branch.
            if (!((Stack) this.target).isEmpty() && ((F6.f_2) ((Stack) this.target).peek()).size() < nextMinLength) {
                int minLength = minLengths[depth];
                F6.f_2 merged = (F6.f_2) ((Stack) this.target).pop();
                // Earlier stack entries are joined on the left (new B_2(popped, merged)), so the
                // pieces keep their left-to-right order while short entries are folded together.
                while (!((Stack) this.target).isEmpty() && ((F6.f_2) ((Stack) this.target).peek()).size() < minLength) {
                    merged = new B_2((F6.f_2) ((Stack) this.target).pop(), merged);
                }
                B_2 rope = new B_2(merged, piece);
                // The joined rope keeps absorbing stack tops shorter than the threshold for its
                // own length, read from rope.b, until a long enough top or an empty stack ends the
                // loop.
                while (!((Stack) this.target).isEmpty()) {
                    int[] ropeMinLengths = B_2.p;
                    int ropeDepth = Arrays.binarySearch(ropeMinLengths, rope.b);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = (-ropeDepth) - 1;
                    }
                    int limit = ropeMinLengths[ropeDepth + 1];
                    if (((F6.f_2) ((Stack) this.target).peek()).size() >= limit) {
                        break;
                    }
                    rope = new B_2((F6.f_2) ((Stack) this.target).pop(), rope);
                }
                ((Stack) this.target).push(rope);
                return;
            }
            ((Stack) this.target).push(piece);
        } else {
            // Any piece that fails p() and is not a B_2 is rejected with IllegalArgumentException.
            if (!(piece instanceof B_2)) {
                String string = String.valueOf(piece.getClass());
                throw new IllegalArgumentException(com.google.android.gms.internal.firebase_auth_api.a_2.o(new StringBuilder(string.length() + 49), "Has a new type of ByteString been created? Found ", string));
            }
            B_2 rope = (B_2) piece;
            // The left half c is pushed before the right half d so that the order is kept.
            push2(rope.c);
            push2(rope.d);
        }
    }

    /**
     * Returns an N.a_2 holding the new type (null when nothing changed), the number of qualifier
     * slots used, and a flag. componentKind is 1 or 2 when called for the lower or upper bound of
     * a flexible type and 3 for a plain type. index is this type's slot in the qualifier sequence;
     * its arguments take the slots after it.
     */
    public final N.a_2 enhanceTypeArguments(G_2 type, final s_2 qualifiers, int index, int componentKind, boolean containerIsVariance, boolean isHeadTypeConstructor) {
        com.google.android.gms.internal.firebase_auth_api.a_2.u(componentKind, "<this>");
        // Arguments are left alone only when both flags are true; enhanceType passes whether the
        // flexible type is an F_2 as containerIsVariance.
        boolean enhanceArguments = !(isHeadTypeConstructor && containerIsVariance);
        // A plain type without arguments, or one without a classifier, uses exactly one slot and
        // is returned unchanged.
        if (componentKind == 3 && type.J0().isEmpty()) {
            return new N.a_2(null, 1, false);
        }
        h_2 classifier = type.L0().t();
        if (classifier == null) {
            return new N.a_2(null, 1, false);
        }
        w6.c_2 effectiveQualifiers = (w6.c_2) qualifiers.invoke(index);
        j_2 nullabilityMarker = w6.r_2.a;
        com.google.android.gms.internal.firebase_auth_api.a_2.u(componentKind, "<this>");
        // collection classifiers may be swapped for their read-only or mutable counterpart
        h_2 enhancedClassifier = null;
        // A READ_ONLY qualifier on a lower bound looks the class up in map j, and a MUTABLE
        // qualifier on an upper bound looks it up in map k. If the name is in j but its value is
        // null, the method throws instead of substituting.
        if (componentKind != 3 && classifier instanceof g6.f_2) {
            g6.f_2 classDescriptor = (g6.f_2) classifier;
            if (effectiveQualifiers.b == w6.d_2.READ_ONLY && componentKind == 1) {
                String classMapName = f6.d_2.a;
                e_2 fqName = H6.f_2.g(classDescriptor);
                HashMap javaToKotlinMap = f6.d_2.j;
                if (javaToKotlinMap.containsKey(fqName)) {
                    E6.c_2 javaClassId = (E6.c_2) javaToKotlinMap.get(H6.f_2.g(classDescriptor));
                    if (javaClassId == null) {
                        throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                    }
                    enhancedClassifier = L6.d_2.e(classDescriptor).i(javaClassId);
                }
            } else if (effectiveQualifiers.b == w6.d_2.MUTABLE && componentKind == 2) {
                String classMapName = f6.d_2.a;
                e_2 fqName = H6.f_2.g(classDescriptor);
                if (f6.d_2.k.containsKey(fqName)) {
                    enhancedClassifier = f6.e_2.b(classDescriptor);
                }
            }
        }
        com.google.android.gms.internal.firebase_auth_api.a_2.u(componentKind, "<this>");
        Boolean enhancedNullability = null;
        // For plain types (kind 3) nullability is never changed. Otherwise the first switch-map
        // case forces TRUE, the second FALSE, and any other value (or a null qualifier) leaves it
        // unset.
        if (componentKind != 3) {
            w6.f_2 nullability = effectiveQualifiers.a;
            int nullabilityCase = nullability == null ? -1 : q_2.$SwitchMap$w6$f_2[nullability.ordinal()];
            if (nullabilityCase == 1) {
                enhancedNullability = Boolean.TRUE;
            } else if (nullabilityCase == 2) {
                enhancedNullability = Boolean.FALSE;
            }
        }
        a0_2 typeConstructor;
        // Falls back to the original constructor when no substitute classifier was chosen or it
        // has no type constructor.
        if (enhancedClassifier == null || (typeConstructor = enhancedClassifier.i()) == null) {
            typeConstructor = type.L0();
        }
        x4.s_2.n(typeConstructor, "enhancedClassifier?.typeConstructor ?: constructor");
        // Slot index belongs to this type, so its arguments start at index+1. For example, two
        // arguments that are each plain types without arguments use one slot each, so nextIndex
        // ends at index+3 and consumed is 3.
        int nextIndex = index + 1;
        Iterable arguments = type.J0();
        List parameters = typeConstructor.r();
        x4.s_2.n(parameters, "typeConstructor.parameters");
        Iterator argumentIterator = arguments.iterator();
        Iterator parameterIterator = parameters.iterator();
        ArrayList enhancedArguments = new ArrayList(Math.min(n_2.C0(arguments), n_2.C0(parameters)));
        // Arguments and parameters are paired by position and the loop stops at the shorter list.
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            f0_2 argument = (f0_2) argumentIterator.next();
            Z_2 parameter = (Z_2) parameterIterator.next();
            i_2 argumentResult;
            // Skipped arguments add 0 to nextIndex. Arguments for which d() is true always take
            // exactly one slot, and a FORCE_FLEXIBILITY qualifier in that slot turns them into a
            // flexible type built from the S0_3(false) and S0_3(true) forms of the unwrapped type.
            if (!enhanceArguments) {
                argumentResult = new i_2(null, 0);
            } else if (!argument.d()) {
                argumentResult = enhanceType(argument.c().O0(), qualifiers, nextIndex, isHeadTypeConstructor);
            } else if (((w6.c_2) qualifiers.invoke(nextIndex)).a == w6.f_2.FORCE_FLEXIBILITY) {
                p0_2 unwrapped = argument.c().O0();
                argumentResult = new i_2(V6.f_2.f(g_2.J(unwrapped).S0_3(false), g_2.h0(unwrapped).S0_3(true)), 1);
            } else {
                argumentResult = new i_2(null, 1);
            }
            nextIndex += argumentResult.a;
            V6.B_2 argumentType = (V6.B_2) argumentResult.b;
            L_2 projection;
            // A null type means the argument did not change. It gets a new projection only when
            // the classifier was replaced, because the new constructor's parameters can differ
            // from the old ones.
            if (argumentType == null) {
                if (enhancedClassifier == null || argument.d()) {
                    projection = enhancedClassifier != null ? n0_2.j(parameter) : null;
                } else {
                    argumentType = argument.c();
                    x4.s_2.n(argumentType, "arg.type");
                    projection = com.bumptech.glide.c_2.m(argumentType, argument.b(), parameter);
                }
            } else {
                projection = com.bumptech.glide.c_2.m(argumentType, argument.b(), parameter);
            }
            enhancedArguments.add(projection);
        }
        // consumed is returned on every path after this point, even when nothing changed, so the
        // caller's index stays aligned with the qualifier sequence.
        int consumed = nextIndex - index;
        // nothing changed at all: no new type
        if (enhancedClassifier == null && enhancedNullability == null) {
            boolean argumentChanged = false;
            for (Object enhancedArgument : enhancedArguments) {
                if (enhancedArgument != null) {
                    argumentChanged = true;
                    break;
                }
            }
            if (!argumentChanged) {
                return new N.a_2(null, consumed, false);
            }
        }
        // The original annotations plus a marker for each kind of change (classifier or
        // nullability). At least one entry must be present; one entry is used directly and several
        // are combined into a j_2.
        h6.i_2[] annotations = new h6.i_2[3];
        annotations[0] = type.m();
        annotations[1] = enhancedClassifier == null ? null : w6.r_2.b;
        annotations[2] = enhancedNullability != null ? w6.r_2.a : null;
        ArrayList presentAnnotations = F5.m_2.A0(annotations);
        int annotationCount = presentAnnotations.size();
        if (annotationCount == 0) {
            throw new IllegalStateException("At least one Annotations object expected");
        }
        U_2 compositeAnnotationsOrSingle = x4.s_2.C0(annotationCount != 1 ? new j_2(1, F5.q_2.o1(presentAnnotations)) : (h6.i_2) F5.q_2.g1(presentAnnotations));
        Iterable originalArguments = type.J0();
        Iterator enhancedIterator = enhancedArguments.iterator();
        Iterator originalIterator = originalArguments.iterator();
        ArrayList argumentsList = new ArrayList(Math.min(n_2.C0(enhancedArguments), n_2.C0(originalArguments)));
        // Each position keeps the original argument unless a new projection was produced there.
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            Object enhancedArgument = enhancedIterator.next();
            f0_2 original = (f0_2) originalIterator.next();
            f0_2 replacement = (f0_2) enhancedArgument;
            if (replacement != null) {
                original = replacement;
            }
            argumentsList.add(original);
        }
        // Nullability comes from the enhancement when it was set, otherwise from the original
        // type's M0().
        G_2 resultType = V6.f_2.m(compositeAnnotationsOrSingle, typeConstructor, argumentsList, enhancedNullability != null ? enhancedNullability.booleanValue() : type.M0());
        if (effectiveQualifiers.c) {
            resultType = new w6.e_2(resultType);
        }
        // The flag is true only when nullability was changed and qualifier d is set; enhanceType
        // then wraps the result through N4.a_2.U.
        return new N.a_2(resultType, consumed, enhancedNullability != null && effectiveQualifiers.d);
    }

    /**
     * Returns an i_2 holding the new type (or null) and the number of slots used. Types matched by
     * o0_2.G use one slot and are left unchanged. A flexible type enhances both bounds from the
     * same index. A type that is neither flexible nor a G_2 throws.
     */
    public final i_2 enhanceType(p0_2 type, s_2 qualifiers, int index, boolean isHeadTypeConstructor) {
        if (o0_2.G(type)) {
            return new i_2(null, 1);
        }
        if (type instanceof u_2) {
            boolean isRaw = type instanceof F_2;
            u_2 flexibleType = (u_2) type;
            N.a_2 lowerResult = enhanceTypeArguments(flexibleType.b, qualifiers, index, 1, isRaw, isHeadTypeConstructor);
            N.a_2 upperResult = enhanceTypeArguments(flexibleType.c, qualifiers, index, 2, isRaw, isHeadTypeConstructor);
            G_2 lower = (G_2) lowerResult.c;
            G_2 upper = (G_2) upperResult.c;
            p0_2 enhanced = null;
            if (lower != null || upper != null) {
                // When neither bound carries the flag, a new flexible type is built, keeping the
                // original for any bound that did not change; raw types (F_2) keep their t6.f_2
                // form.
                if (!lowerResult.b && !upperResult.b) {
                    G_2 newLower = lower != null ? lower : flexibleType.b;
                    G_2 newUpper = upper != null ? upper : flexibleType.c;
                    if (isRaw) {
                        enhanced = new t6.f_2(newLower, newUpper);
                    } else {
                        enhanced = V6.f_2.f(newLower, newUpper);
                    }
                } else {
                    p0_2 definitelyNotNull;
                    if (upper != null) {
                        // When a flag is set, the result is built from the upper bound (paired
                        // with the new lower bound if there is one) or from the lower bound alone,
                        // and then wrapped together with the original type.
                        definitelyNotNull = V6.f_2.f(lower != null ? lower : upper, upper);
                    } else {
                        x4.s_2.l(lower);
                        definitelyNotNull = lower;
                    }
                    enhanced = N4.a_2.U(type, definitelyNotNull);
                }
            }
            // The slot count of the whole flexible type is taken from the lower bound's result.
            return new i_2(enhanced, lowerResult.a);
        }
        if (!(type instanceof G_2)) {
            throw new w_2(9);
        }
        N.a_2 result = enhanceTypeArguments((G_2) type, qualifiers, index, 3, false, isHeadTypeConstructor);
        return new i_2(result.b ? N4.a_2.U(type, (G_2) result.c) : (G_2) result.c, result.a);
    }

    public final void flushPending() {
        // Reads flag g while holding the monitor of h, and only then sends the message with that
        // id to handler c.
        synchronized (((c5.o_2) this.target).h) {
            if (((c5.o_2) this.target).g) {
                ((c5.o_2) this.target).c.obtainMessage(2131296948).sendToTarget();
            }
        }
    }

    public final int size2() {
        return ((ArrayList) this.target).size();
    }

    /**
     * Follows List.toArray(T[]): the given array is filled when it is large enough, otherwise a
     * new one of the same component type is returned.
     */
    public final Object[] toArray2(Object[] array) {
        return ((ArrayList) this.target).toArray(array);
    }

    @Override
    public final void i(Bundle bundle) {
        ((A3.b_2) (A3.a_2) this.target).a("clx", "_ae", bundle);
    }

    /**
     * If n().u(now) passes, flag v is set first. A session starts only when the process importance
     * is 100, which is ActivityManager's IMPORTANCE_FOREGROUND; otherwise v stays set for the next
     * onForegroundChanged.
     */
    public final void checkAppForeground() {
        ((n3_2) this.target).p();
        W1_2 settings = ((n3_2) this.target).n();
        if (settings.u(System.currentTimeMillis())) {
            ((n3_2) this.target).n().v.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                ((n3_2) this.target).zzj().w.a("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Creates a new instance through the stored no-argument Constructor. For
     * InvocationTargetException the cause is passed on, so the constructor's own exception is
     * reported rather than the reflection wrapper.
     */
    @Override
    public final Object k() {
        try {
            return ((Constructor) this.target).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + A4.c_2.b((Constructor) this.target) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + A4.c_2.b((Constructor) this.target) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            y3.b_2 reflectionHelper = A4.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    /**
     * p() and z() run before any state is read. When n().u(timeMillis) passes, v is set and
     * q().B() runs only if both feature checks pass. The time is always stored in z, and a session
     * starts whenever v is set, including when it was left set by checkAppForeground; startSession
     * clears it.
     */
    public final void onForegroundChanged(long timeMillis, boolean isForeground) {
        ((n3_2) this.target).p();
        ((n3_2) this.target).z();
        if (((n3_2) this.target).n().u(timeMillis)) {
            ((n3_2) this.target).n().v.a(true);
            if (zzqk.zza() && ((n3_2) this.target).k().A(null, x_2.q0)) {
                ((n3_2) this.target).q().B();
            }
        }
        ((n3_2) this.target).n().z.b(timeMillis);
        if (((n3_2) this.target).n().v.b()) {
            startSession(timeMillis);
        }
    }

    // Returns false when the item's destination was reached, true otherwise.
    @Override
    public final boolean m(k.o_2 menu, MenuItem item) {
        // With no listener set, nothing navigates and the method returns false.
        int viewFlag = k_2.f;
        e3.i_2 selectedListener = ((k_2) this.target).e;
        if (selectedListener != null) {
            r0.v_2 navController = (r0.v_2) ((L3.c_2) selectedListener).b;
            x4.s_2.o(navController, "$navController");
            x4.s_2.o(item, "item");
            C_2 currentDestination = navController.f();
            x4.s_2.l(currentDestination);
            E_2 parentGraph = currentDestination.b;
            x4.s_2.l(parentGraph);
            // The first animation set is used when the item's node in the parent graph is an
            // r0.a_2, the second set otherwise.
            boolean z = parentGraph.s(item.getItemId(), true) instanceof r0.a_2;
            int enterAnim = z ? 2130772012 : 2130837538;
            int exitAnim = z ? 2130772013 : 2130837539;
            int popEnterAnim = z ? 2130772014 : 2130837540;
            int popExitAnim = z ? 2130772015 : 2130837541;
            int popUpTo;
            boolean pop;
            // When none of the masked order bits are set, popUpTo comes from g4.d_2.l applied to
            // the controller's graph and popping is turned on; otherwise popUpTo is -1 with no
            // pop.
            if ((item.getOrder() & 196608) == 0) {
                int graphFlag = E_2.w;
                popUpTo = g4.d_2.l(navController.g()).p;
                pop = true;
            } else {
                popUpTo = -1;
                pop = false;
            }
            I_2 navOptions = new I_2(true, true, popUpTo, false, pop, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            try {
                // Returns true when, after navigating, there is no current destination or it does
                // not match the item. A destination that cannot be reached throws
                // IllegalArgumentException, which is logged and also gives true.
                navController.j(item.getItemId(), navOptions);
                C_2 destination = navController.f();
                if (destination == null) {
                    return true;
                }
                if (!y3.b_2.k(destination, item.getItemId())) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                int destinationFlag = C_2.r;
                int itemId = item.getItemId();
                Log.i("NavigationUI", com.google.android.gms.internal.firebase_auth_api.a_2.s("Ignoring onNavDestinationSelected for MenuItem ", k3.e_2.r(navController.a, itemId), " as it cannot be found from the current destination ").append(navController.f()).toString(), e);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless b's e() is true. The session id is timeMillis in whole seconds, for
     * example 12_345_678 ms gives 12_345. It is set as user property _sid, stored in A, and v is
     * cleared so the same foreground flag does not start a second session.
     */
    public final void startSession(long timeMillis) {
        ((n3_2) this.target).p();
        if (!((n2_2) ((n3_2) this.target).b).e()) {
            return;
        }
        ((n3_2) this.target).n().z.b(timeMillis);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        P1_2 logger = ((n3_2) this.target).zzj();
        logger.w.b("Session started, time", Long.valueOf(elapsedRealtime));
        long sessionId = timeMillis / 1000L;
        ((n3_2) this.target).s().N("auto", "_sid", Long.valueOf(sessionId), timeMillis);
        ((n3_2) this.target).n().A.b(sessionId);
        ((n3_2) this.target).n().v.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((n3_2) this.target).s().L("auto", "_s", bundle, timeMillis);
        String referrer = ((n3_2) this.target).n().F.g();
        // The _ssr event is logged only when the stored referrer is non-empty.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            ((n3_2) this.target).s().L("auto", "_ssr", referrerBundle, timeMillis);
        }
    }

    @Override
    public final void q(k.o_2 menu) {
    }

    /**
     * Ignores its input and always returns an already-completed Task holding TRUE.
     */
    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 5:
                Uri firebaseAuthUri = (Uri) this.target;
                int idpFlag = GenericIdpActivity.J;
                Uri.Builder builder = firebaseAuthUri.buildUpon();
                // On success the token is added as the fragment "fac=<token>" even when an error
                // is present, which is only logged. On failure the URI is returned without a
                // fragment.
                if (task.isSuccessful()) {
                    E3.b_2 tokenResult = (E3.b_2) task.getResult();
                    y3.j_2 error = tokenResult.b;
                    if (error != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(error)));
                    }
                    builder.fragment("fac=" + tokenResult.a);
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return builder.build();
            default:
                boolean successful = task.isSuccessful();
                Object dynamicTask = this.target;
                // On success the stored RecaptchaAction runs on the returned client. An I3.r_2
                // failure is turned into a successful empty-string result so the caller goes on;
                // any other failure is passed on as a failed Task. Level 4 is Log.INFO.
                if (successful) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) dynamicTask);
                }
                Exception exception = task.getException();
                D2.g_2.l(exception);
                if (exception instanceof I3.r_2) {
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                    }
                    return Tasks.forResult("");
                }
                return Tasks.forException(exception);
        }
    }

    /**
     * Kind 14: the list target used by add2, addSpread, size2 and toArray2.
     */
    public DynamicHandler(int capacity) {
        this.kind = 14;
        this.target = new ArrayList(capacity);
    }

    /**
     * variant is ignored. Kind 16 gets the Stack used by push2, kind 18 a t7.s_2 in minutes with
     * s7.g_2.l, and any other kind a null target.
     */
    public DynamicHandler(int kind, int variant) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new Stack();
                break;
            case 18:
                this.target = new t7.s_2(TimeUnit.MINUTES, s7.g_2.l);
                break;
            default:
                this.target = null;
                break;
        }
    }

    public DynamicHandler(b2_2 measurement) {
        this.kind = 1;
        D2.g_2.l(measurement);
        this.target = measurement;
    }

    public DynamicHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.kind = 3;
        this.target = materialButtonToggleGroup;
    }

    public DynamicHandler(RecaptchaAction recaptchaAction) {
        this.kind = 6;
        this.target = recaptchaAction;
    }

    /**
     * The argument is ignored; this gives the same kind-16 Stack target as the two-int
     * constructor.
     */
    public DynamicHandler(Object obj) {
        this.kind = 16;
        this.target = new Stack();
    }

    /**
     * Stores both values without any checks, so the caller must choose a target that matches the
     * methods it will call.
     */
    public DynamicHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 with the given time unit and s7.g_2.l as the task runner.
     */
    public DynamicHandler(TimeUnit timeUnit) {
        this.kind = 18;
        x4.s_2.o(timeUnit, "timeUnit");
        this.target = new t7.s_2(timeUnit, s7.g_2.l);
    }

    public DynamicHandler(TimeUnit timeUnit, s7.g_2 taskRunner) {
        this.kind = 18;
        x4.s_2.o(timeUnit, "timeUnit");
        x4.s_2.o(taskRunner, "taskRunner");
        this.target = new t7.s_2(timeUnit, taskRunner);
    }

    public DynamicHandler(G1_2 source) {
        this.kind = 7;
        this.target = source;
    }

    /**
     * Kind 18 around an existing t7.s_2, which is used as it is.
     */
    public DynamicHandler(t7.s_2 delegate) {
        this.kind = 18;
        this.target = delegate;
    }
}
