/*
 * Shows a full-screen Compose prompt asking the user to allow notifications, then reacts to how
 * the permission request turns out. Tapping the main button calls permissionManager.request(), and
 * the outcome comes back through the PermissionCallback methods this activity implements, because
 * permissionCallback returns the activity itself. A full grant closes the screen, while a denial
 * or a missing grant opens a bottom sheet offering to jump to the notification settings. The "no
 * thanks" button finishes the activity without requesting anything.
 */
package com.eldavel.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.entity.ButtonAttribute
import com.eldavel.util.DialogUtil
import com.eldavel.util.PermissionManager

class NotificationPermissionActivity :BaseComposeActivity(), PermissionManager.PermissionCallback {

    /**
     * This screen loads no data, so the setup hook does nothing.
     */
    override fun setupData() = Unit

    /**
     * Only one permission is asked for here: the one held in postNotificationPermission.
     */
    override fun permissionList(): Array<String> {
        return arrayOf(postNotificationPermission)
    }

    /**
     * Returning the activity routes onAllGranted, onAnyDeny and onAnyNotGranted back into this
     * class.
     */
    override fun permissionCallback(): PermissionManager.PermissionCallback {
        return this
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NotificationPermissionScreen(
                modifier = Modifier.fillMaxSize(),
                onGiveAccess = {
                    permissionManager.request()
                })
        }
    }

    @Composable
    fun NotificationPermissionScreen(modifier: Modifier = Modifier, onGiveAccess: () -> Unit) {

        // The Box places its three children by alignment: the heading column pinned to the top,
        // the illustration centred and the action column pinned to the bottom, so their positions
        // hold whatever the screen height.
        Box(
            modifier = modifier.background(color = Color.White)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(start = 30.dp, top = 24.dp, end = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = stringResource(R.string.give_access_to_notification),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.give_acess_text),
                    fontSize = 18.sp,
                )
            }

            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.img_notification_permission),
                contentDescription = "image-notif",
                modifier = Modifier.align(Alignment.Center)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 30.dp, end = 30.dp, bottom = 28.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The padding comes before height in the modifier chain, so the visible button is
                // 45dp tall with a 24dp gap below it, 69dp in all, which separates it from the
                // text button underneath.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .height(45.dp),
                    onClick = onGiveAccess,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                        contentColor = Color.White
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.give_access),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                )

                // Declining closes the screen without a request, so none of the permission
                // callbacks fire.
                TextButton(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    onClick = { finish() },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                    content = {
                        Text(
                            text = stringResource(R.string.no_thanks),
                            fontSize = 18.sp,
                        )
                    }
                )
            }
        }
    }

    /**
     * Nothing is left to ask once everything is granted, so the prompt closes itself.
     */
    override fun onAllGranted() {
        finish()
    }

    /**
     * A denial and a not-granted result get the same treatment: the user is pointed to the
     * settings screen instead of being asked again here.
     */
    override fun onAnyDeny() {
        openNotificationSetting()
    }

    override fun onAnyNotGranted() {
        openNotificationSetting()
    }

    /**
     * Builds a confirmation bottom sheet with a red "go to settings" button whose action starts
     * the notification settings intent from intentFactory; the activity stays open underneath.
     */
    private fun openNotificationSetting() {
        val title = getString(R.string.title_open_setting_notification)
        val content = getString(R.string.message_open_setting_notification)
        val confirm = ButtonAttribute(
            text = R.string.go_to_settings,
            textColor = R.color.white,
            buttonColor = R.color.red_dark
        )
        DialogUtil.showConfirmationBottomSheet(
            supportFragmentManager, title, content,
            yesButton = confirm,
            yesAction = {
                startActivity(intentFactory.createIntentNotificationSettings(this))
            }
        )
    }
}
