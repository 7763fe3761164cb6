/*
 * Shows a checklist for one ReportAspect received through the launching intent, lets the user tick
 * its items, and returns the edited aspect as the activity result. onCreate reads the extra,
 * attaches the checklist controller to the RecyclerView, then bindData fills the controller and
 * header and collects the ids of items that are already checked. Each tick comes back through
 * onChecklistChecked, which writes the flag into reportAspect and keeps selectedId in step so the
 * save button shows a count. Every call to finish, from the save button or elsewhere, returns the
 * aspect with RESULT_OK.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityReviewChecklistBinding
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportAspect
import com.eldavel.epoxy.controller.ReportAspectChecklistController
import com.eldavel.epoxy.listener.ReportAspectChecklistListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ReviewChecklistActivity : BaseBackActivity<ActivityReviewChecklistBinding>(),
    ReportAspectChecklistListener {

    private lateinit var reportAspect: ReportAspect
    private val compositeDisposable = CompositeDisposable()
    private val warningCheckItemController = ReportAspectChecklistController(this)
    /**
     * Ids of the checked items; only its size is read, and that size drives the save button label.
     */
    private val selectedId = arrayListOf<Int>()

    private fun bindData(reportAspect: ReportAspect) {
        supportActionBar?.title = reportAspect.name
        warningCheckItemController.setData(reportAspect)
        binding.titleTextView.text =
            when (reportAspect.aspectType) {
                // Photo, safety and work aspects get a yes/no header; any other type, quantity
                // included, gets the average header.
                ASPECT_TYPE_PHOTO, ASPECT_TYPE_SAFETY, ASPECT_TYPE_WORK -> getString(R.string.yes_no)
                else -> getString(R.string.average)
            }
        // Seeds the selection from flags already stored on the items, so a reopened aspect with
        // two checked items shows a count of 2 at once.
        reportAspect.item.forEach {
            if (it.checked) {
                selectedId.add(it.id)
            }
        }
        updateUI()
    }

    private fun updateResultData(id: Int, checked: Boolean) {
        // Linear scan that updates only the first item with a matching id; an unknown id leaves
        // the aspect unchanged.
        for ((index, warningCheckItem) in reportAspect.item.withIndex()) {
            if (warningCheckItem.id == id) {
                reportAspect.item[index].checked = checked
                break
            }
        }
    }

    private fun updateUI() {
        binding.saveButton.text =
            if (selectedId.isEmpty()) {
                getString(R.string.action_save)
            } else {
                getString(R.string.add_x_item_item, selectedId.size)
            }
    }

    override fun finish() {
        val intent = Intent()
        // The result carries the same reportAspect whose item flags were changed in place, so the
        // caller receives every tick.
        intent.putExtra(EXTRA_REPORT_ASPECT, reportAspect)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onChecklistChecked(id: Int, checked: Boolean) {
        Timber.d("id : $id is checked : $checked")
        // The model flag is written first, then the id list, and the label is refreshed from the
        // list.
        updateResultData(id, checked)
        if (checked) {
            selectedId.add(id)
        } else {
            selectedId.remove(id)
        }
        updateUI()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityReviewChecklistBinding =
        { ActivityReviewChecklistBinding.inflate(it) }

    override fun onImageClicked(identifier: String?, remotePhoto: List<RemotePhoto>) {
        startActivity(
            intentFactory.createIntentImageViewerActivity(
                this,
                identifier,
                remotePhoto,
                false,
                -1,
                -1
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // The typed getParcelableExtra overload exists only from API 33
        val aspect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_REPORT_ASPECT, ReportAspect::class.java)
        } else {
            // On older versions the safe cast gives null when the extra holds some other
            // Parcelable type.
            intent.getParcelableExtra<Parcelable>(EXTRA_REPORT_ASPECT) as? ReportAspect
        }
        if (aspect != null) {
            reportAspect = aspect
        }

        with(binding.reviewChecklistRecyclerView) {
            layoutManager = LinearLayoutManager(this@ReviewChecklistActivity)
            setController(warningCheckItemController)
        }

        bindData(reportAspect)

        // The click subscription is held here so onDestroy can dispose it along with the activity.
        compositeDisposable.add(
            binding.saveButton.clicks().subscribe { finish() }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_REPORT_ASPECT = "extra-report-aspect"
        const val EXTRA_SELECTED_ID = "extra-selected-id"
        const val REQUEST_CODE_REVIEW_CHECKLIST = 2000
        const val ASPECT_TYPE_PHOTO = "photo"
        const val ASPECT_TYPE_SAFETY = "safety"
        const val ASPECT_TYPE_WORK = "work"
        const val ASPECT_TYPE_QUANTITY = "quantity"
    }
}
