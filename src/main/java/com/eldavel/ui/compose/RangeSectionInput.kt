/*
 * A card that lets the user enter either one section value or a start and end pair, and checks
 * them against the bounds of the given route. A non-null route sets the allowed range and clears
 * both texts. A second effect recomputes enable whenever a text or the mode changes, then reports
 * enable, the mode and both texts through onChange. Two toggle buttons set isRange, which chooses
 * between two SectionInputTextField fields and a single filtered AppTextField. A footer line shows
 * the range bounds and is colored by enable.
 */
package com.eldavel.ui.compose

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.entity.RemoteRoute

/**
 * The same focusRequester is attached to the start field in range mode and to the single field
 * otherwise, so only one of them holds it in any composition; onChange is called only from the
 * validation effect, never directly from an input callback.
 */
@Composable
fun RangeSectionInput(
    modifier: Modifier = Modifier,
    route: RemoteRoute?,
    focusRequester: FocusRequester,
    onChange: (enable: Boolean, isRange: Boolean, sectionStart: String, sectionEnd: String) -> Unit
) {
    val context = LocalContext.current
    // Until a non-null route arrives the range is 0f..0f, so in single mode only text that parses
    // to zero, such as "0" or "0.0", can be valid.
    var range: ClosedFloatingPointRange<Float> by remember { mutableStateOf(0f..0f) }
    var sectionStart: String by remember { mutableStateOf("") }
    var sectionEnd: String by remember { mutableStateOf("") }
    var isRange: Boolean by remember { mutableStateOf(false) }
    var enable: Boolean by remember { mutableStateOf(false) }

    // Keyed on route, so a null route leaves the range and texts unchanged; clearing the texts
    // drops values typed against the previous route's bounds.
    LaunchedEffect(route) {
        if (route != null){
            // For example, fromSection 3 and toSection 7.5 give 3.0f..7.5f; if fromSection were
            // greater than toSection the range would be empty and contains would be false for
            // every value.
            range = route.fromSection.toFloat()..route.toSection.toFloat()
            sectionStart = ""
            sectionEnd = ""
        }
    }

    // Reruns when either text or the mode changes, so range is read as it stands at that
    // moment; receiving a route alone does not recompute enable or call
    // onChange.
    LaunchedEffect(sectionStart, sectionEnd, isRange) {
        // Range mode needs both texts non-empty, matching the pattern, parsing as Float and inside
        // range; with 3.0..7.5, start "4" and end "7.5" give true, and end "8" gives false. The
        // code does not compare start with end, so "6" then "4" also passes.
        enable = if (isRange){
            sectionStart.isNotEmpty() && sectionEnd.isNotEmpty() && isValidSection(sectionStart) && isValidSection(sectionEnd)
                    && sectionStart.toFloatOrNull()?.let { range.contains(it) } == true
                    && sectionEnd.toFloatOrNull()?.let { range.contains(it) } == true
        }else{
            // Single mode looks only at sectionStart; text such as "." matches the pattern but
            // toFloatOrNull returns null, so enable is false. sectionEnd keeps whatever was last
            // typed in range mode and is still passed to onChange.
            sectionStart.isNotEmpty() && sectionStart.toFloatOrNull()?.let { range.contains(it) } == true
        }
        // enable was assigned just above, so the caller receives the value for these exact texts
        // and mode.
        onChange(enable, isRange, sectionStart, sectionEnd)
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(9.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(0.8.dp, colorResource(R.color.stroke))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp)
        ) {
            //TOGGLE SELECT KM MODE
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The mode buttons only flip isRange and keep both texts, so the effect reruns
                // with the existing texts under the other rule.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        isRange = false
                    },
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if(!isRange) Color.Gray else Color.White,
                        contentColor = if (!isRange) Color.White else Color.Gray
                    ),
                    border = BorderStroke(0.8.dp, Color.Gray),
                ){
                    // The label uses a different string resource when the running app's package
                    // name equals that literal, and the default resource otherwise; the range
                    // button below follows the same choice.
                    Text(
                        text =
                            if (context.packageName == "com.lapor.puncak") {
                                stringResource(id = R.string.single_section_road_kotabaru)
                            }else {
                                stringResource(id = R.string.single_section_road)
                            },
                        fontSize = 11.sp,
                        fontWeight = if (!isRange) FontWeight.Bold else FontWeight.Normal
                    )
                }
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClick = {
                        isRange = true
                    },
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if(isRange) Color.Gray else Color.White,
                        contentColor = if (isRange) Color.White else Color.Gray
                    ),
                    border = BorderStroke(0.8.dp, Color.Gray),
                ){
                    Text(
                        text =
                            if (context.packageName == "com.lapor.puncak") {
                                stringResource(id = R.string.range_section_road_kotabaru)
                            } else {
                                stringResource(id = R.string.range_section_road)
                            },
                        fontSize = 11.sp,
                        fontWeight = if (isRange) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
            // Both range fields store their text exactly as SectionInputTextField reports it
            // through onValueChanged; the pattern and bounds checks happen afterwards in the
            // validation effect.
            if (isRange) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ){
                    SectionInputTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .focusRequester(focusRequester),
                        text = sectionStart,
                        label = stringResource(id = R.string.start),
                        range = range,
                        onValueChanged = {
                            sectionStart = it
                        }
                    )
                    SectionInputTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = sectionEnd,
                        label = stringResource(id = R.string.end),
                        range = range,
                        onValueChanged = {
                            sectionEnd = it
                        }
                    )
                }
            } else {
                // Here typing is filtered before the text is stored, and the decimal keyboard type
                // only affects which keys the soft keyboard offers.
                AppTextField(
                    value = sectionStart,
                    onValueChange = {
                        if(isValidSection(it)){
                            // Text that breaks the pattern is not accepted: "1.2" followed
                            // by "." stays "1.2".
                            sectionStart = it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.White,
                        cursorColor = Color.Gray,
                        focusedBorderColor = Color.Gray,
                        unfocusedBorderColor = colorResource(id = R.color.gray_border)
                    )
                )
            }
            // The bounds are formatted with Float.toString, so a route from 3 to 7 is shown as
            // "3.0" and "7.0"; the text is gray when enable is true and uses the text_gray
            // resource otherwise.
            Text(
                text = stringResource(id = R.string.range_section_info, range.start.toString(), range.endInclusive.toString()),
                modifier = Modifier.padding(top = 10.dp),
                color = if (enable) Color.Gray else colorResource(id = R.color.text_gray),
                fontSize = 12.sp,
            )
        }
    }
}

// Accepts digits with at most one decimal point (an empty string also matches)
private fun isValidSection(input: String) = """^\d*\.?\d*$""".toRegex().matches(input)
