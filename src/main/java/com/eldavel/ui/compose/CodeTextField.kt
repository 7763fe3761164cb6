package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * Component that displays a 6-digit pin code.
 *
 * @param length - Length of the code
 * @param enable - If [false] the code won't be interactive
 * @param error - If [true] component will be cleared to be able to enter a new code
 * @param onTextChanged - Method that triggers when a code has been completed
 */
@Composable
fun CodeTextField(
    modifier: Modifier = Modifier,
    length: Int = 6,
    enable: Boolean = true,
    error: Boolean = false,
    onTextChanged: (String) -> Unit
){
    val code = remember { mutableStateOf("") }

    // Kept across recompositions so the effect focuses the same field the modifier is attached to.
    val focusRequester = remember { FocusRequester() }

    // This reruns only when enable or error changes, so the field is cleared when error turns
    // true, not on every recomposition while it stays true.
    LaunchedEffect(enable, error)
    {
        if(enable)
            focusRequester.requestFocus()

        if(error)
            code.value = ""
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    )
    {
        // The decoration never places the inner text field, so only the boxes show the entered
        // digits.
        BasicTextField(
            value = code.value,
            onValueChange =
            {
                if (it.length <= length) {
                    // An edit longer than length is rejected whole rather than cut down, so
                    // pasting 7 digits into a 6-box field leaves the old value in place.
                    code.value = it
                }

                if(it.length == length)
                    onTextChanged(it)
            },
            modifier = Modifier.focusRequester(
                focusRequester
            ),
            enabled = enable,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            decorationBox =
            {
                CodeDecoration(code.value, length)
            }
        )
    }
}

/**
 * Background for the [CodeTextField].
 *
 * @param code - Code to be shown
 * @param length - Length of the code
 */
@Composable
fun CodeDecoration(code: String, length: Int){
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        //Fill the code
        for(i in 0 until length)
        {
            // Boxes past the typed text stay blank; with code "12" and length 6, two digits show
            // and four boxes are empty.
            val char =  if(i < code.length)
                code[i].toString()
            else
                ""


            CodeEntry(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .background(
                        color = colorResource(R.color.gray_input),
                        shape = RoundedCornerShape(6.dp)
                    ),
                text = char
            )
        }
    }
}

/**
 * Single entry in the code.
 *
 * @param text - Text or character in the entry
 */
@Composable
fun CodeEntry(modifier: Modifier = Modifier, text : String){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    )
    {
        Text(
            text = text,
            fontSize = 16.sp)
    }
}
