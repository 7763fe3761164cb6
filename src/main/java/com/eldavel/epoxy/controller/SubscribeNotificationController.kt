/*
 * Builds a company section and then a district section from two subscription lists. Each section
 * has a title only when its list has items, and a placeholder appears when both lists are empty.
 * The first row of each section shows a top divider, and bottom dividers appear only between rows.
 * Each row's button calls onDeleteClicked with that item. isEmpty does not decide whether the
 * placeholder appears; it only picks the placeholder's texts, icon and button.
 */
package com.eldavel.epoxy.controller

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.eldavel.R
import com.eldavel.epoxy.listener.SubscribeNotificationListener
import com.eldavel.epoxy.model.DetailTitleView_
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.SubscribeItemView_
import com.eldavel.rest.response.SubscribeItem
import java.util.UUID

class SubscribeNotificationController(
    private val context: Context,
    private val subscribeNotificationListener: SubscribeNotificationListener,
) :
    Typed3EpoxyController<List<SubscribeItem>, List<SubscribeItem>, Boolean>() {

    override fun buildModels(
        companies: List<SubscribeItem>,
        districts: List<SubscribeItem>,
        isEmpty: Boolean,
    ) {
        DetailTitleView_()
            .id("company-section-title")
            .title(context.getString(R.string.label_company))
            .addIf(companies.isNotEmpty(), this)


        // For a one-item list, index 0 gets the top divider, and 0 < 0 is false, so it gets no
        // bottom divider.
        companies.forEachIndexed { index, company ->
            SubscribeItemView_()
                .id(company.id)
                .subscribeItem(company)
                .showTopDivider(index == 0)
                .showDivider(index < (companies.size - 1))
                .buttonAction {
                    subscribeNotificationListener.onDeleteClicked(company)
                }.addTo(this)

        }


        DetailTitleView_()
            .id("district-section-title")
            .title(context.getString(R.string.label_location))
            .addIf(districts.isNotEmpty(), this)


        districts.forEachIndexed { index, district ->
            SubscribeItemView_()
                .id(district.id)
                .subscribeItem(district)
                .showDivider(index < (districts.size - 1))
                .showTopDivider(index == 0)
                .buttonAction {
                    subscribeNotificationListener.onDeleteClicked(district)
                }.addTo(this)
        }

        // The random id makes this a new model on every build. With isEmpty true, it shows a blank
        // title, the description subtitle, the notification tab icon and no button. With isEmpty
        // false, it shows the no-connected-item title, a blank subtitle, the disabled icon and a
        // connect button that calls onEmptyViewActionClicked.
        EmptyView_()
            .id(UUID.randomUUID().toString())
            .title(if (isEmpty) " " else context.getString(R.string.text_no_connected_item))
            .subTitle(if (isEmpty) context.getString(R.string.text_no_connected_description) else " ")
            .withIcon(true)
            .icon(if (isEmpty) R.drawable.ic_tab_notification else R.drawable.ic_notification_disable)
            .hasAction(!isEmpty).buttonText(context.getString(R.string.action_connect))
            .buttonAction {
                subscribeNotificationListener.onEmptyViewActionClicked()
            }
            .addIf(if (companies.isEmpty() && districts.isEmpty()) true else false, this)

    }
}
