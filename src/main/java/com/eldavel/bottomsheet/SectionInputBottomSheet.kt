/*
 * Shows a bottom sheet where the user types a start and an end section value for one route and
 * hands both strings to a save callback. newInstance puts the route in the fragment arguments and
 * keeps the callback in a field. onViewCreated reads the route back and renders
 * SectionInputContent into the Compose container. SectionInputView holds the two raw texts and
 * reports the pair on every edit. SectionInputContent copies that pair, decides whether it is
 * valid, and enables saving only then; saving passes the last reported pair on and dismisses.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.RemoteRoute
import com.eldavel.ui.compose.SectionInputTextField
import com.eldavel.ui.compose.CommonBottomSheetHeader

class SectionInputBottomSheet :
    BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * Held only in memory, not in the arguments Bundle; when it is null, pressing save just
     * dismisses the sheet.
     */
    private var onSaveClicked: ((kmpStart: String, kmpEnd: String) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    companion object {
        fun newInstance(
            route: RemoteRoute?,
            onSaveClick: ((kmpStart: String, kmpEnd: String) -> Unit)?
        ): SectionInputBottomSheet {
            return SectionInputBottomSheet().apply {
                val bundle = Bundle()
                // The route travels under the "extra-route" key, which onViewCreated must read
                // with the same key.
                bundle.putParcelable("extra-route", route)
                onSaveClicked = onSaveClick
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and newer use the typed getParcelable; older versions use the untyped one, and
        // the as? cast yields null if the stored value is not a RemoteRoute.
        val route: RemoteRoute? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("extra-route", RemoteRoute::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("extra-route") as? RemoteRoute
        }

        binding.composeContainer.setContent {
            // With no route the container stays empty, so the sheet shows nothing beyond its
            // frame.
            route?.let {
                SectionInputContent(
                    route = it,
                    onSaveClick = onSaveClicked
                )
            }
        }
    }

    @Composable
    fun SectionInputContent(
        modifier: Modifier = Modifier,
        route: RemoteRoute,
        onSaveClick: ((kmpStart: String, kmpEnd: String) -> Unit)?
    ) {
        // Starts false, so the save button is disabled until the first edit that passes the check
        // below.
        var validated by remember { mutableStateOf(false) }
        // These copies are what the save button sends; they are only updated through
        // onSectionChange.
        var startSection by remember { mutableStateOf("") }
        var endSection by remember { mutableStateOf("") }

        Column(
            modifier = modifier
        ) {
            CommonBottomSheetHeader(
                title = stringResource(R.string.section_input_title),
                onCloseClicked = { dismiss() }
            )
            Text(
                text = stringResource(R.string.section_input_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 25.dp, end = 20.dp),
                fontSize = 14.sp
            )
            Text(
                text = route.routeName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Each edit to either field reports both current strings, so the check always sees the
            // full pair.
            SectionInputView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                onSectionChange = { start, end ->
                    startSection = start
                    endSection = end

                    val kmpConstraint = Float.MIN_VALUE..Float.MAX_VALUE
                    // Both values must be positive and the end must lie past the start
                    validated =
                        start.isNotEmpty() &&
                                end.isNotEmpty() &&
                                start.toFloat() in kmpConstraint &&
                                end.toFloat() in kmpConstraint &&
                                end.toFloat() > start.toFloat()
                }
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 30.dp)
            )
            // The button stays disabled while validated is false, so this only runs with a pair
            // that passed the check.
            Button(
                onClick = {
                    onSaveClick?.invoke(startSection, endSection)
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),

                enabled = validated,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContentColor = Color.White
                )
            ) {
                Text(text = stringResource(R.string.map_save))
            }
        }
    }

    @Composable
    fun SectionInputView(
        modifier: Modifier = Modifier,
        onSectionChange: (kmpStart: String, kmpEnd: String) -> Unit
    ) {
        // remember keeps the same range object across recompositions, and both fields receive it.
        val kmpConstraint = remember { Float.MIN_VALUE..Float.MAX_VALUE }
        // This local text state is separate from the parent's copies, which only change through
        // onSectionChange.
        var sectionStart by remember { mutableStateOf("") }
        var sectionEnd by remember { mutableStateOf("") }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center
        ) {
            SectionInputTextField(
                label = stringResource(R.string.section_input_start),
                text = sectionStart,
                onValueChanged = {
                    sectionStart = it
                    onSectionChange(sectionStart, sectionEnd)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                range = kmpConstraint
            )
            Spacer(modifier = Modifier.width(20.dp))
            SectionInputTextField(
                label = stringResource(R.string.section_input_end),
                text = sectionEnd,
                onValueChanged = {
                    sectionEnd = it
                    onSectionChange(sectionStart, sectionEnd)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                range = kmpConstraint
            )
        }
    }
}
