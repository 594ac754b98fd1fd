package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The kind passed in is ignored, so all five shared instances behave alike: produce does nothing
 * and returns Unit.INSTANCE.
 */
public final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction first = new NoOpAction(0);
   public static final NoOpAction second = new NoOpAction(1);
   public static final NoOpAction third = new NoOpAction(2);
   public static final NoOpAction fourth = new NoOpAction(3);
   public static final NoOpAction fifth = new NoOpAction(4);

   public NoOpAction(int kind) {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
