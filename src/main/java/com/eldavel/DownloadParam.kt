/*
 * Input for one download call: the photos, their destination, and the notifier flags.
 */
package com.eldavel

data class DownloadParam(
    val photo: List<DownloadPhoto>,
    val saveToTempFolder: Boolean,
    val shareMode: Boolean,
    val pageMode: Int
)
