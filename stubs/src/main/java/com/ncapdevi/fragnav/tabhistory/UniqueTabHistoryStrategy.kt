// Stand-in for com.ncapdevi:frag-nav (UniqueTabHistoryStrategy), which no registry here serves.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController

/** The tab-history strategy the app picks; it holds the controller that switches tabs. */
class UniqueTabHistoryStrategy(val switchController: FragNavSwitchController)
