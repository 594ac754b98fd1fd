/*
 * Creates one PreferenceStore per delegate on first property read and returns that same store on
 * every later read. The store wraps a LocalStore built from a file producer, the migrations for
 * the application context, a corruption handler and the task scope.
 */
package datastore;

import Q5.b_2;

import android.content.Context;

import fallback.ReplacingPolicy;

import handlers.NoOpPolicy;

import java.util.List;

import kreflect.PropertyRef;

import prefs.PreferenceStore;
import prefs.ProducerAdapter;

import repository.SessionRepository;

import scopes.TaskScope;

import store.CorruptionPolicy;
import store.LocalStore;
import store.MigrationRunner;

import x4.s_2;

/** @noinspection RedundantNullCheck, ConstantConditions */
public final class PreferencesDataStoreDelegate {

   /**
    * Volatile, so the unlocked read in getValue sees a store that another thread has fully built
    * and published.
    */
   public volatile PreferenceStore cachedStore;
   public final String name;
   public final ReplacingPolicy serializer;
   public final b_2 migrationsProvider;
   public final TaskScope scope;
   /**
    * Private monitor that guards building the store, so creation never contends with other locks
    * on this object.
    */
   public final Object lock;

   public PreferencesDataStoreDelegate(String name, ReplacingPolicy serializer,
                                       b_2 migrationsProvider, TaskScope scope) {
      s_2.o(name, "name");
      this.name = name;
      this.serializer = serializer;
      this.migrationsProvider = migrationsProvider;
      this.scope = scope;
      this.lock = new Object();
   }

   /**
    * thisRef must be a Context, or the cast throws ClassCastException. The property reference is
    * checked but is not otherwise used to build the store.
    */
   public final Object getValue(Object thisRef, PropertyRef property) {
      Context context = (Context) thisRef;
      s_2.o(context, "thisRef");
      s_2.o(property, "property");
      PreferenceStore store = this.cachedStore;
      if (store == null) {
         synchronized (this.lock) {
            // Checked again under the lock, because two threads can both see null above and only
            // the first may build the store.
            if (this.cachedStore == null) {
               Context applicationContext = context.getApplicationContext();
               CorruptionPolicy policy = this.serializer;
               b_2 produceMigrations = this.migrationsProvider;
               s_2.n(applicationContext, "applicationContext");
               // The migrations provider runs once, on the first read, with the application
               // context rather than the caller's context.
               List migrations = (List) produceMigrations.invoke(applicationContext);
               TaskScope storeScope = this.scope;
               DispatchTask fileProducer = new DispatchTask(0, applicationContext, this);
               s_2.o(migrations, "migrations");
               s_2.o(storeScope, "scope");
               ProducerAdapter produceFile = new ProducerAdapter(fileProducer, 0);
               // A null serializer falls back to a NoOpPolicy, so the store always gets a handler.
               CorruptionPolicy handler = policy == null ? new NoOpPolicy() : policy;
               List initializers = SessionRepository.listOf(new MigrationRunner(migrations, null));
               LocalStore delegate = new LocalStore(produceFile, initializers, handler, storeScope);
               this.cachedStore = new PreferenceStore(delegate);
            }

            // Read back under the lock, so a thread that lost the race returns the store that the
            // winning thread built.
            store = this.cachedStore;
            s_2.l(store);
         }
      }

      return store;
   }
}
