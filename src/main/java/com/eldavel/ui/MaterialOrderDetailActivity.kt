/*
 * Shows one material order fetched by id and lets the user approve, reject, edit, share or remove
 * it, or open its receipt. Compose UI reads two view-model flows: the detail fetch and a shared
 * edit/remove call state. FormContent turns their changes into side effects: it binds fetched
 * data, reloads after an edit, finishes after a remove, shows errors and shows a not-found page.
 * The header, status card, field rows and bottom bar are all drawn from the bound
 * DetailMaterialOrder, and their buttons open dialogs or bottom sheets that call back into the
 * view model. An EventBus subscription, active from setupData until onDestroy, can mark the screen
 * for a single reload on the next onResume.
 */
package com.eldavel.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.ShoppingCart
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intents.IntentNavigationKt
import android.content.Intent
import android.os.Bundle
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.TwoLinetListBottomSheet
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.DetailMaterialOrder
import com.eldavel.entity.SimpleTwoLineData
import com.eldavel.presentation.MaterialOrderViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.rest.body.EditMOFBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.NoPageFoundView
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import javax.inject.Inject

class MaterialOrderDetailActivity : BaseComposeActivity() {

    /**
     * Every fetch and edit call goes through this view model, and the screen only observes its
     * state flows; it is never constructed here, so it must be injected before setupData or
     * FormContent use it.
     */
    @Inject
    lateinit var materialOrderViewModel: MaterialOrderViewModel
    /**
     * Set by DetailMOFEvent and consumed in onResume, so a refresh request waits until the screen
     * is visible again and then triggers exactly one reload.
     */
    private var autoRefresh = false
    /**
     * Taken from the launch intent in setupData and reused for fetch, approve, deny and remove; it
     * stays 0 when the extra is missing.
     */
    private var orderId = 0

    /**
     * Identifies which header button was pressed so DetailHeaderView can route the click; Delete
     * is reached through the else branch there.
     */
    enum class ButtonMode {
        Edit,
        Share,
        Delete
    }

    /**
     * Registers for EventBus before the first fetch so that no refresh event is missed; the
     * matching unregister is in onDestroy. Without a connection no fetch is started, and only a
     * message is shown.
     */
    override fun setupData() {
        EventBus.getDefault().register(this)
        orderId = intent.getIntExtra(EXTRA_MATERIAL_ORDER_ID, 0)
        if (hasConnection) {
            loadDetailOrder()
        } else Util.showMessage(this, getString(R.string.error_no_internet))
    }

