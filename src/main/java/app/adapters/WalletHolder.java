package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import y4.A_2;
*/
import com.google.gson.Gson;

/**
 * Needs a non-null Context: the constructor calls getSharedPreferences on it.
 */
public final class WalletHolder extends RecyclerView.ViewHolder {

    public WalletHolder(View v, Context ctx) {
        super(v);

        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        x4.g_2 exclusion = x4.g_2.c;
        v4.a_2 naming = v4.h_2.IDENTITY;
        Map instanceCreators = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List extraFactories = Collections.emptyList();
        List filters = Collections.emptyList();
        new ThreadLocal<>();
        new ConcurrentHashMap<>();
        M1.t_2 constructors = new M1.t_2(instanceCreators, true, filters);
        ArrayList factories = new ArrayList<>();
        factories.add(A_2.A);
        factories.add(y4.n_2.c);
        factories.add(exclusion);
        factories.addAll(extraFactories);
        factories.add(A_2.p);
        factories.add(A_2.g);
        factories.add(A_2.d);
        factories.add(A_2.e);
        factories.add(A_2.f);
        // One long adapter instance also backs the AtomicLong and AtomicLongArray entries, so all
        // three share one long encoding.
        v4.k_2 longAdapter = A_2.k;
        factories.add(A_2.b(long.class, Long.class, longAdapter));
        factories.add(A_2.b(double.class, Double.class, new v4.j_2(0)));
        factories.add(A_2.b(float.class, Float.class, new v4.j_2(1)));
        factories.add(y4.m_2.b);
        factories.add(A_2.h);
        factories.add(A_2.i);
        factories.add(A_2.a(AtomicLong.class, new v4.l_2(longAdapter, 0).a()));
        factories.add(A_2.a(AtomicLongArray.class, new v4.l_2(longAdapter, 1).a()));
        factories.add(A_2.j);
        factories.add(A_2.l);
        factories.add(A_2.q);
        factories.add(A_2.r);
        factories.add(A_2.a(BigDecimal.class, A_2.m));
        factories.add(A_2.a(BigInteger.class, A_2.n));
        factories.add(A_2.a(x4.i_2.class, A_2.o));
        factories.add(A_2.s);
        factories.add(A_2.t);
        factories.add(A_2.v);
        factories.add(A_2.w);
        factories.add(A_2.y);
        factories.add(A_2.u);
        factories.add(A_2.b);
        factories.add(y4.c_2.b);
        factories.add(A_2.x);
        // The three B4.e_2 factories join the list only when B4.e_2.a is true.
        if (B4.e_2.a) {
            factories.add(B4.e_2.e);
            factories.add(B4.e_2.d);
            factories.add(B4.e_2.f);
        }
        factories.add(y4.a_2.c);
        factories.add(A_2.a);
        factories.add(new y4.b_2(constructors, 0));
        factories.add(new y4.k_2(constructors));
        // The same instance is added to the list and passed to the final factory.
        y4.b_2 sharedFactory = new y4.b_2(constructors, 1);
        factories.add(sharedFactory);
        factories.add(A_2.B);
        factories.add(new y4.s_2(constructors, naming, exclusion, sharedFactory, filters));
        Collections.unmodifiableList(factories);
        */
        // The Gson built here and the preferences fetched below are not kept.
        new Gson();

        SharedPreferences sharedPreferences = ctx.getSharedPreferences("apt_domain_preference", Context.MODE_PRIVATE);
    }
}
