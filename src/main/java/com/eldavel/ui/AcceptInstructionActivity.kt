/*
 * A screen that lets the user accept an instruction passed in through its launching intent.
 * onCreate reads the instruction id and wires two buttons. The review button closes the screen,
 * and the upload button asks the view model to accept the instruction. The result is observed
 * against this activity, which switches the upload button between progress and normal states. On
 * success it shows the server message and restarts the main activity in a cleared task. All click
 * subscriptions share one CompositeDisposable, which is released in onDestroy.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityAcceptInstructionBinding
import com.eldavel.entity.DetailInstruction
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.Util
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AcceptInstructionActivity : BaseActivity<ActivityAcceptInstructionBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAcceptInstructionBinding
    = ActivityAcceptInstructionBinding::inflate

    @Inject
    lateinit var programViewModel:ProgramViewModel
    /**
     * Collects both click subscriptions so they can all be disposed at once in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        // Key the caller uses to put the DetailInstruction parcelable into the intent.
        const val EXTRA_INSTRUCTION = "extra-instruction"
    }

    /**
     * Each upload click starts a new request and a new observer tied to this activity's lifecycle.
     * A null id is passed on unchanged.
     */
    private fun acceptInstruction(instructionId:Int?) {
        programViewModel.acceptInstruction(instructionId).observe(this) {
            when(it.status) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    // If a success carries no data, only the progress state is cleared and the
                    // screen stays open.
                    it.data?.let { baseResponse ->
                        Util.showMessage(this@AcceptInstructionActivity, baseResponse.msg)
                        intentFactory.createIntentMainActivity(this)
                            .apply {
                                // Together these flags empty the task, so the main activity
                                // becomes the only screen. finish then closes this one.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(this)
                                finish()
                            }
                    }
                }
                else -> {
                    // Any status other than loading or success is treated as an error. If
                    // errorMessage is null, no message is shown.
                    hideProgress()
                    it.errorMessage?.show(this@AcceptInstructionActivity)
                }
            }
        }
    }

    private fun hideProgress() {
        binding.uploadButton.apply {
            hideProgress(R.string.upload)
        }
    }

    private fun showProgress() {
        binding.uploadButton.apply {
            showProgress {
                buttonText = getString(R.string.execute)
                progressColor = ContextCompat.getColor(this@AcceptInstructionActivity,R.color.text)
            }
        }
    }

    /**
     * Builds the screen from the instruction in the launching intent and connects the review and
     * upload buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // From API 33 the typed lookup is used. Older versions use the untyped call with a safe
        // cast. In both cases a missing or wrong-typed extra gives null.
        val instruction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_INSTRUCTION,
                DetailInstruction::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<android.os.Parcelable>(EXTRA_INSTRUCTION) as? DetailInstruction
        }
        val instructionId = instruction?.instructionId
        // Binds the upload button to this activity so that showProgress and hideProgress can
        // change its state.
        bindProgressButton(binding.uploadButton)

        compositeDisposable.add(binding.reviewButton.clicks().subscribe {
            finish()
        })

        compositeDisposable.add(binding.uploadButton.clicks().subscribe {
            acceptInstruction(instructionId)
        })
    }

    override fun onDestroy() {
        // Disposes the click subscriptions before the view goes away, so no click handler runs
        // after destruction.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
