/*
 * Shows a NotificationFragment and keeps a badge with the unread notification count. The badge is
 * refreshed on every resume and whenever the default EventBus delivers a NotificationEvent whose
 * refresh flag is set. Registration in onCreate is paired with unregistration in onDestroy, so
 * each activity instance is subscribed only while it exists.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityNotificationBinding
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.ui.fragment.NotificationFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationActivity : BaseBackActivity<ActivityNotificationBinding>() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    override val bindingInflater: (LayoutInflater) -> ActivityNotificationBinding
        get() = NotificationBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Registered once per instance, because EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.notif_fragment, NotificationFragment.newInstance(0))
        transaction.commit()
    }

    override fun onDestroy() {
        // Unregistering here stops the bus from holding this destroyed activity and calling into
        // its binding.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateNotifBadge()
    }

    /**
     * A count of 3 shows the badge with "3". A count of 0 hides it, although its text is still set
     * to "0".
     */
    private fun updateNotifBadge() {
        val notifCount = notificationViewModel.unreadNotification()

        binding.badgeTextView.apply {
            visibility = if (notifCount > 0) View.VISIBLE else View.GONE
            text = notifCount.toString()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread even when it is posted from a
     * background thread, so the badge views can be touched safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateNotifTab(event: NotificationFragment.NotificationEvent) {
        // Events with refresh false leave the badge unchanged.
        if (event.refresh) updateNotifBadge()
    }
}
