/*
 * Lists the companies and districts the user is subscribed to for notifications and lets them
 * delete entries. Each value emitted by liveNotificationSetting is stored first and then triggers
 * a refetch, so bindData can hand the controller both the lists and the current enabled flag.
 * Every request returns a Resource whose status drives the progress bar, the view update or an
 * error message. Deleting goes through a confirmation sheet, then unsubscribeNotification, and a
 * successful removal starts a new fetch so the list shows the change.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityNotificationSettingsBinding
import com.eldavel.entity.ButtonAttribute
import com.eldavel.epoxy.controller.SubscribeNotificationController
import com.eldavel.epoxy.listener.SubscribeNotificationListener
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.response.SubscribeItem
import com.eldavel.rest.response.SubscribeNotificationResponse
import com.eldavel.util.DialogUtil
import com.eldavel.util.LiveNotificationSetting
import javax.inject.Inject

class NotificationSettingsActivity :
    BaseBackActivity<ActivityNotificationSettingsBinding>(),
    SubscribeNotificationListener {

    /**
     * Holds the last value from liveNotificationSetting; it is read in bindData so the controller
     * can render rows according to whether notifications are on.
     */
    private var notificationEnabled = false
    /**
     * Created in onCreate before the setting observer is attached, so bindData always finds it
     * initialised.
     */
    private lateinit var controller: SubscribeNotificationController

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var liveNotificationSetting: LiveNotificationSetting

    override val bindingInflater: (LayoutInflater) -> ActivityNotificationSettingsBinding =
        { ActivityNotificationSettingsBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The activity serves as both context and listener, receiving the empty-view action and
        // delete clicks from the controller.
        controller = SubscribeNotificationController(this, this)
        binding.notifRecyclerView.apply {
            setController(controller)
            layoutManager = LinearLayoutManager(this@NotificationSettingsActivity)
        }

        // The list first loads when the setting first emits and loads again on every later change,
        // because the observer sets the flag and then fetches.
        liveNotificationSetting.observe(this) {
            onNotificationEnabledChanged(it)
        }
    }

    private fun onNotificationEnabledChanged(enabled: Boolean) {
        notificationEnabled = enabled
        fetchSubscribeList()
    }

    private fun fetchSubscribeList() {
        // Each call observes a new LiveData from the view model, tied to this activity's
        // lifecycle.
        userViewModel.subscribeNotificationList().observe(this) {
            handleSubscribeListResource(it)
        }
    }

    private fun handleSubscribeListResource(
        resource: Resource<SubscribeNotificationResponse>,
    ) {
        // Any status other than LOADING and SUCCESS goes to else, which hides the progress bar and
        // shows an error message if one is present.
        when (resource.status) {
            ResourceState.LOADING -> showProgressBar(true)
            ResourceState.SUCCESS -> {
                showProgressBar(false)
                // A success with null data hides the progress bar but leaves the list as it was.
                resource.data?.also { response ->
                    bindData(response)
                }
            }

            else -> {
                showProgressBar(false)
                resource.errorMessage?.show(this)
            }
        }
    }

    private fun bindData(response: SubscribeNotificationResponse) {
        // The headings are hidden only when both lists are null or empty; for example, no
        // companies but one district keeps them visible.
        val isEmpty = response.companies.isNullOrEmpty() && response.districts.isNullOrEmpty()
        binding.run {
            reportTitle.visibility = if (isEmpty) View.GONE else View.VISIBLE
            reportSubtitle.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
        controller.setData(response.companies, response.districts, notificationEnabled)
    }

    private fun showProgressBar(show: Boolean = false) {
        binding.notifProgressbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens the same notification settings intent that the permission screen uses.
     */
    override fun onEmptyViewActionClicked() {
        startActivity(intentFactory.createIntentNotificationSettings(this))
    }

    override fun onDeleteClicked(
        item: SubscribeItem
    ) {
        // item.name fills the placeholder in the delete-confirmation string resource.
        val message = String.format(
            getString(R.string.message_delete_subscribe),
            item.name
        )
        val title = getString(R.string.title_delete_data)
        DialogUtil.showConfirmationBottomSheet(
            supportFragmentManager,
            title = title,
            message = message,
            yesButton = ButtonAttribute(
                text = R.string.delete,
                textColor = R.color.white,
                buttonColor = R.color.red_dark
            ),
            noButton = ButtonAttribute(
                text = R.string.cancel,
                buttonColor = R.color.white,
                textColor = R.color.red_dark
            ),
            isNoButtonVisible = true,
            yesAction = {
                unsubscribeNotification(item.id)
            }
        )
    }

    private fun unsubscribeNotification(id: Int) {
        userViewModel.removeSubscribeNotification(id).observe(this) {
            handleUnsubscribeResource(it)
        }
    }

    private fun handleUnsubscribeResource(resource: Resource<*>) {
        when (resource.status) {
            ResourceState.LOADING -> showProgressBar(true)
            // The progress bar is left showing here; the fetch started next hides it when its own
            // result arrives.
            ResourceState.SUCCESS -> {
                fetchSubscribeList()
            }

            else -> {
                showProgressBar(false)
                resource.errorMessage?.show(this)
            }
        }
    }
}
