/*
 * Shows a location from a Parcelable argument in a bottom sheet dialog. The sheet has a Google
 * map, a panel with the category and route name, a button that starts navigation in Google Maps,
 * and two ways to close it. newInstance stores the MapIntentParam in the fragment arguments.
 * onViewCreated reads it back into mapIntentParam and hosts LocationViewerScreen in the view
 * binding's composeContainer. The screen keeps the GoogleMap handle in Compose state once the map
 * is ready, and bindMarker redraws the markers on that handle, first on load and again each time
 * the segmented control changes.
 */
package com.eldavel.bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.entity.MapIntentParam
import com.eldavel.ui.compose.GoogleMapView
import com.eldavel.ui.compose.SegmentedControl
import com.eldavel.util.Util
import timber.log.Timber

class LocationViewerBottomSheet : BaseBottomSheetDialogFragment<FragmentCommonComposeLayoutBinding>() {

    /**
     * Assigned only in onViewCreated, from the "arg-map-param" argument. If the argument is absent
     * or not a MapIntentParam, the property stays uninitialized, and the first read inside
     * setContent throws UninitializedPropertyAccessException.
     */
    lateinit var mapIntentParam: MapIntentParam

    /**
     * Provides the generated inflate function for the layout whose composeContainer receives the
     * Compose content in onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    /**
     * Returns without doing anything while the map is null, which is the case until the
     * GoogleMapView callback has stored it. Every call clears all markers first, so switching
     * segments never stacks duplicates. It then re-centres at zoom 14 on the main location and
     * adds that marker before any photo markers.
     */
    private fun bindMarker(param: MapIntentParam, googleMap: GoogleMap?, showImage: Boolean = false) {
        if (googleMap == null) return

        googleMap.clear()
        val pos = LatLng(param.latitude, param.longitude)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 14f))
        googleMap.addMarker(MarkerOptions().position(pos))

        // Photo locations get their own markers only when the photo segment is selected
        if (showImage) {
            for (photo in param.photos) {
                Timber.d("photo category ${photo.category}")
                // A hue of 120 degrees gives a green default pin, so photo spots stand apart from
                // the main location's default-coloured marker.
                googleMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(120f))
                    .position(LatLng(photo.latitude, photo.longitude)))
            }
        }
    }

    @Composable
    fun LocationViewerScreen(
        modifier: Modifier = Modifier,
        param: MapIntentParam,
        onShowDirection: () -> Unit
    ) {
        // Held in remember so the map handle survives recomposition. It stays null until the map
        // callback fires, so the segment handler can only draw once the map exists.
        var map by remember { mutableStateOf<GoogleMap?>(null) }

        Box(
            modifier = modifier
        ) {
            // On map load, zoom buttons are hidden, the handle is stored for later segment
            // changes, and only the main marker is drawn because showImage defaults to false.
            GoogleMapView(Modifier.matchParentSize()) { googleMap, _ ->
                googleMap.uiSettings.isZoomControlsEnabled = false
                map = googleMap
                bindMarker(param, googleMap)
            }

            // Bottom-aligned panel drawn over the map. A null category or route name is shown as
            // empty text rather than failing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White)
            ) {
                Text(
                    text = param.categoryName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 19.dp, end = 20.dp),
                    color = Color.Black,
                    fontSize = 14.sp
                )

                Text(
                    text = param.routeName ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 20.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                HorizontalDivider(thickness = 0.8.dp, color = colorResource(R.color.gray_setting))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Closes the sheet without starting navigation.
                    Text(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.clickable { dismiss() },
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )

                    // Takes all remaining row width through weight, pushing the navigation button
                    // to the far right.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )

                    // Runs the onShowDirection lambda supplied in onViewCreated, which launches
                    // navigation and then dismisses the sheet.
                    Button(
                        onClick = onShowDirection,
                        modifier = Modifier.height(40.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Black,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(Icons.Filled.Place, contentDescription = null)
                    }
                }
            }

            // A round close button at the top start corner, doing the same as Cancel.
            FloatingActionButton(
                onClick = { dismiss() },
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .size(46.dp),
                shape = CircleShape,
                containerColor = Color.White,
                contentColor = Color.Black,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }

            // Shown only when the location has photos. Index 1 is the "my photo" item, so
            // selecting it adds the green photo markers, and index 0 redraws the main marker
            // alone.
            if (param.photos.isNotEmpty()) {
                SegmentedControl(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 20.dp),
                    items = listOf(stringResource(R.string.map), stringResource(R.string.my_photo)),
                    useFixedWidth = true,
                    itemWidth = 110.dp,
                    fontSize = 12.sp,
                    onItemSelection = { index ->
                        bindMarker(param, map, index == 1)
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the title-less style and the
        // BottomSheetDialog theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 (TIRAMISU) and later use the typed getParcelable overload. Older versions use the
        // deprecated untyped call with a safe cast, which yields null for a missing key or a
        // different type.
        arguments?.let { bundle ->
            val param: MapIntentParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg-map-param", MapIntentParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("arg-map-param") as? MapIntentParam
            }
            // Only a non-null param is assigned. Otherwise the lateinit property is left unset.
            param?.let { mapIntentParam = it }
        }

        binding.composeContainer.setContent {
            LocationViewerScreen(
                modifier = Modifier.fillMaxSize(),
                param = mapIntentParam,
                onShowDirection = {
                    try {
                        // Builds a navigation URI from the destination coordinates, for example
                        // latitude 37.5 and longitude 127.0 give "google.navigation:q=37.5,127.0".
                        val uri = "google.navigation:q=${mapIntentParam.latitude},${mapIntentParam.longitude}"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        // Restricting the intent to the Maps package means no other app can handle
                        // it. If Maps is not installed, startActivity throws
                        // ActivityNotFoundException.
                        intent.setPackage("com.google.android.apps.maps")
                        startActivity(intent)
                    } catch (e: Exception) {
                        // Any exception from building or starting the intent shows a message about
                        // Google Maps instead. In both cases the sheet is dismissed afterwards.
                        Util.showMessage(requireActivity(), getString(R.string.message_google_map))
                    }
                    dismiss()
                }
            )
        }
    }

    companion object {
        /**
         * Puts the param into the fragment arguments, which the framework restores when the
         * fragment is recreated. The key must match the one read in onViewCreated.
         */
        fun newInstance(mapIntentParam: MapIntentParam): LocationViewerBottomSheet {
            return LocationViewerBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("arg-map-param", mapIntentParam)
                }
            }
        }
    }
}
