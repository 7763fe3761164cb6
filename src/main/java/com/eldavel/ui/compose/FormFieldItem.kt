/*
 * Provides reusable Compose form widgets: text inputs, quantity and measurement inputs with unit
 * chips, tappable cards, a segmented control, empty-state views, a date picker wrapper and a QR
 * code painter. The quantity and measurement inputs place UnitSection over the right end of their
 * text field, and each keeps its own copy of the chosen unit. Entered values flow outward only
 * through callbacks; each widget holds its field text in remembered state that is created once.
 * SectionInputTextField sends its edits through isInvalidInput. rememberQrBitmapPainter draws a
 * transparent bitmap until generateQrBitmap finishes on the IO dispatcher, then redraws with the
 * result.
 */
package com.eldavel.ui.compose

import android.graphics.Bitmap
import android.widget.CalendarView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.google.zxing.WriterException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.eldavel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Builds a Material filled text field from BasicTextField so the height and padding can be set
 * here: minimum height 48dp and content padding of 0dp start and 12dp top. The default shape
 * squares off the bottom corners so the background meets the indicator line flush. One
 * interactionSource goes to the indicator line, the inner field and the decoration box, so focus
 * changes on the field recolor the indicator and move the label.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // Falls back to the colors' text color when the style leaves it unspecified
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(enabled).value
    }
    // merge replaces only the color, so font size and weight from the caller's style are kept.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // The same value is passed to the decoration box because it decides from the text whether the
    // label floats and whether the placeholder shows.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = with(TextFieldDefaults) {
            // Modifier order matters: the background is drawn in the shape before the indicator
            // line is drawn over its bottom edge, and the minimum size applies to the whole
            // decorated field.
            modifier
                .background(colors.backgroundColor(enabled).value, shape)
                .indicatorLine(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors
                )
                .defaultMinSize(
                    minWidth = MinWidth,
                    minHeight = 48.dp
                )
        },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = PaddingValues(start = 0.dp, top = 12.dp)
            )
        }
    )
}

/**
 * Hosts an Android CalendarView inside Compose and reports dates as epoch milliseconds. The
 * factory builds the view once, and the update block runs again on recomposition, applying the
 * bounds and selected date each time and setting the date listener again.
 */
@Composable
fun CustomCalendarView(
    modifier: Modifier = Modifier,
    selectedDate: Long? = null,
    minDate: Long,
    maxDate: Long,
    onDateChange: (Long) -> Unit,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            CalendarView(context)
        },
        update = { view ->
            with(view) {
                // Both bounds are epoch milliseconds and are written on every update pass, so a
                // caller changing minDate or maxDate takes effect without rebuilding the view.
                this.minDate = minDate
                this.maxDate = maxDate
                if (selectedDate != null) {
                    // The arguments turn off animation and center the view on the date. The
                    // selected date is also passed back through onDateChange, so the callback runs
                    // on each update pass while selectedDate is non-null and must accept repeated
                    // identical values.
                    setDate(selectedDate, false, true)
                    onDateChange(selectedDate)
                }
                // CalendarView counts months from 0, so month + 1 turns the first month into
                // Joda's month 1. withDate keeps the current time of day and default zone from
                // DateTime.now(), so the reported millis are not midnight.
                setOnDateChangeListener { _, year, month, dayOfMonth ->
                    onDateChange(
                        DateTime
                            .now()
                            .withDate(year, month + 1, dayOfMonth).millis
                    )
                }
            }
        }
    )
}

/**
 * Shows a centered icon, a message and an optional subtitle for empty screens. When a subtitle is
 * given, the message is promoted to 20sp bold to act as a heading. Without one, it stays 16sp
 * normal weight.
 */
@Composable
fun EmptyList(
    modifier: Modifier = Modifier,
    @DrawableRes iconIdRes: Int,
    message: String,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = iconIdRes),
            contentDescription = null
        )
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 35.dp, end = 40.dp),
            fontSize = if (subtitle != null) 20.sp else 16.sp,
            fontWeight = if (subtitle != null) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, top = 7.dp, end = 40.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * A bordered, rounded card showing an optional icon, a title above a subtitle, and an optional
 * trailing button. The whole card calls onClick when enabled is true. flipFontWeight swaps which
 * of the two lines is bold: by default the subtitle is bold and the title is normal.
 */
