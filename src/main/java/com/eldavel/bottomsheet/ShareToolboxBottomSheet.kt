/*
 * A bottom sheet fragment that lets the user invite someone to a tool by phone number, or pass the
 * choice to share over WhatsApp or show a QR code to a listener. newInstance stores the tool id in
 * the arguments, and onViewCreated reads it back and hosts ToolboxShareView in the binding's
 * compose container. The send button turns the typed number into an InvitationBody and calls
 * viewModel.sendInvitation. The view model's editApiCallerState flow comes back into the
 * composable, where it drives the loading dots and shows the success toast or the error message.
 */
package com.eldavel.bottomsheet

import javax.inject.Inject
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCommonLayoutBinding
import com.eldavel.di.Injectable
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.rest.body.InvitationBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.util.Util
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Depends on both the injected view model and the compose container in the common bottom-sheet
 * layout, so injection must be complete before onViewCreated runs.
 */
class  ShareToolboxBottomSheet: BaseBottomSheetDialogFragment<BottomSheetCommonLayoutBinding>() , Injectable {
    /**
     * Filled in through Injectable; ToolboxShareView collects its editApiCallerState, so reaching
     * the UI before injection would throw an UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ToolboxViewModel

    /**
     * Read when onViewCreated's content composes; if it is null, the WhatsApp and QR buttons only
     * dismiss the sheet.
     */
    var shareListener: ShareListener? = null

