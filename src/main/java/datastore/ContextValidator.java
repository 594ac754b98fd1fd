/*
 * Function of one argument that casts it to Context and always returns the shared EmptyItems
 * instance, whatever the context holds.
 */
package datastore;

import Q5.b_2;

import android.content.Context;

import collections.EmptyItems;

import lambdas.BaseContinuation;

import x4.s_2;

public final class ContextValidator extends BaseContinuation implements b_2 {

   /**
    * Shared instance built with arity 1, matching the single-argument invoke.
    */
   public static final ContextValidator INSTANCE = new ContextValidator(1);

   public ContextValidator(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object context) {
      s_2.o((Context) context, "");
      return EmptyItems.INSTANCE;
   }
}
