/*
 * A Compose screen for choosing toolbox activities from a chip list and adding free-text extra
 * entries, then sending the selection to the view model. setupData reads a FormActivity and a tool
 * id from the intent and loads both lists into the view model. The UI renders those lists, and
 * every edit goes through the view model and then validateForm. onUpdateClicked builds a
 * ToolboxActivityBody and starts the request. A LaunchedEffect watches the request state and
 * either closes the screen on success or re-enables the button on error. The two Compose state
 * fields, submitProgress and enableButton, drive the bottom button's spinner and its enabled flag.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.FormActivity
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.rest.body.ToolboxActivityBody
import com.eldavel.ui.compose.ProgressIndicator
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus

/**
 * The activity holds the intent data and button state, while the lists it shows and edits live in
 * the injected view model.
 */
class ToolboxActivityActivity : BaseComposeActivity() {

    /**
     * Intent extra keys callers use to pass the Parcelable FormActivity and the tool id into this
     * screen.
     */
    companion object {
        const val EXTRA_FORM_ACTIVITY = "extra-form-activity"
        const val EXTRA_TOOL_ID = "extra-tool-id"
    }

    /**
     * Stays null when the extra is missing or is not a FormActivity, and then nothing is bound to
     * the view model.
     */
    private var formActivity: FormActivity? = null
    /**
     * Defaults to 0 when EXTRA_TOOL_ID is absent, and is sent as is in the request body.
     */
    private var toolId: Int = 0

    /**
     * Owns toolboxActivityState and toolboxOtherActivityState, which this activity reads directly,
     * and exposes editApiCallerState for the request result.
     */
    @Inject
    lateinit var viewModel: ToolboxViewModel

    // to show loader
    private var submitProgress by mutableStateOf(false)

    /**
     * Starts false, so the bottom button stays disabled until validateForm finds a selected chip.
     * It is set false again while a request is in flight.
     */
    private var enableButton by mutableStateOf(false)

