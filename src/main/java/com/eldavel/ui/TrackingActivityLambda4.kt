/*
 * A singleton function object, shaped like TrackingActivityLambda1, emits one r1_2.b call with the
 * value for id 2131951746 under key -1030787548.
 */
package com.eldavel.ui

import H0.n_2
import M1.y_2
import h0.b0_2
import v0.r1_2

internal object TrackingActivityLambda4 : (b0_2, n_2, Int) -> Unit {
   override fun invoke(owner: b0_2, scope: n_2, changed: Int) {
      if ((changed and 0x51) == 16 && scope.x()) {
         scope.D();
      } else {
         // H0.q_2.Q and H0.q_2.P run only when H0.q_2.H() is true, each time it is checked.
         if (H0.q_2.H()) {
            H0.q_2.Q(-1030787548, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$TrackingActivityKt.lambda-4.<anonymous> (TrackingActivity.kt:638)");
         }
         val text = w1.k_2.a(2131951746, scope, 6);
         val fontWeight = F1.q_2.b.b();
         r1_2.b(text, null, 0L, y_2.f(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope,
                 199680, 0, 131030);
         if (H0.q_2.H()) {
            H0.q_2.P();
         }
      }
   }
}
