/*
 * Shows a bottom sheet dialog whose Compose content has a title bar with a close button, a
 * multi-line text field and a cancel link beside a send button, all driven by a listener handed in
 * at creation. newInstance stores the listener on the fragment, and onViewCreated either dismisses
 * the sheet when no listener is set or passes the listener to TextInputSheetContent. The
 * composable takes its title, label, button text and starting text from the listener, and on send
 * it calls onSendButtonClicked with the typed text before dismissing. SimpleTextInputListener
 * turns string resource ids and a lambda into such a listener.
 */
package com.eldavel.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding

class TextInputBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * Inflates the layout that provides binding.composeContainer, which onViewCreated fills with
     * the Compose content.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    /**
     * Set only by newInstance. A sheet the system rebuilds (rotation, process restore) has none
     * and closes in onViewCreated.
     */
    private lateinit var actionListener: TextInputBottomSheetListener

    /**
     * The title, label and button getters are called during composition, so they can run again on
     * each recomposition. currentValue is read only once, when the text state is first created.
     * onSendButtonClicked is only reachable while the field is non-empty.
     */
    interface TextInputBottomSheetListener {
        fun textTitle(): String
        fun sheetTitle(): String
        fun textButton(): String
        fun currentValue(): String?
        fun onSendButtonClicked(filledText: String)
    }

    /**
     * Each getter resolves its resource id through context on every call. currentValue is returned
     * unchanged and may be null, which the sheet turns into an empty field.
     */
    data class SimpleTextInputListener(
        private val context: Context,
        @StringRes val sheetTitle: Int,
        @StringRes val title: Int,
        @StringRes val hint: Int,
        @StringRes val textButton: Int,
        val maxLine: Int,
        val currentValue: String?,
        val onButtonClick: (String) -> Unit,
    ): TextInputBottomSheetListener {

        override fun sheetTitle() = context.getString(sheetTitle)
        override fun textTitle() = context.getString(title)
        override fun textButton() = context.getString(textButton)
        override fun currentValue() = currentValue
        override fun onSendButtonClicked(filledText: String) {
            onButtonClick(filledText)
        }
    }

    @Composable
    fun TextInputSheetContent(
        modifier: Modifier = Modifier,
        listener: TextInputBottomSheetListener,
    ) {
        // remember with no keys keeps the typed text across recompositions and reads currentValue
        // only on first composition. A null value becomes an empty string, so the send button
        // starts disabled.
        var filledText: String by remember {
            mutableStateOf(listener.currentValue() ?: "")
        }

        // The requester has to be attached to the TextField through the focusRequester modifier
        // before requestFocus runs, which the LaunchedEffect below guarantees.
        val focusRequester = remember {
            FocusRequester()
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take all width the close button does not use, which
                // pushes the button to the end of the row.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 30.dp, top = 16.dp, bottom = 12.dp),
                    text = listener.sheetTitle(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The button has no icon content, so the only thing visible is the black circle
                // drawn behind it. Because padding comes before drawBehind, the radius is 0.3 of
                // the padded area's smaller side, so a 48 by 48 area gives 14.4. Clicking
                // dismisses the fragment without calling the listener.
                IconButton(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        // Circular backdrop behind the button content
                        .drawBehind {
                            drawCircle(
                                color = Color.Black,
                                radius = size.minDimension * 0.3f,
                            )
                        },
                    onClick = {
                        this@TextInputBottomSheet.dismiss()
                    },
                ) {
                }
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.border_color),
                thickness = 1.dp,
            )
            // Every edit is written back to filledText, which recomposes the field and
            // re-evaluates the send button's enabled state. minLines = 5 keeps the field at least
            // five lines tall, and with no maxLines set it can grow beyond that.
            TextField(
                value = filledText,
                onValueChange = { newText ->
                    filledText = newText
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 21.dp)
                    .focusRequester(focusRequester),
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = Color.Black,
                    focusedLabelColor = Color.Black,
                    unfocusedLabelColor = Color.Black,
                ),
                label = {
                    Text(text = listener.textTitle())
                },
                minLines = 5,
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.border_color),
                thickness = 1.dp,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.clickable {
                        // Cancel closes the sheet without reporting the text, so the listener only
                        // ever hears about a send.
                        dismiss()
                    },
                    text = stringResource(id = R.string.cancel),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                )
                // The weighted spacer absorbs the free width, so Cancel stays at the start and the
                // send button at the end.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // Enabled only while filledText is non-empty, and text made only of spaces still
                // counts as non-empty. The listener receives the text before dismiss runs.
                // size(40.dp) fixes both width and height, so the button text must fit in that
                // square.
                Button(
                    onClick = {
                        listener.onSendButtonClicked(filledText)
                        dismiss()
                    },
                    modifier = Modifier.size(40.dp),
                    enabled = filledText.isNotEmpty(),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black,
                        contentColor = Color.White,
                        disabledBackgroundColor = colorResource(id = R.color.button_disabled),
                    ),
                ) {
                    Text(
                        text = listener.textButton(),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                    )
                }
            }
        }
        // A Unit key makes the effect run once, when the content first enters composition, so the
        // field gains focus as the sheet opens and not on later recompositions.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt without a listener: it closes, and the user opens it again from the screen.
        if (!::actionListener.isInitialized) {
            dismiss()
            return
        }
        // The content captures actionListener, which the check above has just confirmed is set.
        binding.composeContainer.setContent {
            TextInputSheetContent(listener = actionListener)
        }
    }

    companion object {
        /**
         * The listener is assigned directly on the new instance rather than placed in the
         * fragment's arguments, so calling the constructor directly leaves it unset.
         */
        fun newInstance(listener: TextInputBottomSheetListener): TextInputBottomSheet =
            TextInputBottomSheet().also {
                it.actionListener = listener
            }
    }
}
