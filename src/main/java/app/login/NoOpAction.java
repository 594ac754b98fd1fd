package app.login;

import app.functions.Producer;
import app.lang.BaseContinuation;
import app.values.VoidResult;

/**
 * The kind passed in is ignored, so all five shared instances behave alike: produce does nothing
 * and returns VoidResult.INSTANCE.
 */
public final class NoOpAction extends BaseContinuation implements Producer {
   public static final NoOpAction first = new NoOpAction(0);
   public static final NoOpAction second = new NoOpAction(1);
   public static final NoOpAction third = new NoOpAction(2);
   public static final NoOpAction fourth = new NoOpAction(3);
   public static final NoOpAction fifth = new NoOpAction(4);

   public NoOpAction(int kind) {
      super(0);
   }

   @Override
   public final Object produce() {
      return VoidResult.INSTANCE;
   }
}
