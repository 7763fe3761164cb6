/*
 * Shows a form for rating a report as bad: it reads a parcelled RatingData from the launching
 * intent, binds the aspects that have items into BadRatingViewModel, and lists each aspect with an
 * icon and a count of its checked items. Tapping an aspect opens the checklist screen through the
 * launcher, and the aspect returned with RESULT_OK goes back to the view model, after which the
 * send button is enabled only while some item is checked. Confirming the send dialog gathers the
 * checked item ids and the notes into a RatingParam and submits it. FormContent then follows the
 * view model's API state to show progress, report an error, or open the report detail and finish.
 */
package com.eldavel.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.entity.MotivationWord
import com.eldavel.entity.ReportAspect
import com.eldavel.presentation.BadRatingViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.DialogUtil
import com.eldavel.rest.body.RatingParam
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

class RatingActivity : BaseCommonFormActivity() {
    companion object {
        /**
         * Key under which initData expects the RatingData parcel; the mode constants are the
         * strings compared against RatingData.rateType.
         */
        const val EXTRA_RATING_DATA = "extra-rating-data"
        const val RATING_MODE_BAD = "bad"
        const val RATING_MODE_GOOD = "good"
        private const val IMAGE_TYPE_PHOTO = "photo"
        private const val IMAGE_TYPE_QUANTITY = "quantity"
        private const val IMAGE_TYPE_SAFETY = "safety"
        private const val IMAGE_TYPE_TOOLS = "tools"
    }

    override fun formTitle(): String {
        return getString(R.string.text_title_page_rating)
    }

    override fun formSubtitle(): String {
        return getString(R.string.text_subtitle_rating)
    }

    override fun textButton(): String {
        return getString(R.string.action_send)
    }

    override fun showButton(): Boolean {
        return true
    }

    /**
     * Asks for confirmation first; the dialog hides its negative button, so nothing is sent unless
     * the positive button is pressed.
     */
    override fun onSaveClicked() {
        val message = getString(R.string.text_msg_send_rating)
        DialogUtil.commonAlertDialog(
            this,
            formTitle(),
            message,
            isShowNegativeBtn = false,
            negativeButtonText = R.string.action_cancel,
            positiveButtonText = R.string.text_action_yes_send,
            onPositiveClicked = {
                selectedIds.clear()
                for (aspect in badRatingViewModel.listReportAspectState) {
                    // selectedIds is cleared just above so that repeated confirmations do not pile
                    // up ids. Only checked items count: for example, with aspects holding items 3
                    // (checked), 4 and 7 (checked), the list becomes [3, 7].
                    aspect.item.filter { it.checked }.forEach { item ->
                        selectedIds.add(item.id)
                    }
                }
                sendEvent()
                val param = RatingParam(
                    report_id = reportId,
                    type = RATING_MODE_BAD,
                    notes = notes,
                    format_type = "text",
                    checklist = selectedIds,
                )
                badRatingViewModel.submitBadRating(param)
            },
        )
    }

    /**
     * Filled once in initData. When the intent has no RatingData, reportId stays 0 and rateMode
     * stays RATING_MODE_BAD.
     */
    private var ratingData: RatingData? = null
    private var rateMode = RATING_MODE_BAD
    private var reportId = 0
    /**
     * Rebuilt from the view model's checked items each time the send dialog is confirmed; it is
     * not kept in step with the checkboxes in between.
     */
    private val selectedIds: MutableList<Int> = mutableListOf()
    private var notes: String? = null

    @Inject
    lateinit var badRatingViewModel: BadRatingViewModel

