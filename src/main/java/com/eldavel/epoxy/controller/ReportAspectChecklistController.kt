/*
 * Builds the list shown for one report aspect: buildModels picks which sections to add from the
 * aspect's type and the lists it carries, then appends one checklist row per item. Photo aspects
 * get a single horizontal carousel built by manageReportPhotoSection, quantity aspects get one row
 * per quantity entry, and every aspect gets its checklist rows last. Taps on photos and checklist
 * toggles are passed to the listener given at construction, which is the only state the controller
 * keeps.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.R
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportAspect
import com.eldavel.epoxy.listener.ReportAspectChecklistListener
import com.eldavel.epoxy.model.HorizontalListCarouselModel_
import com.eldavel.epoxy.model.ImageTitleView_
import com.eldavel.epoxy.model.RemoteQuantityItemView_
import com.eldavel.epoxy.model.WarningCheckItemView_
import com.eldavel.util.Util
import java.util.UUID

class ReportAspectChecklistController(
    val listener: ReportAspectChecklistListener
) : TypedEpoxyController<ReportAspect>() {

    /**
     * Shows at most one card per photo category, using the first element of each filter result.
     * Cards are added in this order: sebelum, semasa, selepas, pekerja, others, main, warning,
     * response. Note that others comes before main, unlike the order of the filter calls above. If
     * no category matches, the carousel is still added with no cards.
     */
    private fun manageReportPhotoSection(data: List<RemotePhoto>) {
        val photoBeforeItem = Util.selectedRemotePhotoFilter(data, "sebelum")
        val photoCurrentItem = Util.selectedRemotePhotoFilter(data, "semasa")
        val photoAfterItem = Util.selectedRemotePhotoFilter(data, "selepas")
        val photoWorkerItem = Util.selectedRemotePhotoFilter(data, "pekerja")
        val photoMainItem = Util.selectedRemotePhotoFilter(data, "main")
        val photoOthersItem = Util.selectedRemotePhotoFilter(data, "others")
        val photoWarningItem = Util.selectedRemotePhotoFilter(data, "warning")
        val photoResponseItem = Util.selectedRemotePhotoFilter(data, "response")
        val models: MutableList<EpoxyModel<*>> = mutableListOf()

        // Every card's tap handler captures this one copy of the full input list. On a tap, the
        // listener gets the tapped photo's caption together with all photos, not just that
        // category's.
        val tempList: MutableList<RemotePhoto> = mutableListOf()
        tempList.clear()
        tempList.addAll(data)

        if (photoBeforeItem.isNotEmpty()) {
            val photo = photoBeforeItem[0]
            val model = ImageTitleView_(0)
                .id("title-sebelum-image")
                .title(R.string.ttl_sebelum)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoCurrentItem.isNotEmpty()) {
            val photo = photoCurrentItem[0]
            val model = ImageTitleView_(0)
                .id("title-current-image")
                .title(R.string.ttl_current)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoAfterItem.isNotEmpty()) {
            val photo = photoAfterItem[0]
            val model = ImageTitleView_(0)
                .id("title-after-image")
                .title(R.string.ttl_selepas)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoWorkerItem.isNotEmpty()) {
            val photo = photoWorkerItem[0]
            // Unlike the other cards, the worker card is built with 1 rather than 0.
            val model = ImageTitleView_(1)
                .id("title-pekerja")
                .title(R.string.ttl_pekerja)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoOthersItem.isNotEmpty()) {
            val photo = photoOthersItem[0]
            val model = ImageTitleView_(0)
                .id("title-others-image")
                .title(R.string.ttl_others)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoMainItem.isNotEmpty()) {
            val photo = photoMainItem[0]
            val model = ImageTitleView_(0)
                .id("title-main-image")
                .title(R.string.ttl_main)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoWarningItem.isNotEmpty()) {
            val photo = photoWarningItem[0]
            val model = ImageTitleView_(0)
                .id("title-warning-image")
                .title(R.string.ttl_warning)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }

        if (photoResponseItem.isNotEmpty()) {
            val photo = photoResponseItem[0]
            val model = ImageTitleView_(0)
                .id("title-response-image")
                .title(R.string.ttl_response)
                .firstImageUrl(photo.imageUrl)
                .imageAction {
                    listener.onImageClicked(photo.imageCaption, tempList)
                }
            models.add(model)
        }


        // Each card takes 1.15 screen widths' worth of space divided out, so the next card partly
        // shows at the edge. The fixed id "photo-report" is safe because this carousel is added at
        // most once per build.
        val horizontalModel = HorizontalListCarouselModel_()
            .id("photo-report")
            .models(models)
            .padding(Carousel.Padding.dp(16, 16))
            .numViewsToShowOnScreen(1.15F)
        horizontalModel.addTo(this)
    }


    override fun buildModels(data: ReportAspect) {

        // Only these three aspect types get the photo carousel. The isNotEmpty check keeps an
        // empty data list from producing an empty carousel.
        if (data.aspectType == "photo" || data.aspectType == "work" || data.aspectType == "safety") {
            if (data.photoPreview.isNotEmpty()) {
                manageReportPhotoSection(data.photoPreview)
            }
        }

        // Each quantity row uses the entry's uuid as its model id. Two entries with the same uuid
        // would therefore collide.
        if (data.aspectType == "quantity") {
            if (data.quantityPreview.isNotEmpty()) {
                data.quantityPreview.forEach { remoteQuantity ->
                    val qtyModel =
                        RemoteQuantityItemView_().id(remoteQuantity.uuid).quantity(remoteQuantity)
                    qtyModel.addTo(this)
                }
            }
        }

        // Checklist rows are added for every aspect type, after any photo or quantity section.
        data.item.forEach {
            // The id joins the item id with a fresh random UUID. This keeps ids distinct within
            // one build even when items share an id, but it also means a row's id differs between
            // builds.
            val model = WarningCheckItemView_().id("${it.id}${UUID.randomUUID()}")
                .warningCheckItem(it)
                .waringCheckItemListener { warningCheckUUID, checked ->
                    listener.onChecklistChecked(warningCheckUUID, checked)
                }
            model.addTo(this)
        }
    }
}
