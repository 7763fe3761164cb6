/*
 * Composable search bar: a full-width clickable row holding a search icon and two lines of text
 * from string resources. A click anywhere on the row calls onSearch through a SearchBoxOnClick
 * wrapper. The row keeps no state of its own, so the caller decides what searching does.
 */
package com.eldavel.ui.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

@Composable
fun SearchBoxContent(
    onSearch: () -> Unit
){
    // 검색 영역 Row 레이아웃 생성
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // 클릭할 수 있도록 만듦
            .clickable(
                // 클릭 리스너에 SearchBoxOnClick 구현 객체 전달
                onClick = SearchBoxOnClick(
                onSearch = onSearch
            )),
        // 자식 요소 간 간격 15 DP
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is a fixed literal rather than a string resource, so
        // accessibility services read it in every locale as written.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "search",
            modifier = Modifier.padding(start = 20.dp)
        )
        // weight(1f) gives the text column whatever width is left after the icon and the 15.dp
        // spacing; its 20.dp end padding matches the icon's start padding.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(top = 8.dp, end = 20.dp, bottom = 8.dp)) {
            // The title uses weight 500 at 14.sp, and the sample line below it is smaller at
            // 10.sp, so the two read as heading and hint.
            Text(stringResource(R.string.road_search), color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight(500))
            Text(stringResource(R.string.search_sample), color = Color.Black, fontSize = 10.sp)
        }
    }
}