@Composable
fun FormFieldItem(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    subtitle: String,
    enabled: Boolean = true,
    hasNextIcon: Boolean = true,
    nextIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowForward,
    hasIcon: Boolean = true,
    textColor: Color = Color.Black,
    flipFontWeight: Boolean = false,
    maxLines: Int = 2,
    onNextClicked: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(9.dp)
    // The card is clipped to the same 9dp shape before clickable, so the press ripple stays within
    // the rounded corners.
    Card(
        modifier = modifier
            .clip(shape)
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        shape = shape,
        border = BorderStroke(0.8.dp, color = colorResource(id = R.color.toast_default_bg))
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasIcon) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
            }
            // weight(1f) lets the text column take all width left by the icon and trailing button.
            // The start padding shrinks to 4dp when there is no icon, so the text stays near the
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = if (hasIcon) 16.dp else 4.dp,
                        end = 16.dp
                    )
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 14.sp,
                    fontWeight = if (flipFontWeight) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = if (flipFontWeight) FontWeight.Normal else FontWeight.Bold
                    )
                )
            }
            if (hasNextIcon) {
                // When onNextClicked is null, the safe call yields null and the elvis operator
                // runs onClick instead. When it is set, invoke returns Unit, which is non-null, so
                // only onNextClicked runs.
                IconButton(
                    onClick = {
                        onNextClicked?.invoke() ?: onClick()
                    }) {
                    Icon(
                        imageVector = nextIcon,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Quantity input whose allowed format depends on the chosen unit: "tan" accepts decimals, and
 * every other unit accepts whole numbers only. Accepted values must be below 1000. Each accepted
 * edit, including clearing, reports the text and unit through onSizeFilled. units must be
 * non-empty because units[0] seeds the selection.
 */
@Composable
fun MOFQuantityInput(
    modifier: Modifier = Modifier,
    title: String,
    units: List<String>,
    helperText: (@Composable () -> Unit)? = null,
    onSizeFilled: (String, String) -> Unit,
) {

    // Holds the last accepted text. A rejected edit leaves this unchanged, so the field keeps
    // showing the previous valid value.
    var size by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }
    // Starts at units[0], the same chip UnitSection selects first, so the two agree until the user
    // taps a chip.
    var selectedUnit by remember { mutableStateOf(units[0]) }

    // Only the "tan" pattern allows a decimal point, and every other unit takes whole numbers.
    val pattern = if (selectedUnit == "tan") {
        "^\\d*\\.?\\d*$".toRegex()
    } else {
        "^\\d*$".toRegex()
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(9.dp),
        border = BorderStroke(0.8.dp, color = colorResource(id = R.color.toast_default_bg))
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(text = title)
            Spacer(modifier = Modifier.height(10.dp))
            Box {
                OutlinedTextField(
                    value = size,
                    onValueChange = {
                        // A lone decimal point clears the field like empty input; other text
                        // must match the pattern and stay below 1000.
                        if (it.isEmpty() || it == ".") {
                            size = ""
                            error = false
                            onSizeFilled(size, selectedUnit)
                        } else if (it.matches(pattern) && it.toFloat() < 1000f) {
                            // Accepted when the pattern matches and the parsed value is below
                            // 1000. With "tan", "999.5" passes, while "1000" fails and sets error.
                            // With other units, "12" passes, while "1.5" fails the pattern before
                            // toFloat runs.
                            size = it
                            error = false
                            onSizeFilled(size, selectedUnit)
                        } else {
                            // The error flag stays set until a later edit is accepted or cleared.
                            // The shown text is not changed.
                            error = true
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = "0") },
                    isError = error,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (selectedUnit == "tan") KeyboardType.Decimal else KeyboardType.Number
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.white_container),
                        cursorColor = colorResource(id = R.color.primary),
                        focusedIndicatorColor = colorResource(id = R.color.primary),
                        unfocusedIndicatorColor = colorResource(id = R.color.toast_default_bg),
                        errorIndicatorColor = colorResource(id = R.color.secondary_variant)
                    )
                )
                // Aligned to the end of the Box, the chips sit over the right side of the text
                // field.
                UnitSection(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    units = units
                ) { unit ->
                    selectedUnit = unit
                    // The text is cleared so a value typed under one unit's format is not carried
                    // into another. onSizeFilled is not called here, so the listener still holds
                    // the last value it received.
                    size = ""
                }
            }
            helperText?.invoke()
        }
    }
}

