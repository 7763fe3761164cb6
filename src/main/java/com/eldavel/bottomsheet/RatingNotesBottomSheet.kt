/*
 * Presents a bottom sheet where the user either records a voice note or types a comment, then
 * hands the chosen result to a callback. onViewCreated hosts a Compose tree inside the layout's
 * compose container, and BottomSheetContent stacks the header, the recorder-and-text section and
 * the footer buttons, each reading the uiState flow of a RecordViewModel obtained through
 * viewModel(). The recorder and the text field lock each other out: the recorder is disabled once
 * a comment exists, and the field is disabled once an audio file path exists. Recording first
 * needs runtime permissions, requested through Accompanist, with a dialog that can fall back to
 * the app's system settings screen. Send passes the data type and payload to bottomSheetListener
 * and then dismisses the sheet at once.
 */
package com.eldavel.bottomsheet

import javax.inject.Inject
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.eldavel.R
import com.eldavel.audio.RecordViewModel
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetRatingNotesBinding
import com.eldavel.di.Injectable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet fragment whose view binding serves only as a container for Compose content; a
 * caller sets bottomSheetListener before showing it in order to receive the result.
 */
class RatingNotesBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetRatingNotesBinding>(),
    Injectable {

    @Inject
    lateinit var viewModel: RecordViewModel

    /**
     * Receives the data type and either the audio file path or the comment text.
     */
    var bottomSheetListener: ((DataType, CharSequence) -> Unit)? = null

    /**
     * Tells the listener how to read the payload: TEXT means the CharSequence is the typed
     * comment, and AUDIO means it is the recorded file path.
     */
    enum class DataType {
        TEXT, AUDIO
    }

    /**
     * The base class calls this to inflate the binding; the parent and attach flag are passed
     * through unchanged.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetRatingNotesBinding =
        { layoutInflater, viewGroup, attach ->
            BottomSheetRatingNotesBinding.inflate(layoutInflater, viewGroup, attach)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = binding.composeContainer
        composeView.apply {
            // This strategy disposes the composition when the view tree's lifecycle owner is
            // destroyed, so the Compose content follows the fragment's view lifecycle rather than
            // window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BottomSheetContent()
            }
        }
    }

    /**
     * Opens this app's system details screen, the only route offered once the permission prompt
     * can no longer be shown. The package: URI selects this app, and FLAG_ACTIVITY_NEW_TASK lets
     * the settings screen start as its own task.
     */
    private fun openSetting() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * Single entry point for the main media button. The mode picks between the record pair and the
     * playback pair, and the isRecording or isPlaying flag makes each press a toggle. The state is
     * the snapshot read during the last composition. Recording calls run in a coroutine on the
     * main dispatcher, launched on a new scope that is not tied to the fragment lifecycle;
     * playback calls run directly.
     */
    private fun playButtonAction(state: RecordViewModel.RecordingState, model: RecordViewModel) {
        if (state.mediaUiMode == RecordViewModel.MediaUiMode.RECORDING) {
            CoroutineScope(Dispatchers.Main).launch {
                if (!state.isRecording) {
                    model.startRecording(requireContext())
                } else
                    model.stopRecording()
            }
        } else {
            if (!state.isPlaying) {
                model.playAudio()
            } else {
                model.stopAudio()
            }
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun AudioRecorderUI(
        enableForm: Boolean = true,
        model: RecordViewModel = androidx.lifecycle.viewmodel.compose.viewModel<RecordViewModel>()
    ) {
        // rememberSaveable keeps this flag across configuration changes, so after a rotation the
        // code still knows the system prompt was already shown once.
        var permissionAlreadyRequested by rememberSaveable { mutableStateOf(false) }
        // The audio permission is always requested; below API level S_V2 (32), external storage
        // write is requested as well.
        val list = mutableListOf<String>("android.permission.RECORD_AUDIO")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }

        val uiState by model.uiState.collectAsState()
        // The delete button and both dividers stay in the layout but are fully transparent until a
        // recording exists, so the row's spacing does not shift when they appear.
        val alphaMediaControlExtra: Float = if (uiState.isRecorded) 1.0f else 0.0f
        var showDialogPermission by remember { mutableStateOf(false) }

        // Once the system prompt returns, the flag records that a request happened and the dialog
        // state is reset. If no permission in the result map is false, the press that triggered
        // the request is carried out at once, so the user does not have to tap again.
        val permissions =
            rememberMultiplePermissionsState(permissions = list, onPermissionsResult = { result ->
                permissionAlreadyRequested = true
                showDialogPermission = false
                if (!result.containsValue(false)) {
                    playButtonAction(uiState, model)
                }
            })

        // A darker background marks the recorder as disabled, which happens while a typed comment
        // exists.
        val backgroundAlphaMode = if (enableForm) colorResource(
            id = R.color.grayLighter
        ) else colorResource(
            id = R.color.grayDark
        )

        // The whole bar responds only while the form is enabled and nothing has been recorded yet.
        // After a recording exists, only the icon button reacts, so a stray tap on the bar does
        // nothing.
        val containerModifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(backgroundAlphaMode, RoundedCornerShape(30.dp))
            .clickable(enabled = enableForm && !uiState.isRecorded, onClick = {
                if (permissions.allPermissionsGranted) {
                    playButtonAction(uiState, model)
                } else {
                    showDialogPermission = true
                }
            })

        Row(
            modifier = containerModifier
        ) {
            // Uses the same permission gate as the bar, but stays enabled after recording, so the
            // current mode can still be toggled from here.
            IconButton(onClick = {
                if (permissions.allPermissionsGranted) {
                    playButtonAction(uiState, model)
                } else {
                    showDialogPermission = true
                }
            }, enabled = enableForm) {
                // The stop icon shows whenever something is active; otherwise the mic icon appears
                // in recording mode and the play icon in playback mode.
                val icon = if (uiState.mediaUiMode == RecordViewModel.MediaUiMode.RECORDING) {
                    if (uiState.isRecording) painterResource(id = R.drawable.ic_stop)
                    else painterResource(id = R.drawable.ic_mic)
                } else {
                    if (uiState.isPlaying) painterResource(id = R.drawable.ic_stop)
                    else painterResource(id = R.drawable.ic_play)
                }

                Icon(painter = icon, contentDescription = "play", tint = Color.White)
            }

            Divider(
                color = colorResource(id = R.color.orangePrimary),
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .alpha(alpha = alphaMediaControlExtra)

            )
            // In recording mode the hint text shows until recording starts, and timerUnit shows
            // after that. In any other mode, timerUnit always shows.
            val timer =
                if (uiState.mediaUiMode == RecordViewModel.MediaUiMode.RECORDING) {
                    if (uiState.isRecording) uiState.timerUnit else stringResource(id = R.string.record_audio_hint)
                } else {
                    uiState.timerUnit
                }

            Text(
                text = timer,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Divider(
                color = colorResource(id = R.color.orangePrimary),
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .alpha(alpha = alphaMediaControlExtra)
            )
            // Enabled only while isRecorded is true; the view model handles the deletion and the
            // resulting state change.
            IconButton(
                onClick = { model.deleteRecordedAudio() },
                Modifier.alpha(alpha = alphaMediaControlExtra),
                enabled = uiState.isRecorded
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_delete),
                    contentDescription = "",
                    tint = colorResource(id = R.color.orangePrimary)
                )

            }
        }

        // This is a three-way permission flow. On the first attempt, with no earlier request and
        // no rationale, the system prompt is launched from a SideEffect, so it runs after the
        // composition commits rather than during it. When a rationale should be shown, the dialog
        // asks again. In any other case (already asked and no rationale), the dialog offers the
        // settings screen instead.
        if (showDialogPermission) {
            if (!permissionAlreadyRequested && !permissions.shouldShowRationale) {
                SideEffect {
                    permissions.launchMultiplePermissionRequest()
                }
            } else {
                if (permissions.shouldShowRationale) {
                    PermissionAlertDialog(textMessage = getString(R.string.label_permission_required),
                        confirmButton = getString(R.string.ok),
                        onDismiss = { showDialogPermission = false },
                        onConfirm = {
                            permissions.launchMultiplePermissionRequest()
                        })
                } else {
                    PermissionAlertDialog(textMessage = getString(R.string.label_permission_required),
                        confirmButton = getString(R.string.open_setting),
                        onDismiss = { showDialogPermission = false },
                        onConfirm = {
                            openSetting()
                        })
                }
            }
        }
    }


    /**
     * Send is enabled only while uiState.validated is true, and the click checks that value again
     * before acting. Audio takes priority: a non-empty filePath sends AUDIO with the path, and
     * otherwise TEXT with the comment. For example, filePath "" with comment "Great" invokes the
     * listener with TEXT and "Great". The listener runs before dismissNow, so the caller receives
     * the data while the fragment is still attached.
     */
    @Composable
    fun BottomSheetContent(model: RecordViewModel = androidx.lifecycle.viewmodel.compose.viewModel<RecordViewModel>()) {
        val uiState by model.uiState.collectAsState()
        Column {
            HeaderReview()
            ContentReview()
            Divider(
                color = colorResource(id = R.color.grayLightBackground),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
            FooterReview(enableButton = uiState.validated, onSendClicked = {
                if (uiState.validated) {
                    val data = uiState.filePath.ifEmpty { uiState.userComments }
                    val type = if (uiState.filePath.isEmpty()) DataType.TEXT else DataType.AUDIO
                    bottomSheetListener?.invoke(type, data)
                    this@RatingNotesBottomSheet.dismissNow()
                }
            })
        }
    }

    /**
     * The recorder is enabled only while the comment is empty, and the text field only while
     * filePath is empty, so just one kind of input can be entered at a time. Each edit goes to
     * updateUserComments, and the field displays the view model's value, so the view model holds
     * the only copy of the text.
     */
    @Composable
    fun ContentReview(model: RecordViewModel = androidx.lifecycle.viewmodel.compose.viewModel<RecordViewModel>()) {
        val uiState by model.uiState.collectAsState()

        Column(
            modifier = Modifier
                .padding(start = 40.dp, top = 12.dp, end = 40.dp, bottom = 32.dp)
                .fillMaxWidth()
        ) {
            AudioRecorderUI(enableForm = uiState.userComments.isEmpty())
            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Divider(
                    color = colorResource(id = R.color.grayLightBackground),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                )
                // The label sits centred over the divider, with a white text background and
                // horizontal padding, so the line looks broken around it.
                Text(
                    text = stringResource(id = R.string.label_dialog_rating_notes_2_title),
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 14.sp,
                        background = Color.White
                    ),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedTextField(
                value = uiState.userComments,
                onValueChange = { newValue ->
                    model.updateUserComments(newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(117.dp),
                enabled = uiState.filePath.isEmpty(),
                readOnly = false,
                textStyle = TextStyle(
                    textAlign = TextAlign.Start
                ),
                label = {
                    Text(text = stringResource(id = R.string.label_dialog_rating_notes_hint))
                },
                maxLines = 5
            )
        }

    }

    /**
     * Cancel dismisses the sheet without calling the listener. Equal weights split the row's width
     * evenly between the two buttons, with the divider between them.
     */
    @Composable
    fun FooterReview(enableButton: Boolean, onSendClicked: () -> Unit) {
        Row {
            Button(
                onClick = {
                    this@RatingNotesBottomSheet.dismissNow()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 40.dp, top = 8.dp, end = 15.dp, bottom = 8.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(
                    1.dp,
                    Color.Black
                ), // outlined border
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(id = R.color.grayLighter)
                )
            ) {
                Text(
                    text = getString(R.string.cancel),
                )
            }
            Divider(
                color = colorResource(id = R.color.grayLightBackground),
                modifier = Modifier
                    .height(60.dp)
                    .width(1.dp)
            )

            // Besides the enabled flag, the background colour is switched to gray by hand so the
            // disabled state stays visible.
            Button(
                onClick = onSendClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 15.dp, top = 8.dp, end = 40.dp, bottom = 8.dp),
                enabled = enableButton,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (enableButton) Color.Black else Color.Gray
                )
            ) {
                Text(
                    text = getString(R.string.send),
                )
            }
        }
    }

    /**
     * The title takes the width left beside the close icon. The icon dismisses the sheet without
     * calling the listener, using a bounded ripple of 30 dp radius on its own interaction source.
     */
    @Composable
    fun HeaderReview() {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Text(
                    text = stringResource(id = R.string.label_dialog_rating_notes_1_Title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(start = 40.dp)
                )
                val modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, radius = 30.dp),
                        onClick = { this@RatingNotesBottomSheet.dismissNow() }
                    )
                    .padding(top = 16.dp, end = 30.dp, bottom = 16.dp)

                Image(painter = painterResource(id = R.drawable.ic_x), contentDescription = "", modifier)
            }
            Divider(
                color = colorResource(id = R.color.grayLightBackground),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
        }
    }

    /**
     * The open flag lives inside this call, so either button or a tap outside hides the dialog at
     * once and then reports back through onConfirm or onDismiss. Because the flag starts true in
     * remember, a hidden dialog shows again only after the composable leaves the composition and
     * is called again.
     */
    @Composable
    fun PermissionAlertDialog(
        textMessage: String,
        confirmButton: String = stringResource(id = R.string.ok),
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // Remember state of the dialog (open or close)
        var openDialogState by remember { mutableStateOf(true) }

        if (openDialogState) {
            AlertDialog(
                onDismissRequest = {
                    // Dismiss the dialog when the user clicks outside the dialog or on the back
                    // button.
                    openDialogState = false
                    onDismiss()
                },
                confirmButton = {
                    Button(
                        modifier = Modifier.padding(10.dp),
                        onClick = {
                            openDialogState = false
                            onConfirm()

                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.grayLighter),
                            contentColor = colorResource(id = R.color.orangePrimary)
                        )
                    ) {
                        Text(text = confirmButton)
                    }
                },
                dismissButton = {
                    TextButton(

                        modifier = Modifier.padding(10.dp),
                        onClick = {
                            openDialogState = false
                            onDismiss()
                        }) {
                        Text(text = getString(R.string.cancel))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.label_permission_title))
                },
                text = {
                    Text(
                        text = textMessage, color = colorResource(id = R.color.grayLighter),
                        fontSize = 14.sp
                    )
                }
            )
        }

    }

    companion object

}
