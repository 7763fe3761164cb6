/*
 * Lays out one route's inputs: the underlined route name, then optional blocks chosen by
 * categoryId and cycleOptions. Each block either draws a composable hosted on the activity or a
 * local text field. User edits leave only through the callbacks passed in, except that the size
 * field also writes to sizeState and errorState, which are owned and read by the caller. For
 * example, categoryId 10 shows the section input, a divider with extraTitle, the size field and
 * helperText, but no drain type.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.entity.ProgramRoute
import com.eldavel.ui.compose.UnitSection
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Divider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState

internal class RouteInputFieldContent(
    private val route: ProgramRoute,
    private val categoryId: Int,
    private val activity: ProgramRouteFormActivity,
    private val onSectionChange: (String, String) -> Unit,
    private val cycleOptions: Boolean,
    private val onChecked: (Boolean) -> Unit,
    private val extraTitle: @Composable (() -> Unit)?,
    private val helperText: @Composable (() -> Unit)?,
    private val drainTypes: List<String>,
    private val onDrainSelected: (Int, String) -> Unit,
    private val units: List<String>,
    private val sizeState: MutableState<String>,
    private val pattern: Regex,
    private val onSizeFilled: (String) -> Unit,
    private val errorState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The 16dp padding wraps every block below, so all sections share the same inset.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = route.routeName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Categories 7, 10 and 14 get the section start/end inputs, and edits are reported
            // through onSectionChange.
            if (categoryId == 7 || categoryId == 10 || categoryId == 14) {
                activity.SectionInputView(
                    route = route,
                    onSectionChange = onSectionChange
                )
            }

            // cycleOptions only decides whether the toggle appears. Its checked value comes from
            // route.cycleTwoTimes, and changes go to onChecked rather than back into route here.
            if (cycleOptions) {
                activity.CycleOptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 20.dp, end = 4.dp, bottom = 4.dp),
                    checked = route.cycleTwoTimes,
                    onChecked = onChecked
                )
            }

            // Size block for categories 6, 9 and 10. Any other category, such as 7 or 14, never
            // shows the size field or helperText.
            if (categoryId == 6 || categoryId == 9 || categoryId == 10) {
                // Only category 10 gets a divider and the optional extraTitle above the size
                // field, separating it from the section inputs drawn earlier for that category.
                if (categoryId == 10) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
                        color = colorResource(id = 2131100521),
                        thickness = 1.dp
                    )
                    extraTitle?.invoke()
                }

                // The Box lets the unit selector overlay the right end of the text field.
                Box {
                    TextField(
                        value = sizeState.value,
                        onValueChange = { value ->
                            // Only accept input that fits the size pattern
                            if (value.isEmpty() || pattern.matches(value)) {
                                // Accepted text becomes the field value, clears the error flag and
                                // is passed to onSizeFilled. An empty string is accepted so the
                                // field can be cleared; for example, deleting "5" leaves "".
                                sizeState.value = value
                                errorState.value = false
                                onSizeFilled(value)
                            } else {
                                // Rejected text is never written to sizeState, so the field keeps
                                // its previous value, only the error flag is raised, and
                                // onSizeFilled is not called.
                                errorState.value = true
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(text = "0") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = colorResource(id = 2131100549),
                            focusedIndicatorColor = colorResource(id = 2131099685),
                            unfocusedIndicatorColor = colorResource(id = 2131099790),
                            cursorColor = colorResource(id = 2131099685),
                            errorIndicatorColor = colorResource(id = 2131100542)
                        )
                    )
                    // Aligned to the centre of the right edge, so the units list sits inside the
                    // input area.
                    UnitSection(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        units = units
                    ) { }
                }
                // Optional helper content goes below the field, still inside the size block, so
                // categories outside 6, 9 and 10 never show it.
                helperText?.invoke()
            }

            // Category 14 adds a divider, a label and the drain-type picker, seeded with
            // route.drainType. Selections are passed to onDrainSelected as an Int and a String.
            if (categoryId == 14) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 20.dp),
                    color = colorResource(id = 2131100521),
                    thickness = 1.dp
                )
                Text(
                    text = stringResource(R.string.drain_type_label),
                    color = colorResource(id = 2131099685)
                )
                activity.DrainTypeView(
                    modifier = Modifier.padding(top = 15.dp),
                    drainTypes = drainTypes,
                    initialValue = route.drainType,
                    onDrainSelected = onDrainSelected
                )
            }
        }
    }
}