/**
 * Measurement input that keeps only edits matching its pattern and reports each kept edit with the
 * current unit. Unlike MOFQuantityInput, it shows no error state and has no upper bound. Changing
 * the unit keeps the typed number and reports it again with the new unit. units must be non-empty.
 */
@Composable
fun MeasurementSection(
    modifier: Modifier = Modifier,
    title: String,
    units: List<String>,
    helperText: (@Composable () -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    allowDecimal: Boolean = true,
    onSizeFilled: (String, String) -> Unit,
) {
    var size by remember { mutableStateOf("") }
    var selectedUnit by remember { mutableStateOf(units[0]) }

    // remember has no key, so the pattern chosen on the first composition stays for the life of
    // this composable even if allowDecimal later changes.
    val pattern = remember {
        // matches needs the whole string to match, so the whole-number pattern accepts 0 to 4
        // digits: "1234" is kept, "12345" is dropped. The decimal pattern allows at most one dot,
        // such as "12.", ".5" or an empty string.
        if (allowDecimal) {
            "^\\d*\\.?\\d*$".toRegex()
        } else {
            "\\d{0,4}\$".toRegex()
        }
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(9.dp),
        border = BorderStroke(0.8.dp, color = colorResource(id = R.color.toast_default_bg))
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(text = title)
            Spacer(modifier = Modifier.height(10.dp))
            Box {
                OutlinedTextField(
                    value = size,
                    onValueChange = {
                        if (it.matches(pattern)) {
                            // Rejected edits are dropped without feedback because size is not
                            // updated, so the field keeps its previous text.
                            size = it
                            onSizeFilled(size, selectedUnit)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = "0") },
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.white_container),
                        cursorColor = colorResource(id = R.color.primary),
                        focusedIndicatorColor = colorResource(id = R.color.primary),
                        unfocusedIndicatorColor = colorResource(id = R.color.toast_default_bg)
                    )
                )
                UnitSection(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    units = units
                ) { unit ->
                    selectedUnit = unit
                    // The current text is reported again so the listener sees the new unit even
                    // when no digit changed.
                    onSizeFilled(size, selectedUnit)
                }
            }
            helperText?.invoke()
        }
    }
}

/**
 * Full-area empty or not-found screen: EmptyList centered in a Box, with a rounded "OK" button
 * pinned to the bottom that calls onClicked.
 */
@Composable
fun NoPageFoundView(
    modifier: Modifier = Modifier,
    @DrawableRes iconIdRes: Int,
    message: String,
    subtitle: String? = null,
    onClicked: () -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        EmptyList(
            modifier = Modifier.align(Alignment.Center),
            iconIdRes = iconIdRes,
            message = message,
            subtitle = subtitle
        )
        // navigationBarsPadding comes after the outer 20dp padding and before height, so the 45dp
        // button sits above the system navigation bar and keeps its own height.
        Button(
            onClick = onClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .navigationBarsPadding()
                .height(45.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary),
                contentColor = colorResource(id = R.color.white_container)
            )
        ) {
            Text(text = "OK")
        }
    }
}

/**
 * Tappable task card with an icon, a title and a bold subtitle whose color signals validation.
 * validatedColor is a color resource id that is used only when validated is true. Otherwise the
 * subtitle uses secondary_variant. An optional helper slot sits before the fixed trailing arrow.
 */
@Composable
fun ReportTaskItem(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconSize: Dp = 30.dp,
    title: String,
    subtitle: String,
    validated: Boolean = false,
    validatedColor: Int = R.color.success,
    helperText: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(9.dp)
    // The arrow at the end is a plain Icon, not a button, so every tap anywhere on the card goes
    // to onClick.
    Card(
        modifier = modifier
            .clip(shape)
            .clickable { onClick() },
        shape = shape,
        border = BorderStroke(
            0.8.dp,
            color = colorResource(
                id = R.color.toast_default_bg
            )
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    )
            ) {
                Text(text = title, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = if (validated) {
                            colorResource(id = validatedColor)
                        } else {
                            colorResource(
                                id = R.color.secondary_variant
                            )
                        },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            helperText?.invoke()
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null
            )
        }
    }
}

