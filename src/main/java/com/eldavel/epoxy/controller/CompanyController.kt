/*
 * Shows a paged list of companies kept in an internal list that persists between builds. A build
 * with pageChange set first clears that list, and every build then appends the incoming page. It
 * emits one clickable row per stored company, an empty state when nothing is stored, and a loading
 * row while isLoading is true. Passing the same page twice without pageChange stores its companies
 * twice.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.R
import com.eldavel.entity.BaseSearchCompany
import com.eldavel.epoxy.model.CompanyView_
import com.eldavel.epoxy.model.EmptyCompanySearchView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LoadingView_

class CompanyController(
    private val context: Context,
    private val pageMode: Int,
    private val itemListener: (item: BaseSearchCompany) -> Unit = {}
) : Typed3EpoxyController<List<BaseSearchCompany>, Boolean, Boolean>() {

    @AutoModel
    lateinit var emptyCompanySearchView: EmptyCompanySearchView_

    @AutoModel
    lateinit var loadingView: LoadingView_

    @AutoModel
    lateinit var emptyCompanyView: EmptyView_

    // This list is what makes paging work across buildModels calls, and only pageChange clears it.
    private val list = arrayListOf<BaseSearchCompany>()

    override fun buildModels(companies: List<BaseSearchCompany>, isLoading: Boolean, pageChange: Boolean) {
        if (pageChange) {
            list.clear()
        }
        list.addAll(companies)
        list.forEach { item ->
            CompanyView_()
                .id(item.itemId())
                .company(item)
                .itemListener { company ->
                    itemListener.invoke(company)
                }.addTo(this)
        }
        // This checks the accumulated list, so the view shows only when no company has been loaded
        // on any page.
        emptyCompanyView.title(context.getString(R.string.no_company_registered))
            .subTitle(context.getString(R.string.please_contact_to_add_client))
            .withIcon(true)
            .icon(R.drawable.ic_research_document)
            .addIf(list.isEmpty(), this)

        // The loading row is added last, so it appears after all company rows.
        loadingView.addIf(isLoading, this)

    }
}
