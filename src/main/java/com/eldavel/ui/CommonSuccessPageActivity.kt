/*
 * Shows a full-screen success page with an icon, a title and a message centred on a white
 * background, and a button pinned to the bottom that opens the detail screen. The detail id
 * arrives as an int extra, is stored in detailId by setupData, and is read again when the button
 * is tapped. onCreate turns off system-window fitting and then hands a callback to
 * CommonSuccessScreen, which starts the detail intent and then closes this page.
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity

/**
 * Màn hình dùng chung hiển thị sau khi thực hiện hành động thành công.
 * Nút xem chi tiết mở DetailTrackingActivity.
 */
class CommonSuccessPageActivity : BaseComposeActivity() {

    /**
     * Holds the id from the launching intent, and 0 when no extra was supplied; it is only passed
     * on to the detail intent.
     */
    private var detailId: Int = 0

    override fun setupData() {
        // getIntExtra returns 0 for a missing key, so an intent without EXTRA_DETAIL_ID still
        // opens the detail screen, just with id 0.
        detailId = intent.getIntExtra(EXTRA_DETAIL_ID, 0)
    }

    /**
     * Stateless layout: navigation is left to the caller through onViewDetail, and the modifier
     * sets the outer size and background.
     */
    @Composable
    fun CommonSuccessScreen(
        modifier: Modifier = Modifier,
        onViewDetail: () -> Unit
    ) {
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after every successful composition, so the transparent status bar with
        // dark icons is applied again on each recomposition; dark icons keep them readable on the
        // white background.
        SideEffect {
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        }

        // The Box lets the centred column and the bottom-aligned button share the same area, so
        // the button stays at the bottom whatever the column's height.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Icon success
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_completed),
                    contentDescription = "icon"
                )

                // Success title
                Text(
                    text = stringResource(R.string.successfully),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, top = 35.dp, end = 40.dp, bottom = 7.dp),
                    color = colorResource(R.color.orange3),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // Success message
                Text(
                    text = stringResource(R.string.road_maintenance_plans_have_been_updated_with_the_latest_status),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 7.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // View Details button
            Button(
                onClick = onViewDetail,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 30.dp, top = 0.dp,
                        end = 30.dp, bottom = 25.dp
                    )
                    .height(45.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.orange3),
                    contentColor = colorResource(R.color.white)
                )
            ) {
                // The explicit text_black colour here takes priority over the white contentColor
                // set in buttonColors.
                Text(
                    text = stringResource(R.string.view_details),
                    color = colorResource(id = R.color.text_black),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With decor fitting off, content draws behind the system bars, which is why the status
        // bar is made transparent and the button adds navigationBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            // After the detail activity is started, finish removes this page, so going back from
            // the detail screen skips the success page.
            CommonSuccessScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.White
                    ),
                onViewDetail = {
                    this@CommonSuccessPageActivity.startActivity(
                        this@CommonSuccessPageActivity.intentFactory.
                        createIntentDetailTrackingActivity(
                            this@CommonSuccessPageActivity,
                            this@CommonSuccessPageActivity.detailId
                        )
                    )
                    this@CommonSuccessPageActivity.finish()
                }
            )
        }
    }

    companion object {
        /**
         * Key under which callers must put the detail id as an Int so that setupData can read it.
         */
        const val EXTRA_DETAIL_ID = "extra-detail-id"
    }
}
