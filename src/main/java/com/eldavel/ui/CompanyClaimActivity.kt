/*
 * Lets the user file a company claim made of an amount, a category picked from chips and an
 * uploaded receipt image, using a ReportList and category list passed in the intent. Tapping the
 * upload area or the edit icon asks for camera and storage permissions, and only when all are
 * granted is the camera screen opened through the launcher. A returned image is compressed, then
 * uploaded as multipart, and the server's receipt URL is stored and shown. validateForm gates the
 * save button on a valid price plus a stored receipt URL, and saving posts the claim and finishes
 * on success.
 */
package com.eldavel.ui

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.models.LocationType
import com.eldavel.databinding.ActivityCompanyClaimBinding
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.ReportList
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.CompanyClaimBody
import com.eldavel.util.GlideApp
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.concurrent.Executors

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompanyClaimActivity : BaseBackActivity<ActivityCompanyClaimBinding>(),PermissionManager.PermissionCallback {

    @Inject
    lateinit var reportViewModel: ReportViewModel
    @Inject
    lateinit var companyViewModel: CompanyViewModel
    /**
     * Holds the click and text-change subscriptions made in onCreate; all are disposed together in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    private val executor = Executors.newSingleThreadExecutor()

	/**
	 * Registered as a field initializer because the Activity Result API needs registration before
	 * the activity starts; results go to activityResult.
	 */
	private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		activityResult(it.resultCode, it.data)
	}

    /**
     * Stays null until an upload succeeds; validateForm will not enable save while it is null, and
     * it is sent as the claim's receipt.
     */
    private var receiptImageUrl: String ?= null
    /**
     * If this extra is missing or not a ReportList, postCompanyClaim does nothing.
     */
    private var reportList: ReportList? = null
    /**
     * Set to the first chip's id while binding and replaced on chip clicks; stays null when no
     * categories are passed, and null is then sent in the claim.
     */
    private var selectedCategoryId : Int?= null
    companion object {
        const val EXTRA_REPORT_LIST = "extra-report-list"
        const val EXTRA_CATEGORY_LIST = "extra-category-list"
        private const val DEFAULT_MAX_AMOUNT = 9999999.0
    }
    override val bindingInflater: (LayoutInflater) -> ActivityCompanyClaimBinding
        get() = ActivityCompanyClaimBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

	    // API 33 and up uses the typed lookup; older versions use the deprecated form with a safe
	    // cast, so a wrong type gives null instead of a crash.
	    reportList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		    intent.getParcelableExtra(EXTRA_REPORT_LIST, ReportList::class.java)
	    }else {
		    @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(EXTRA_REPORT_LIST) as? ReportList
	    }

        val categoryList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_CATEGORY_LIST, FilterCategory::class.java)
        }else {
            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra(EXTRA_CATEGORY_LIST)
        }

        if(categoryList != null) {
            bindCategoryChips(categoryList)
        }

        // Stretches the price prefix to the field's height and centers it; the 5 top margin is in
        // pixels, as LayoutParams margins are.
        val textView = binding.priceLayout.prefixTextView
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = 5
        }
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER

        compositeDisposable.add(
            binding.buttonContainer.clicks().subscribe {
                // Camera access is only requested here; the camera opens from onAllGranted, so a
                // denial never reaches launchCameraPage.
                permissionManager.request()
            }
        )
        // Skips the initial emission of the current text
        compositeDisposable.add(
            binding.priceEditText.textChanges().skip(1L).subscribe {
                // Without the skip, the empty field would show the price-required error as soon as
                // the screen opens.
                validateForm()
            }
        )
        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                postCompanyClaim()
            }
        )
        compositeDisposable.add(
            binding.editImage.clicks().subscribe {
                permissionManager.request()
            }
        )

    }

    private fun bindCategoryChips(list: List<FilterCategory>) {
        // Clearing first keeps a second call from adding duplicate chips.
        binding.scopeChipGroup.removeAllViews()
        list.forEachIndexed { index, category ->
            val chip = LayoutInflater.from(this)
                .inflate(
                    R.layout.item_single_filter_chip,
                    binding.scopeChipGroup,
                    false) as Chip
            chip.setEnsureMinTouchTargetSize(false)
            chip.text = category.categoryName
            chip.id = category.categoryId
            // Checking the first chip matches selectedCategoryId being set to that chip's id just
            // below.
            chip.isChecked = index == 0
            if(index == 0) {
                selectedCategoryId = category.categoryId
            }
            chip.shapeAppearanceModel= ShapeAppearanceModel.Builder()
                .setAllCornerSizes(chip.resources.getDimension(R.dimen.battery_radius))
                .build()
            // Selection is tracked from clicks, not from the group's checked state, so only a user
            // tap changes the id after binding.
            chip.setOnClickListener {
                selectedCategoryId = category.categoryId
            }
            binding.scopeChipGroup.addView(chip)
        }
    }

	private fun activityResult(resultCode: Int, data: Intent?) {
		// A private-location item is used by its path directly; any other item is first resolved
		// to a cached File, and a null file is dropped without a message.
		if (CameraActivity.shouldHandleRequest(resultCode, data)) {
			val selectedFileItemOrNull = CameraActivity.getFirstGalleryItemOrNull(data)
			if (selectedFileItemOrNull?.locationType == LocationType.Private) {
				handleSelectedImage(selectedFileItemOrNull.contentUrl.path)
			} else {
				loadFilePath(selectedFileItemOrNull?.contentUrl) {
					it?.let { handleSelectedImage(it.absolutePath) }
				}
			}

		}
	}

    /**
     * Both the enabled flag and the tint change, so a disabled button looks gray rather than only
     * ignoring taps.
     */
    private fun enableSaveButton(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
		val color = if(enabled) {
			ContextCompat.getColorStateList(this, R.color.primary_color)
		}else {
			ContextCompat.getColorStateList(this, R.color.branding_gray)
		}
		binding.saveButton.backgroundTintList = color
    }

	private fun handleSelectedImage(filePath: String) {
		// On success the compressed file's path goes to uploadImage; on failure a generic error
		// message is shown and nothing is uploaded.
		reportViewModel.compressImages(
			this,
			filePath,
			"company-claim-receipt",
			false,
			{
				Util.showMessage(this, getString(R.string.error_message))
			},
			{
				uploadImage(it)
			}
		)
	}



	private fun isValidPrice(price: String): Boolean {
        // matches needs the whole string to fit: "100" and "12.5" pass, "12.345" and "12." fail,
        // and ".5" passes because zero leading digits are allowed. The empty string also matches,
        // so callers check emptiness first.
        val regex = Regex("\\d{0,13}(\\.\\d{1,2})?$") // Allows up to 2 decimal places for price input.
        return regex.matches(price)
    }

    private fun loadFilePath(uri: Uri?, callback: (File?) -> Unit) {
        reportViewModel.loadImageCache(this, uri) {
            callback(it)
        }
    }

    /**
     * Hides the upload area and shows the image with an edit icon; RoundedCorners takes pixels, so
     * 10 is applied after CenterCrop in pixel units.
     */
    private fun loadImage(it: String?) {
        binding.receiveImageView.visibility = View.VISIBLE
        binding.buttonContainer.visibility = View.GONE
        binding.editImage.visibility = View.VISIBLE
        val cornerSize = 10
        val options =
            RequestOptions()
                .placeholder(R.drawable.placeholder_image)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerSize)))

        GlideApp.with(this)
            .asBitmap()
            .load(it)
            .transition(withCrossFade())
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.receiveImageView)
    }

    private fun postCompanyClaim() {
        reportList?.let {
            val body = CompanyClaimBody(
                companyId = it.companyId,
                amount = binding.priceEditText.text.toString(),
                month = it.month,
                year = it.year,
                receipt = receiptImageUrl,
                categoryId = selectedCategoryId
            )
            // Every save tap makes a new request and observer; disabling save during LOADING stops
            // a repeat tap while one is in flight.
            companyViewModel.postCompanyClaim(body).observe(this) { resource ->
                when (resource.status) {
                    ResourceState.LOADING -> {
                        showProgress(true)
                        enableSaveButton(false)
                    }

                    ResourceState.SUCCESS -> {
                        showProgress(false)
                        // The event is posted on the default EventBus before finish so it is sent
                        // while this screen still exists.
                        EventBus.getDefault().post(CompanyClaimListActivity.ResitEvent(true))
                        finish()
                    }

                    else -> {
                        // validateForm here re-enables save if the form is still valid, letting
                        // the user retry after an error.
                        showProgress(false)
                        validateForm()
                        resource.errorMessage?.show(this)
                    }
                }

            }
        }
    }

    private fun showProgress(visibility : Boolean){
        binding.claimProgressBar.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun uploadImage(imagePath: String) {

        val uploadFile : File = File(imagePath)
        // The part is named "receipt" with an image/jpeg type, whatever the compressed file's
        // name.
        val requestFile: RequestBody = uploadFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val multipartFile = MultipartBody.Part.createFormData("receipt", uploadFile.name, requestFile)
        companyViewModel.uploadCompanyClaimReceipt(multipartFile).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableSaveButton(false)
                    // The upload area is disabled during the request so another image cannot be
                    // picked mid-upload.
                    binding.buttonContainer.isEnabled = false
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    val response = it.data
                    // With a null response body, the progress bar hides but no URL is stored and
                    // save stays as it was.
                    response?.let {
                        receiptImageUrl = it.receipt
                        loadImage(it.receipt)
                        validateForm()
                    }
                }

                else -> {
                    showProgress(false)
                    // After a failure the upload area is usable again; after a success loadImage
                    // hides it instead.
                    binding.buttonContainer.isEnabled = true
                    validateForm()
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun validateForm(){
        val getPriceText = binding.priceEditText.text.toString()
        // Example: "12.345" is non-empty but fails isValidPrice, so the layout shows
        // price_error_message and save stays disabled even with a receipt.
        val isPriceValid = getPriceText.isNotEmpty() && isValidPrice(getPriceText)
        // set the price layout
        binding.priceLayout.error = if(getPriceText.isNotEmpty()) {
            if(isPriceValid) {
                null
            }else {
                getString(R.string.price_error_message)
            }
        }else {
            getString(R.string.price_required)
        }

        val isFormValid = isPriceValid && receiptImageUrl != null
        enableSaveButton(isFormValid)
    }

    private fun launchCameraPage() {
		val intent = intentFactory.createIntentCameraActivity(
			this,
			CameraOptions(
				hasGallery = true
			)
		)
		cameraLauncher.launch(intent)
    }

    override fun permissionList() = appCameraAndStoragePermission()

    override fun permissionCallback() = this

    /**
     * Both a denial and a grant that did not happen send the user to settings with the same
     * message.
     */
    override fun onAnyDeny() {
        openSetting(getString(R.string.gallery_and_camera_access_permission_message))
    }

    override fun onAnyNotGranted() {
        openSetting(getString(R.string.gallery_and_camera_access_permission_message))
    }

    override fun onAllGranted() {
        launchCameraPage()
    }

    override fun onDestroy() {
        // Subscriptions are disposed and the launcher unregistered before super.onDestroy, so no
        // click or result reaches a destroyed screen.
        compositeDisposable.dispose()
        cameraLauncher.unregister()
        if(!executor.isShutdown) {
            executor.shutdownNow()
        }
        super.onDestroy()
    }




}