    /**
     * Inflate function for the sheet's layout binding; onViewCreated needs its composeContainer.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommonLayoutBinding =
        { inflater, group, attachToParent -> BottomSheetCommonLayoutBinding.inflate(inflater, group, attachToParent) }

    /**
     * Sends the typed digits to onSend without the displayed "+91 " prefix, then clears the field;
     * listener is used only by the two outlined buttons.
     */
    @Composable
    fun ToolboxShareView(
        listener: ShareListener?= null,
        onSend: (phone: String) -> Unit
    ) {
        // Held with remember, so the typed number survives recomposition but not recreation of the
        // fragment's view.
        var text by remember {
            mutableStateOf("")
        }
        var loading by remember { mutableStateOf(false) }
        // Subscribes to the view model's call state; each new emission recomposes this function.
        val editApiState: ApiCallerState<BaseResponse> by viewModel.editApiCallerState.collectAsState()
        // Keyed on the state value, so the effect restarts only when the state changes, for
        // example from LOADING to SUCCESS. A new emission with the same state does not show the
        // toast or error again.
        LaunchedEffect(editApiState.state) {
            loading = editApiState.state == ResourceState.LOADING
            if (editApiState.state == ResourceState.SUCCESS) {
                // Falls back to an empty message when the response or its msg is null.
                Util.showToastMessage(requireActivity(), editApiState.dataResponse?.msg ?: "")
            }
            if (editApiState.state == ResourceState.ERROR) {
                editApiState.errorMessage?.show(requireActivity())
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
               Text(
                   text = stringResource(id = R.string.share_toolbox),
                   modifier = Modifier
                       .fillMaxWidth()
                       .weight(1f)
                       .padding(start = 20.dp),
                   fontSize = 16.sp,
                   fontWeight = FontWeight.Bold
               )
                // Closes the sheet without calling the listener.
                IconButton(onClick = {
                    dismiss()
                }, modifier = Modifier.padding(end = 10.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_close_round_icon),
                        contentDescription = "close",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(12.dp))
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp),
                color = colorResource(id = R.color.hint_grey),
                thickness = 0.5.dp
            )
           Text(
               text = stringResource(id = R.string.invitation_msg),
               modifier = Modifier
                   .padding(start = 20.dp),
               color = colorResource(id = R.color.font_black),
               fontSize = 14.sp,
               letterSpacing = 2.sp,
               textAlign = TextAlign.Center
           )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The "+91 " leading icon is only displayed and is not part of text; onSend
                // receives just what the user typed.
                TextField(
                    value = text,
                    onValueChange = {
                        text = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 5.dp)
                        .weight(1f),
                    textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
                    colors = TextFieldDefaults.textFieldColors(
                        cursorColor = colorResource(id = R.color.font_black),
                        focusedIndicatorColor = colorResource(id = R.color.font_black)
                    ),
                    leadingIcon = {
                        Text(
                            text = "+91 ",
                            color = Color.Black,
                            fontSize = 16.sp
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true)
                // A length over 8 already means the text is not empty. For example, "987654321" (9
                // characters) enables sending, and "98765432" (8) does not. Only length is
                // checked, so spaces or symbols from the phone keyboard count too.
                val phoneVerified = text.isNotEmpty() && text.length > 8

                val colors: Color = if(phoneVerified) colorResource(id = R.color.font_black) else colorResource(
                    id = R.color.accent_grey
                )
                // After onSend, text is cleared. phoneVerified becomes false on the next
                // composition, which disables the button while the request is in progress.
                Button(modifier = Modifier
                    .padding(top = 10.dp, end = 20.dp)
                    .height(54.dp), onClick = { onSend(text)
                    text = ""
                }, colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors,
                    contentColor = colorResource(id = R.color.white)
                ),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    enabled = phoneVerified
                ) {
                    // loading is true only while the collected state is LOADING, and the pulsing
                    // dots replace the label during that time.
                    if(loading) DotsPulsing() else  Text(stringResource(id = R.string.send_invitation))
                }
               }
            Divider(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                color = colorResource(id = R.color.hint_grey),
                thickness = 0.8.dp
            )
            // Calls the listener before dismiss. With a null listener, a tap only closes the
            // sheet.
            OutlinedButton(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp)),
                onClick = {
                    listener?.onShareToWhatsApp()
                    dismiss()
                },
                border = BorderStroke(2.dp, colorResource(id = R.color.font_black)),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.font_black)
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_new_whatsapp),
                    contentDescription = "share on whatsapp",
                    tint = Color.Unspecified
                )
                Text(text = stringResource(id = R.string.send_invitation_via_whatsapp),
                    color = colorResource(id = R.color.font_black),
                    modifier = Modifier.padding(start = 8.dp))
            }
            // Follows the same pattern as the WhatsApp button: notify onShowQr, then dismiss.
            OutlinedButton(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 30.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp)),
                onClick = {
                    listener?.onShowQr()
                    dismiss()},
                border = BorderStroke(2.dp, colorResource(id = R.color.font_black)),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.font_black)
                )
            ) {
                Icon(
                    painter = painterResource(id = R.mipmap.qr_code_unselected),
                    contentDescription = "qr view",
                    tint = colorResource(id = R.color.font_black)
                )
                Text(
                    text = stringResource(id = R.string.display_qr_code),
                    color = colorResource(id = R.color.font_black),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment has no arguments, and 0 when the bundle lacks the key. Either
        // value is passed into InvitationBody unchanged.
        val toolId = arguments?.getInt("arg-tool-id", 0)
        // The content is set once per view creation. shareListener and toolId are captured here,
        // when the root content composes.
        binding.composeContainer.setContent {
            // Builds the phone as the phone_start_word string resource followed by the typed
            // digits, then removes every '+'. For example, typing "9876543210" gives that resource
            // text with "9876543210" appended and any plus signs removed.
            ToolboxShareView(listener = shareListener, onSend = { it ->
                viewModel.sendInvitation(
                    InvitationBody(
                    toolId,
                    (getString(R.string.phone_start_word) + it).replace("+","",)
                ))
            })
        }
    }


    companion object {
        /**
         * Uses the same "arg-tool-id" key that onViewCreated reads, so the id is restored when the
         * fragment is recreated from its arguments.
         */
        fun newInstance(toolId: Int): ShareToolboxBottomSheet {
            val fragment = ShareToolboxBottomSheet()
            val args = Bundle()
            args.putInt("arg-tool-id", toolId)
            fragment.arguments = args
            return fragment
        }
    }

        /**
         * Implemented by the host so it can run the sharing actions; each callback is invoked just
         * before the sheet dismisses itself.
         */
        interface ShareListener {
            fun onShareToWhatsApp()
            fun onShowQr()
        }
}
