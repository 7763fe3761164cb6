/*
 * Lets the logged user draw a signature on a pad and upload it, or see an existing one passed in
 * the intent. With a signature extra the activity starts in edit mode and shows the stored image.
 * The first reset press swaps the image for an empty pad and ends edit mode, and later presses
 * clear the pad. The pad's listener and the two enable helpers keep the reset and update buttons
 * enabled and tinted to match whether anything is drawn. Pressing update saves the drawing to a
 * file and uploads it; on success it notifies the profile screen and closes.
 */
package com.eldavel.ui


import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.github.gcacace.signaturepad.views.SignaturePad
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivitySignatureBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.ui.fragment.ProfileFragment
import com.eldavel.util.GlideApp
import com.eldavel.util.Util

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class SignatureActivity : BaseBackActivity<ActivitySignatureBinding>() {
    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Holds the button click subscriptions; cleared in onDestroy so they do not outlive the
     * activity.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Existing signature passed as a string extra and handed to Glide; null means the pad is shown
     * from the start.
     */
    private var signature: String? = null
    /**
     * True only while the stored image is on screen; the first reset press turns it off for the
     * rest of the activity's life.
     */
    private var editMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        signature = intent.getStringExtra(EXTRA_SIGNTURE)
        signature?.let { signature ->
            enableResetButton(true)
            // In edit mode the reset button is labelled reset and enabled, since there is an image
            // to replace.
            binding.resetButton.text = getString(R.string.str_reset)
            editMode = true
            binding.signatureView.visibility = View.GONE
            binding.signatureImageView.visibility = View.VISIBLE
            GlideApp.with(this@SignatureActivity)
                    .asBitmap()
                    .load(signature)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.signatureImageView)
        }

        compositeDisposable.add(
            binding.resetButton.clicks()
                .subscribe {
                    // The first press leaves edit mode: the image hides, the pad shows, and the
                    // button becomes a disabled clear button until the user starts drawing.
                    if (editMode) {
                        binding.signatureImageView.visibility = View.GONE
                        binding.signatureView.visibility = View.VISIBLE
                        enableResetButton(false)
                        binding.resetButton.text = getString(R.string.str_clear)
                        editMode = false
                    } else {
                        // Clearing the pad triggers the listener's onClear below, which disables
                        // both buttons again.
                        binding.signatureView.clear()
                    }

                }
        )

        // Starting to draw enables reset, a finished stroke enables update, and a clear disables
        // both, so update is active only when there is a drawing to send.
        binding.signatureView.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                enableResetButton(true)
            }

            override fun onSigned() {
                enableUpdateButton(true)
            }

            override fun onClear() {
                enableResetButton(false)
                enableUpdateButton(false)
            }
        })

        compositeDisposable.add(
            binding.updateButton.clicks()
                .subscribe {
                    // Disabled before uploading so repeated taps do not start a second upload; the
                    // failure branch turns it back on.
                    enableUpdateButton(false)
                    uploadSignature()
                }
        )
    }

    private fun uploadSignature() {
        val loggedUser = preferenceProvider.loggedUser
        // The transparent bitmap is saved to a file together with the user id, which is null if no
        // user is stored.
        val bitmap = binding.signatureView.getTransparentSignatureBitmap()
        val file = Util.saveBitmap(this, loggedUser?.userId, bitmap)
        userViewModel.uploadSignature(file)
            .observe(this) {
                when(it.status){
                    ResourceState.LOADING -> showProgress()
                    ResourceState.SUCCESS-> {
                        hideProgress()
                        it.data?.let {
                            Util.showMessage(this,it.msg)
                        }
                        // ProfileEvent(true) is posted before finishing so subscribers can reload
                        // the profile with the new signature.
                        EventBus.getDefault().post(ProfileFragment.ProfileEvent(true))
                        finish()
                    }
                    else -> {
                        enableUpdateButton(true)
                        it.errorMessage?.show(this)
                        hideProgress()
                    }
                }
            }
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Enabled buttons get the accent tint and disabled ones the default color, so their look
     * follows isEnabled; enableResetButton does the same for the reset button.
     */
    private fun enableUpdateButton(enabled: Boolean) {
        binding.updateButton.isEnabled = enabled
        if (enabled) {
            binding.updateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.updateButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_default))
        }
    }

    private fun enableResetButton(enabled: Boolean) {
        binding.resetButton.isEnabled = enabled
        if (enabled) {
            binding.resetButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.resetButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_default))
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySignatureBinding = ActivitySignatureBinding::inflate

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra key for the existing signature string read in onCreate.
         */
        const val EXTRA_SIGNTURE = "extra-signature"
    }
}
