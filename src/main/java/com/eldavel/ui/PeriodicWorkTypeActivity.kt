/*
 * Shows the work types of one periodic task as a Compose list with pull-to-refresh, a button that
 * opens the create screen, and a confirmed delete for each item. setupData reads the periodic id
 * from the intent and starts the first fetch. WorkTypeListView collects the view model's fetch and
 * delete states and reacts to them in one LaunchedEffect. A successful fetch fills the list and
 * keeps the response for the create screen. A successful delete triggers a refetch and posts a
 * PeriodicTaskEvent. Events that arrive from elsewhere only set a flag, and onResume turns that
 * flag into a refetch.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.FabPosition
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
import com.eldavel.presentation.PeriodicWorkTypeViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.PeriodicWorkTypeDataResponse
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import com.eldavel.ui.compose.PeriodicWorkTypeItemCard
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class PeriodicWorkTypeActivity : BaseComposeActivity() {

	@Inject
	lateinit var viewModel: PeriodicWorkTypeViewModel
	/**
	 * Last successful fetch response. It stays null until a fetch succeeds, and while it is null
	 * the add button does nothing.
	 */
	private var typeDataResponse: PeriodicWorkTypeDataResponse? = null
	/**
	 * Stays -1 when the intent has no periodic id extra, and that value is then passed unchanged
	 * to both fetch and delete.
	 */
	private var periodicId: Int = -1


	@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
	@Composable
	fun WorkTypeListView() {

		//init loadmore and pullToRefresh state
		var loading by remember { mutableStateOf(false) }
		// Set to true by pull-to-refresh and cleared when a fetch ends in success with data or in
		// error.
		var refreshing by remember { mutableStateOf(false) }

		val apiState by viewModel.apiFetchWorkTypeState.collectAsState()
		val removeApiState by viewModel.apiRemoveTypeState.collectAsState()

		// The effect is keyed on both states, so it reruns whenever either one changes. The
		// spinner shows while either call is loading.
		LaunchedEffect(apiState.state, removeApiState.state) {
			loading =
					apiState.state == ResourceState.LOADING || removeApiState.state == ResourceState.LOADING
			if (apiState.state == ResourceState.SUCCESS) {
				apiState.dataResponse?.let {
					refreshing = false
					// The view model fills listWMState from this data, and the list below reads
					// it.
					viewModel.bindOrderData(true, it.data)

					// Kept so that showAddWorkMethod can pass this response's work and material
					// lists to the create screen.
					typeDataResponse = it
				}
			}
			if (removeApiState.state == ResourceState.SUCCESS) {
				removeApiState.dataResponse?.let {
					Util.showMessage(this@PeriodicWorkTypeActivity, it.msg)

					// Refetches so the list no longer shows the deleted item.
					fetchWorkType()
					// ask PeriodicTaskViewActivity to refresh its data
					EventBus.getDefault()
						.post(PeriodicTaskViewActivity.PeriodicTaskEvent(true))
					// The effect only reruns when a key changes. The delete state therefore has to
					// leave SUCCESS before a second delete's SUCCESS can trigger this block again.
					viewModel.resetDeleteApiState()
				}
			}
			// The fetch state is not reset after an error. A repeated error with the same state
			// does not rerun the effect.
			if (apiState.state == ResourceState.ERROR) {
				refreshing = false
				apiState.errorMessage?.show(this@PeriodicWorkTypeActivity)
			}
			// Reset for the same reason as after a successful delete, so that a later delete error
			// is handled again.
			if (removeApiState.state == ResourceState.ERROR) {
				removeApiState.errorMessage?.show(this@PeriodicWorkTypeActivity)

				viewModel.resetDeleteApiState()
			}
		}

        Scaffold(
            topBar = {
                TopAppBar(title = { Text(text = stringResource(R.string.work_type_header)) }, navigationIcon = {
                    FloatingActionButton(
                        onClick = { finish() },
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .size(45.dp),
                        backgroundColor = colorResource(R.color.white)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_top_bar),
                            contentDescription = "Back button"
                        )
                    }
                }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White))
            }, floatingActionButton = {
                FloatingActionButton(
                    onClick = {
                        showAddWorkMethod()
                    }, modifier = Modifier.size(55.dp),
	                backgroundColor = Color.Blue,
	                contentColor = Color.White) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = "Create work type")
                }
            }, floatingActionButtonPosition = FabPosition.End, containerColor = Color.White) { paddingValue ->
	        PullRefreshAndLoadMoreView(modifier = Modifier
		        .fillMaxSize()
		        .padding(paddingValue),
		        loading = loading, refreshing = refreshing, onLoadMore = {
		        },
		        onRefreshData = {
			        refreshing = true
	
			        fetchWorkType()
		        }, content = {
                    if (viewModel.listWMState.isNotEmpty()) {
                        // The count header appears only when the list has items. Otherwise a
                        // single item shows the empty message.
                        item {
	                        Text(
		                        text = "${viewModel.listWMState.size} ${stringResource(R.string.total_have)}",
		                        modifier = Modifier.padding(
			                        start = 20.dp,
			                        top = 16.dp,
			                        bottom = 16.dp
		                        ),
		                        fontSize = 16.sp,
		                        fontWeight = FontWeight.Medium,
		                        textDecoration = TextDecoration.None
	                        )
                        }
                    } else {
                        item {
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                                Text(
                                    text = stringResource(R.string.choose_project_empty),
                                    modifier = Modifier.padding(20.dp),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                    itemsIndexed(viewModel.listWMState) { index, wm ->
                        PeriodicWorkTypeItemCard(modifier = Modifier.fillMaxWidth(), workType = wm, hasDivider = index < viewModel.listWMState.size -1) {
                            // Every card except the last draws a divider. The card's trailing
                            // lambda opens a confirmation dialog, and removeWorkMethod runs only
                            // on the positive button.
                            DialogUtil.commonAlertDialog(
                                context = this@PeriodicWorkTypeActivity,
                                title = getString(R.string.delete_notification_title),
                                message = String.format(getString(R.string.delete_notification_work_type_confirm_description), wm.methodName),
                                onPositiveClicked = {
                                    removeWorkMethod(wm.methodId)
                                }
                            )
                        }
                    }
            })
        }
	}
	private fun fetchWorkType() {
		// Results come back through apiFetchWorkTypeState, not as a return value.
		viewModel.fetchPeriodicWorkMethod(periodicId)
	}
	private fun removeWorkMethod(methodId: Int) {
		// The outcome arrives through apiRemoveTypeState and is handled in the effect above.
		viewModel.deletePeriodicWorkMethod(periodicId, methodId)
	}
	private fun showAddWorkMethod() {
		// Does nothing until a fetch has succeeded at least once.
		typeDataResponse?.let {
            startActivity(
                intentFactory.createIntentCreatePeriodicWorkTypeActivity(
                    this,
                    periodicId,
                    it.workList,
                    it.materialList
                )
            )
        }
	}

	/**
	 * Set by the event handler and consumed in onResume. This defers the refetch until the screen
	 * is visible again.
	 */
	private var refreshData = false

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun handleUpdateData(event: PeriodicTaskViewActivity.PeriodicTaskEvent) {
		// This activity also receives the event it posts itself after a delete. In that case the
		// next onResume fetches once more.
		refreshData = event.refresh
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered for the whole life of the activity so that events posted while it is in the
		// background still set the flag. This pairs with the unregister in onDestroy.
		EventBus.getDefault().register(this)
		setContent {
			WorkTypeListView()
		}
	}

	override fun onDestroy() {
		// Unregistered before super.onDestroy so the bus holds no reference to a destroyed
		// activity.
		EventBus.getDefault().unregister(this)
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// The flag is cleared after the fetch starts, so each batch of events causes only one
		// refetch.
		if (refreshData) {
			fetchWorkType()
			refreshData = false
		}
	}
	override fun setupData() {
		// Reads the periodic id and then starts the first fetch with it.
		periodicId = intent.getIntExtra("extra-periodic-id", -1)
		fetchWorkType()
	}
}
