/*
 * Wraps a LazyColumn with Material pull-to-refresh and paged loading, while the caller owns every
 * flag and callback. Pulling down calls onRefreshData. A derived check on the list layout tells
 * when the last item is fully visible, and an effect keyed on it calls onLoadMore. While
 * hasNextPage is true, a spinner footer is appended after the caller's items, so that footer is
 * the item the bottom check watches.
 */
package com.eldavel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.eldavel.R

/**
 * Footer row of the list: a spinner centered across the full width with 30dp above and below it.
 */
@Composable
fun LoadMoreView() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 30.dp, bottom = 30.dp)
                .align(alignment = Alignment.Center),
            color = colorResource(id = R.color.purple_500),
            strokeWidth = 4.dp
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun PullRefreshAndLoadMoreView(
    modifier: Modifier = Modifier,
    listModifier: Modifier = Modifier,
    listContentPadding: PaddingValues = PaddingValues(0.dp),
    listState: LazyListState = rememberLazyListState(),
    loading: Boolean = false,
    hasNextPage: Boolean = false,
    refreshing: Boolean = false,
    loadingMore: Boolean = false,
    onLoadMore: () -> Unit,
    onRefreshData: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The refreshing flag shows or hides the indicator, and onRefreshData runs when the user
    // releases a pull past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefreshData)

    // True once the last item of the list is fully inside the viewport
    val isAtBottom by remember {
        // Reads the layout on every scroll, but observers are notified only when the Boolean
        // result flips.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo
                .let { visibles ->
                    if (listState.layoutInfo.totalItemsCount == 0) {
                        false
                    } else {
                        with(listState.layoutInfo) {
                            // For example, with 20 items, a last visible index of 19, offset 900,
                            // size 100, viewportEndOffset 1000 and no padding: 19+1 equals 20 and
                            // 1000 <= 1000, so the result is true.
                            visibles.last().index + 1 == this.totalItemsCount && visibles.last()
                                .let { it.offset + it.size <= viewportEndOffset + afterContentPadding }
                        }
                    }
                }
        }
    }

    // The effect restarts only when isAtBottom changes, so each arrival at the bottom triggers at
    // most one load. Changes to loading or hasNextPage alone do not rerun it.
    LaunchedEffect(isAtBottom) {
        if (!loading && isAtBottom && hasNextPage) {
            onLoadMore()
        }
    }

    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize lets the list fill the Box, whose pullRefresh modifier picks up the
        // list's overscroll.
        LazyColumn(
            modifier = listModifier.matchParentSize(),
            state = listState,
            contentPadding = listContentPadding
        ) {
            content()

            if (hasNextPage) {
                item { LoadMoreView() }
            }
        }

        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter).statusBarsPadding()
        )

        // Shown only for a load that is neither a refresh nor a load-more, which already have
        // their own indicators.
        if (loading && !refreshing && !loadingMore) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.purple_500),
            )
        }
    }
}
