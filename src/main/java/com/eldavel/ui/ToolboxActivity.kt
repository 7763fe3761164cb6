/*
 * Shows a paged, month-filterable list of toolbox entries from ToolboxViewModel and opens the
 * create and detail screens from it. The shared ToolboxParam holds the page, month and year of the
 * next request, and retrieveData sends it to the view model. ToolboxListView's LaunchedEffect
 * reacts to each SUCCESS or ERROR state: it binds the data, advances the page and resets the API
 * state. Pull-to-refresh, date filter clicks and a resume after a ToolboxEvent set the page back
 * to 1 before fetching, while load-more reuses the page that was already advanced. setupData
 * registers on EventBus and starts the first fetch, and onDestroy unregisters.
 */
package com.eldavel.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Toolbox
import com.eldavel.entity.ToolboxParam
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.ToolboxViewModel
import com.eldavel.ui.compose.DateFilterSection
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.util.Util
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ToolboxActivity : BaseComposeActivity() {
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var viewModel: ToolboxViewModel
    /**
     * Mutable request state shared by every fetch path; page is the page the next retrieveData
     * call will ask for, not the page last shown.
     */
    private var param = ToolboxParam()
    /**
     * Set only from a ToolboxEvent and consumed in onResume, so an event that arrives while
     * another screen is on top causes one reload when this screen returns.
     */
    private var autoRefresh = false
    /**
     * Backed by Compose state so the top bar recomposes when a response changes it; it starts as
     * true, so the add button is visible before the first response arrives.
     */
    private var isAllowAdd by mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(topBar = {
                TopAppBar(title = {
                }, modifier = Modifier.padding(start = 20.dp, end = 20.dp), navigationIcon = {
                    FloatingActionButton(
                        onClick = {
                            finish()
                        },
                        modifier = Modifier.size(40.dp),
                        shape = CircleShape,
                        backgroundColor = Color.White
                    ) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }, actions = {
                    if (isAllowAdd) {
                        FloatingActionButton(
                            onClick = {
                                openCreateToolbox()
                            },
                            modifier = Modifier.size(40.dp),
                            shape = CircleShape,
                            backgroundColor = colorResource(id = R.color.action_button),
                            contentColor = Color.White
                        ) {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                }, backgroundColor = Color.White, elevation = 0.dp)
            }) {
                ToolboxListView(
                    modifier = Modifier.fillMaxSize().padding(it)
                )
            }
        }
    }

    /**
     * Builds the create form's branch, worker and company choices from the response currently held
     * in apiFetchState.
     */
    private fun openCreateToolbox() {
        val toolboxDataResponse =
            viewModel.apiFetchState.value.dataResponse
        // When no response is held, the tap does nothing and no screen opens.
        if (toolboxDataResponse!=null) {
            val formParam = ToolboxFormParam(
                branch = toolboxDataResponse.branchList,
                worker = toolboxDataResponse.usersList,
                companyName = toolboxDataResponse.companyName
            )
            startActivity(
                intentFactory.createIntentCreateToolboxActivity(
                    this,formParam)
            )
        }
    }

    /**
     * Balances the registration made in setupData, so the bus keeps no reference to a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The page is reset first so the reload replaces the list from the start; clearing the
        // flag afterwards stops later resumes from reloading again.
        if (autoRefresh) {
            param.page = 1
            retrieveData()
            autoRefresh = false
        }
    }

    @Composable
    fun EmptyList(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(Modifier.padding(bottom = 17.dp)) {
                Canvas(modifier = Modifier.size(136.dp).align(Alignment.Center)){
                    drawCircle(Color.Gray.copy(alpha = 0.5f))
                }
                Image(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(50.dp).align(Alignment.Center)
                )
            }
            Text(
                text = stringResource(id = R.string.no_data),
                modifier = Modifier.padding(top = 15.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ToolboxListView(modifier: Modifier = Modifier) {
        var loading by remember {
            mutableStateOf(false)
        }
        var loadingMore by remember {
            mutableStateOf(false)
        }
        var hasNextPage by remember {
            mutableStateOf(false)
        }
        var refreshing by remember {
            mutableStateOf(false)
        }

        // The flow is collected as Compose state, so each new value from the view model recomposes
        // this function.
        val apiState by viewModel.apiFetchState.collectAsState()
        // The effect runs again only when apiState.state changes value, so two SUCCESS values in a
        // row would not trigger it twice; each handled result is followed by restApiState.
        LaunchedEffect(key1 = apiState.state) {
            // True only while the state is LOADING; it turns false on any other state, including
            // the value set after a reset.
            loading = apiState.state == ResourceState.LOADING

            if (apiState.state == ResourceState.SUCCESS) {
                val dataResponse = apiState.dataResponse
                if (dataResponse!=null) {
                    refreshing = false
                    loadingMore = false
                    isAllowAdd = dataResponse.allowAdd
                    // The first argument is decided before the page is advanced. For example, a
                    // refresh sets page to 1, the response gives true here, and with haveNextPage
                    // the page becomes 2; the next load-more then fetches page 2 and passes false.
                    viewModel.bindToolboxData(param.page == 1, dataResponse.data)
                    viewModel.bindDateFilter(dataResponse.monthList)
                    hasNextPage = dataResponse.haveNextPage
                    // Advance to the next page for the following load-more request
                    if (hasNextPage) {
                        param.page = param.page.plus(1)
                    }
                    viewModel.restApiState()
                }
            }

            // On failure the refresh and load-more indicators are cleared, but the page is left as
            // it is, so the next load-more asks for the same page again.
            if (apiState.state == ResourceState.ERROR) {
                refreshing = false
                loadingMore = false

                apiState.errorMessage?.show(this@ToolboxActivity)
                viewModel.restApiState()
            }
        }

        // Refresh sets refreshing and resets the page to 1. Load-more sets only loadingMore and
        // fetches whatever page the last success left in param.
        PullRefreshAndLoadMoreView(
            loading = loading,
            hasNextPage = hasNextPage,
            refreshing = refreshing,
            loadingMore = loadingMore,
            onRefreshData = {
                refreshing = true
                param.page = 1
                retrieveData()
            },
            onLoadMore = {
                loadingMore = true
                retrieveData()
            },
            modifier = modifier,
            listContentPadding = PaddingValues(top = 16.dp, bottom = 16.dp)
        ) {
            item {
                // A date filter click changes month and year and resets the page to 1. It does not
                // set refreshing, so only the plain loading flag reflects this fetch.
                DateFilterSection(
                    appLang = preferenceProvider.appLanguage,
                    dates = viewModel.listDateFilterState,
                    onItemClick = {
                        param.page = 1
                        param.month = it.month.toInt()
                        param.year = it.year
                        retrieveData()
                    })
            }

            // The empty view is added only once loading has finished, so an empty list during the
            // first fetch shows no placeholder.
            if (viewModel.listToolboxState.isEmpty() && !loading) {
                item {
                    EmptyList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp))
                }
            }

            // Lazy list keys must be unique, and Compose throws if two toolboxes share the same
            // composeKey.
            items(viewModel.listToolboxState,
                key = { it.composeKey }
            ){ toolbox ->
                ToolboxItemView(modifier = Modifier.padding(
                    top = 20.dp,
                    start = 20.dp,
                    end = 20.dp
                ), toolbox = toolbox) {
                    openToolboxDetail(toolbox)
                }
            }
        }
    }

    /**
     * Only the toolbox id is passed on; the detail screen gets nothing else from this list.
     */
    private fun openToolboxDetail(toolbox: Toolbox) {
        startActivity(
            intentFactory.createIntentToolboxDetailActivity(
                this,
                toolbox.toolboxId
            )
        )
    }

    @Composable
    fun ToolboxItemView(modifier: Modifier = Modifier, toolbox: Toolbox, onItemClick: () -> Unit) {
        Column(
            modifier = modifier
                .clickable {
                    onItemClick()
                }
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Only the first photo is shown, and it is cropped to fill the rounded frame while
                // a spinner shows during loading.
                if (toolbox.photos.isNotEmpty()) {
                    SubcomposeAsyncImage(
                        model = toolbox.photos[0].url,
                        contentDescription = "",
                        modifier = Modifier
                            .aspectRatio(2.25f)
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                colorResource(id = R.color.bg_photo_item), RoundedCornerShape(8.dp)
                            ),
                        loading = {
                            CircularProgressIndicator()
                        },
                        contentScale = ContentScale.Crop
                    )
                }
                else {
                    // The blank box keeps the same size as the photo, so the overlaid badges sit
                    // in the same places whether or not a photo exists.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.25f)
                            .background(
                                colorResource(id = R.color.bg_photo_item), RoundedCornerShape(8.dp)
                            )
                    )
                }
                // Labels drawn over the photo on a rounded white background
                Text(
                    text = Util.simpleFormattedDayMonth(Date(toolbox.dateCreated)),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 15.dp, top = 10.dp)
                        .drawBehind {
                            // The modifier order matters. The outer padding places the badge,
                            // drawBehind paints the white rounded rectangle over the area inside
                            // that padding, and the inner padding keeps the text off the badge's
                            // edges.
                            drawRoundRect(Color.White, cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()))
                        }
                        .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp)
                )

                Text(
                    text = toolbox.time ?: "",
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 15.dp)
                        .drawBehind {
                            drawRoundRect(Color.White, cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()))
                        }
                        .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp)
                )

                Text(
                    text = toolbox.location,
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 15.dp, bottom = 10.dp)
                        .drawBehind {
                            drawRoundRect(Color.White, cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()))
                        }
                        .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp)
                )
            }

            Text(
                text = toolbox.title,
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 10.dp)
            )

            Text(
                text = toolbox.worker,
                color = Color.Black,
                fontSize = 11.sp,
                modifier = Modifier.padding(top = 8.dp,bottom=5.dp)
            )
        }
    }

    /**
     * EventBus delivers this on the main thread, so the flag is written on the same thread that
     * reads it in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ToolboxEvent) {
        autoRefresh = event.refresh
    }

    private fun retrieveData() {
        // Sends the shared param object itself, so later changes to param after this call are
        // changes to the same instance the view model received.
        viewModel.fetchToolbox(param)
    }

    override fun setupData() {
        // Registration has to come before any ToolboxEvent is posted, or that event is not
        // delivered to this screen.
        EventBus.getDefault().register(this)
        retrieveData()
    }

    /**
     * Event posted through EventBus to ask this screen to reload; a false value clears a pending
     * reload.
     */
    data class ToolboxEvent(val refresh: Boolean)

    @Parcelize
    data class ToolboxFormParam(
        val branch: List<CommonIdNameItem>,
        val worker: List<CommonIdNameItem>,
        val companyName: String? = null
    ) : Parcelable
}
