/*
 * Builds one Epoxy row per user in the given list and forwards a tapped user to itemListener;
 * every build assigns fresh random ids, so diffing never matches rows from an earlier build.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.EldaVelUser
import com.eldavel.epoxy.model.EldaVelUserView_
import java.util.UUID

class EldaVelUserController(
        val itemListener: (EldaVelUser) -> Unit
) : TypedEpoxyController<List<EldaVelUser>>() {
    override fun buildModels(list: List<EldaVelUser>) {
        list.forEach {
            EldaVelUserView_()
                    .id(UUID.randomUUID().toString())
                    .rcUser(it)
                    .itemListener {
                        // The lambda's implicit it is the user captured from forEach, not a click
                        // argument.
                        itemListener(it)
                    }
                    .addTo(this)
        }

    }
}
