/*
 * Parcelable set of map screen arguments; every field has a default, so callers set only what they
 * need, and unset coordinates fall back to 0.0.
 */
package com.eldavel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapIntentParam(
  val latitude: Double = 0.0,
  val longitude: Double = 0.0,
  val mapMode: Int = 0,
  val categoryName: String? = null,
  val routeName: String? = null,
  val section: String? = null,
  val showConfirmation: Boolean = false,
  val formattedDistance: String? = null,
  val photos: List<RemotePhoto> = listOf()
  ) : Parcelable
