/*
 * Cancels one registration: the entry leaves the pool's entries, stops being the pool's active
 * entry when it was, drops this canceller from its cancelables, and then fires its enabled-changed
 * callback at most once.
 */
package cancel;

import functions.Producer;

import x4.s_2;

public final class Canceller implements Cancelable {

   public final CallPool pool;
   public final CallEntry entry;

   public Canceller(CallPool pool, CallEntry entry) {
      this.pool = pool;
      this.entry = entry;
   }

   @Override
   public final void cancel() {
      CallPool scope = this.pool;
      scope.entries.remove(this.entry);

      if (s_2.d(scope.activeEntry, this.entry)) {
         this.entry.getClass();
         scope.activeEntry = null;
      }

      this.entry.getClass();
      this.entry.cancelables.remove(this);

      // The callback is cleared after it runs, so a second cancel() on the same entry finds null
      // and invokes nothing.
      Producer callback = this.entry.onEnabledChanged;
      if (callback != null) {
         callback.produce();
      }

      this.entry.onEnabledChanged = null;
   }
}