    /**
     * API 33 and later use the type-checked getParcelableExtra. Older versions use the untyped
     * call with a safe cast, so an extra of the wrong type becomes null instead of throwing.
     */
    override fun initData() {
        val ratingData: RatingData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_RATING_DATA, RatingData::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(EXTRA_RATING_DATA) as? RatingData
            }
        this.ratingData = ratingData
        if (this.ratingData != null) {
            this.rateMode = this.ratingData!!.rateType
            this.reportId = this.ratingData!!.reportId
        }
        if (this.ratingData != null) {
            val dataSet = this.ratingData!!.errorAspect
            // Aspects with an empty item list are left out, so they never appear as rows and
            // cannot be opened.
            badRatingViewModel.bindReportAspectData(dataSet.filter { it.item.isNotEmpty() })
        }
        // Register and store launcher
        launcher =
            intentFactory.createActivityResultLauncher(this) { result ->
                activityResult(result.resultCode, result.data)
            }
    }

    private fun activityResult(
        resultCode: Int,
        data: Intent?,
    ) {
        // Only RESULT_OK is handled. A cancelled checklist leaves the aspects and the button state
        // as they were.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val item =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra(
                            ReviewChecklistActivity.EXTRA_REPORT_ASPECT,
                            ReportAspect::class.java,
                        )
                    } else {
                        data?.getParcelableExtra<Parcelable>(ReviewChecklistActivity.EXTRA_REPORT_ASPECT) as? ReportAspect
                    }
                // The edited aspect from the checklist screen is handed to the view model, then
                // the button state is recomputed from the updated list.
                badRatingViewModel.updateAspectItem(item as ReportAspect)
                applyValidation()
            }
        }
    }

    /**
     * Enables sending when at least one item in any aspect is checked. Two aspects with no checked
     * items give false; checking a single item in either one gives true.
     */
    private fun applyValidation() {
        val isOk =
            badRatingViewModel.listReportAspectState.any { it.item.any { item -> item.checked } }
        enableButton.value = isOk
    }

    private fun openDetailWarningReport() {
        startActivity(
            intentFactory.createIntentDetailWarningInboxActivity(
                this,
                reportId
            )
        )
    }

    @Composable
    override fun FormContent() {
        val apiState by badRatingViewModel.ratingApiCallerState.collectAsState()
        // Keyed on the state value, so the block runs again only when the state changes, not on
        // every recomposition.
        LaunchedEffect(apiState.state) {
            // While loading, the button is disabled so a second submit cannot start during the
            // request.
            if (apiState.state == ResourceState.LOADING) {
                submitProgress.value = true
                enableButton.value = false
            }
            // On success, a DetailEvent is posted for listeners, the report detail screen is
            // opened, and this form closes.
            if (apiState.state == ResourceState.SUCCESS) {
                submitProgress.value = false
                EventBus.getDefault().post(DetailReportActivity.DetailEvent(true))
                openDetailWarningReport()
                finish()
            }
            // On error, the button is enabled again whatever the current selection is, so the user
            // can retry straight away.
            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@RatingActivity)
                submitProgress.value = false
                enableButton.value = true
            }
        }
        Column {
            badRatingViewModel.listReportAspectState.forEachIndexed { index, value ->
                Timber.d("icons : ${value.icon}")
                // No divider goes under the last row: with 3 aspects, indices 0 and 1 get one and
                // index 2 does not.
                val isShowDivider = index < badRatingViewModel.listReportAspectState.size - 1
                AspectItemView(aspect = value, hasDivider = isShowDivider, onItemClicked = {
                    openList(value)
                })
            }
            TextInputFormItem(
                modifier = Modifier.padding(top = 50.dp),
                title = stringResource(id = R.string.text_example_input_opinion),
                keyboardType = KeyboardType.Text,
                placeHolder = {
                    Text(
                        text = stringResource(id = R.string.text_example_input_opinion),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF999DAA),
                    )
                },
                onTextFilled = {
                    notes =
                        if (it.isNotEmpty()) {
                            it
                        } else {
                            null
                        }
                },
            )
        }
    }

    /**
     * Draws one clickable aspect row: an icon chosen by aspect.icon, the name filling the free
     * width, a badge with the checked count, and a forward arrow, with an optional divider below.
     */
    @Composable
    fun AspectItemView(
        aspect: ReportAspect,
        hasDivider: Boolean = true,
        onItemClicked: () -> Unit,
    ) {
        Column(
            Modifier
                .clickable(
                    indication = ripple(
                        bounded = true,
                        color = colorResource(id = R.color.primary)
                    ),
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    onClick = { onItemClicked() }
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Known icon keys map to their own drawables. Any other value, or an unrecognised
                // one, falls back to ic_signed.
                val iconVector = when (aspect.icon) {
                    IMAGE_TYPE_PHOTO -> { // Photo
                        ImageVector.vectorResource(R.drawable.ic_photo)
                    }

                    IMAGE_TYPE_QUANTITY -> { // Quantity
                        ImageVector.vectorResource(R.drawable.ic_quantity)
                    }

                    IMAGE_TYPE_SAFETY -> { // Safety
                        ImageVector.vectorResource(R.drawable.ic_safety)
                    }

                    else -> {
                        ImageVector.vectorResource(R.drawable.ic_signed)
                    }
                }
                Image(
                    imageVector = iconVector,
                    contentDescription = "icons",
                    modifier = Modifier
                        .padding(start = 4.dp),
                )
                Text(
                    aspect.name,
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
                when {
                    // The badge appears only when something is checked. With 2 of 5 items checked
                    // it shows "2"; with none checked it is not drawn at all.
                    aspect.item.any { it.checked } -> {
                        val count = aspect.item.filter { it.checked }.size.toString()
                        Text(
                            count,
                            Modifier
                                .background(
                                    color = colorResource(id = R.color.error_container),
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .clip(RoundedCornerShape(20.dp))
                                .padding(start = 5.dp, end = 5.dp),
                            color = colorResource(id = R.color.background),
                            fontSize = 12.sp,
                        )
                    }
                }
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "next",
                )
            }
            if (hasDivider) {
                Divider(
                    Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.outline_variant)
                )
            }
        }

    }

    /**
     * Launches the checklist screen for this aspect. The result comes back through the callback
     * registered in initData.
     */
    private fun openList(aspect: ReportAspect) {
        launcher?.launch(
            intentFactory
                .createIntentReviewChecklistActivity(
                    this,
                    aspect
                )
        )
    }

    /**
     * Logs a "review" analytics event with the report id. The type is fixed to "bad", matching the
     * submitted RatingParam.
     */
    private fun sendEvent() {
        val params = Bundle()
        params.putInt("report_id", reportId)
        params.putString("type", "bad")
        FirebaseAnalytics.getInstance(this).logEvent("review", params)
    }

    /**
     * Rating data
     *
     * @property categoryId Int Category Id
     * @property errorAspect List<ReportAspect> Error aspect report
     * @property motivationWord List<MotivationWord> Good rate word
     * @property rateType String Rate type. Good or bad. See [RatingActivity]
     */
    @Parcelize
    data class RatingData(
        val reportId: Int,
        val categoryId: Int,
        val rateType: String,
        val errorAspect: List<ReportAspect> = ArrayList(),
        val motivationWord: List<MotivationWord> = ArrayList(),
    ) : Parcelable
}