    @Composable
    fun ToolboxActivityContent() {
        // collectAsState recomposes this content each time the view model emits a new request
        // state.
        val editApiCallerState by viewModel.editApiCallerState.collectAsState()
        // Keyed on the state value alone, so this block runs once for each change of state, not
        // once for each emission.
        LaunchedEffect(editApiCallerState.state) {
            // The spinner shows only while the state is LOADING, and every other state clears it.
            submitProgress = editApiCallerState.state == ResourceState.LOADING
            // On success the screen posts a ToolboxEvent(true) on the default EventBus for
            // subscribers, shows the server message and closes itself.
            if (editApiCallerState.state == ResourceState.SUCCESS) {
                enableButton = true
                EventBus.getDefault().post(ToolboxActivity.ToolboxEvent(true))
                Util.showMessage(this@ToolboxActivityActivity, editApiCallerState.dataResponse?.msg)
                finish()
            }
            // On error the button is re-enabled so the user can send again, and the error message
            // is shown.
            if (editApiCallerState.state == ResourceState.ERROR) {
                enableButton = true
                editApiCallerState.errorMessage?.show(this@ToolboxActivityActivity)
            }
        }
        // The back arrow in the top bar finishes the screen without sending anything.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(id = R.string.activity)) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 5.dp
                )
            }
        ) { paddingValue ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
            ) {
                // The scrolling content fills the Box and the button is drawn over its bottom
                // edge. The button takes 16 + 45 + 16 = 77 dp, and the 76 dp bottom padding inside
                // ActivityView keeps the last items reachable above it.
                ActivityView(modifier = Modifier.fillMaxSize())

                Button(
                    onClick = { onUpdateClicked() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                        .height(45.dp)
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(22.5.dp)),
                    enabled = enableButton,
                    elevation = null,
                    shape = RoundedCornerShape(22.5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (enableButton) colorResource(
                            id = R.color.colorText
                        ) else colorResource(
                            id = R.color.colorPrimary
                        ), contentColor = colorResource(id = R.color.white)
                    )
                ) {
                    // While a request runs, the label is replaced by a 24 dp spinner, and the
                    // button is disabled as well because enableButton is false then.
                    if (submitProgress) {
                        ProgressIndicator(
                            size = 24.dp,
                            color = colorResource(id = R.color.colorText),
                            strokeWidth = 4.dp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.activity),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ToolboxActivityContent()
        }
    }

    /**
     * The typed getParcelableExtra exists only from API 33 (TIRAMISU). Older versions use the
     * untyped call plus a safe cast, so a wrong type yields null instead of throwing.
     */
    override fun setupData() {
        formActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_FORM_ACTIVITY, FormActivity::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_FORM_ACTIVITY) as? FormActivity
        }
        // The lists are bound before validateForm runs, so a form that arrives with chips already
        // selected opens with the button enabled.
        formActivity?.let {
            viewModel.bindToolboxActivity(it.list)
            viewModel.bindToolboxOtherActivity(it.otherList)
            validateForm()
        }
        toolId = intent.getIntExtra(EXTRA_TOOL_ID, 0)
    }

    @Composable
    fun ActivityView(modifier: Modifier = Modifier) {
        // Modifier order matters here. The side padding and imePadding are applied outside the
        // scroll, so the keyboard shrinks the viewport. The top and bottom padding come after
        // verticalScroll, so they scroll with the content.
        Column(
            modifier = modifier
                .padding(PaddingValues(start = 20.dp, end = 20.dp))
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 30.dp, bottom = 76.dp)
        ) {
            Text(
                text = stringResource(id = R.string.activities_discussed_this_morning),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.colorText)
            )

            // A chip tap delegates the selection change to updateActivityItem and then recomputes
            // whether the button may be enabled.
            ActivityOptionsSection(
                modifier = Modifier.padding(top = 20.dp),
                activityState = viewModel.toolboxActivityState,
                onItemSelected = { item ->
                    viewModel.updateActivityItem(item)
                    validateForm()
                }
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                color = colorResource(id = R.color.darkGray),
                thickness = 2.dp
            )

            Text(
                text = stringResource(id = R.string.other),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.colorText)
            )

            // Removing an extra entry re-runs validateForm, but validateForm ignores these
            // entries, so the button state depends only on the chips.
            ActivityOtherOptionsSection(
                modifier = Modifier.padding(top = 20.dp),
                activityState = viewModel.toolboxOtherActivityState,
                onItemDeleted = { item ->
                    viewModel.removeOtherActivity(item)
                    validateForm()
                }
            )
            // Opens a text-input dialog whose result is appended to the extra entries.
            OutlinedButton(
                onClick = { showInputActivityDialog() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26.dp)
                    .clip(RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(2.dp, colorResource(id = R.color.colorText)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.colorText)
                )
            ) {
                Text(text = stringResource(id = R.string.add_new_activity))
            }
        }
    }

    /**
     * Chips are drawn from each item's selected flag, which is read at composition. A tap only
     * reports the item to the caller, and the chip changes once the list passed in changes.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun ActivityOptionsSection(
        modifier: Modifier = Modifier,
        activityState: List<CommonIdNameItem>,
        onItemSelected: (CommonIdNameItem) -> Unit
    ) {
        // FlowRow wraps chips onto new lines when the row is full, with 8 dp between chips.
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection inverts the colours: a selected chip has a colorText background with white
            // bold text, and an unselected one has a white background with colorText normal-weight
            // text.
            activityState.forEach { item: CommonIdNameItem ->
                FilterChip(
                    selected = item.selected,
                    onClick = { onItemSelected(item) },
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, colorResource(id = R.color.colorText)),
                    colors = ChipDefaults.filterChipColors(
                        backgroundColor = if (item.selected) colorResource(
                            id = R.color.colorText
                        ) else colorResource(
                            id = R.color.white
                        ),
                        contentColor = if (item.selected) colorResource(
                            id = R.color.white
                        ) else colorResource(
                            id = R.color.colorText
                        )
                    )
                ) {
                    Text(
                        text = item.name,
                        fontSize = 14.sp,
                        fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }

    /**
     * Extra entries are plain strings. Every chip is drawn as selected, tapping the chip body does
     * nothing, and only the close icon acts.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun ActivityOtherOptionsSection(
        modifier: Modifier = Modifier,
        activityState: List<String>,
        onItemDeleted: (String) -> Unit
    ) {
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            activityState.forEach { item: String ->
                FilterChip(
                    selected = true,
                    onClick = {},
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, colorResource(id = R.color.colorText)),
                    colors = ChipDefaults.filterChipColors(
                        backgroundColor = colorResource(id = R.color.colorText),
                        contentColor = colorResource(id = R.color.white)
                    ),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "remove",
                            modifier = Modifier.clickable {
                                // The entry is reported by its string value, so the view model
                                // receives just the text of the chip that was tapped.
                                onItemDeleted(item)
                            }
                        )
                    }
                ) {
                    Text(
                        text = item,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }


    /**
     * Only chips with selected set are sent, as their itemId values in list order. For example,
     * items with ids 4, 7 and 9 where only 7 and 9 are selected send [7, 9]. All extra entries are
     * sent unfiltered.
     */
    private fun onUpdateClicked() {
        val activities = viewModel.toolboxActivityState.filter { it.selected }
        val toolboxActivityBody =
            ToolboxActivityBody(
                toolId,
                activities.map { it.itemId },
                viewModel.toolboxOtherActivityState
            )
        // The button is disabled before the request starts, so a second tap cannot send the body
        // again. The LaunchedEffect turns it back on once the state becomes SUCCESS or ERROR.
        enableButton = false
        viewModel.editToolboxActivity(toolboxActivityBody)
    }

    private fun showInputActivityDialog() {
        // The entered text is trimmed before it is stored, and then the form is revalidated.
        DialogInputUtil.showInputDialog(
            context = this,
            fragmentManager = supportFragmentManager,
            title = R.string.new_item,
            hint = R.string.location
        ) { enteredValue ->
            viewModel.addOtherActivity(enteredValue.trim())
            validateForm()
        }
    }

    private fun validateForm() {
        // True only if at least one chip is selected, and false for an empty list. Extra entries
        // never count toward enabling the button.
        enableButton = viewModel.toolboxActivityState.any { it.selected }
    }
}
