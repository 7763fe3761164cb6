package com.eldavel.tracking

import R5.n_2

/**
 * Builds a new PolylineOptions carrying the same settings as the receiver.
 */
object PolylineOptionsExtensions {

    fun n_2.copyPolylineOptions(): n_2 {
        // Returns a new instance built from the receiver's current values. The receiver is not
        // modified.
        return n_2()
            .k(this.color)
            .m0(this.c0())
            .k0(this.b0())
            .s(this.W())
            .i(this.f0())
            .i0(this.X())
            .l0(this.h0())
            .j0(this.Y())
    }
}
