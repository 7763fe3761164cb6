/*
 * Builds the app's AlertDialog-based prompts: a fixed low-battery notice and a configurable
 * confirmation dialog whose message can have chosen substrings styled. The confirmation dialog
 * passes its message and the caller's list of styled fragments to textMultiStyle, which returns
 * the AnnotatedString shown as the body. Both dialogs report user choices only through the
 * callbacks they are given and keep no state of their own, so the caller decides when they are
 * shown and hidden.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * The outside tap, the orange button and the text button all call the same onDismiss, so the
 * caller's only job is to stop showing the dialog.
 */
@Composable
fun BatteryLowNotifier(onDismiss: () -> Unit
){
    AlertDialog(
        shape = RoundedCornerShape(24.dp),
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.orange),
                    contentColor = colorResource(R.color.secondaryWhite)
                )
            ) {
                // The button label comes from string resources, so it follows the device locale.
                Text(
                    text = stringResource(R.string.okay),
                    fontSize = 14.sp
                )
            }
        },
        title = {
            Image(
                painter = painterResource(id = R.drawable.battery_alert),
                contentDescription = "Alert Battery Icon"
            )
        },
        text = {
            Text(
                text = stringResource(R.string.battery_low),
                fontSize = 24.sp,
                color = colorResource(R.color.black),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )

        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(
                    text = stringResource(R.string.dismiss),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    )
}

/**
 * Confirming calls onOkay, while an outside tap or the dismiss button calls onDismiss. The default
 * labels and confirm colour are read from resources at composition time, so a caller overrides
 * them by passing its own values.
 */
@Composable
fun DeleteConfirmation(
    title: String,
    message: String,
    customTextList: List<TextWithStyle> = emptyList(),
    textConfirmButton: String = stringResource(id = R.string.confirm),
    textDismissButton: String = stringResource(id = R.string.cancel),
    colorConfirmButton: Color = colorResource(R.color.error),
    hasDismissButton: Boolean = true,
    onDismiss: () -> Unit,
    onOkay: () -> Unit
){
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onOkay,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorConfirmButton,
                    contentColor = colorResource(R.color.secondaryWhite)
                )
            ){
                Text(
                    text = textConfirmButton,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        dismissButton = {
            if (hasDismissButton)
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(
                        text = textDismissButton,
                        color = Color.Black,
                        textDecoration = TextDecoration.Underline
                    )
                }
        },
        title = {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 24.sp
            )
        },
        text = {
            Text(
                text = textMultiStyle(
                    originalText = message,
                    customTextList = customTextList
                ),
                fontSize = 14.sp
            )
        },
        shape = RoundedCornerShape(24.dp)
    )
}

/**
 * Applies each style to the first place its fragment occurs, in list order, and returns the plain
 * text unchanged when the list is empty.
 */
@Composable
fun textMultiStyle(
    originalText: String,
    customTextList: List<TextWithStyle>
): AnnotatedString {

    // The starting value carries the text with no styles, and each later pass replaces it.
    var annotatedString = AnnotatedString.Builder().apply {
        append(originalText)
    }.toAnnotatedString()

    // Each pass rebuilds the string and styles the first occurrence of the custom text
    customTextList.forEach { customTextWithSpan ->
        annotatedString = AnnotatedString.Builder().apply {
            // Searching the accumulated string finds the same index as searching the raw message,
            // because only styles are added and the text never changes. For example, with "Delete
            // Alpha now?" and "Alpha", start is 7 and end is 12. An empty fragment gives start 0
            // and end 0, a zero-length range.
            val start = annotatedString.indexOf(customTextWithSpan.customText)
            val end = start + customTextWithSpan.customText.length

            // Appending the previous AnnotatedString keeps the styles from earlier passes, so the
            // styles add up. Two entries with the same fragment both land on its first occurrence,
            // and the later style is applied over the earlier one.
            append(annotatedString)
            addStyle(customTextWithSpan.style.toSpanStyle(), start, end)
        }.toAnnotatedString()
    }

    // The result is rebuilt on every recomposition, because nothing here is remembered.
    return annotatedString
}