    /**
     * Runs on the main thread; it only stores the flag, so a later event with refresh = false
     * cancels a reload that is still pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: DetailMOFEvent) {
        autoRefresh = event.refresh
    }

    /**
     * Root composable: it collects the view-model flows, runs the side effects keyed on each
     * call's state, and stacks the detail, bottom bar, spinner and not-found page in one Box.
     */
    @Composable
    fun FormContent() {
        val apiState by materialOrderViewModel.apiFetchDetailState.collectAsState()
        val uiState by materialOrderViewModel.detailState.collectAsState()

        // Plain remember keeps these flags across recompositions but not across activity
        // recreation.
        var showNotFoundPage by remember { mutableStateOf(false) }
        var loading by remember { mutableStateOf(false) }

        val editApiState by materialOrderViewModel.editApiCallerState.collectAsState()
        // Reacts to changes of the edit/remove calls
        LaunchedEffect(editApiState.state) {
            // Both effects compute loading from both states, so the spinner stays up while either
            // call is in progress. For example, an approve call that is LOADING while the last
            // fetch was SUCCESS still gives true.
            loading = editApiState.state == ResourceState.LOADING || apiState.state == ResourceState.LOADING
            when (editApiState.state) {
                ResourceState.SUCCESS -> {
                    // The call id tells the two outcomes apart: a successful remove leaves the
                    // screen, and any other successful edit refetches the order and tells
                    // listeners the data changed.
                    when (editApiState.apiCallId) {
                        MOFDetailApiCallId.RemoveCallId -> {
                            // Listeners are notified before finish so they receive the refresh
                            // even though this screen is closing.
                            notifyChanges()
                            finish()
                        }
                        else -> {
                            loadDetailOrder()
                            notifyChanges()
                        }
                    }
                }
                ResourceState.ERROR -> editApiState.errorMessage?.show(this@MaterialOrderDetailActivity)
                else -> {}
            }
        }
        // Reacts to changes of the detail fetch
        LaunchedEffect(apiState.state) {
            loading = editApiState.state == ResourceState.LOADING || apiState.state == ResourceState.LOADING
            when (apiState.state) {
                ResourceState.SUCCESS -> {
                    // Copies the fetched detail into the view model's detail state, which uiState
                    // then renders; a null dataResponse passes null through.
                    materialOrderViewModel.bindOrderDetail(apiState.dataResponse?.detailMaterialOrder)
                }
                ResourceState.ERROR -> {
                    apiState.errorMessage?.show(this@MaterialOrderDetailActivity)
                    // The not-found page is shown only when the error carries an HTTP response
                    // with code 404; any other error just shows its message and keeps the current
                    // content.
                    showNotFoundPage = (apiState.errorMessage as SnackBarErrorMessage?)?.response?.code == 404
                }
                else -> {}
            }
        }

        // Children are drawn in order, so the not-found page covers everything, and the spinner
        // sits above the detail and the bottom bar.
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))) {
            // Nothing but the overlays is drawn until a detail has been bound.
            uiState.detail?.let {
                // When a bottom action exists, the scrolling content gets 64dp of bottom padding
                // so its end is not hidden behind the 70dp bar aligned to the bottom of the same
                // Box.
                DetailMofView(modifier = Modifier.matchParentSize().padding(start = 20.dp, end = 20.dp, bottom = if (it.bottomAction != null) 64.dp else 0.dp), it)
                if (it.bottomAction != null) {
                    BottomBarContent(modifier = Modifier.fillMaxWidth().height(70.dp).align(Alignment.BottomCenter), it.receiptUrl, it.bottomAction)
                }
            }

            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.colorPrimary)
                )
            }

            if (showNotFoundPage) {
                NoPageFoundView(
                    modifier = Modifier.matchParentSize(),
                    iconIdRes = R.drawable.ic_page_not_found,
                    message = stringResource(R.string.error_page_not_found),
                    subtitle = stringResource(R.string.description_error_page_not_found),
                    onClicked = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Scrollable column of read-only rows; each FormFieldItem has an empty click handler and no
     * next icon.
     */
    @Composable
    fun DetailMofView(modifier: Modifier = Modifier, detail: DetailMaterialOrder) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState())
        ) {
            DetailHeaderView(
                detail = detail,
                onBack = {
                    finish()
                },
                onDateClick = {
                    onSubtitleClicked(detail)
                }
            )
            Spacer(modifier = Modifier.height(22.dp))

            // A reject reason replaces the status: the title becomes the rejected-reason label,
            // the text is the reason, and a gradient is used instead of the status color. For
            // example, reasonReject "Out of stock" shows that text on the gradient; with no reason
            // the status name shows on statusColor.
            StatusView(
                modifier = Modifier.padding(bottom = 15.dp),
                title = if (detail.reasonReject != null) stringResource(R.string.rejected_reason)
                else stringResource(R.string.status),
                status = detail.reasonReject ?: detail.statusName,
                statusColor = detail.statusColor,
                withGradient = detail.reasonReject != null
            )

            FormFieldItem(
                modifier = Modifier.padding(bottom = 15.dp),
                icon = Icons.Outlined.Home,
                title = detail.vehicle,
                subtitle = detail.companyName,
                hasNextIcon = false,
                onClick = {}
            )

            FormFieldItem(
                modifier = Modifier.padding(bottom = 15.dp),
                icon = Icons.Outlined.Place,
                title = detail.branchName,
                subtitle = detail.quarry,
                hasNextIcon = false,
                onClick = {}
            )

            FormFieldItem(
                modifier = Modifier.padding(bottom = 15.dp),
                icon = Icons.Outlined.ShoppingCart,
                title = detail.materialName,
                subtitle = detail.quantity,
                hasNextIcon = false,
                onClick = {}
            )

            FormFieldItem(
                modifier = Modifier.padding(bottom = 15.dp),
                icon = Icons.Outlined.Person,
                title = stringResource(R.string.assign_to),
                subtitle = detail.user,
                hasNextIcon = false,
                onClick = {}
            )

            FormFieldItem(
                icon = Icons.Outlined.Create,
                title = stringResource(R.string.note),
                subtitle = detail.applyBy ?: "",
                hasNextIcon = false,
                onClick = {}
            )
        }
    }

    /**
     * Header with back and action buttons on one row, then the order number and a clickable
     * application date that opens the date bottom sheet.
     */
    @Composable
    fun DetailHeaderView(detail: DetailMaterialOrder, onBack: () -> Unit, onDateClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ){
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FloatingActionButton(
                    onClick = onBack,
                    modifier = Modifier.size(45.dp),
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "",
                    )
                }
                // The weighted spacer pushes the action buttons to the right end of the row.
                Spacer(modifier = Modifier.weight(1f, true))
                HeaderAction(detail) {
                    // Maps each header button to its flow: Edit opens the edit menu sheet, Share
                    // starts the share chooser, and Delete asks for confirmation before removing.
                    when(it) {
                        ButtonMode.Edit -> {
                            editMenu(detail.mofId, detail)
                        }
                        ButtonMode.Share -> {
                            shareMof(detail.shareLink)
                        }
                        else -> showRemoveMofConfirmation()
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(text = detail.orderNumber,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(3.dp))
            Row(
                modifier = Modifier.clickable {
                    onDateClick()
                },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // dateApplication is read as epoch milliseconds through Date(long).
                Text(text = Util.fullFormattedMonth(Date(detail.dateApplication)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    }

    /**
     * Each button appears only when its own flag on the detail allows it, so zero to three buttons
     * can show; the share and delete buttons carry a 10dp start gap.
     */
    @Composable
    fun HeaderAction(detail: DetailMaterialOrder, onButtonClick: (ButtonMode) -> Unit) {
        Row {
            if (detail.showButtonUpdate) {
                FloatingActionButton(
                    onClick = {
                        onButtonClick(ButtonMode.Edit)
                    },
                    modifier = Modifier.size(45.dp),
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_edit_document),
                        contentDescription = "",
                    )
                }
            }
            // Share is offered only for a non-null link, so shareMof is never reached from here
            // with null.
            if (detail.shareLink != null) {
                FloatingActionButton(
                    onClick = {
                        onButtonClick(ButtonMode.Share)
                    },
                    modifier = Modifier.padding(start = 10.dp).size(45.dp),
                    backgroundColor = colorResource(R.color.white)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = "",
                    )
                }
            }
            if (detail.removeButton) {
                FloatingActionButton(
                    onClick = {
                        onButtonClick(ButtonMode.Delete)
                    },
                    modifier = Modifier.padding(start = 10.dp).size(45.dp),
                    backgroundColor = colorResource(R.color.red)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = "",
                    )
                }
            }
        }
    }

    /**
     * Colored status card. statusColor must be a string that android.graphics.Color.parseColor
     * accepts, such as "#RRGGBB", or that call throws; it is parsed even when the gradient is
     * drawn instead.
     */
    @Composable
    fun StatusView(
        modifier: Modifier = Modifier,
        title: String?,
        status: String?,
        statusColor: String,
        withGradient: Boolean = false
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(9.dp),
            contentColor = colorResource(R.color.white)
        ) {
            val color = Color(android.graphics.Color.parseColor(statusColor))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (withGradient) Brush.linearGradient(listOf(colorResource(R.color.gradineColor2), colorResource(R.color.gradineColor1)))
                        else SolidColor(color)
                    )
                    .padding(15.dp)
            ) {
                // Null title or status is shown as empty text.
                Text(text = title.orEmpty(), fontSize = 12.sp)
                Text(text = status.orEmpty(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    /**
     * Bottom bar whose buttons depend on the action string. "action" shows reject and approve side
     * by side at equal weight, "view_receipt" shows one receipt button, and any other value leaves
     * only the divider.
     */
    @Composable
    fun BottomBarContent(modifier: Modifier = Modifier, receiptUrl: String?, action: String?) {
        // Local flag that controls the approve confirmation; it is reset by both dismiss and
        // confirm.
        var approveConfirm by remember { mutableStateOf(false) }
        Box(modifier = modifier) {
            Divider(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(bottom = 16.dp),
                thickness = 2.dp
            )
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reject goes through a text input dialog, while approve only sets the flag that
                // shows the confirmation composable below.
                if (action == ACTION_TYPE_ACTION) {
                    OutlinedButton(
                        onClick = {
                            showDenyDialog()
                        },
                        modifier = Modifier.fillMaxWidth().weight(1f).padding(start = 20.dp).clip(RoundedCornerShape(50.dp)),
                        shape = RoundedCornerShape(50.dp),
                        border = BorderStroke(2.dp, colorResource(R.color.red)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = colorResource(R.color.white),
                            contentColor = colorResource(R.color.red)
                        )
                    ) {
                        Text(text = stringResource(R.string.reject_mof))
                    }

                    Button(
                        onClick = {
                            approveConfirm = true
                        },
                        modifier = Modifier.fillMaxWidth().weight(1f).padding(end = 20.dp).clip(RoundedCornerShape(50.dp)),
                        shape = RoundedCornerShape(50.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = colorResource(R.color.green),
                            contentColor = colorResource(R.color.white)
                        )
                    ) {
                        Text(text = stringResource(R.string.approve_mof))
                    }
                }

                if (action == ACTION_TYPE_VIEW_RECEIPT) {
                    OutlinedButton(
                        onClick = {
                            openReceiptViewer(receiptUrl)
                        },
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp).clip(RoundedCornerShape(50.dp)),
                        shape = RoundedCornerShape(50.dp),
                        border = BorderStroke(2.dp, colorResource(R.color.colorPrimary)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            backgroundColor = colorResource(R.color.colorPrimary),
                            contentColor = colorResource(R.color.white)
                        )
                    ) {
                        Text(text = stringResource(R.string.receipt_title))
                    }
                }
            }
        }

        // After confirmation, an approve call is sent for orderId with ApproveCallId. Its success
        // then comes back through editApiCallerState, which reloads the detail and notifies
        // listeners.
        if (approveConfirm) {
            DeleteConfirmation(
                title = stringResource(R.string.approve_mof),
                message = stringResource(R.string.approve_mof_message),
                customTextList = listOf(
                    TextWithStyle(
                        stringResource(R.string.approve_mof_note),
                        TextStyle(color = colorResource(R.color.colorPrimary), fontWeight = FontWeight.Bold)
                    )
                ),
                textConfirmButton = stringResource(R.string.action_yes),
                colorConfirmButton = colorResource(R.color.green),
                onDismiss = {
                    approveConfirm = false
                },
                onOkay = {
                    approveConfirm = false
                    materialOrderViewModel.editMaterialOrder(MOFDetailApiCallId.ApproveCallId, EditMOFBody(orderId, "approve"))
                }
            )
        }
    }

    private fun showApproveDialog() {
        DialogUtil.commonAlertDialog(
            context = this,
            title = getString(R.string.approve_mof),
            message = getString(R.string.approve_mof_message),
            isShowNegativeBtn = true,
            positiveButtonText = R.string.action_yes
        ) {}
    }

    /**
     * Whatever the input dialog passes to its callback is sent as the third argument of the deny
     * body, together with the current orderId.
     */
    private fun showDenyDialog() {
        DialogInputUtil.showInputDialog(
            context = this,
            fragmentManager = supportFragmentManager,
            title = R.string.reject_mof,
            btnPositiveStringId = R.string.action_save
        ) {
            materialOrderViewModel.editMaterialOrder(MOFDetailApiCallId.DenyCallId, EditMOFBody(orderId, "deny", it))
        }
    }

    /**
     * The remove runs only from the dialog's positive callback. Closing the screen afterwards is
     * done by FormContent once the edit state reports success with RemoveCallId.
     */
    private fun showRemoveMofConfirmation() {
        DialogUtil.commonAlertDialog(
            context = this,
            title = getString(R.string.are_you_sure_to_remove_mof),
            message = getString(R.string.are_you_sure_to_remove_mof_message),
            isShowNegativeBtn = true
        ) {
            materialOrderViewModel.removeMaterialOrder(orderId)
        }
    }

    /**
     * Shows the order's date information
     * in a bottom sheet
     * */
    private fun onSubtitleClicked(order: DetailMaterialOrder) {
        // The created and application dates are always listed; each timestamp is also used as the
        // row's itemId.
        val oriDateData = mutableListOf(SimpleTwoLineData(
                itemId = order.createdDate,
                title = getString(R.string.date_ori),
                subtitle = Util.formattedDate(Date(order.createdDate))
            ),

            SimpleTwoLineData(
                itemId = order.dateApplication,
                title = getString(R.string.merge_date),
                subtitle = Util.fullFormattedMonth(Date(order.dateApplication))
            ))
            // A value of 0L means the order has no such date, so that row is left out. For
            // example, an order with approveDate 0 and a non-zero rejectedDate shows three rows.
            if (order.approveDate != 0L) {
                oriDateData.add(SimpleTwoLineData(
                    itemId = order.approveDate,
                    title = getString(R.string.save_date),
                    subtitle = Util.formattedDate(Date(order.approveDate))))
            }

            if (order.rejectedDate != 0L) {
                oriDateData.add(SimpleTwoLineData(
                    itemId = order.rejectedDate,
                    title = getString(R.string.deny_wo),
                    subtitle = Util.formattedDate(Date(order.rejectedDate))))
            }

            // The rows are informational only: items are not clickable and onItemSelected does
            // nothing.
            val sheet = TwoLinetListBottomSheet.newInstance<SimpleTwoLineData>(title = getString(R.string.information), clickableItem = false)
            sheet.setSheetListener(object : TwoLinetListBottomSheet.TwoLineListener<SimpleTwoLineData> {
                override fun onItemSelected(data: SimpleTwoLineData) {}

                // Returns the list built above, so the sheet shows the rows as they were when it
                // was opened.
                override fun initialData(): MutableList<SimpleTwoLineData> {
                    return oriDateData
                }
            })
            sheet.show(supportFragmentManager, "date-info")
    }

    /**
     * Method editMenu used to show list of editable information
     * for user when click in app bar header 'edit' button
     * */
    private fun editMenu(mofId: Int, detail: DetailMaterialOrder) {
        // Codes 1, 2 and 3 are added only for the fields the detail allows to be edited; they must
        // match the mapping in openEditForm. If no flag is set, the sheet opens empty.
        val menuData = mutableListOf<BottomSheetMenu>()
        if (detail.editMenu.quarry) {
            menuData.add(
                BottomSheetMenu(
                code = 1,
                name = getString(R.string.quarry))
            )
        }
        if (detail.editMenu.assign) {
            menuData.add(
                BottomSheetMenu(
                code = 2,
                name = getString(R.string.assign_to))
            )
        }
        if (detail.editMenu.quantity) {
            menuData.add(
                BottomSheetMenu(
                code = 3,
                name = getString(R.string.quantity))
            )
        }

        val bottomSheet = ListBottomSheet.newInstance(
            states = menuData,
            title = getString(R.string.order_material_title_menu)
        )

        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
            override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                // The chosen menu code is passed on together with the same detail, so the form
                // receives this order's option lists.
                openEditForm(mofId, data.code, detail)
            }
        }
        bottomSheet.show(supportFragmentManager, "menu-bottom-sheet")
    }

    /**
     * Opens the create/edit form for this order. The detail's branch, material, quarry and user
     * lists are passed along so the form has its choices without fetching them again.
     */
    private fun openEditForm(moId: Int, code: Int, order: DetailMaterialOrder) {
        startActivity(intentFactory.createIntentCreateMaterialOrderActivity(this, MaterialOrderActivity.MOFormParam(
            orderId = moId,
            branch = order.branchList,
            material = order.materialList,
            quarry = order.quarryList,
            worker = order.usersList,
            editType = when (code) {
                // Code 1 maps to QUARRY and 2 to WORKER; every other code, including the 3 used
                // for quantity, maps to QUANTITY.
                1 -> MaterialOrderActivity.EditType.QUARRY
                2 -> MaterialOrderActivity.EditType.WORKER
                else -> MaterialOrderActivity.EditType.QUANTITY
            }
        )))
    }

    private fun shareMof(link: String?) {
        // Plain-text ACTION_SEND wrapped in a chooser with no title, so the user picks the target
        // app each time.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, null))
    }

    /**
     * Opens the receipt URL in the web activity in receipt mode, titled with the receipt string.
     */
    private fun openReceiptViewer(link: String?) {
        startActivity(
            IntentNavigationKt.createIntentWebActivity(intentFactory, this, WebActivity.WebViewParam(
                name = getString(R.string.receipt_title),
                path = link
            ), WebActivity.PAGE_MODE_RECEIPT, null, null, null, false, false, 0, null
        ))
    }

    /**
     * Only starts the fetch; the result arrives through apiFetchDetailState and is bound by the
     * effect in FormContent.
     */
    private fun loadDetailOrder() =
        materialOrderViewModel.fetchDetailMaterialOrder(orderId)

    /**
     * Posts a refresh event for MaterialOrderActivity subscribers after any successful edit or
     * remove.
     */
    private fun notifyChanges() {
        EventBus.getDefault().post(MaterialOrderActivity.MOFEvent(refresh = true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FormContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the reload starts, so a single event causes a single
        // refetch.
        if (autoRefresh) {
            loadDetailOrder()
            autoRefresh = false
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which matches the register in setupData and stops
        // events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key read in setupData; a missing extra leaves orderId at 0.
         */
        const val EXTRA_MATERIAL_ORDER_ID = "extra-material-order-id"
        /**
         * The detail's bottomAction is compared against these two values to choose the bottom bar
         * buttons.
         */
        private const val ACTION_TYPE_ACTION = "action"
        private const val ACTION_TYPE_VIEW_RECEIPT = "view_receipt"
    }

    /**
     * Tags the edit/remove calls so FormContent can tell a remove, which finishes the screen, from
     * other edits, which reload it.
     */
    enum class MOFDetailApiCallId: BaseApiCallId {
        ApproveCallId,
        DenyCallId,
        RemoveCallId,
        EditCallId
    }

    /**
     * Null defaults describe the state before an order has been bound; FormContent renders nothing
     * but overlays while detail is null.
     */
    data class DetailMofState(
        val detail: DetailMaterialOrder? = null,
        val action: String? = null
    )

    /**
     * Received by handleUpdateData; refresh is copied into autoRefresh and acted on at the next
     * onResume.
     */
    data class DetailMOFEvent(val refresh: Boolean)
}
