/*
 * Composables for a bottom sheet that shows the detail of one statistic, plus reusable header and
 * action-bar pieces. DetailStatisticBottomSheetContent collects the view model's detail state and
 * turns it into three remembered values: a loading flag, a total string and the detail itself. It
 * then renders them as a height-capped list holding the header, an optional total, a subtitle and
 * one TypeItem row per type, followed by CommonBottomActionView once loading ends.
 * CommonBottomActionView and CommonBottomActionView2 lay out the same cancel/confirm pair in two
 * ways, and their loading flag swaps the confirm label for DotsPulsing.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import com.eldavel.R
import com.eldavel.entity.StatisticDetail
import com.eldavel.entity.StatisticItem
import com.eldavel.entity.StatisticTypeItem
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.StatisticViewModel
import com.eldavel.rest.response.StatisticDetailResponse
import com.eldavel.ui.state.ApiCallerState
import java.text.DecimalFormat

@Composable
fun DetailStatisticBottomSheetContent(
    statisticItem: StatisticItem,
    viewModel: StatisticViewModel,
    onCloseClicked: () -> Unit,
) {
    // collectAsState recomposes this function on every new emission, so the when below runs again
    // with each state change.
    val statisticDetailState: ApiCallerState<StatisticDetailResponse> by viewModel.statisticDetailState.collectAsState()
    // These values are remembered, so the ERROR and IDLE branches leave the last successful detail
    // and total on screen rather than clearing them.
    var isLoading by remember { mutableStateOf(false) }
    var number by remember { mutableStateOf("0") }
    var detail by remember { mutableStateOf<StatisticDetail?>(null) }
    // State is written directly during composition from the current resource state; no side-effect
    // block is used.
    when (statisticDetailState.state) {
        ResourceState.ERROR -> {
            isLoading = false
        }

        ResourceState.IDLE -> {

        }

        ResourceState.LOADING -> {
            isLoading = true
        }

        ResourceState.SUCCESS -> {
            detail = statisticDetailState.dataResponse?.detail
            // Zero, unparsable and missing totals all fall back to the "0" sentinel: "0.00" parses
            // to 0.0 and is filtered out, "abc" gives null, and "1500" becomes "1500.0" through
            // Double.toString.
            number = detail?.total?.toDoubleOrNull()?.takeIf { it != 0.0 }?.toString() ?: "0"
            isLoading = false
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    )
    {
        // The 400.dp cap keeps the sheet bounded, so longer type lists scroll inside the
        // LazyColumn while the action bar below stays visible.
        LazyColumn(
            modifier = Modifier
                .heightIn(max = 400.dp)
        ) {
            item {
                CommonBottomSheetHeader(
                    showProgressbar = isLoading,
                    title = statisticItem.name,
                    onCloseClicked = onCloseClicked
                )
            }
            // The total row is only added when the sentinel was replaced by a real non-zero value.
            if (number != "0") {
                item {
                    StatisticTotalNumber(number)
                }
            }
            item {
                // Before any success the subtitle is an empty string, so this item still occupies
                // a row.
                Text(
                    text = detail?.subtitle?.toString() ?: "",
                    modifier = Modifier.padding(start = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(textDecoration = TextDecoration.Underline)
                )
            }
            // With three types, indices 0 and 1 draw a divider and index 2 does not, so no line
            // appears under the last row.
            detail?.let {
                itemsIndexed(it.types) { index, typeItem ->
                    TypeItem(
                        typeItem = typeItem,
                        withDivider = index < it.types.size - 1
                    )
                }
            }
        }
        // The action bar is hidden while loading, and it reappears after either success or error.
        if (!isLoading) {
            // Both buttons only close the sheet, and loading is fixed to false because the bar is
            // never shown during a load.
            CommonBottomActionView(
                modifier = Modifier.fillMaxWidth(),
                onCancelClicked = onCloseClicked,
                onOkayClicked = onCloseClicked,
                okTextButton = stringResource(R.string.ok),
                noTextButton = stringResource(R.string.close),
                loading = false,
                okIcon = {

                }
            )
        }
    }
}

/**
 * Draws a title row with a close icon, then one line beneath it that is either a thin divider or a
 * progress bar.
 */
@Composable
fun CommonBottomSheetHeader(
    showProgressbar: Boolean = false,
    title: String,
    onCloseClicked: () -> Unit,
) {
    Column {
        Row {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 20.dp)
                    .align(Alignment.CenterVertically),
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )
            // Because clickable comes before padding, the whole 16.dp padded area around the icon
            // responds to taps.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onCloseClicked()
                    }
                    .padding(16.dp)
            )
        }
        // Exactly one of the divider or the progress bar is shown, selected by showProgressbar.
        if (!showProgressbar) {
            Divider(
                modifier = Modifier
                    .height(0.8.dp),
                color = colorResource(id = R.color.milk_white)
            )
        }
        if (showProgressbar) {
            LinearProgressIndicator(
                color = colorResource(id = R.color.orange_ui),
                backgroundColor = colorResource(id = R.color.lochmara_blue_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 1.2.dp)
            )
        }
    }
}

