package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Requests the next page once the list is scrolled to the end and nothing is loading.
suspend fun MOFListViewLoadMore (
    onLoadMore : ()->Unit,
    loading : MutableState<Boolean>,
    isAtBottom : State<Boolean>,
    hasNextPage : MutableState<Boolean>
) {
    // All three must hold, so no second page is requested while one loads.
    if (!loading.value && isAtBottom.value && hasNextPage.value) {
        onLoadMore()
    }
}
