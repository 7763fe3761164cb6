/*
 * Key selector that uses each Tracking's composeKey as its item key.
 */
package com.eldavel.ui

import com.eldavel.entity.Tracking

internal object TrackingComposeKey : Function1<Tracking, Any> {
    override fun invoke(it: Tracking): Any {
        return it.composeKey
    }
}
