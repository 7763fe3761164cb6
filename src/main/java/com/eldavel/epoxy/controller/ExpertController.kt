/*
 * Builds a paged list of expert rows that grows across calls, because each call appends the new
 * experts to a kept list unless reset asks to start over. The empty-state views depend on pageMode
 * and on that kept list. A loading row is added at the end while loading is true.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.R
import com.eldavel.entity.BaseSearchCompany
import com.eldavel.entity.Expert
import com.eldavel.epoxy.model.CompanyView_
import com.eldavel.epoxy.model.EmptyCompanySearchView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LoadingView_

class ExpertController(private val context : Context, private val pageMode : Int, private val itemListener : (company : BaseSearchCompany) -> Unit = {}) : Typed3EpoxyController<List<Expert>, Boolean, Boolean>()
{
    // This list survives between builds and is the only place earlier pages are kept, so passing
    // only the newest page still shows every row.
    private val list = ArrayList<Expert>()

    override  fun buildModels(experts : List<Expert>, loading : Boolean, reset : Boolean)
    {
        // With reset false, two calls of 10 experts each show 20 rows; with reset true, the second
        // call shows only its own 10.
        if (reset)
            list.clear()

        list.addAll(experts)

        list.forEachIndexed {
            index, expert ->

            CompanyView_()
                    .id(expert.itemId())
                    .company(expert)
                    .itemListener { company -> itemListener(company) }
                    .addTo(this)
        }

        // The empty views check the accumulated list, so they show only when no rows are kept.
        // pageMode 0 shows the member message and 1 shows the company-search view.
        emptyView
                .title(context.getString(R.string.no_member_here))
                .subTitle(context.getString(R.string.no_member_text))
                .addIf(list.isEmpty() && pageMode == 0, this)

        emptyCompanySearchView
                .addIf(list.isEmpty() && pageMode == 1, this)

        loadingView
                .addIf(loading, this)

    }

    @AutoModel lateinit var loadingView : LoadingView_
    @AutoModel lateinit var emptyCompanySearchView : EmptyCompanySearchView_
    @AutoModel lateinit var emptyView : EmptyView_
}
