/*
 * Shows the image at report.category.imageTpm with a loading spinner, and on back either reopens
 * the report view or just closes. onCreate reads the Report and the EXTRA_OPEN_REPORT_DRAFT flag,
 * then shows the progress bar. It then starts a Glide bitmap load whose listener hides the bar.
 * The toolbar's navigation button and the back press both go through handleOnBackPressed.
 */
package com.eldavel.ui

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityReportTpmViewerBinding
import com.eldavel.entity.Report
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ReportTpmViewerActivity : BaseBackActivity<ActivityReportTpmViewerBinding>() {

    private lateinit var report: Report
    /**
     * Read from the intent in onCreate, and true when the extra is absent.
     */
    private var openReportDraft: Boolean = true

    override val bindingInflater: (LayoutInflater) -> ActivityReportTpmViewerBinding =
        ActivityReportTpmViewerBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }
        // report must be set here, because the image load below reads it at once and throws
        // otherwise.
        extraReport?.let {
            report = it
        }

        openReportDraft = intent.getBooleanExtra(EXTRA_OPEN_REPORT_DRAFT, true)

        binding.progressBar.visibility = View.VISIBLE
        GlideApp
            .with(this)
            .asBitmap()
            .load(report.category.imageTpm)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(BitmapTransitionOptions.withCrossFade())
            .listener(SimpleRequestListener(
                onRequest = {
                    binding.progressBar.visibility = View.GONE
                }
            ))
            .into(binding.imageViewer)

        binding.toolbar.setNavigationOnClickListener { handleOnBackPressed() }
    }

    override fun handleOnBackPressed() {
        // When the flag is false, the activity only closes and returns to whatever started it.
        if (openReportDraft) {
            startActivity(intentFactory.createIntentReportViewActivity(this, report))
        }
        finish()
    }

    companion object {
        const val EXTRA_OPEN_REPORT_DRAFT = "extra-open-report-draft"
    }
}
