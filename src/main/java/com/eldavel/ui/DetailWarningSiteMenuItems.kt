/*
 * Adds the menu card's tappable rows to a ColumnScope that the caller supplies, in a fixed order:
 * report edit, contractor change, guide, history, then delete. Each row appears only when its flag
 * or data allows it. Most rows route the tap to the activity, but delete only sets deleteDialog to
 * true for whatever observes it.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.eldavel.R
import com.eldavel.entity.MenuEditWarningSite
import com.eldavel.ui.compose.CommonDetailItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/** 메뉴 영역의 안내 아이템 목록 */
internal class DetailWarningSiteMenuItems(
  private val menu: MenuEditWarningSite,
  private val activity: DetailWarningSiteActivity,
  private val deleteDialog: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(commonDetailCard: ColumnScope) {
    with(commonDetailCard) {
      // A single row covers both kinds of edit and shows when either route or location editing is
      // allowed.
      if (menu.editRoute || menu.editLocation) {
        CommonDetailItem(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.text_report_infomation),
          value = stringResource(R.string.text_edit),
          isClickable = true,
        ) { activity.showEditReportChoice() }
      }
      if (menu.changeContractor) {
        CommonDetailItem(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.text_contractor),
          value = stringResource(R.string.text_change_contractor),
          isClickable = true,
        ) { activity.changeContractor() }
      }
      // No guide row is drawn while the activity has no site loaded, or while showNcp is null.
      activity.detailWarningSite?.let { site ->
        if (site.showNcp != null) {
          CommonDetailItem(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.text_ncp_guide),
            value = stringResource(R.string.text_open),
            isClickable = true,
          ) {
            // The tap reads showNcp from the activity again instead of using the captured site, so
            // it passes whatever value is current at tap time.
            activity.openWebView(activity.getString(R.string.text_ncp_guide), activity.detailWarningSite?.showNcp)
          }
        }
      }
      // A null or empty feedbackHistory hides this row, and the list itself is not passed on.
      activity.detailWarningSite?.feedbackHistory?.takeIf { it.isNotEmpty() }?.let { history ->
        CommonDetailItem(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.text_history),
          value = stringResource(R.string.text_open_history),
          isClickable = true,
        ) { activity.openFeedbackHistory() }
      }
      if (menu.showDelete) {
        // Only this row turns its divider off, so when delete is hidden, the row above it keeps
        // its divider.
        CommonDetailItem(
          modifier = Modifier.fillMaxWidth(),
          title = stringResource(R.string.text_delete_report),
          value = stringResource(R.string.text_delete_report),
          color = colorResource(R.color.red_FF574F),
          showDivider = false,
          isClickable = true,
        ) { deleteDialog.value = true }
      }
    }
  }
}
