/*
 * Renders a list of WarningSite entries as a horizontal nested list driven by its own
 * WarningSiteController. Each bind builds a new controller and feeds it warningSiteList. It then
 * attaches the controller with 16dp item spacing and a horizontal linear layout. A site picked
 * inside the list is passed on to viewAction.
 */
package com.eldavel.epoxy.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelWarningSiteGroupBinding
import com.eldavel.entity.WarningSite
import com.eldavel.epoxy.controller.WarningSiteController

@EpoxyModelClass
abstract class WarningSiteGroupView : ViewBindingEpoxyModelWithHolder<ModelWarningSiteGroupBinding>() {
    @EpoxyAttribute
    var warningSiteList: List<WarningSite> = mutableListOf()

    @EpoxyAttribute
    var viewAction = { _: WarningSite -> }

    override fun ModelWarningSiteGroupBinding.bind() {

        // The lambda reads viewAction only when a site is chosen, so it uses whatever value this
        // model holds at that moment.
        val controller = WarningSiteController { warningSite ->
            viewAction.invoke(warningSite)
        }

        controller.setData(warningSiteList)
        val warningListRecycler = warningSiteRecyclerView
        val linearLayoutManager = LinearLayoutManager(
            warningListRecycler.context,
            RecyclerView.HORIZONTAL,
            false
        )

        warningListRecycler.run {
            setController(controller)
            setItemSpacingDp(16)
            layoutManager = linearLayoutManager
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_warning_site_group
}
