/*
 * Shows a paged, pull-to-refresh list of material orders in Compose, fed by the view model's
 * apiFetchState flow. setupData registers for EventBus and fetches using the shared param, whose
 * page field is the paging cursor. MOFListView collects each result and binds orders, filters and
 * months into the view model. It advances param.page only when the response reports another page,
 * and refreshData resets the page to 1. An MOFEvent only sets a flag that the next onResume
 * consumes, and openCreateMof packs lookup lists from the last response into the Parcelable
 * MOFormParam for the create screen.
 */
package com.eldavel.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.MOFParam
import com.eldavel.entity.MaterialOrder
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.presentation.MaterialOrderViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.PullRefreshAndLoadMoreView
import com.eldavel.ui.dialog.SearchSuggestionFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaterialOrderActivity : BaseComposeActivity() {

    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var viewModel: MaterialOrderViewModel

    /**
     * Held in Compose state so that composables reading these flags recompose when a successful
     * response overwrites them in MOFListView.
     */
    var isAllowAdd by mutableStateOf(false)
    var isAllowSearch by mutableStateOf(false)
    /**
     * A plain Boolean, not Compose state. It is set by handleUpdateData and cleared by onResume
     * after one refresh.
     */
    private var autoRefresh: Boolean = false

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Delivered on the main thread. It only records the flag, so the refetch waits until the
     * activity resumes. For example, MOFEvent(true) arriving while another screen is in front
     * leads to exactly one refreshData on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: MOFEvent) {
        autoRefresh = event.refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The top bar and list body come from helper classes that receive this activity; the
            // body gets the Scaffold's inner padding as it.
            Scaffold(
                topBar = { MaterialOrderActivityContent(this).Content() },
                content = { MaterialOrderActivityListContent(this).Content(it) }
            )
        }
    }

    override fun setupData() {
        // Registration is paired with unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so setupData must run once per instance.
        EventBus.getDefault().register(this)
        retrieveData()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset after refreshing so later resumes without a new event do not refetch.
        if(autoRefresh) {
            refreshData()
            autoRefresh = false
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Composable
    fun MOFListView(
        modifier: Modifier = Modifier,
        onLoadMore: () -> Unit
    ) {
        // Each flag is remembered across recompositions. refreshing and loadingMore are set by the
        // user gestures below and cleared only when a SUCCESS or ERROR state arrives.
        val loading = remember { mutableStateOf(false) }
        val loadingMore = remember { mutableStateOf(false) }
        val refreshing = remember { mutableStateOf(false) }
        val hasNextPage = remember { mutableStateOf(false) }

        val data = viewModel.apiFetchState.collectAsState()

        // Keyed on the state value, so the block reruns only when the state differs from the
        // previous key, for example from LOADING to SUCCESS.
        LaunchedEffect(data.value.state) {
            loading.value = data.value.state == ResourceState.LOADING
            data.value.also {
                if(it.state == ResourceState.SUCCESS) {
                    loadingMore.value = false
                    data.value.dataResponse?.let { res ->
                        refreshing.value = false
                        isAllowAdd = res.allowAdd
                        isAllowSearch = res.allowSearch
                        // The page == 1 test is read before the counter is advanced below. A
                        // first-page response therefore passes true, while a later page passes
                        // false.
                        viewModel.bindOrderData(param.page == 1, res.data)
                        viewModel.bindFilterData(res.filter)
                        viewModel.bindFilterDate(res.monthList)
                        hasNextPage.value = res.haveNextPage
                        // For example, page 1 returning haveNextPage = true moves param.page to 2,
                        // so the next fetch asks for page 2. A last page leaves the counter
                        // unchanged.
                        if(hasNextPage.value) {
                            param.page++
                        }
                    }
                }
                // On error both spinners are cleared, and the message is shown with this activity
                // as context.
                if(it.state == ResourceState.ERROR) {
                    refreshing.value = false
                    loadingMore.value = false
                    it.errorMessage?.show(this@MaterialOrderActivity)
                }
            }
        }

        // Load-more flags loadingMore before delegating to the caller. Refresh flags refreshing
        // and calls refreshData, which resets the page to 1.
        PullRefreshAndLoadMoreView(
            modifier = modifier,
            loading = loading.value,
            hasNextPage = hasNextPage.value,
            refreshing = refreshing.value,
            loadingMore = loadingMore.value,
            onLoadMore = {
                loadingMore.value = true
                onLoadMore()
            },
            onRefreshData = {
                refreshing.value = true
                refreshData()
            }
        ) {
            // The empty placeholder appears only after loading finishes with no orders, so it
            // never flashes during the first fetch.
            if(!loading.value) {
                if(viewModel.listOrderState.isEmpty()) {
                    item {
                        Placeholder(
                            title = stringResource(R.string.message_empty_material_order_title),
                            description = stringResource(R.string.message_empty_material_order_desc)
                        )
                    }
                }
            }
            val data = viewModel.listOrderState
            // Rows are keyed by mofId. Compose rejects duplicate keys, so each order in the list
            // must have a distinct mofId.
            items(
                count = data.size,
                key = { index ->
                    data[index].mofId
                }
            ) { index: Int ->
                val order = data[index]
                MOFItemView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    order = order,
                    onItemClick = {
                        openOrderDetail(order)
                    }
                )

                // Spacers go only between rows; three orders produce two spacers.
                if (index < data.size - 1) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    @Composable
    fun MOFItemView(
        modifier: Modifier = Modifier,
        order: MaterialOrder,
        onItemClick: () -> Unit
    ) {

        // A white card with 8dp corners and 4dp elevation. The click callback and order are passed
        // through to MOFItemViewContent.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            content = {
                MOFItemViewContent(onItemClick, order)
            }
        )
    }

    /**
     * Renders an icon beside a title and one or two value lines. A null subtitle2 omits the third
     * line.
     */
    @Composable
    fun MOFSection(
        modifier: Modifier = Modifier,
        vector: ImageVector,
        title: String,
        subtitle1: String,
        subtitle2: String? = null
    ) {
        Row(modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Icon(
                imageVector = vector,
                contentDescription = "icon",
                modifier = Modifier
                    .size(24.dp)
                    .padding(top = 5.dp)
            )
            // weight(1f) gives the text column all width left after the 24dp icon and the 10dp
            // gap.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.label)
                )

                Text(
                    text = subtitle1,
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.medium_gray),
                    fontWeight = FontWeight.Medium
                )

                subtitle2?.let {
                    Text(
                        text = it,
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.medium_gray),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }

    /**
     * Each chip's selected look comes from the item itself. A click only reports the item, so
     * selection must be changed by the caller.
     */
    @Composable
    fun StatusFilterSection(
        modifier: Modifier = Modifier,
        filters: List<CommonFilterItem>,
        onFilterClicked: (CommonFilterItem) -> Unit
    ) {
        LazyRow(
            contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = modifier,
            content = {
                items(filters) { filter ->
                    SelectableBadgeChip(
                        text = filter.name,
                        selected = filter.selected,
                        onClick = {
                            onFilterClicked(filter)
                        }
                    )
                }
            }
        )
    }

    private fun openOrderDetail(order: MaterialOrder) {
        // Only the order's mofId is passed to the detail screen.
        startActivity(intentFactory.createIntentMaterialOrderDetailActivity(this, order.mofId))
    }

    fun openCreateMof() {
        // This does nothing until a response has arrived. The form is then seeded with the branch,
        // material, quarry, worker and vehicle data of the latest response.
        viewModel.apiFetchState.value.dataResponse?.let {
            val param = MOFormParam(
                branch = it.branchList,
                material = it.materialList,
                quarry = it.quarryList,
                worker = it.usersList,
                vehicleNumber = it.vehicleNumber,
                selectedBranch = it.selectedBranch,
                selectedQuarry = it.selectedQuarry
            )
            startActivity(
                intentFactory.createIntentCreateMaterialOrderActivity(
                    this,
                    param
                )
            )
        }
    }

    /**
     * The paging cursor shared by retrieveData, refreshData and the success handler in
     * MOFListView.
     */
    var param = MOFParam(1)

    fun retrieveData() {
        // This fetches whatever page param currently holds, so calling it after a successful page
        // with more data requests the next page.
        viewModel.fetchMaterialOrder(param)
    }

    private fun refreshData() {
        param.page = 1
        retrieveData()
    }

    fun showSearchSuggestion() {
        // The dialog is opened with the "mof" key. A selected suggestion starts the search screen
        // using the fragment's own context.
        val sf = SearchSuggestionFragment.create("mof")
        sf.suggestionListener = object : SearchSuggestionFragment.SuggestionListener {
            override fun onSuggestionSelected(
                searchTerm: SearchTerm,
                term: TermItem
            ) {
                val intent = intentFactory.createIntentMofSearchActivity(
                    sf.requireContext(),
                    searchTerm.type,
                    term
                )
                sf.startActivity(intent)
            }
        }
        sf.show(supportFragmentManager, "suggestion-fragment")
    }

    /**
     * Hand-written Parcelable form state for the create and edit screens. orderId defaults to 0
     * and editType to QUARRY.
     */
    data class MOFormParam(
        val orderId: Int? = 0,
        val branch: List<CommonIdNameItem> = emptyList(),
        val material: List<CommonIdNameItem> = emptyList(),
        val quarry: List<CommonIdNameItem> = emptyList(),
        val worker: List<CommonIdNameItem> = emptyList(),
        val vehicleNumber: String? = null,
        val selectedBranch: CommonIdNameItem? = null,
        val selectedQuarry: CommonIdNameItem? = null,
        val editType: EditType = EditType.QUARRY
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable field is prefixed by a 0/1 presence flag and each list by its size. For
         * example, orderId 5 writes 1 then 5, while null writes only 0. createFromParcel must read
         * the fields in exactly this order and layout.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (orderId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(orderId)
            }
            dest.writeInt(branch.size)
            branch.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(material.size)
            material.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(quarry.size)
            quarry.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(worker.size)
            worker.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(vehicleNumber)
            if (selectedBranch == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedBranch.writeToParcel(dest, flags)
            }
            if (selectedQuarry == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedQuarry.writeToParcel(dest, flags)
            }
            dest.writeString(editType.name)
        }

        class Creator: Parcelable.Creator<MOFormParam> {
            override fun createFromParcel(source: Parcel): MOFormParam {
                // The presence flag is read first and the value second, matching the write order.
                val orderId = if (source.readInt() == 0) null else source.readInt()
                val arrBranch = ArrayList<CommonIdNameItem>()
                repeat(source.readInt()) {
                    arrBranch.add(CommonIdNameItem.CREATOR.createFromParcel(source))
                }
                val arrMaterial = ArrayList<CommonIdNameItem>()
                repeat(source.readInt()) {
                    arrMaterial.add(CommonIdNameItem.CREATOR.createFromParcel(source))
                }
                val arrQuarry = ArrayList<CommonIdNameItem>()
                repeat(source.readInt()) {
                    arrQuarry.add(CommonIdNameItem.CREATOR.createFromParcel(source))
                }
                val arrWorker = ArrayList<CommonIdNameItem>()
                repeat(source.readInt()) {
                    arrWorker.add(CommonIdNameItem.CREATOR.createFromParcel(source))
                }
                val vehicle = source.readString()
                val selectedBranch = if (source.readInt() == 0) null else CommonIdNameItem.CREATOR.createFromParcel(source)
                val selectedQuarry = if (source.readInt() == 0) null else CommonIdNameItem.CREATOR.createFromParcel(source)
                // editType travels as its enum name. valueOf throws for a name that matches no
                // constant, so renaming a constant breaks reading any parcel written under the old
                // name.
                val editType = EditType.valueOf(source.readString()!!)
                return MOFormParam(orderId,arrBranch, arrMaterial, arrQuarry, arrWorker, vehicleNumber = vehicle, selectedBranch = selectedBranch, selectedQuarry = selectedQuarry, editType = editType)
            }

            override fun newArray(size: Int): Array<MOFormParam?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR = Creator()
        }
    }

    /**
     * Posted to EventBus; refresh = true makes the next onResume reload from page 1.
     */
    data class MOFEvent(val refresh: Boolean)
    /**
     * Each constant's name is what MOFormParam writes to and reads from a parcel.
     */
    enum class EditType {
        QUARRY,
        QUANTITY,
        WORKER
    }
}
