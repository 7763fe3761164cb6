/*
 * Lets the user pick a report's tools from chips, in one of two modes chosen by an intent flag. In
 * report mode, the Report from the intent supplies both the category tools and the free-text
 * "other tools". Each toggle, added chip or removed chip is written straight to the view model
 * through updateUserReport, so save only closes the screen. In edit mode, tools come from
 * EditMetaData and other tools are hidden; save sends the checked tool ids through editReport,
 * then posts an AmaranEvent and finishes on success. Typed names reach the activity as a
 * ToolsEvent over EventBus, so it registers in onCreate and unregisters in onDestroy.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityReportToolsBinding
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.Report
import com.eldavel.entity.Tools
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditReportBody
import com.eldavel.util.Util

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportToolsActivity : BaseBackActivity<ActivityReportToolsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportToolsBinding
        get() = ActivityReportToolsBinding::inflate

    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned only in report mode, from the "extra-report" extra; as a lateinit it must be set
     * before any read.
     */
    private lateinit var report: Report
    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Read from "extra-edit-mode". It decides where the tools come from, whether chip toggles are
     * saved at once, and what the save button does.
     */
    private var isEditToolsMode: Boolean = false

    private var editMetaData: EditMetaData? = null

    /**
     * The chips write their checked state into the selected flag of these objects. In report mode
     * they are the same objects as report.category.tools, so those changes are part of the report
     * passed to updateUserReport.
     */
    private val toolsList = mutableListOf<Tools>()

    /**
     * Rebuilt on each save in edit mode, holding the toolId of every checked tool; it is sent as
     * tools_list.
     */
    private val selectedTools = mutableListOf<Int>()


    /**
     * Carries a typed tool name from the dialog callback to handleUpdateData.
     */
    data class ToolsEvent(val text: String)


    // init other chips from user input
    private fun createNewChip(text: String): Chip {
        return Chip(this).apply {
            setChipDrawable(ChipDrawable.createFromAttributes(this@ReportToolsActivity, null, 0, R.style.ChipRemovable))
            this.text = text
            setTextColor(
                ContextCompat.getColorStateList(
                    this@ReportToolsActivity,
                    R.color.white
                )
            )
            isCheckable = false
            isClickable = true
            isCloseIconVisible = true
            closeIconTint =
                ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.white)
            chipBackgroundColor =
                ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.sky)
            chipStrokeColor =
                ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.sky)
            chipStrokeWidth = resources.getDimension(R.dimen.chip_stroke_thickness)
            // Removes the chip and the first matching name from otherTools, then saves the report;
            // the name used is the text given when the chip was created.
            setOnCloseIconClickListener {
                binding.otherToolsChips.removeView(this)
                report.otherTools.remove(text)
                reportViewModel.updateUserReport(report)
            }
        }
    }

    private fun editTools() {
        // Sends only the checked ids under type "tools"; report_id is null if no metadata was
        // read. On success the spinner is hidden, AmaranEvent(true, reportId) is posted and the
        // screen closes. Any other status hides the spinner and shows the error message if there
        // is one.
        reportViewModel.editReport(
            EditReportBody(
                type = "tools",
                report_id = editMetaData?.reportId,
                tools_list = selectedTools
            )
        ).observe(this) {

            when (it.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress()
                    EventBus.getDefault().post(AmaranEvent(true, editMetaData?.reportId))
                    finish()
                }
                else -> {
                    showProgress()
                    it.errorMessage?.show(this)
                }
            }

        }
    }


    private fun enableSaveButton(enable: Boolean) {
        binding.saveButton.isEnabled = enable
        binding.saveButton.backgroundTintList = if (enable) {
            ContextCompat.getColorStateList(this, R.color.sky)
        } else {
            ContextCompat.getColorStateList(this, R.color.gray)
        }
    }

    private fun initChipsGroup() {
        for (tools in toolsList) {
            val chip = Chip(this)
            chip.setChipDrawable(ChipDrawable.createFromAttributes(this, null, 0, R.style.ChipFilter))
            chip.apply {
                text = tools.toolName
                setTextColor(ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.navy))
                checkedIcon =
                    ContextCompat.getDrawable(this@ReportToolsActivity, R.drawable.checkmark_icon)
                isCheckable = true
                isClickable = true
                // The initial state is set before the listener is attached, so preselected tools
                // do not trigger a save.
                isChecked = tools.selected
                chipBackgroundColor =
                    ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.tool_chip_background)
                chipStrokeColor =
                    ContextCompat.getColorStateList(this@ReportToolsActivity, R.color.sky)
                chipStrokeWidth = resources.getDimension(R.dimen.chip_stroke_thickness)
                // Each toggle updates the Tools object, saves the report outside edit mode and
                // rechecks the save button. For example, unchecking the only checked tool disables
                // save.
                setOnCheckedChangeListener { _, checked ->
                    timber.log.Timber.d("change the state : $checked")
                    tools.selected = checked
                    if (!isEditToolsMode) reportViewModel.updateUserReport(report)
                    enableSaveButton(selectedToolsFilter(toolsList).isNotEmpty())
                }
                binding.toolsChips.addView(this)
            }
        }
    }

    /**
     * Returns a new list; an empty result keeps save disabled.
     */
    private fun selectedToolsFilter(tools: List<Tools>): List<Tools> {

        return tools.filter {
            it.selected
        }.toList()

    }

    @SuppressLint("CheckResult")
    private fun showInputDialog() {
        // The callback runs when the positive button is pressed. The text is posted as a
        // ToolsEvent rather than added here.
        MaterialDialog(this).show {
            input(
                hintRes = R.string.hint_tool_name, inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            ) { _, text ->
                EventBus.getDefault().post(ToolsEvent(text.toString()))
            }

            positiveButton(R.string.confirm_selection)
            negativeButton(R.string.form_cancel)

        }
    }

    private fun showProgress(show: Boolean = false) {
        binding.toolsProgressBar.visibility =
            if (show) VISIBLE else GONE
    }

    /**
     * Runs on the main thread because it adds a view. The name is stored in the report and
     * persisted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ToolsEvent) {
        val chip = createNewChip(event.text)
        binding.otherToolsChips.addView(chip)

        // store "other tools"

        report.otherTools.add(event.text)
        reportViewModel.updateUserReport(report)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        EventBus.getDefault().register(this)

        intent.also { mIntent ->
            isEditToolsMode = mIntent.getBooleanExtra("extra-edit-mode", false)

            if (isEditToolsMode) {
                mIntent?.let {
                    // API 33 and up use the typed lookup; older versions cast with as?, so an
                    // extra of the wrong type yields null.
                    editMetaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        mIntent.getParcelableExtra(
                            "extra-edit-meta-data",
                            EditMetaData::class.java
                        )
                    } else {
                        mIntent.getParcelableExtra<Parcelable>("extra-edit-meta-data") as? EditMetaData
                    }
                    // Without metadata, toolsList stays empty and save stays disabled.
                    editMetaData?.let {
                        toolsList.addAll(it.tools)
                    }
                }
            } else {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mIntent.getParcelableExtra("extra-report", Report::class.java)
                } else {
                    mIntent.getParcelableExtra<Parcelable>("extra-report") as? Report
                })?.let {
                    report = it
                }
                toolsList.addAll(report.category.tools)
            }


        }


        // Runs before the chips exist, so the button starts out matching the preselected tools.
        enableSaveButton(selectedToolsFilter(toolsList).isNotEmpty())

        initChipsGroup()


        compositeDisposable.add(binding.saveButton.clicks().subscribe {

            // In edit mode the ids are collected only at save time. In report mode changes were
            // already saved on each toggle, so the screen just closes.
            if (isEditToolsMode) {

                selectedTools.clear()
                toolsList.forEach {
                    if (it.selected) {
                        selectedTools.add(it.toolId)
                    }
                }
                editTools()
            } else {
                finish()
            }

        })

        // if in edit mode, don't init "other tools" chips
        if (!isEditToolsMode) {

            // init "other tools" chips from the report
            if (report.otherTools.isNotEmpty()) {
                // Only rebuilds chips for stored names; createNewChip does not touch the report,
                // so no name is added twice.
                for (otherTools in report.otherTools) {
                    val chip = createNewChip(otherTools)
                    binding.otherToolsChips.addView(chip)
                }
            }

        }

        binding.addToolsChip.visibility = if (isEditToolsMode) GONE else VISIBLE
        binding.otherTitle.visibility = if (isEditToolsMode) GONE else VISIBLE

        // add "other tools" chip
        compositeDisposable.add(binding.addToolsChip.clicks().subscribe {
            // A size of 9 or less opens the dialog, so at most 10 names can exist: at 9 one more
            // is allowed, and at 10 the message is shown.
            if (report.otherTools.size <= 9) {
                showInputDialog()
            } else {
                Util.showMessage(this, "Maximum 10")
            }
        })

    }


    override fun onDestroy() {
        // Balances the register call in onCreate. Clearing the disposables drops both click
        // subscriptions.
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
        super.onDestroy()
    }


}