/**
 * Compact outlined numeric field whose edits go through isInvalidInput. Text that matches the
 * number pattern is shown and reported even when it falls outside range. The error border marks
 * both out-of-range and unparsable input. The label also serves as the placeholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionInputTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    range: ClosedFloatingPointRange<Float>,
    onValueChanged: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Seeded from text only on first composition. Later changes to text do not replace what the
    // user typed.
    var value by remember { mutableStateOf(text) }
    var error by remember { mutableStateOf(false) }

    // The error flag is recomputed from each edit, while value is updated only from inside the
    // isInvalidInput callback.
    BasicTextField(
        value = value,
        onValueChange = {
            error = isInvalidInput(it, range) { validInput ->
                value = validInput
                onValueChanged(validInput)
            }
        },
        modifier = modifier,
        textStyle = TextStyle(
            fontSize = 12.sp
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = error,
                label = { Text(text = label) },
                placeholder = { Text(text = label) },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Black,
                    errorBorderColor = colorResource(id = R.color.secondary_variant)
                ),
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    start = 5.dp,
                    top = 8.dp,
                    end = 5.dp,
                    bottom = 8.dp
                )
            )
        }
    )
}

/**
 * A row of buttons acting as a single-select segmented control. Buttons overlap by 1dp per index,
 * and the selected one is raised by zIndex and elevation so its edges draw over its neighbours.
 * cornerRadius is a percentage of each button's size. With hasBadge true, badges needs one count
 * per item because it is read by index; the default list is empty.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    items: List<String>,
    defaultSelectedIndex: Int = 0,
    useFixedWidth: Boolean = false,
    hasBadge: Boolean = false,
    badges: List<Int> = ArrayList(2),
    itemWidth: Dp = 120.dp,
    fontSize: TextUnit = 14.sp,
    cornerRadius: Int = 10,
    color: Int = R.color.primary,
    onItemSelection: (Int) -> Unit
) {
    // Seeded from defaultSelectedIndex once. Afterwards only taps change it, and each tap reports
    // the new index through onItemSelection.
    var selectedIndex by remember { mutableIntStateOf(defaultSelectedIndex) }
    Row(
        modifier = modifier.background(
            colorResource(id = R.color.white1),
            shape = RoundedCornerShape(30.dp)
        ),
    ) {
        items.forEachIndexed { index, item ->
            val isSelected = selectedIndex == index

            // The modifier branches differ only in width: fixed itemWidth, or an equal weight
            // share of the row. Index 0 is always above its neighbours, and each later index
            // shifts left by index dp.
            Button(
                onClick = {
                    selectedIndex = index
                    onItemSelection(selectedIndex)
                },
                modifier =
                if (index == 0) {
                    if (useFixedWidth) {
                        Modifier
                            .height(40.dp)
                            .width(itemWidth)
                            .offset(0.dp, 0.dp)
                            .zIndex(1f)
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f)
                            .offset(0.dp, 0.dp)
                            .zIndex(1f)
                    }
                } else {
                    if (useFixedWidth) {
                        Modifier
                            .width(itemWidth)
                            .height(40.dp)
                            .offset((index * -1).dp, 0.dp)
                            .zIndex(if (isSelected) 1f else 0f)
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f)
                            .offset((index * -1).dp, 0.dp)
                            .zIndex(if (isSelected) 1f else 0f)
                    }
                },
                elevation = ButtonDefaults.elevation(
                    defaultElevation = if (isSelected) 5.dp else 0.dp
                ),
                shape = when (index) {
                    // Outer corners of the first and last segments are always rounded. Inner
                    // corners are rounded only while that segment is selected, and middle segments
                    // stay square. With a single item, the first case wins because when checks
                    // branches in order.
                    0 -> RoundedCornerShape(
                        topStartPercent = cornerRadius,
                        topEndPercent = if (isSelected) cornerRadius else 0,
                        bottomEndPercent = if (isSelected) cornerRadius else 0,
                        bottomStartPercent = cornerRadius
                    )
                    items.size - 1 -> RoundedCornerShape(
                        topStartPercent = if (isSelected) cornerRadius else 0,
                        topEndPercent = cornerRadius,
                        bottomEndPercent = cornerRadius,
                        bottomStartPercent = if (isSelected) cornerRadius else 0
                    )
                    else -> RoundedCornerShape(0, 0, 0, 0)
                },
                colors = if (isSelected) {
                    ButtonDefaults.buttonColors(backgroundColor = colorResource(id = color))
                } else {
                    ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.white1))
                }
            ) {
                Text(
                    text = item,
                    color = if (selectedIndex == index) Color.White else colorResource(id = color),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold
                )
                // A count of 0 hides the badge for that item. Any other value is shown as text.
                if (hasBadge && badges[index] != 0) {
                    Badge(
                        modifier = Modifier.padding(start = 8.dp),
                        containerColor = colorResource(id = R.color.report_alert),
                        contentColor = Color.White
                    ) {
                        Text(text = badges[index].toString())
                    }
                }
            }
        }
    }
}

/**
 * Card-wrapped AppTextField with an optional underlined title, slots for icons, an input-type row
 * and a leading opsIcon outside the text column. Each edit is stored locally and passed to
 * onTextFilled. The default indicator colors are read from resources, which needs a composable
 * context for the defaults.
 */
