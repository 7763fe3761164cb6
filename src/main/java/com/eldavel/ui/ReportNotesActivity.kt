/*
 * Lets the user edit a report's notes and save them. onCreate takes the report from the intent and
 * sets the toolbar title and the worker field hint from its type. It then observes the stored
 * report through ReportViewModel to fill the notes field. Two RxBinding subscriptions share one
 * CompositeDisposable, which is released in onDestroy. One re-checks the form on each text change.
 * The other, on a save click, writes the text into baseReport, calls updateUserReport and
 * finishes.
 */
package com.eldavel.ui

import android.content.res.ColorStateList
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Selection
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityReportNotesBinding
import com.eldavel.entity.Report
import com.eldavel.presentation.ReportViewModel
import javax.inject.Inject

class ReportNotesActivity : BaseBackActivity<ActivityReportNotesBinding>() {

  @Inject
  lateinit var reportViewModel: ReportViewModel

  /**
   * Set from the intent in onCreate, then replaced by each non-null report the view model emits,
   * so the save handler writes into the latest one.
   */
  private lateinit var baseReport: Report

  private val compositeDisposable = CompositeDisposable()

  override val bindingInflater: (LayoutInflater) -> ActivityReportNotesBinding =
    ActivityReportNotesBinding::inflate

  /**
   * A null emission is ignored and keeps the previous report. Null or empty notes leave the field
   * as it is. Otherwise the text is set and the cursor moves to its end, so notes "abc" put the
   * cursor at 3.
   */
  private fun dataConsumer(baseReport: Report?) {
    if (baseReport != null) {
      this.baseReport = baseReport

      val notes = baseReport.notes
      if (notes != null && notes.isNotEmpty()) {
        binding.notesEditText.setText(notes)
        binding.notesEditText.text.let {
          Selection.setSelection(it, notes.length)
        }

      }
    }
  }

  /**
   * The tint changes together with isEnabled, so a disabled button also looks inactive.
   */
  private fun enableSaveButton(enable: Boolean) {
    binding.saveButton.isEnabled = enable
    val colorRes: ColorStateList? = if (enable) {
      ContextCompat.getColorStateList(this, R.color.black)
    } else {
      ContextCompat.getColorStateList(this, R.color.unfinished_colorPrimary)
    }
    binding.saveButton.backgroundTintList = colorRes
  }

  private fun validateForm() {
    val notes = binding.notesEditText.text.toString()
    // Any non-empty text counts as valid, even text made only of spaces.
    val valid = notes.isNotEmpty()
    enableSaveButton(valid)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val report = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("extra-report", Report::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>("extra-report") as? Report
    }

    if (report != null) {
      this.baseReport = report
    }

    // Type 0 gives the reporter title, and every other type, including 6, gives the victim title.
    val toolbarTitle = if (baseReport.type == 0) {
      getString(R.string.reporter)
    } else {
      getString(R.string.victim)
    }
    binding.toolbar.title = toolbarTitle

    // The hint differs from the title only for type 6, which uses case_handler.
    val workerHint = if (baseReport.type == 0) {
      getString(R.string.reporter)
    } else if (baseReport.type == 6)  {
      getString(R.string.case_handler)
    } else {
      getString(R.string.victim)
    }
    binding.workerLayout.hint = workerHint


    setSupportActionBar(binding.toolbar)

    reportViewModel.getReport(baseReport.reportUniqueId).observe(this) {
      this.dataConsumer(it)
    }

    // Re-validates the form on every change of the notes text
    compositeDisposable.add(
      binding.notesEditText.textChanges()
        .subscribe {
          // textChanges emits the current text when subscribed, so the button state is also set
          // once on open.
          validateForm()
        }
    )

    // Saves the notes to the report when the save button is clicked
    compositeDisposable.add(
      binding.saveButton.clicks()
        .subscribe {
          // The report is changed in place and handed to updateUserReport, and the screen closes
          // without waiting for a result.
          baseReport.notes = binding.notesEditText.text.toString()

          reportViewModel.updateUserReport(baseReport)

          finish()
        }
    )

  }

  override fun onDestroy() {
    // Disposing ends the text and click subscriptions before the views are torn down.
    compositeDisposable.dispose()

    super.onDestroy()
  }


}
