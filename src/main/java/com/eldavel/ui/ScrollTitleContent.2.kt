/*
 * Draws the detail screen's header title, shown or hidden according to the ScrollState passed in.
 */
package com.eldavel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import F1.FontWeight
import M1.dp
import M1.sp
import b1.Color
import E0.Text
import w1.stringResource
import com.eldavel.R

/** 스크롤 상태에 따라 보이거나 숨는 헤더 타이틀 */
internal class ScrollTitleContent(private val scrollState: ScrollState) {
  @Composable
  operator fun invoke() {
    // Only alpha changes: it is 1 when scrollState.c() is true and 0 otherwise, so the hidden
    // title still takes up its padded space in the layout.
    Text(
      text = stringResource(R.string.text_detail_warning_site),
      modifier = Modifier
        .padding(start = 15.dp),
      color = Color.b.a().copy(alpha = if (scrollState.c()) 1f else 0f),
      fontSize = 20.sp,
      fontWeight = FontWeight.b.b(),
    )
  }
}