/**
 * Draws one type row with its name on the left and a formatted area on the right, optionally
 * followed by an inset divider.
 */
@Composable
fun TypeItem(typeItem: StatisticTypeItem, withDivider: Boolean = true) {
    // The pattern adds grouping and keeps at most two fraction digits; for example, 12345.678
    // formats as 12,345.68 using the default locale's separators.
    val df = DecimalFormat("#,###.##")
    // A total that does not parse as a number is shown exactly as received.
    val total = typeItem.total.toDoubleOrNull()?.let { df.format(it) } ?: typeItem.total
    // Style of the area unit written after the total
    val unitStyle = SpanStyle(
        color = Color.Black,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        baselineShift = BaselineShift.Superscript
    )
    val name = typeItem.name
    Column {
        Row {
            // weight(1f) lets the name take all remaining width, so the total keeps its natural
            // width at the end.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 10.dp, bottom = 16.dp),
                fontSize = 14.sp
            )
            Text(
                text = buildAnnotatedString {
                    append(total)
                    // The whole " m2" text, leading space included, is drawn small and raised
                    // using unitStyle.
                    withStyle(unitStyle) {
                        append(" m2")
                    }
                },
                modifier = Modifier.padding(top = 16.dp, end = 20.dp, bottom = 16.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        if (withDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp)
            )
        }
    }
}

/**
 * Stacks three layers in a Box: a top divider, a row with two equally weighted buttons, and a
 * vertical divider drawn over the gap between them.
 */
@Composable
fun CommonBottomActionView(
    modifier: Modifier = Modifier,
    noTextButton: String = stringResource(id = R.string.no),
    okTextButton: String = stringResource(id = R.string.yes),
    enable: Boolean = true,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
    okIcon: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    onCancelClicked: () -> Unit,
    onOkayClicked: () -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        Divider(
            modifier = Modifier.align(Alignment.TopCenter),
            thickness = 1.dp,
            color = colorResource(id = R.color.lochmara_blue_2)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cancel button has no enabled parameter, so enable affects only the confirm
            // button.
            OutlinedButton(
                onClick = onCancelClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(2.dp, Color.Black),
            ) {
                Text(
                    text = noTextButton,
                    color = Color.Black
                )
            }
            // With equal weights and symmetric 20.dp padding, the 30.dp spacing falls exactly at
            // the centre, which is where the vertical divider is aligned.
            Button(
                onClick = onOkayClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                enabled = enable,
                colors = buttonColors,
                shape = RoundedCornerShape(8.dp)
            ) {
                // loading only changes the content; the button stays clickable unless enable is
                // false.
                if (loading.not()) {
                    okIcon?.invoke()
                    Text(text = okTextButton, color = Color.White)
                } else {
                    DotsPulsing(modifier = Modifier.padding(4.dp))
                }

            }
        }
        // Vertical separator centred between the two buttons
        Divider(
            modifier = Modifier
                .width(1.dp)
                .height(58.dp)
                .align(Alignment.Center),
            thickness = 1.dp,
            color = colorResource(id = R.color.lochmara_blue_2)
        )
    }
}

/**
 * Places a divider above a row holding an underlined text cancel button and a pill-shaped confirm
 * button.
 */
@Composable
fun CommonBottomActionView2(
    modifier: Modifier = Modifier,
    noTextButton: String = stringResource(id = R.string.no),
    okTextButton: String = stringResource(id = R.string.yes),
    enable: Boolean = true,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
    okIcon: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    onCancelClicked: () -> Unit,
    onOkayClicked: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.lochmara_blue_2)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onCancelClicked) {
                Text(
                    text = noTextButton,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            }
            // This weighted Spacer absorbs all free width, so Arrangement.Center has nothing left
            // to distribute; cancel sits at the start and confirm at the end.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Button(
                onClick = onOkayClicked,
                enabled = enable,
                shape = RoundedCornerShape(50.dp),
                colors = buttonColors
            ) {
                // As in CommonBottomActionView, DotsPulsing replaces the icon and label while
                // loading, and clicks are still governed only by enable.
                if (loading.not()) {
                    okIcon?.invoke()
                    Text(text = okTextButton, color = Color.White, fontWeight = FontWeight.Bold)
                } else {
                    DotsPulsing(modifier = Modifier.padding(4.dp))
                }

            }
        }
    }
}
