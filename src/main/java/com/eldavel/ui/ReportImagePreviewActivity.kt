/*
 * Shows a report's photos in a tabbed pager and opens it on the tab that matches the report's
 * photo mode. onCreate reads the report and an image type from the intent. It asks
 * ReportImageActivity.generatePhotoMode for a mode string and maps that string to a tab index. It
 * then builds the pager adapter from the report UUID, the tab titles and the image type, attaches
 * the tab mediator, and only then selects that index.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayoutMediator
import com.eldavel.R
import com.eldavel.adapter.ImagePreviewPagerAdapter
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityReportImagePreviewBinding
import com.eldavel.entity.Report
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class ReportImagePreviewActivity :
  BaseBackActivity<ActivityReportImagePreviewBinding>() {

  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
  override val bindingInflater: (LayoutInflater) -> ActivityReportImagePreviewBinding =
    ActivityReportImagePreviewBinding::inflate

  override fun androidInjector(): AndroidInjector<Any>  = dispatchingAndroidInjector

  private var imageExtraType = 0
  /**
   * This default stays in place when the intent carries no report, so the pager opens on the first
   * tab.
   */
  private var activeMode = "sebelum"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    setSupportActionBar(binding.toolbar)

    // API 33 added a typed getParcelableExtra. Older versions use the deprecated form with a safe
    // cast, which yields null when the extra is missing or is not a Report.
    val report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("extra-report", Report::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>("extra-report") as? Report
    }
    imageExtraType = intent.getIntExtra("extra-image-type", 0)

    if (report != null) {
      activeMode = ReportImageActivity.generatePhotoMode(report, imageExtraType)
    }

    // Opens the tab that matches the report's current photo mode
    val pos = when(activeMode) {
      "sebelum" -> 0
      "semasa" -> 1
      else -> 2
    }

    val tabs = resources.getStringArray(R.array.preview_photo_mode)
    // A null report gives the adapter a null UUID rather than stopping the screen.
    binding.previewPager.adapter = ImagePreviewPagerAdapter(this, report?.reportUuid, tabs, imageExtraType)
    TabLayoutMediator(binding.tabLayout, binding.previewPager) { tab, position ->
      tab.text = tabs[position]
    }.attach()

    // Any mode other than "sebelum" or "semasa" selects index 2, the third tab.
    binding.previewPager.setCurrentItem(pos)
  }

}
