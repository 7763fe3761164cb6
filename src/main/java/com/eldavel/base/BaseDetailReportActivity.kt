/*
 * Abstract base activity for a report detail screen. It shows a horizontal, page-snapping strip of
 * report photos with a position counter, and a vertical detail list whose Epoxy controller a
 * subclass supplies. It also carries header share and notification buttons, a bottom action bar
 * and an extendable edit button. onCreate must run before bindData or setOverlapTopItem, because
 * it creates the thumbnail controller and caches the layout params they use. bindData fills
 * imagesReport, which the strip, the counter and the image viewer all read; every click stream
 * goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.bottomsheet.NotificationOptionBottomSheet
import com.eldavel.databinding.ActivityBaseDetailReportBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BaseDetailReport
import com.eldavel.entity.RemotePhoto
import com.eldavel.epoxy.controller.ImageThumbnailController
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.abs

/**
 * Subclasses supply the detail list controller and handle share, edit, subscription, image viewing
 * and the load-more decision.
 */
abstract class BaseDetailReportActivity : BaseBackActivity<ActivityBaseDetailReportBinding>(), LoadMoreCallback {
    companion object {
        const val EXTRA_REPORT_ID = "extra-report-id"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityBaseDetailReportBinding
        get() = ActivityBaseDetailReportBinding::inflate

    private val compositeDisposable = CompositeDisposable()
    /**
     * Created with this activity as its LoadMoreCallback, so it calls back into onLoadMore;
     * onCreate attaches it to the detail list.
     */
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    /**
     * Overrides the target computation so the counter changes as soon as a fling picks its page,
     * before the scroll settles; NO_POSITION (no snap target) leaves the counter as it was.
     */
    private val pageSnapHelper: PagerSnapHelper = object : PagerSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (position != RecyclerView.NO_POSITION) {
                updateImageDescription(position)
            }
            return position
        }
    }

    /**
     * Backing list for the photo strip, the counter total and the image viewer; it is mutated in
     * place, so those readers see the same contents.
     */
    private val imagesReport = mutableListOf<RemotePhoto>()
    /**
     * Null until bindHeader builds it; the notification sheet's switches change its flags, and its
     * submit passes it to sendSubscription.
     */
    private var subscribeBody: SubscribeBody? = null
    private lateinit var thumbnailImageController: ImageThumbnailController

    /**
     * Cached in onCreate so that setOverlapTopItem can change margins without re-reading and
     * casting the params.
     */
    private var constrainLayoutParams: ConstraintLayout.LayoutParams? = null
    private var coordinatorLayoutParams: CoordinatorLayout.LayoutParams? = null

    abstract fun hideEditFabWhenReachDown(): Boolean
    abstract fun detailUiController(): EpoxyController
    abstract fun sendSubscription(subscribeBody: SubscribeBody?)
    abstract fun shareReport()
    abstract fun showEditReportChoice()
    abstract fun openImageViewer(photos: List<RemotePhoto>)

    fun bindData(report: BaseDetailReport, preferenceProvider: PreferenceProvider) {
        bindHeader(report, preferenceProvider)

        // By operator precedence this reads size > 1 OR (non-empty AND first photo is neither
        // "rain" nor "dummy"). Two photos always show the counter; a single "rain" photo hides it.
        updateUIVisibility(report.remotePhoto.size > 1 || !report.remotePhoto.isEmpty()
                && (report.remotePhoto[0].category != "rain" && report.remotePhoto[0].category != "dummy"))

        sortReportImages(report.remotePhoto)

        // Appended after the sort, so the docket image is the last page and is counted in the
        // counter total.
        report.docketImage()?.let {
            imagesReport.add(RemotePhoto(1, "docket", 0.0, 0.0, it.dateCreated, it.image))
        }

        thumbnailImageController.setData(imagesReport)
        // Resets the counter to the first page, e.g. 1 of 4 after binding three photos plus a
        // docket.
        updateImageDescription()
    }

    fun bindProgramProgress(visible: Boolean = false, progress: Int, totalReport: String) {
        with(binding.baseProgramProgressView) {
            this.visibility = if (visible) View.VISIBLE else View.GONE
            this.progress = progress
            this.totalReport = totalReport
        }
    }

    /**
     * The notification button is shown only when the report has notification data. The share
     * stream's error handler shows a message instead of letting the error go unhandled.
     */
    private fun bindHeader(report: BaseDetailReport, preferenceProvider: PreferenceProvider) {
        binding.baseShareButton.show()
        if (report.hasNotification()) {
            binding.baseNotificationButton.show()
        } else {
            binding.baseNotificationButton.hide()
        }

        compositeDisposable.add(
            binding.baseShareButton
                .clicks()
                .subscribe({
                        shareReport()
                }, {
                    Util.showMessage(this@BaseDetailReportActivity, getString(R.string.cannot_find_one_tap_data))
                })
        )

        compositeDisposable.add(
            binding.baseNotificationButton
                .clicks()
                .subscribe {
                    showNotificationOption(report)
                }
        )

        compositeDisposable.add(
            binding.baseViewImageButton
                .clicks()
                .subscribe {
                    // The viewer receives the live list, including any docket image.
                    openImageViewer(imagesReport)
                }
        )

        // Prepare for (Un)Subscription body
        subscribeBody = SubscribeBody(
                report.companyId(),
                false,
                report.districtId(),
                false,
                preferenceProvider.pushyToken,
                report.categoryId()
        )
    }

    /**
     * The counter text and the view-image button always share one visibility.
     */
    private fun updateUIVisibility(visible: Boolean = false) {
        val modifiedVisibility = if (visible) View.VISIBLE else View.GONE

        binding.baseCounterTextView.visibility = modifiedVisibility
        binding.baseViewImageButton.visibility = modifiedVisibility
    }

    /**
     * Formats the image_count resource with a 1-based position and the total, e.g. snap position 2
     * of 5 images gives arguments 3 and 5.
     */
    @SuppressLint("SetTextI18n")
    private fun updateImageDescription(position: Int = 0) {
        val context = this@BaseDetailReportActivity
        val title = context.getString(R.string.image_count)
        val counter = String.format(title, position + 1, imagesReport.size)

        with(binding) {
            baseCounterTextView.text = counter
        }
    }

    /**
     * hasReportId selects the status colour (primary or red), the button label and its tint. The
     * click handler passes the hasReportId value captured at this call to actionButton.
     */
    fun setBottomBarVisibility(
        visible: Boolean = false,
        hasReportId: Boolean = false,
        showCreateButton: Boolean = false,
        statusText: String = "",
        actionButton: (Boolean) -> Unit
    ) {
        with (binding) {
            bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
            statusTextView.text = statusText
            statusTextView.setTextColor(
                if (hasReportId) {
                    ContextCompat.getColor(this@BaseDetailReportActivity, R.color.primaryColor)
                } else {
                    ContextCompat.getColor(this@BaseDetailReportActivity, R.color.redBadgeColor1)
                }
            )
            createReportButton.also {
                it.visibility = if (showCreateButton) View.VISIBLE else View.GONE
                it.text = getString(if (hasReportId) R.string.process_report else R.string.create_associate_report)
                it.backgroundTintList = if (hasReportId) {
                    ContextCompat.getColorStateList(this@BaseDetailReportActivity, R.color.secondaryColor)
                } else {
                    ContextCompat.getColorStateList(this@BaseDetailReportActivity, R.color.primaryColor)
                }
            }

            compositeDisposable.add(
                createReportButton
                    .clicks()
                    .subscribe {
                        actionButton(hasReportId)
                    }
            )
        }
    }

    /**
     * extended chooses between extend() and shrink(); text and icon default to the
     * build-new-report label and the add icon.
     */
    fun setEditVisibility(extended: Boolean, textFab: String = this@BaseDetailReportActivity.getString(R.string.build_new_report), iconRes: Int = R.drawable.ic_round_library_add_24) {
        val fab = binding.baseEditReport.apply {
            if (extended) extend() else shrink()
        }

        fab.text = textFab
        fab.icon = ContextCompat.getDrawable(this@BaseDetailReportActivity, iconRes)
    }

    /**
     * With overlap, the detail list's top margin is size88 and the line's bottom margin is size72;
     * without it, they are 0 and size64. The params are reassigned so the views pick up the new
     * margins.
     */
    fun setOverlapTopItem(overlap: Boolean = false) {
        coordinatorLayoutParams?.topMargin = if (overlap) resources.getDimensionPixelOffset(R.dimen.size88) else 0
        binding.baseDetailRecyclerView.layoutParams = coordinatorLayoutParams

        constrainLayoutParams?.bottomMargin = if (overlap) resources.getDimensionPixelOffset(R.dimen.size72) else resources.getDimensionPixelOffset(R.dimen.size64)
        binding.dummyLine.layoutParams = constrainLayoutParams
    }

    fun showProgress(visible: Boolean = false) {
        binding.baseDetailProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAppbarExpanded(expanded: Boolean) {
        binding.baseAppBar.setExpanded(expanded)
    }

    /**
     * Does nothing unless toTop is true.
     */
    fun scrollToTop(toTop: Boolean = false) {
        if (toTop) {
            binding.baseDetailRecyclerView.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.baseToolbar)

        binding.baseShareButton.hide()
        binding.baseNotificationButton.hide()

        // The result is passed to the controller as its customAspectRatio.
        val columnCount = Util.findProperAspectRatio(windowManager, resources.getDimension(R.dimen.size240))
        // Taps open the viewer only for real photos; "rain" and "dummy" items are ignored.
        thumbnailImageController = ImageThumbnailController(this, roundedCorner = false, customAspectRatio = columnCount, action = {
            if (it is RemotePhoto
                    && it.category != "rain"
                    && it.category!= "dummy")
            {
                openImageViewer(imagesReport)
            }
        })

        with(binding.basePhotoRecyclerView){
            setController(thumbnailImageController)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            // SnapHelper.attachToRecyclerView throws if the view already has a fling listener, so
            // it is cleared first.
            onFlingListener = null
            pageSnapHelper.attachToRecyclerView(this)
        }

        with(binding.baseDetailRecyclerView){
            setController(detailUiController())
            layoutManager = LinearLayoutManager(this@BaseDetailReportActivity)
            addOnScrollListener(loadMoreListener)
        }

        compositeDisposable.add(binding.baseCloseButton.clicks().subscribe { finish() })

        compositeDisposable.add(binding.baseEditReport.clicks().subscribe { showEditReportChoice() })

        // The edit button appears only when the app bar is fully collapsed, e.g. totalScrollRange
        // 300 and verticalOffset -300; any other offset hides it.
        binding.baseAppBar.addOnOffsetChangedListener { appBar, verticalOffset ->
            if (appBar != null && abs(verticalOffset) == appBar.totalScrollRange) {
                // Toolbar is fully collapsed
                binding.baseEditReport.show()
            } else {
                binding.baseEditReport.hide()
            }
        }

        // Pushes the toolbar below the system bars by setting its top margin to the top inset. It
        // returns CONSUMED so the app bar's children do not apply the insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.baseAppBar) { _, insets ->
            (binding.baseToolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            }
            WindowInsetsCompat.CONSUMED
        }

        // These casts assume the dummy line sits in a ConstraintLayout and the detail list in a
        // CoordinatorLayout.
        constrainLayoutParams = binding.dummyLine.layoutParams as ConstraintLayout.LayoutParams
        coordinatorLayoutParams = binding.baseDetailRecyclerView.layoutParams as CoordinatorLayout.LayoutParams
    }

    override fun onDestroy() {
        // Disposes every click subscription added here and in the bind methods before the views
        // are torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onLoadMore() {
        // Only when the subclass opts in is the button shrunk and the listener's loading flag
        // reset so it can fire again; otherwise the flag is left as it is.
        if (hideEditFabWhenReachDown()) {
            binding.baseEditReport.shrink()
            loadMoreListener.setLoading(false)
        }
    }

    /**
     * Drops "static_map" photos. If nothing remains, imagesReport keeps its previous contents
     * instead of being cleared.
     */
    private fun sortReportImages(list: List<RemotePhoto>) {
        val filteredList = list.filter { photo -> photo.category != "static_map" }

        if (filteredList.isNotEmpty()) {
            imagesReport.clear()
            imagesReport.addAll(filteredList)
        }
    }

    private fun showNotificationOption(report: BaseDetailReport) {
        // Without notification options the tap does nothing. companyName() must be non-null here
        // or the !! throws.
        val option = report.notificationOption()
        if (option != null) {
            option.companyName = report.companyName()!!
            option.districtName = "${report.categoryName()} - ${report.districtName()}"
            // Seeds the body with the option's current company and district flags so an unchanged
            // submit sends the existing state.
            subscribeBody?.companySubscribe = option.company
            subscribeBody?.districtSubscribe = option.district
            NotificationOptionBottomSheet.newInstance(option).apply {
                this.listener = object : NotificationOptionBottomSheet.NotificationOptionListener {
                    override fun onSubmitButtonClicked() = sendSubscription(subscribeBody)
                    override fun onSwitchCheckChanged(type: Int, isChecked: Boolean) {
                        // Switch type 1 toggles the company subscription; any other type toggles
                        // the district one.
                        if (type == 1) {
                            subscribeBody?.companySubscribe = isChecked
                        } else {
                            subscribeBody?.districtSubscribe = isChecked
                        }
                    }
                }
            }.show(supportFragmentManager, "notif-option")
        }
    }
}
