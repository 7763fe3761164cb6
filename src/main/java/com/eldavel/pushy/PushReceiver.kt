/*
 * Turns an incoming push broadcast into a system notification. onReceive injects dependencies,
 * reads the push extras into a PushyData and passes it to sendNotification. That method may first
 * store or update a local Notification record. It then picks a tap target and a user preference
 * from the push type, builds an item notification plus a group summary, and posts both. For the
 * two warning message types it posts an AmaranEvent instead while the chat room is open. State
 * comes from the injected repository and intent factory, the default shared preferences, and the
 * global EventBus.
 */
package com.eldavel.pushy

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.eldavel.R
import com.eldavel.EldaVelApplication
import com.eldavel.base.ActivityState
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.Notification
import com.eldavel.entity.PushyData
import com.eldavel.repository.NotificationRepository
import com.eldavel.ui.WebActivity
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.GlideApp
import com.eldavel.util.IntentFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Both injected fields are filled at the start of each onReceive call, so they must not be read
 * before injection.
 */
class PushReceiver : BroadcastReceiver() {

    /**
     * Only used when the push asks to be stored locally, to look up, insert or update a record.
     */
    @Inject
    lateinit var notificationRepository: NotificationRepository

    /**
     * Builds the back stack of activity intents that a tap on the notification opens, chosen per
     * push type.
     */
    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Injection runs before anything else, so sendNotification can use the repository and factory.
     * A null intent, or one lacking either the id or the type extra, is ignored silently.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        AndroidInjection.inject(this, context)
        if (intent?.hasExtra("id") == true && intent.hasExtra("type")) {

            val type = intent.getStringExtra("type") as String

            // The url is kept only for the two web types; any other type gets null even if the
            // push carries a url.
            val url =
                if (type == "webview"
                    || type == "webview_auth"
                ) {
                    intent.getStringExtra("url")
                } else {
                    null
                }

            val imageUrl = if (intent.hasExtra("image_url"))
                intent.getStringExtra("image_url")
            else
                null

            val summaryText = if (intent.hasExtra("summary_text"))
                intent.getStringExtra("summary_text")
            else
                null

            // When store_local is absent the push is never written to the repository.
            val storeLocal = if (intent.hasExtra("store_local"))
                intent.getBooleanExtra("store_local", false)
            else
                false

            val icon = if (intent.hasExtra("icon"))
                intent.getStringExtra("icon")
            else
                null

            // A missing priority defaults to 3, and that value is stored with the local record.
            val priority = if (intent.hasExtra("priority"))
                intent.getIntExtra("priority", 3)
            else
                3

            // Missing extras fall back here: id 0, time now, group_id 1. The group id later serves
            // as the summary notification's id.
            val pushyData = PushyData(
                intent.getIntExtra("id", 0),
                type,
                intent.getLongExtra("time", System.currentTimeMillis()),
                intent.getIntExtra("group_id", 1),
                url,
                imageUrl,
                summaryText,
                storeLocal,
                icon,
                priority
            )

            Timber.i("New push has arrive : ${intent.getStringExtra("type")}")

            // Called for every push that passed the id and type check; whether anything is shown
            // is decided inside.
            sendNotification(context, intent, pushyData)
        }
    }

    /**
     * True only when the application is an EldaVelApplication whose lifecycle callback has a chat
     * room state other than DESTROYED. A null state means no chat room was tracked, so the result
     * is false.
     */
    private fun isChatRoomOpened(context: Context): Boolean {
        var opened = false
        val application = context.applicationContext as Application
        if (application is EldaVelApplication) {
            val cycleCallback = application.cycleCallback

            if (cycleCallback.chatRoomState != null && cycleCallback.chatRoomState != ActivityState.DESTROYED) {
                opened = true
            }
        }

        return opened
    }

    /**
     * Order matters: storage happens first, then the tap target and preference are chosen, then
     * both notifications are built and posted.
     */
    private fun sendNotification(context: Context, intent: Intent, pushyData: PushyData) {

        // Gets data from the incoming Intent
        val alertBody = intent.getStringExtra("body") as String
        // Body and title must be String extras; if either is missing the cast throws, and nothing
        // is stored or shown.
        val alertTitle = intent.getStringExtra("title") as String

        // Read only to decide showNotification below.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Storing happens before the preference, permission and chat room checks. A push can
        // therefore be recorded even when no notification appears.
        if (pushyData.storeLocal) {
            val notificationEntity = Notification(
                type = pushyData.type,
                title = alertTitle,
                message = alertBody,
                notificationId = pushyData.id,
                time = pushyData.time,
                icon = pushyData.icon,
                priority = pushyData.priority
            )

            // The lookup uses push id and type. A repeat copies the existing row id, so a second
            // "report" push with id 42 updates that row instead of adding another.
            val notif = notificationRepository.checkNotification(pushyData.id, pushyData.type)
            if (notif == null) {
                notificationRepository.saveNotification(notificationEntity)
            } else {
                notificationEntity.id = notif.id
                notificationRepository.updateNotification(notificationEntity)
            }
            // Posted after every store so listeners can reload the notification list.
            EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
        }

        // Each known type maps to a back stack built by intentFactory. Unknown types fall back to
        // a single main activity intent.
        val resultIntents: Array<Intent> = when (pushyData.type) {
            "warning_message_site", "amaran_tapak" -> intentFactory.createTaskStackBuilderDetailWarningSiteActivity(
                context,
                pushyData.id
            ).intents
            "disaster" -> intentFactory.createTaskStackBuilderDetailDisasterActivity(
                context,
                pushyData.id
            ).intents
            "periodic" -> intentFactory.createTaskStackBuilderDetailPeriodicActivity(
                context,
                pushyData.id
            ).intents
            "webview", "webview_auth" -> intentFactory.createTaskStackBuilderWebActivity(
                context,
                alertTitle,
                pushyData.url,
                WebActivity.PAGE_MODE_NOTIFICATION,
                null,
                pushyData.type == "webview_auth"
            ).intents
            "amaran", "warning_message_report" -> intentFactory.createTaskStackBuilderDetailReportActivity(
                context,
                pushyData.id,
                true
            ).intents
            "report" -> intentFactory.createTaskStackBuilderDetailReportActivity(
                context,
                pushyData.id,
                false
            ).intents
            "mof" -> intentFactory.createTaskStackBuilderDetailMaterialOrderActivity(
                context,
                pushyData.id
            ).intents
            "report_warning" -> intentFactory.createTaskStackBuilderDetailWarningInboxActivity(
                context,
                pushyData.id,
                false
            ).intents
            "inspection" -> intentFactory.createTaskStackBuilderDetailInspectionActivity(
                context,
                pushyData.id
            ).intents
            "arahan", "program" -> intentFactory.createTaskStackBuilderDetailInstructionActivity(
                context,
                pushyData.id,
                when {
                    // "program" passes 3 and "arahan" passes 1; both open the same instruction
                    // screen.
                    pushyData.type == "program" -> 3
                    else -> 1
                }
            ).intents
            "otp_login" -> intentFactory.createTaskStackBuilderAuthCodeViewerActivity(
                context,
                pushyData.id,
                pushyData.time
            ).intents
            else -> arrayOf(intentFactory.createIntentMainActivity(context))
        }

        // Each type reads one of four preference keys, and an unset key defaults to true. Unknown
        // types give false, so they are never shown, though they may still be stored.
        val showNotification: Boolean = when (pushyData.type) {
            "warning_message_site", "amaran_tapak" -> preferences.getBoolean(
                context.getString(R.string.pref_notification_amaran),
                true
            )
            "amaran", "report_warning", "warning_message_report" -> preferences.getBoolean(
                context.getString(R.string.pref_notification_amaran),
                true
            )
            "inspection", "disaster", "webview_auth", "webview", "otp_login", "periodic", "mof" -> preferences.getBoolean(
                context.getString(R.string.pref_notification_information),
                true
            )
            "report" -> preferences.getBoolean(context.getString(R.string.pref_notification_aduan), true)
            "arahan", "program" -> preferences.getBoolean(
                context.getString(R.string.pref_notification_arahan),
                true
            )
            else -> false
        }

        // The request code is the push time truncated to Int, so pushes with different times get
        // separate PendingIntents. For example, a time of 4294967301 truncates to 5.
        // FLAG_UPDATE_CURRENT replaces the intents when two codes collide.
        val contentIntent: PendingIntent =
            PendingIntent.getActivities(
                context,
                pushyData.time.toInt(),
                resultIntents,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        // The type serves as both channel id and group key, so each type gets its own channel and
        // notification group. The summary text is shown as both sub text and content info.
        val notificationBuilder =
            NotificationCompat.Builder(context, pushyData.type)
                .setSmallIcon(R.drawable.ic_double_outer)
                .setSubText(pushyData.summaryText)
                .setContentInfo(pushyData.summaryText)
                .setContentTitle(alertTitle)
                .setContentText(alertBody)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setLights(Color.RED, 1000, 1000)
                .setVibrate(longArrayOf(0, 400, 250, 400))
                .setGroup(pushyData.type)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.logo_rc))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent)

        // With an image url the big picture style is tried first; without one the body becomes
        // expandable text.
        if (pushyData.imageUrl != null) {
            val futureTarget = GlideApp.with(context)
                .asBitmap()
                .load(pushyData.imageUrl)
                .submit()

            // get() blocks until Glide has loaded the image, and throws if the load fails or it
            // runs on the main thread; then the text style is used. The style gets a copy, so
            // clearing the target cannot affect it.
            val bitmap = try {
                futureTarget.get().copy(Bitmap.Config.ARGB_8888, false)
            } catch (e: Exception) {
                Timber.e(e)
                // The failure is logged and the null falls through to the text style, so a bad
                // image never stops the notification.
                null
            }
            if (bitmap != null) {
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            } else {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(alertBody))
            }
            // Releases Glide's target once the copy is taken.
            GlideApp.with(context).clear(futureTarget)
        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .bigText(alertBody)
            notificationBuilder.setStyle(bigTextStyle)
        }

        // The summary uses the same group key and channel as the item. It is posted under the type
        // tag and groupId, so every push of that type with that group id replaces one shared summary.
        val summaryBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, pushyData.type)
                .setSmallIcon(R.drawable.ic_double_outer)
                .setContentTitle(alertTitle)
                .setContentText(alertBody)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setGroup(pushyData.type)
                .setGroupSummary(true)


        // For these two warning types an open chat room suppresses the notification and only
        // refreshes it. Any record stored above still stays.
        if (pushyData.type == "warning_message_report" || pushyData.type == "warning_message_site") {
            if (isChatRoomOpened(context)) {
                sendRefreshAmaran(pushyData.id)
            } else {
                val notificationManager: NotificationManagerCompat
                notificationManager = NotificationManagerCompat.from(context)

                // One channel per type, named after the type. Creating a channel id that already
                // exists again does not reset the user's settings for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create the NotificationChannel
                    val channel = NotificationChannel(
                        pushyData.type,
                        pushyData.type,
                        NotificationManagerCompat.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }

                // Only the two warning types reach this branch, so the id is always the push id. A
                // repeated warning with the same id replaces the earlier one.
                val id = if (pushyData.type == "amaran" || pushyData.type == "amaran_tapak" || pushyData.type == "warning_message_report" || pushyData.type == "warning_message_site")
                    pushyData.id
                else
                    pushyData.time.toInt()

                // Posting needs both the user preference for this type and the notification
                // permission; otherwise nothing is shown.
                if (showNotification) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The item is posted untagged with its id, and the summary under the type
                        // tag with the group id. The tag keeps the two apart even when the numbers
                        // are equal.
                        notificationManager.notify(id, notificationBuilder.build())
                        notificationManager.notify(pushyData.type, pushyData.groupId, summaryBuilder.build())
                    }

                }
            }
        } else {
            // Every other type takes the same steps without the chat room check.
            val notificationManager: NotificationManagerCompat
            notificationManager = NotificationManagerCompat.from(context)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel
                val channel = NotificationChannel(
                    pushyData.type,
                    pushyData.type,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Here "amaran" and "amaran_tapak" use the push id, so repeats replace each other.
            // Other types use the truncated time, so two "report" pushes at different times show
            // as two entries.
            val id = if (pushyData.type == "amaran" || pushyData.type == "amaran_tapak" || pushyData.type == "warning_message_report" || pushyData.type == "warning_message_site")
                pushyData.id
            else
                pushyData.time.toInt()

            if (showNotification) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(id, notificationBuilder.build())
                    notificationManager.notify(pushyData.type, pushyData.groupId, summaryBuilder.build())
                }

            }
        }
    }

    /**
     * The event carries the push id so an open chat room can refresh for it.
     */
    private fun sendRefreshAmaran(id: Int?) {
        EventBus.getDefault().post(AmaranEvent(true, id))
    }
}
