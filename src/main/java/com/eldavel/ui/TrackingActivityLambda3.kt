/*
 * A singleton function object, shaped like TrackingActivityLambda1, emits one r1_2.b call with the
 * value for id 2131951733 under key 1611636006.
 */
package com.eldavel.ui

import H0.n_2
import M1.y_2
import h0.b0_2
import v0.r1_2

internal object TrackingActivityLambda3 : (b0_2, n_2, Int) -> Unit {
   override fun invoke(owner: b0_2, scope: n_2, changed: Int) {
      // The owner parameter is never read. Only the bits and scope.x() decide between skipping and
      // emitting.
      if ((changed and 0x51) == 16 && scope.x()) {
         scope.D();
      } else {
         if (H0.q_2.H()) {
            H0.q_2.Q(1611636006, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$TrackingActivityKt.lambda-3.<anonymous> (TrackingActivity.kt:613)");
         }
         val text = w1.k_2.a(2131951733, scope, 6);
         val fontWeight = F1.q_2.b.b();
         r1_2.b(text, null, 0L, y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope,
                 199680, 0, 131030);
         if (H0.q_2.H()) {
            H0.q_2.P();
         }
      }
   }
}
