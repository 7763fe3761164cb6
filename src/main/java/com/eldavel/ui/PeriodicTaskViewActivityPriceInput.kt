/*
 * Sends two entered price strings, either of which may be null, to the activity as one draft edit.
 * The first argument fills priceSlk and the second fills price.
 */
package com.eldavel.ui

import com.eldavel.entity.PeriodicTaskMenu
import com.eldavel.rest.body.EditPeriodicBody

internal class PeriodicTaskViewActivityPriceInput(private val taskMenu: PeriodicTaskMenu, private val activity: PeriodicTaskViewActivity) : Function2<String?, String?, Unit> {
  override fun invoke(priceSlk: String?, price: String?) {
    var body = EditPeriodicBody(taskMenu.typeId, activity.periodicId)
    body.price = price
    body.priceSlk = priceSlk
    activity.editPeriodicDraft(body)
  }
}
