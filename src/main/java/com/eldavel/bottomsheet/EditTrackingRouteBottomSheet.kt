/*
 * Shows a bottom sheet where the user edits the start and end section of one tracking route. A
 * caller creates it with newInstance and must hand it a listener through setListener before its
 * view is created. onViewCreated then asks that listener for the route and renders
 * BottomSheetContent in the inflated layout's compose container. The content keeps the two section
 * texts as Compose state and enables Save only while both parse into the route's range. Save
 * closes the sheet and reports the route id and both texts back to the same listener.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCommonLayoutBinding
import com.eldavel.entity.RemoteRoute
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.SectionInputTextField

class EditTrackingRouteBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCommonLayoutBinding>() {

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle, because the route is obtained from the
         * listener, so each new instance needs setListener before it is shown.
         */
        fun newInstance(): EditTrackingRouteBottomSheet {
            return EditTrackingRouteBottomSheet()
        }
    }

    /**
     * initData is called once each time the view is created. onSave receives the section values as
     * the raw strings typed, not parsed numbers.
     */
    interface EditRouteListener {
        fun initData(): RemoteRoute
        fun onSave(routeId: Int ,sectionStart: String, sectionEnd: String)
    }

    /**
     * Held only in this field and not saved in any Bundle. If the fragment is recreated with the
     * no-argument constructor, this is null and onViewCreated renders nothing.
     */
    private var listener: EditRouteListener? = null

    /**
     * The layout inflated here must contain composeContainer, which onViewCreated fills with
     * Compose content.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommonLayoutBinding =
        { inflater, container, attachToRoot ->
            BottomSheetCommonLayoutBinding.inflate(inflater, container, attachToRoot)
        }

    /**
     * fromSection and toSection serve as both the initial text of the fields and the allowed
     * numeric range. The composable calls dismiss itself for the close button, so it only works
     * inside this fragment.
     */
    @Composable
    fun BottomSheetContent(
        route: RemoteRoute,
        onSave: (sectionStart: String, sectionEnd: String) -> Unit
    ) {
        // Built once per composition with no key. For fromSection "10.0" and toSection "25.5" this
        // is 10.0f..25.5f. toFloat throws on text that is not a number. If from is greater than
        // to, the range is empty and Save can never enable.
        val floatRange = remember {  route.fromSection.toFloat()..route.toSection.toFloat() }
        val routeName = route.routeName
        // Both fields start at the route's own bounds, which lie inside the range by construction.
        var sectionStart by remember { mutableStateOf(route.fromSection) }
        var sectionEnd by remember { mutableStateOf(route.toSection) }
        // Starts false, but the effect below runs after the first composition and turns it on for
        // valid initial values. The button is therefore briefly disabled.
        var enableSave by remember { mutableStateOf(false) }
        // Save is only enabled when both sections are filled in and lie within the route's range
        LaunchedEffect(sectionStart, sectionEnd) {
            // The emptiness checks come first, and toFloatOrNull gives null for text that is not
            // yet a number. Each end is checked against the range on its own, so with 10.0..25.5
            // the pair "12"/"20" passes and "12"/"30" does not.
            enableSave = sectionStart.isNotEmpty() &&
                    sectionEnd.isNotEmpty() &&
                    sectionStart.toFloatOrNull()?.let { floatRange.contains(it) } == true &&
                    sectionEnd.toFloatOrNull()?.let { floatRange.contains(it) } == true

        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Closing only dismisses the sheet. The listener is not told anything.
            CommonBottomSheetHeader(
                title = stringResource(R.string.tracking_modify_route),
                onCloseClicked = { dismiss() })

            // Body content
            Text(

                text = routeName,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Text(

                text = stringResource(R.string.tracking_input_section),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 15.dp
                    )
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 5.dp
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

                ) {
                // The change callback stores the text exactly as typed, with no filtering.
                // Validity is judged only by the effect above.
                SectionInputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false),
                    sectionStart,
                    label = stringResource(R.string.tracking_section_start),
                    floatRange,
                    { newText -> sectionStart = newText  },
                )
                Spacer(modifier = Modifier.width(20.dp))
                SectionInputTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false),
                    sectionEnd,
                    label = stringResource(R.string.tracking_section_end),
                    floatRange,
                    { newText -> sectionEnd = newText  },

                    )
            }
            // The hint prints the bounds with Float.toString, so a bound given as "10" appears as
            // "10.0".
            Text(

                text = stringResource(
                    R.string.tracking_section_range,
                    floatRange.start.toString(),
                    floatRange.endInclusive.toString()
                ),
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                fontSize = 9.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
            // The click handler passes the current strings unchanged. The only guard is the
            // enabled flag computed by the effect.
            Button(
                onClick = { onSave(sectionStart, sectionEnd) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 16.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    )
                    .height(40.dp),
                enabled = enableSave,
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_color),
                    contentColor = colorResource(
                        id = R.color.white
                    )
                )
            ) {
                Text(text = stringResource(id = R.string.save))
            }
        }
    }

    /**
     * Content is set only when a listener is present. The route from initData is captured by both
     * the composable and the save callback, so later changes to the listener's data are not
     * reflected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.let {listener  ->
            val route = listener.initData()
            binding.composeContainer.setContent {
                BottomSheetContent(
                    route,
                    onSave = { sectionStart, sectionEnd ->
                        dismiss()
                        listener.onSave(route.routeId,sectionStart, sectionEnd)
                    }

                )


            }
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the listener only
     * once. Calling it later does not change content that is already shown.
     */
    fun setListener(listener: EditRouteListener) {
        this.listener = listener
    }

}
