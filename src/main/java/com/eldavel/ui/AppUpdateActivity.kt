package com.eldavel.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.util.Util

/**
 * The prompt is handled entirely by this one activity. It returns no result to its caller, so the
 * caller only learns whether the user left or moved on to the store.
 */
class AppUpdateActivity : BaseComposeActivity() {
    /**
     * Left empty because everything the screen shows comes from string, color and drawable
     * resources, not loaded data.
     */
    override fun setupData() {}

    private fun openMarketPlace() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            // Throws ActivityNotFoundException when no installed app handles the market scheme.
            // The catch below turns that into a message instead of a crash.
            startActivity(intent)
        } catch (e: Exception) {
            // Logs the stack trace and reports the failure to the user through Util.showMessage.
            // The activity stays open, so the user can press Cancel or back.
            e.printStackTrace()
            Util.showMessage(this, getString(R.string.msg_error_update))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setContent so the base activity is set up before the
        // Compose tree is attached.
        super.onCreate(savedInstanceState)
        setContent {
            // The body slot is empty, so the screen shows only the two bars. The padding the
            // Scaffold passes to the body is ignored.
            Scaffold(
                topBar = {
                    TopAppBar(
                        elevation = 5.dp,
                        backgroundColor = Color.White,
                        title = {
                            Text(text = stringResource(R.string.title_app_update),
                                style = poppinsSemiBold.copy(fontSize = 18.sp)
                            )
                        }, navigationIcon = {
                            IconButton(
                                onClick = { finish() },
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_back),
                                        contentDescription = "XX")
                                }
                            )
                        })
                },
                bottomBar = {
                    BottomAppBar(modifier = Modifier.height(59.dp),
                        backgroundColor = Color.White,
                        elevation = 8.dp) {
                        // Cancel only calls finish(), the same as the back icon, so declining the
                        // update just returns to the previous screen.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, false)
                                .padding(26.dp, 8.dp, 15.dp, 8.dp),
                            onClick = { finish() },
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = colorResource(R.color.colorFindWork)
                            ),
                            border = BorderStroke(1.dp, Color.Black),
                            shape = RoundedCornerShape(8.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.action_cancel),
                                    style = poppinsMedium.copy(
                                        fontSize = 15.sp,
                                        lineHeight = 20.sp))
                            })

                        // A 1dp line as tall as the 59dp bar, dividing the two equal-weight
                        // buttons. Their mirrored padding of 26dp outside and 15dp inside keeps
                        // the layout symmetric around it.
                        Divider(modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                            color = colorResource(R.color.gray))

                        // Yes is the only action that leaves the app. Its black filled style sets
                        // it apart from the outlined Cancel button.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, false)
                                .padding(15.dp, 8.dp, 26.dp, 8.dp),
                            onClick = { openMarketPlace() },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Black
                            ),
                            shape = RoundedCornerShape(8.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.yes),
                                    style = poppinsMedium.copy(fontSize = 15.sp, lineHeight = 20.sp)
                                )
                            })
                    }
                },
                content = { padding ->
                }
            )
        }

    }
}