@Composable
fun TextInputFormItem(
    modifier: Modifier = Modifier,
    title: String,
    titleDecoration: TextDecoration = TextDecoration.Underline,
    defaultValue: String? = null,
    keyboardType: KeyboardType = KeyboardType.Number,
    helperText: (@Composable () -> Unit)? = null,
    placeHolder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    inputType: (@Composable () -> Unit)? = null,
    opsIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    focusColor: Color = colorResource(id = R.color.primary),
    unfocusedColor: Color = colorResource(id = R.color.toast_default_bg),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onTextFilled: (String) -> Unit,
) {
    var filledText by remember { mutableStateOf("") }

    defaultValue?.let {
        filledText = it
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(9.dp),
        border = BorderStroke(0.8.dp, color = colorResource(id = R.color.toast_default_bg))
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // opsIcon sits at the start of the Row, outside the padded column, so it is not
            // indented by the 16dp padding.
            opsIcon?.invoke()

            Column(
                Modifier
                    .padding(16.dp)
                    .weight(1f)
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 10.dp),
                        fontSize = 14.sp,
                        textDecoration = titleDecoration
                    )
                }

                // The inputType slot is drawn between the title and the field.
                inputType?.invoke()
                // capitalization and keyboardType are merged into the default KeyboardOptions, so
                // other keyboard settings keep their defaults.
                AppTextField(
                    value = filledText,
                    onValueChange = {
                        filledText = it
                        onTextFilled(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    placeholder = placeHolder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = capitalization,
                        keyboardType = keyboardType
                    ),
                    singleLine = singleLine,
                    interactionSource = interactionSource,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = colorResource(id = R.color.white_container),
                        cursorColor = colorResource(id = R.color.primary),
                        focusedIndicatorColor = focusColor,
                        unfocusedIndicatorColor = unfocusedColor
                    )
                )
                helperText?.invoke()
            }
        }
    }
}

