/*
 * Handles a tap on a news item by logging a view_news analytics event with its title and id, then
 * opening the web activity in news mode for its URL.
 */
package com.eldavel.ui.fragment

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.bottomsheet.NewsBottomSheet
import com.eldavel.entity.News
import com.eldavel.ui.WebActivity

class NewsItemOpener(private val sheet: NewsBottomSheet, private val fragment: HomeFragment) : NewsBottomSheet.NewsListener {
    override fun onNewsClicked(newsItem: News) {
        val bundle = Bundle()
        bundle.putString("title", newsItem.title)
        bundle.putInt("id", newsItem.id)
        FirebaseAnalytics.getInstance(sheet.requireContext()).logEvent("view_news", bundle)
        // The intent comes from the home fragment's factory but is started from the sheet, using
        // the sheet's context.
        sheet.startActivity(
            fragment.intentFactory.createIntentWebActivity(sheet.requireContext(), WebActivity.WebViewParam(newsItem.title, newsItem.url), WebActivity.PAGE_MODE_NEWS, null, newsItem, null, false, false)
        )
    }

}
