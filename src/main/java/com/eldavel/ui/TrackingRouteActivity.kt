/*
 * Shows the routes attached to one tracking record in a Compose list, lets the user delete a route
 * after a confirmation dialog, and adds a route through a chain of pickers. setupData reads the
 * tracking id from the intent and asks TrackingRouteViewModel for the routes. TrackingRouteScreen
 * watches the view model's fetch and create states: it binds fetched data, turns the Add button on
 * or off, and after a successful create posts refresh events and fetches again. Adding goes from
 * the state list to the district list, then the route dialog, then the edit sheet, whose save
 * calls viewModel.addTrackingRoute. Each handled success or error is reset so that the effect can
 * react to the next result.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.EditTrackingRouteBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.TrackingRoute
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.TrackingRouteViewModel
import com.eldavel.rest.body.AddTrackingBody
import com.eldavel.ui.compose.CustomAppBar
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.EmptyList
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.Util
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class TrackingRouteActivity : BaseComposeActivity() {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var viewModel: TrackingRouteViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Stays 0 until setupData reads the intent extra, and also stays 0 when the extra is absent.
     * Both the fetch and the AddTrackingBody built on save use this value.
     */
    private var trackingId: Int = 0

    /**
     * Backed by Compose state so that the Add button's enabled flag recomposes when a successful
     * fetch copies response.allowAdd into it. Adding is off until that first successful fetch.
     */
    private var isAllowAdd: Boolean by mutableStateOf(false)

    enum class TrackingRouteApiCallId: BaseApiCallId {
        CreateCallId, RemoveCallId
    }

    /**
     * One card per route, showing route and district rows. The card's onClick is empty, so only
     * the trash icon acts, and it hands control back to the screen through onDeleteClick. The
     * opt-in is needed for the clickable Card overload.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TrackingRouteItemView(modifier: Modifier = Modifier, trackingRoute: TrackingRoute, onDeleteClick: () -> Unit) {
        Card(
            onClick = {},
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = colorResource(R.color.white),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier.padding(12.dp)
            ) {
                // Weight 1f gives the text column all the width left after the fixed-size delete
                // icon, which keeps the icon at the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row {
                        // This label is the only weighted child in its Row, so it takes all the
                        // space the value text leaves. The value is therefore pushed to the right
                        // whatever the 0.5f.
                        Text(
                            text = stringResource(R.string.route),
                            modifier = Modifier.weight(0.5f),
                            color = colorResource(R.color.grey_darkest)
                        )
                        Text(
                            text = trackingRoute.route
                        )
                    }
                    Row {
                        Text(
                            text = stringResource(R.string.district),
                            modifier = Modifier.weight(0.5f),
                            color = colorResource(R.color.grey_darkest)
                        )
                        Text(
                            text = trackingRoute.districtName
                        )
                    }
                }
                // The fixed 24dp size makes the button no larger than the icon itself.
                IconButton(
                    modifier = Modifier.height(24.dp).width(24.dp),
                    onClick = {
                        onDeleteClick()
                    }
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = "delete", tint = colorResource(R.color.delete_red))
                }
            }
        }
    }

    /**
     * Called from setupData and again after each successful create so that the list reflects the
     * new route.
     */
    private fun retrieveData() {
        viewModel.fetchTrackingRoute(trackingId)
    }

    @Composable
    fun TrackingRouteScreen(modifier: Modifier = Modifier) {

        // Set only inside the LaunchedEffect below, not derived directly from the states.
        var loading by remember { mutableStateOf(false) }
        val apiState by viewModel.apiFetchState.collectAsState()
        val createState by viewModel.createApiState.collectAsState()
        var deleteConfirm by remember { mutableStateOf(false) }
        // Filled from the tapped row before the dialog opens, so both the dialog text and the
        // removal use that row. They hold 0 and "" until a delete icon is tapped.
        var selectedRouteId by remember { mutableIntStateOf(0) }
        var selectedRoute by remember { mutableStateOf("") }

        // Reruns whenever either state value changes. For example, a fetch moving to SUCCESS
        // copies allowAdd, binds the list and resets the fetch state within one run.
        LaunchedEffect(apiState.state, createState.state) {
            // True if either call is LOADING. A fetch that has finished while a create is still
            // LOADING keeps the spinner visible.
            loading = apiState.state == ResourceState.LOADING || createState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                // A SUCCESS with a null dataResponse binds nothing and also skips the reset, so
                // the fetch state stays at SUCCESS.
                apiState.dataResponse?.let { response ->
                    isAllowAdd = response.allowAdd
                    viewModel.bindTrackingRouteData(response.data)
                    viewModel.resetFetchState()
                }
            }
            if (createState.state == ResourceState.SUCCESS) {
                // The create state is reset before the refetch starts. Two events then tell the
                // detail and list screens to refresh themselves.
                createState.dataResponse?.let { response ->
                    Util.showToastMessage(this@TrackingRouteActivity, response.msg)
                    viewModel.resetCreateState()
                    EventBus.getDefault()
                        .post(DetailTrackingActivity.DetailTrackingEvent(true))
                    EventBus.getDefault()
                        .post(TrackingListActivity.TrackingEvent(true))
                    retrieveData()
                }
            }
            // Each error shows its message, if any, and is always reset, even when the message is
            // null.
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@TrackingRouteActivity)
                viewModel.resetFetchState()
            }
            if (createState.state == ResourceState.ERROR) {
                createState.errorMessage?.show(this@TrackingRouteActivity)
                viewModel.resetCreateState()
            }
        }

        Box(modifier = modifier) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.colorPrimary)
                )
            }
            // The empty view appears only when the list is empty and no call is loading, so it
            // never overlaps the spinner.
            if (viewModel.listTrackingRoute.isEmpty() && !loading)
            EmptyList(
                Modifier.align(Alignment.Center),
                R.drawable.ic_car,
                stringResource(R.string.tracking_route_empty)
            )
            // The bottom padding of 50dp leaves room so that the last card can scroll clear of the
            // screen edge.
            LazyColumn(contentPadding = PaddingValues(top = 14.dp, bottom = 50.dp)) {
                // routeId is used as the item key, and LazyColumn requires keys to be unique. Two
                // routes with the same routeId would break the list.
                items(viewModel.listTrackingRoute, key = { it.routeId }) { route ->
                    TrackingRouteItemView(
                        trackingRoute = route,
                        onDeleteClick = {
                            selectedRouteId = route.routeId
                            selectedRoute = route.route
                            deleteConfirm = true
                        }
                    )
                }
            }
        }
        // Confirming closes the dialog and then asks the view model to remove the route captured
        // when the icon was tapped. Dismissing only closes the dialog.
        if (deleteConfirm) {
            DeleteConfirmation(
                title = stringResource(R.string.delete_route_confirm_title),
                message = stringResource(R.string.delete_route_confirm, selectedRoute),
                customTextList = listOf(
                    TextWithStyle(
                        selectedRoute,
                        TextStyle(color = colorResource(R.color.colorPrimary), fontWeight = FontWeight.Bold)
                    )
                ),
                onDismiss = {
                    deleteConfirm = false
                },
                onOkay = {
                    deleteConfirm = false
                    viewModel.removeTrackingRoute(selectedRouteId)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app bar's navigation icon sends back presses through onBackPressedDispatcher, so
        // back handling stays in one place.
        setContent {
            Scaffold(
                topBar = {
                    CustomAppBar(
                        onClickNavIcon = {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    )
                }
            ) { contentPadding ->
                Column(
                    modifier = Modifier.padding(contentPadding).fillMaxSize(),
                ) {
                    // Weight 1f lets the route screen fill the height above the Add button, which
                    // keeps the button pinned to the bottom.
                    TrackingRouteScreen(modifier = Modifier.weight(1f))
                    Button(
                        modifier = Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp),
                        shape = RoundedCornerShape(8.dp),
                        enabled = isAllowAdd,
                        onClick = {
                            addTrackingRoute()
                        }
                    ) {
                        Text(text = stringResource(R.string.add))
                    }
                }
            }
        }
    }

    /**
     * Reads the tracking id under the key "extra-tracking-id", then starts the first fetch with
     * it.
     */
    override fun setupData() {
        trackingId = intent.getIntExtra("extra-tracking-id", 0)
        retrieveData()
    }

    /**
     * Entry point of the add flow. If loadLocation returns an empty state list, no sheet opens.
     */
    private fun addTrackingRoute() {
        reportViewModel.loadLocation { states ->
            if (states.isNotEmpty()) {
                showStateBottomSheet(states)
            }
        }
    }

    private fun showStateBottomSheet(states: List<RemoteState>) {
        // The sheet receives copies whose district lists are emptied. The full states stay in the
        // closure for the lookup on click.
        val items = arrayListOf<RemoteState>()
        for (state in states) {
            items.add(state.copy(remoteDistricts = ArrayList()))
        }
        val stateBs = ListBottomSheet.newInstance(
            items, getString(R.string.state_list_title)
        )
        stateBs.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(selected: RemoteState) {
                // the listed items are copies without districts, so look up the original state
                states.firstOrNull { it.id == selected.id }?.let {
                    showDistrictBottomSheet(it.remoteDistricts)
                }
            }
        }
        stateBs.show(supportFragmentManager, "bottom-sheet-state")
    }

    private fun showDistrictBottomSheet(districts: List<RemoteDistrict>) {
        // The district sheet title takes one brand string when the app's package name equals one
        // specific value, and a different string otherwise. String.format then inserts the chosen
        // string into the title.
        val brandName =
            if (packageName == "com.lapor.dal") {
                getString(R.string.menu_monetisasi)
            } else {
                getString(R.string.scp_brand)
            }
        // Districts are listed as copies with empty route lists, mirroring the state sheet.
        val items = arrayListOf<RemoteDistrict>()
        for (district in districts) {
            items.add(district.copy(remoteRoutes = ArrayList()))
        }
        val districtBs = ListBottomSheet.newInstance(
            items, String.format(
                getString(R.string.district_list_title),
                brandName
            )
        )
        districtBs.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(selected: RemoteDistrict) {
                // the listed items are copies without routes, so look up the original district
                districts.firstOrNull { it.id == selected.id }?.let {
                    openRouteSelection(it)
                }
            }
        }
        districtBs.show(supportFragmentManager, "bottom-sheet-district")
    }

    /**
     * Opens a route dialog titled with the district name. The dialog pulls routes through
     * loadRoute, which returns the original district's full route list, and a chosen route moves
     * on to the edit sheet.
     */
    private fun openRouteSelection(district: RemoteDistrict) {
        val routeFragment = RouteFragment.create(district.districtName)
        routeFragment.routeListener = object : RouteFragment.RouteListener {
            override fun loadRoute(): List<RemoteRoute> {
                return district.remoteRoutes
            }

            override fun onRouteSelected(route: RemoteRoute) {
                showEditRouteBottomSheet(route)
            }
        }
        routeFragment.show(supportFragmentManager, "brand-fragment")
    }

    private fun showEditRouteBottomSheet(route: RemoteRoute) {
        // The sheet gets the chosen route back through initData, and it reports the final route id
        // and section values through onSave.
        val editBs = EditTrackingRouteBottomSheet.newInstance()
        editBs.setListener(object : EditTrackingRouteBottomSheet.EditRouteListener {
            override fun initData(): RemoteRoute = route

            override fun onSave(routeId: Int, sectionStart: String, sectionEnd: String) {
                // The route is created only when the edit sheet saves. It uses the
                // trackingId read in setupData and the route and sections chosen in the sheet.
                viewModel.addTrackingRoute(AddTrackingBody(trackingId, routeId, sectionStart, sectionEnd))
            }
        })
        editBs.show(supportFragmentManager, "edit-route-bs")
    }
}
