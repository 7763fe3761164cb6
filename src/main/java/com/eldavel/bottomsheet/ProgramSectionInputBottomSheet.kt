/*
 * Shows a bottom sheet that asks for one section number within a route's section range and hands
 * the typed text back through a callback. newInstance puts the route and district name into the
 * arguments bundle and keeps the callback in a field. onViewCreated reads the arguments back and
 * hosts the Compose content in the binding's compose container. SectionInputContent holds the
 * typed text and a validity flag in remembered state, and it enables the confirm button only while
 * the value lies inside the range. Confirming calls the callback with the text and then dismisses
 * the sheet.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.RemoteRoute
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.SectionInputTextField

//반응형(compose)
class ProgramSectionInputBottomSheet :
    BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    // 구간별 입력 방식 저장후 클릭
    private var onSaveClicked: ((String) -> Unit)? = null

    /**
     * Supplies the generated binding's inflate function, which is the binding factory that the
     * base sheet declares.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    companion object {
        /**
         * The route may be null. A null route is stored as is, and onViewCreated then composes no
         * content.
         */
        fun newInstance(
            route: RemoteRoute?,
            districtName: String,
            onSaveClick: ((String) -> Unit)?
        ) = ProgramSectionInputBottomSheet().also {
            // The callback is kept only in this field. Unlike the route and district name, it is
            // not written into the arguments bundle, so a rebuilt sheet closes in onViewCreated.
            it.onSaveClicked = onSaveClick
            // These keys must match the ones read back in onViewCreated exactly, or the route and
            // name arrive as null.
            val bundle = Bundle().apply {
                putParcelable("extra-route", route)
                putString("extra-district-name", districtName)
            }
            it.arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system rebuilt (rotation, process restore) has lost the callback, so a save
        // would go nowhere: it closes, and the user opens it again from the screen.
        if (savedInstanceState != null && onSaveClicked == null) {
            dismiss()
            return
        }

        val route = arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions use the deprecated
            // untyped call with a safe cast, so a value of another type becomes null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra-route", RemoteRoute::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("extra-route") as? RemoteRoute
            }
        }
        val districtName = arguments?.getString("extra-district-name") ?: ""

        //반응형(compose)
        binding.composeContainer.setContent {
            // With no route, setContent composes nothing, so the sheet stays empty apart from the
            // container.
            if (route != null) {
                SectionInputContent(
                    route = route,
                    districtName = districtName,
                    onSaveClick = onSaveClicked
                )
            }
        }
    }

    /**
     * 반응형(compose)
     * 구간별 입력 화면 컨텐츠
     */
    @Composable
    fun SectionInputContent(
        modifier: Modifier = Modifier,
        route: RemoteRoute,
        districtName: String,
        onSaveClick: ((String) -> Unit)?
    ) {
        // The range is closed and built once from the route's bounds as floats. For example,
        // fromSection 3 and toSection 12 give 3.0..12.0, so both "3" and "12" pass, while "12.5"
        // fails.
        var range by remember {
            mutableStateOf(
                route.fromSection.toFloat()..route.toSection.toFloat()
            )
        }
        // Starts false, so the confirm button stays disabled until the user enters a value that
        // passes the range check.
        var validated by remember { mutableStateOf(false) }
        var startSection by remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonBottomSheetHeader(
                title = stringResource(R.string.program_section_input_title),
                onCloseClicked = { dismiss() }
            )
            Text(
                text = districtName,
                fontSize = 13.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 25.dp, end = 20.dp)
            )
            Text(
                text = route.routeName,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
            )
            HorizontalDivider(
                thickness = 0.8.dp,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 25.dp,
                        end = 20.dp,
                        bottom = 25.dp
                    )
            )
            // Each edit stores the new text and recomputes validated. Empty text is rejected
            // before toFloat runs. With the range 3.0..12.0, "7" enables the button and "15"
            // disables it.
            SectionInputTextField(
                text = startSection,
                label = stringResource(R.string.program_section_input_title),
                range = range,
                onValueChanged = {
                    startSection = it
                    validated = startSection.isNotEmpty() && startSection.toFloat() in range
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp
                    )
                    .focusRequester(focusRequester)
            )
            // The guide text shows the route's raw bounds, which are the same values that built
            // the range used for validation.
            Text(
                text = stringResource(
                    R.string.program_section_input_guide_message,
                    route.fromSection,
                    route.toSection
                ),
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 8.dp,
                        end = 20.dp
                    )
            )
            HorizontalDivider(
                thickness = 0.8.dp,
                modifier = Modifier.padding(
                    top = 30.dp
                )
            )
            // Passes the raw typed string, not the parsed float, to the callback, and then
            // dismisses. If the callback is null, the button only closes the sheet.
            Button(
                onClick = {
                    onSaveClick?.invoke(startSection)
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        top = 10.dp,
                        end = 30.dp,
                        bottom = 10.dp
                    )
                    .height(40.dp),
                enabled = validated,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContentColor = Color.White
                )
            ) {
                // Uppercasing with Locale.ROOT keeps the label the same on every device locale, so
                // letters such as i are not mapped by language-specific rules.
                Text(stringResource(R.string.confirm_selection).uppercase(java.util.Locale.ROOT), fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            }
        }

        // The key Unit makes this effect run once when the content enters composition. By then the
        // text field's modifier has attached focusRequester, so focus moves to the field as the
        // sheet opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
