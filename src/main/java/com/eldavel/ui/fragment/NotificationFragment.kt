/*
 * Shows a paged, pull-to-refresh list of notifications from NotificationViewModel, rendered
 * through an Epoxy controller. loadData asks the view model for a page, and the loadNotification
 * observer merges the result into a local list, feeds the controller and moves the page counter
 * forward. Swipe, multi-select action mode and the delete-all menu item all send deletions to the
 * view model, then post a NotificationEvent on EventBus. The fragment is subscribed to that event
 * itself, so every deletion reloads from page 1. A long-press opens an action mode whose selection
 * is keyed by adapter position, and while it is open a tap toggles selection instead of opening a
 * detail screen.
 */
package com.eldavel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.epoxy.EpoxyTouchHelper
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentNotificationBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.Notification
import com.eldavel.epoxy.controller.NotificationController
import com.eldavel.epoxy.listener.NotificationListener
import com.eldavel.epoxy.model.NotificationView_
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.ui.WebActivity
import com.eldavel.util.DialogUtil
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.IntentFactory
import com.eldavel.util.LiveNotificationSetting
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener

import timber.log.Timber
import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationFragment : BaseFragment<FragmentNotificationBinding>(), Injectable,
    NotificationListener, LoadMoreCallback,
    SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, MenuProvider {

    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    @Inject
    lateinit var liveNotificationSetting: LiveNotificationSetting

    @Inject
    lateinit var intentFactory: IntentFactory

    private lateinit var notifController: NotificationController

    /**
     * Mirrors the latest value from liveNotificationSetting and is passed to the controller on
     * every setData call.
     */
    private var notificationEnabled = false

    /**
     * Next page to request. A refreshing load resets it to 1, and the observer advances it to
     * currentPage + 1 only when the response reports another page.
     */
    private var page = 1

    private var hasNextPage = false

    /**
     * Calls back into onLoadMore on scroll, and the observer resets its loading flag after each
     * result.
     */
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this, 1)

    /**
     * Guards onRefresh, so a second pull while this flag is set stops the spinner instead of
     * sending another request.
     */
    private var isRefreshing = false

    /**
     * Keyed by adapter position, not notification id, because the key is also used to find the
     * Epoxy model whose icon is flipped.
     */
    private val selectedNotifications = mutableMapOf<Int, Notification>()

    // action mode for delete notification range
    private var actionMode: ActionMode? = null
    /**
     * Set by onCreateMenu. Until then it is null, and manageMenuVisibility silently skips the
     * visibility update.
     */
    private var deleteMenu: Menu? = null
    /**
     * Local copy of loaded notifications, indexed by the swipe callback to find the swiped item.
     */
    private val notifications = arrayListOf<Notification>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding =
        FragmentNotificationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy rather than in view callbacks, so
        // updateData keeps receiving events, including those this fragment posts, for the whole
        // fragment lifetime.
        EventBus
            .getDefault()
            .register(this)
    }

    override fun onDestroy() {
        EventBus
            .getDefault()
            .unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle and limited to RESUMED, so the menu provider is removed along
        // with the view.
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // The fragment is passed as the NotificationListener, so click, long-click and empty-view
        // callbacks from the rows come back here.
        notifController = NotificationController(requireContext(), this)
        binding.notificationSwipeRefreshLayout.setOnRefreshListener(this)

        binding.notifRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setController(notifController)
            setItemSpacingPx(2)
        }
        binding.notifRecyclerView.addOnScrollListener(
            RecycleSwipeRefreshListener(
                binding
                    .notificationSwipeRefreshLayout
            )
        )
        binding.notifRecyclerView.addOnScrollListener(loadMoreListener)

        // Only updates the flag. The list shown is not redrawn until the next setData.
        liveNotificationSetting.observe(viewLifecycleOwner) { notificationEnabled = it }

        loadData()

        EpoxyTouchHelper.initSwiping(binding.notifRecyclerView)
            .leftAndRight()
            .withTarget(NotificationView_::class.java)
            .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<NotificationView_>() {
                // Swiping is off while the action mode is open, so a swipe cannot disturb rows
                // that are being selected by position.
                override fun isSwipeEnabledForModel(model: NotificationView_): Boolean {
                    return actionMode == null
                }

                override fun onSwipeCompleted(
                    model: NotificationView_,
                    itemView: View,
                    position: Int,
                    direction: Int,
                ) {
                    Timber.d("swipe position $position")
                    // The swiped adapter position is used directly as the index into
                    // notifications. After removal, the posted event reloads page 1.
                    val notification = notifications[position]
                    notificationViewModel.removeNotification(notification)
                    EventBus.getDefault().post(NotificationEvent(true))
                }
            })

        // For a page-1 result the local list is cleared first. Each result then appends only items
        // whose id is not already present, so a repeated page adds no duplicates.
        notificationViewModel.loadNotification.observe(viewLifecycleOwner) {
            if (page == 1) {
                notifications.clear()
            }
            loadMoreListener.setLoading(false)
            notifications += it.data.filter { loaded -> notifications.none { it.id == loaded.id } }
            // The controller receives only this page's items. The last argument is page == 1,
            // evaluated before page is advanced below.
            notifController.setData(it.data, notificationEnabled, it.hasNextPage, page == 1)
            if (page == 1) {
                if (notifications.isNotEmpty()) {
                    binding.notifRecyclerView.scrollToPosition(0)
                }
            }
            // Advancing happens after setData and the scroll check, so both of those still see the
            // page just loaded. For example, page 1 returning currentPage 1 with hasNextPage true
            // sets page to 2.
            hasNextPage = it.hasNextPage
            if (it.hasNextPage) {
                page = it.currentPage + 1
            }
            // Clears both the spinner and the refresh guard on every result, not only on
            // pull-to-refresh loads.
            binding.notificationSwipeRefreshLayout.isRefreshing = false
            isRefreshing = false
            manageMenuVisibility()
        }
    }

    /**
     * Delivered on the main thread because it starts a load whose result updates views. Events
     * with refresh false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: NotificationEvent) {
        if (event.refresh) {
            loadData()
        }
    }

    override fun onEmptyViewActionClicked() {
        startActivity(intentFactory.createIntentNotificationSettings(requireContext()))
    }

    /**
     * The default resets to page 1. onLoadMore passes false so the stored next page is requested.
     */
    private fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) {
            page = 1
        }
        notificationViewModel.loadNotification(page)
    }

    /**
     * The count comes from the view model, not the local list, and it decides whether the
     * delete-all item is visible.
     */
    private fun manageMenuVisibility() {
        val count = notificationViewModel.notificationCount()
        Timber.d("Notification Count : $count")
        deleteMenu?.findItem(R.id.menu_delete)
            ?.isVisible = count > 0
    }

    /**
     * Does nothing when no item is selected. Finishing the action mode runs onDestroyActionMode,
     * which resets icons and clears the selection.
     */
    private fun deleteNotificationRange() {
        val ids: MutableList<Int> = arrayListOf()
        if (selectedNotifications.isNotEmpty()) {
            selectedNotifications.forEach {
                ids += it.value.id
            }
            notificationViewModel.removeNotification(ids)
            EventBus.getDefault().post(NotificationEvent(true))
            actionMode?.finish()
        }
    }

    /**
     * Called only from the confirmation dialog's yes action. The posted event then reloads page 1.
     */
    private fun removeAllNotification() {
        notificationViewModel.removeAllNotification()
        EventBus.getDefault().post(NotificationEvent(true))
    }

    /**
     * If the guard is already set, this pull only stops the spinner and clears the guard, so the
     * next pull loads again.
     */
    override fun onRefresh() {
        if (!isRefreshing) {
            loadData()
            isRefreshing = true
        } else {
            binding.notificationSwipeRefreshLayout.isRefreshing = false
            isRefreshing = false
        }
    }

    /**
     * With no further page, the controller gets an empty list with hasNextPage false and the
     * page-1 flag false.
     */
    override fun onLoadMore() {
        if (hasNextPage) {
            loadData(false)
        } else {
            notifController.setData(
                emptyList(),
                notificationEnabled, false, false
            )
        }
    }

    /**
     * Outside action mode, maps the type to a detail screen. "webview_auth" differs from "webview"
     * only by passing true as the last argument, and any unlisted type opens the inspection
     * detail. Inside action mode, a tap only toggles selection.
     */
    override fun onNotificationClicked(position: Int, notification: Notification) {
        if (actionMode == null) {
            val intent = when (notification.type) {
                "amaran_tapak", "warning_message_site" ->
                    intentFactory.createIntentDetailWarningSiteActivity(
                        requireContext(),
                        null, notification.notificationId
                    )
                "amaran" ->
                    intentFactory.createIntentDetailReportActivity(
                        requireContext(),
                        notification.notificationId,
                        true
                    )
                "arahan" ->
                    intentFactory.createIntentDetailInstructionActivity(
                        requireContext(),
                        notification.notificationId,
                        null, 1
                    )
                "report" ->
                    intentFactory.createIntentDetailReportActivity(
                        requireContext(),
                        notification.notificationId, false
                    )
                "program" ->
                    intentFactory.createIntentDetailInstructionActivity(
                        requireContext(),
                        notification.notificationId,
                        null, 3
                    )
                "webview", "webview_auth" ->
                    intentFactory.createIntentWebActivity(
                        requireContext(),
                        WebActivity.WebViewParam(notification.title, notification.message),
                        WebActivity.PAGE_MODE_NOTIFICATION, null, null, null, false,
                        notification.type == "webview_auth"
                    )
                "report_warning", "warning_message_report" ->
                    intentFactory.createIntentDetailWarningInboxActivity(
                        requireContext(),
                        notification.notificationId
                    )
                else ->
                    intentFactory.createIntentDetailInspectionActivity(
                        requireContext(),
                        notification.notificationId
                    )
            }
            startActivity(intent)
        } else {
            toggleSelection(position, notification)
        }
    }

    /**
     * Looks up the Epoxy model at the adapter position. The icon is toggled only when a model is
     * returned.
     */
    private fun toggleIcon(position: Int, toggle: Boolean) {
        val model = notifController.adapter.getModelAtPosition(position) as NotificationView_?
        model?.toggleIcon(toggle)
    }

    /**
     * Starts the action mode only on the first long-press. Later long-presses just toggle
     * selection like taps.
     */
    override fun onNotificationLongClicked(position: Int, notification: Notification) {
        if (actionMode == null) {
            actionMode =
                (requireActivity() as AppCompatActivity).startSupportActionMode(this)
        }
        toggleSelection(position, notification)
    }

    /**
     * The filterKeys result is empty exactly when this position is not yet selected. For example,
     * selecting positions 3 and 5 sets the title to "2 selected", and deselecting both finishes
     * the mode.
     */
    private fun toggleSelection(position: Int, notification: Notification) {
        val selected = selectedNotifications.filterKeys { it == position }
        if (selected.isEmpty()) {
            selectedNotifications[position] = notification
            toggleIcon(position, true)
        } else {
            selectedNotifications.remove(position)
            toggleIcon(position, false)
        }
        val size = selectedNotifications.size
        if (size == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = "$size selected"
            actionMode?.invalidate()
        }
    }

    /**
     * Inflates the same menu resource as the options menu, so its delete item triggers
     * deleteNotificationRange here.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater
            ?.inflate(R.menu.notification_menu, menu)
        return true
    }

    /**
     * Returning false reports that the menu was not changed when invalidate is called after a
     * selection change.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        when (item?.itemId) {
            R.id.menu_delete -> {
                deleteNotificationRange()
                true
            }
            else -> false
        }

    /**
     * Icons are reset before the map is cleared, because the map's keys are what locate the models
     * to reset.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        selectedNotifications.forEach {
            toggleIcon(it.key, false)
        }
        selectedNotifications.clear()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.notification_menu, menu)
        // Stored so manageMenuVisibility can show or hide the delete item after later loads.
        deleteMenu = menu
    }

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        // Recomputes visibility from the view model count each time the menu is prepared.
        manageMenuVisibility()
    }

    /**
     * The delete item only opens a confirmation sheet. Nothing is removed unless its yes action
     * runs.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.menu_delete -> {
            DialogUtil.showConfirmationBottomSheet(
                childFragmentManager,
                title = getString(R.string.txt_delete_all_notification_title),
                message = getString(R.string.txt_delete_all_notification_description),
                yesButton = ButtonAttribute(
                    text = R.string.txt_capital_yes,
                    textColor = R.color.white,
                    buttonColor = R.color.md_blue
                ),
                noButton = ButtonAttribute(
                    text = R.string.txt_cancel,
                    textColor = R.color.md_blue,
                    buttonColor = R.color.md_white
                ),
                yesAction = {
                    removeAllNotification()
                }
            )
            true
        }
        else -> false
    }

    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }

    /**
     * Lets code outside the fragment close selection mode, which also clears the selection through
     * onDestroyActionMode.
     */
    fun hideActionMode() {
        actionMode?.finish()
    }

    /**
     * Posted with true after every deletion and handled by updateData, which reloads only when
     * refresh is true.
     */
    data class NotificationEvent(val refresh: Boolean)

    companion object {
        /**
         * The instance number is stored under "com.eldavel.argsInstance" in the fragment
         * arguments.
         */
        fun newInstance(instance: Int) =
            NotificationFragment().apply {
                arguments = Bundle().apply {
                    putInt("com.eldavel.argsInstance", instance)
                }
            }
    }
}