/**
 * A row of filter chips for choosing one unit from units, with the first unit selected initially.
 * Each tap updates the highlight and passes the unit to onSelected. The selection is kept here, so
 * a parent that tracks the unit must start from units[0] to stay in step. units must be non-empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnitSection(
    modifier: Modifier = Modifier,
    units: List<String> = listOf("nos", "m", "m2", "m3"),
    onSelected: (String) -> Unit
) {
    // Remembered without a key, so the first units[0] stays selected even if a later composition
    // passes a different list.
    var chipSelected by remember { mutableStateOf(units[0]) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        units.forEach { unit ->
            FilterChip(
                selected = chipSelected == unit,
                onClick = {
                    chipSelected = unit
                    onSelected(unit)
                },
                modifier = Modifier.height(24.dp),
                border = BorderStroke(1.dp, colorResource(id = R.color.primary)),
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = colorResource(id = R.color.white_container),
                    selectedBackgroundColor = colorResource(id = R.color.primary),
                    contentColor = colorResource(id = R.color.primary),
                    selectedContentColor = colorResource(id = R.color.white_container)
                )
            ) {
                Text(
                    text = unit,
                    fontSize = 12.sp,
                    fontWeight = if (chipSelected == unit) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

// Returns true when the input is not a number inside the range
private fun isInvalidInput(input: String, range: ClosedFloatingPointRange<Float>, onValidated: (String) -> Unit): Boolean {
    // The pattern allows digits with at most one dot anywhere. It also matches the empty string
    // and a lone ".", and neither of those parses as a float.
    val regex = "^\\d*\\.?\\d*\$".toRegex()
    try {
        // The `.also` runs on the Boolean result, so onValidated receives the input whenever it
        // matches the regex and parsing does not throw, including numbers outside the range. Only
        // the returned flag marks those. The result is negated because true here means "show an error".
        return !(input.matches(regex) && input.toFloat() in range).also { if (input.matches(regex)) onValidated(input) }
    } catch (exp: NumberFormatException) {
        // Reached only for text that passed the regex but failed toFloat, such as "" or ".". The
        // last character is removed, so "." becomes "" and the field is cleared.
        onValidated(input.dropLast(1))
    }
    // After the catch, the input is always flagged as an error, including an empty field.
    return true
}

/**
 * Encodes content as a QR code and returns it as a black-on-white ARGB bitmap, or null when the
 * writer throws WriterException. The work runs on Dispatchers.IO so it does not block the caller's
 * thread.
 */
private suspend fun generateQrBitmap(
    content: String,
    sizePx: Int,
    paddingPx: Int
): Bitmap? = withContext(Dispatchers.IO) {
    // paddingPx is passed to the writer as its margin hint and is not applied as extra padding
    // around the bitmap.
    val hints = mapOf(EncodeHintType.MARGIN to paddingPx)
    val qrCodeWriter = QRCodeWriter()
    return@withContext try {
        // The same size is requested for width and height to get a square image.
        val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        // Dimensions are taken from the matrix rather than assumed to equal sizePx, so the pixel
        // array always matches the matrix.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        // Pixels are filled in row-major order: x is i % width and y is i / width. For width 150,
        // i = 151 maps to column 1, row 1.
        for (i in 0 until width * height) {
            pixels[i] = if (bitMatrix[i % width, i / width]) Color.Black.toArgb() else Color.White.toArgb()
        }
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    } catch (ex: WriterException) {
        null
    }
}

/**
 * Returns a painter for a QR code of content, sized in dp and converted to pixels with the current
 * density. A transparent square is shown until generation finishes. If generation returns null,
 * the placeholder remains.
 */
@Composable
fun rememberQrBitmapPainter(
    content: String,
    size: Dp = 150.dp,
    padding: Dp = 0.dp,
): BitmapPainter {
    val density = LocalDensity.current
    val sizePx = with(density) { size.roundToPx() }
    val paddingPx = with(density) { padding.roundToPx() }

    // Null until the coroutine sets a generated bitmap. That assignment triggers the recomposition
    // that swaps in the real image.
    var bitmap by remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Keyed only on content, so a new size or padding alone does not start a new generation.
    LaunchedEffect(content) {
        bitmap = generateQrBitmap(
            content = content,
            sizePx = sizePx,
            paddingPx = paddingPx
        )
    }
    // While bitmap is null, a fresh transparent placeholder of sizePx is made on each
    // recomposition.
    val bitmapState = bitmap ?: createDefaultBitmap(sizePx)

    // The painter is rebuilt only when the bitmap instance changes, such as when the generated
    // code replaces the placeholder.
    return remember(bitmapState) { BitmapPainter(bitmapState.asImageBitmap()) }
}

/**
 * Builds a fully transparent square ARGB_8888 bitmap. size must be positive, because
 * Bitmap.createBitmap rejects zero or negative dimensions.
 */
private fun createDefaultBitmap(size: Int): Bitmap {
    return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
        eraseColor(android.graphics.Color.TRANSPARENT)
    }
}
