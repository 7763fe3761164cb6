/*
 * Draws the detail screen's bottom row of up to two buttons inside a RowScope that the caller
 * supplies. The feedback button hands off to the activity. The complete button only sets
 * completeDialog to true and leaves the dialog to whatever observes that state;
 * DismissCompleteDialogAction sets it back to false.
 */
package com.eldavel.ui

import h0.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import H0.MutableState
import androidx.compose.ui.Modifier
import M1.dp
import M1.sp
import b1.Color
import com.eldavel.entity.DetailWarningSite
import E0.ButtonDefaults
import E0.Button
import E0.Text
import h0.RowScope
import n0.RoundedCornerShape
import c0.BorderStroke
import w1.colorResource
import w1.stringResource

/** 하단 버튼 바 */
internal class BottomBarContent(
  private val site: DetailWarningSite,
  private val activity: DetailWarningSiteActivity,
  private val completeDialog: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    with(scope) {
      // Both buttons carry weight(1f), so they split the row's free width equally, and a button
      // shown alone takes all of it.
      if (site.showMessageButton) {
        Button(
          onClick = activity::showWarningFeedback,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(start = 20.dp)
            .height(40.dp),
          colors = ButtonDefaults.buttonColors(containerColor = Color.b.f(), contentColor = Color.b.a()),
          shape = RoundedCornerShape(8.dp),
          border = BorderStroke(1.dp, Color.b.a()),
        ) {
          Text(
            text = stringResource(R.string.send_feedback),
            color = colorResource(R.color.dark_blue),
            fontSize = 14.sp,
          )
        }
      }
      // This 20dp spacer is laid out even when neither button shows. Example: in a 400dp row with
      // both buttons, 380dp splits into two 190dp slots, and each button's 20dp outer padding
      // leaves it 170dp wide.
      Spacer(modifier = Modifier.width(20.dp))
      if (site.menuEditWarningSite.showComplete) {
        Button(
          onClick = { completeDialog.value = true },
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(end = 20.dp)
            .height(40.dp),
          colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.main_blue),
            contentColor = Color.b.h(),
          ),
          shape = RoundedCornerShape(8.dp),
        ) {
          Text(text = stringResource(R.string.text_complete), fontSize = 14.sp)
        }
      }
    }
  }
}
