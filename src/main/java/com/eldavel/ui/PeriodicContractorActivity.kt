/*
 * Shows the contractors attached to one periodic task and lets the user add or remove them.
 * onCreate installs the Compose screen, and setupData reads the periodic id from the intent and
 * starts the first fetch. The screen collects two view model state flows, one for fetching and one
 * for adding. A LaunchedEffect keyed on their states derives the busy flag, pushes fetched data
 * into viewModel.listContractorState and reacts to a finished add. The add and delete dialogs call
 * view model methods with periodicId, so that id must be read before any of them run.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.Contractor
import com.eldavel.presentation.PeriodicContractorViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.EmptyDataViewCompose
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Activity that hosts the contractor list for the periodic task whose id arrives in the launching
 * intent.
 */
class PeriodicContractorActivity : BaseComposeActivity() {

    @Inject
    lateinit var viewModel: PeriodicContractorViewModel

    /**
     * Stays -1 until setupData reads the extra, and getIntExtra also falls back to -1 when the
     * extra is absent, so any fetch, add or delete before that sends -1.
     */
    private var periodicId = -1

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    fun PeriodicContractorScreen() {

        // True while either request is loading; passed to the list view as its loading indicator.
        var isBusy by remember { mutableStateOf(false) }
        // Set only by pull-to-refresh and cleared only in the effect below, when a fetch succeeds
        // with a response or fails.
        var isRefreshing by remember { mutableStateOf(false) }
        val stateFetchContractorUiState by viewModel.apiFetchContractorState.collectAsState()
        val stateAddContractorUiState by viewModel.apiAddState.collectAsState()

        // Restarts whenever either state value changes, so one effect handles both flows. For
        // example, after an add succeeds, the refetch it starts moves the fetch state to LOADING,
        // which reruns this block and sets isBusy to true.
        LaunchedEffect(stateFetchContractorUiState.state, stateAddContractorUiState.state) {

            // for busy progress bar
            isBusy = stateFetchContractorUiState.state == ResourceState.LOADING || stateAddContractorUiState.state == ResourceState.LOADING

            // for fetching contractors ----------------------------
            if (stateFetchContractorUiState.state == ResourceState.SUCCESS)
                // Hands the fetched list to the view model, which fills listContractorState; the
                // lazy list below reads that state and recomposes from it.
                stateFetchContractorUiState.dataResponse?.let {
                    isRefreshing = false
                    viewModel.bindContractorData(true, it.data)
                }

            // for add contractor ----------------------------
            if (stateAddContractorUiState.state == ResourceState.SUCCESS)
                // The steps run in order: notify the task view, start a refetch, show the server
                // message, then reset. While the add state stays SUCCESS, every rerun of this
                // effect enters this block again, including the rerun caused by the refetch
                // started here.
                stateAddContractorUiState.dataResponse?.let {
                    // notify the periodic task view
                    EventBus.getDefault().post(PeriodicTaskViewActivity.PeriodicTaskEvent(true))

                    // re-fetch contractor list
                    fetchContractor()
                    Util.showMessage(this@PeriodicContractorActivity, it.msg)
                    viewModel.resetApiState()
                }

            // error handling ----------------------------
            if (stateFetchContractorUiState.state == ResourceState.ERROR) {
                // A failed fetch must stop the pull-to-refresh spinner, otherwise it keeps
                // spinning.
                isRefreshing = false
                // handle error api call
                stateFetchContractorUiState.errorMessage?.show(this@PeriodicContractorActivity)
            }
            // Add errors are only displayed here; the add state is not reset on this path.
            if (stateAddContractorUiState.state == ResourceState.ERROR)
                stateAddContractorUiState.errorMessage?.show(this@PeriodicContractorActivity)
        }

        // The close button in the top bar ends the activity, and the floating button opens the
        // add-contractor dialog.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = "Contractor",
                            modifier = Modifier.padding(start = 20.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    navigationIcon = {
                        FloatingActionButton(
                            onClick = { finish() },
                            modifier = Modifier
                                .padding(start = 18.dp)
                                .size(45.dp),
                            backgroundColor = colorResource(R.color.bgPrimaryGradientBeginColor)
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_close),
                                contentDescription = "Close"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        Color.White
                    )
                )
            },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { showAddContractor() },
                    modifier = Modifier.size(55.dp),
                    backgroundColor = Color.Black,
                    contentColor = Color.White
                ) {
                    Icon(
                        painterResource(R.drawable.ic_add),
                        contentDescription = "Add Confirmation"
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.End,
            containerColor = Color.White,
        ) { innerPadding ->
            PullRefreshAndLoadMoreView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                loading = isBusy,
                refreshing = isRefreshing,
                onLoadMore = {},
                onRefreshData = {
                    isRefreshing = true
                    fetchContractor()
                }
            ) {
                // list content view
                if (viewModel.listContractorState.isNotEmpty()) {
                    // The header shows the count followed by a label, for example three
                    // contractors give "3 " plus the text_contractor string.
                    item {
                        Text(
                            text = "${viewModel.listContractorState.size} ${stringResource(R.string.text_contractor)}",
                            modifier = Modifier.padding(start = 20.dp, bottom = 16.dp, top = 16.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                } else {
                    // A placeholder is shown when the list is empty, so the refreshable view still
                    // has one item.
                    item {
                        EmptyDataViewCompose(
                            message = "No data found"
                        )
                    }
                }

                // Every row except the last gets a divider. With 3 contractors, indices 0 and 1
                // get one and index 2 does not. Delete passes the whole Contractor so the dialog
                // can show its name and use its id.
                itemsIndexed(viewModel.listContractorState) { index, item ->
                    val isShowDivider = index < viewModel.listContractorState.size - 1
                    ContractorItemCard(
                        hasDivider = isShowDivider,
                        contractor = item.companyName,
                        onDelete = { removeContractor(item) }
                    )
                }
            }
        }
    }

    // Contractor card composable view
    @Composable
    fun ContractorItemCard(
        modifier: Modifier = Modifier,
        contractor: String,
        hasDivider: Boolean = true,
        onDelete: () -> Unit,
    ) {
        // A contractor row with the name on the left and a red delete button on the right, plus an
        // optional divider below.
        Column(
            modifier = modifier
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all remaining row width, which keeps the delete button
                // pinned to the end even for long names.
                Text(
                    text = contractor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 20.dp, top = 16.dp, bottom = 16.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                FloatingActionButton(
                    onClick = { onDelete() },
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(36.dp),
                    backgroundColor = colorResource(R.color.colorRed),
                    contentColor = Color.White
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_trash),
                        contentDescription = "Delete",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
            // Callers turn this off for the last row so no line trails after the list.
            if (hasDivider)
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
                    thickness = 1.dp
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is the Compose screen; list and request state come from the injected view
        // model.
        setContent {
            PeriodicContractorScreen()
        }
    }

    override fun setupData() {
        // Read before the first fetch, so every later call in this activity uses this task's id.
        periodicId = intent.getIntExtra("extra-periodic-id", -1)
        fetchContractor()
    }

    // fetch contractor list
    private fun fetchContractor() {
        // Its result comes back through apiFetchContractorState and is bound into the list by the
        // screen's effect.
        viewModel.fetchPeriodicContractor(periodicId)
    }

    // remove selected contractor
    private fun removeContractor(contractor: Contractor) {
        // The company name fills the placeholder in the localized confirmation text.
        val message = String.format(getString(R.string.text_remove_message_contractor), contractor.companyName)

        // Deletion happens only on the positive button and identifies the contractor by companyId,
        // not by the displayed name.
        DialogUtil.commonAlertDialog(
            context = this,
            title = getString(R.string.text_remove),
            message = message,
            onPositiveClicked = {
                viewModel.deletePeriodicContractor(periodicId, contractor.companyId)
            }
        )
    }

    private fun showAddContractor() {
        // The typed text goes unchanged to the view model. Success or failure arrives through
        // apiAddState and is handled in the screen's effect, which refetches the list.
        DialogInputUtil.showInputDialog(
            context = this@PeriodicContractorActivity,
            fragmentManager = supportFragmentManager,
            title = R.string.text_contractor,
            hint = R.string.text_hint_periodic_contractor_name,
            btnPositiveStringId = R.string.title_yes_i_want_this,
        ) { filledText ->
            // inisialisasi fungsi add contractor pada view model
            viewModel.addPeriodicContractor(periodicId, filledText)
        }
    }

}
