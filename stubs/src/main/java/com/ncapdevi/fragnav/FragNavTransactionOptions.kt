// Stand-in for com.ncapdevi:frag-nav (FragNavTransactionOptions), which no registry here serves.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

/** The animations a tab switch or push runs with. */
class FragNavTransactionOptions private constructor(
    @AnimRes val enterAnimation: Int,
    @AnimRes val exitAnimation: Int,
    @AnimRes val popEnterAnimation: Int,
    @AnimRes val popExitAnimation: Int,
) {
    class Builder internal constructor() {
        private var anims = intArrayOf(0, 0, 0, 0)

        fun customAnimations(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int) =
            apply { anims = intArrayOf(enter, exit, popEnter, popExit) }

        fun build() = FragNavTransactionOptions(anims[0], anims[1], anims[2], anims[3])
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
