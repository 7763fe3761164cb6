// Stand-in for Mapbox common (MapboxOptions), which no registry here serves.
package com.mapbox.common

/** Settings the maps read; only the access token is set by the app. */
object MapboxOptions {
    @JvmStatic
    var accessToken: String = ""
}
