/*
 * Form screen that creates a package, or edits one when a Package arrives in the intent under
 * EXTRA_PACKAGE. onCreate reads the intent extras, loads the category options and the branches,
 * fills the fields in edit mode, and connects click and text-change streams to validateForm, which
 * switches the save button on or off. Category and branch are picked from bottom sheets that write
 * categoryId and branchId. Saving sends an add or edit body to the view model. On success it posts
 * a PackageEvent on the EventBus and finishes, and onDestroy clears every Rx subscription held in
 * compositeDisposable.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityPackageFormBinding
import com.eldavel.entity.Branch
import com.eldavel.entity.Category
import com.eldavel.entity.Package
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddPackageBody
import com.eldavel.rest.body.EditPackageBody
import com.eldavel.rest.response.LocationResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class PackageFormActivity : BaseBackActivity<ActivityPackageFormBinding>() {

    @Inject
    lateinit var viewModel: CompanyViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Holds every RxBinding subscription made in onCreate, so onDestroy can release them in one
     * call.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays -1 when the intent has no "extra-company-id", and is passed unchanged into both
     * request bodies.
     */
    private var companyId = -1
    /**
     * Set only in edit mode and read only when building EditPackageBody.
     */
    private var packageId = 0
    /**
     * -1 marks "nothing picked" for both categoryId and branchId, and validateForm keeps save
     * disabled while either is -1.
     */
    var categoryId = -1
    var branchId = -1

    /**
     * Filled by fetchLocation and passed to the scope bottom sheet.
     */
    private val packageCategory = mutableListOf<Category>()

    /**
     * Filled from getBranch. If the branch sheet is opened before that request succeeds, the list
     * is still empty.
     */
    private val branch = mutableListOf<Branch>()
    /**
     * Becomes true only when a Package extra is present, and it only decides which request body
     * the save click builds.
     */
    private var editMode: Boolean = false
    private var packageObj: Package? = null


    /**
     * LOADING shows the progress bar. SUCCESS with non-null data posts PackageEvent(true) and
     * closes the screen, while SUCCESS with null data just hides progress. Every other status
     * shows errorMessage when one exists.
     */
    private fun editPackage(body: EditPackageBody) {
        viewModel.editPackage(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress()
                }

                ResourceState.SUCCESS -> {
                    hideProgress()
                    val response = it.data
                    if (response != null) {
                        EventBus
                            .getDefault()
                            .post(PackageListActivity.PackageEvent(true))

                        finish()
                    }
                }

                else -> {
                    hideProgress()
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Same state handling as editPackage, but it sends an AddPackageBody.
     */
    private fun addPackage(body: AddPackageBody) {
        viewModel.addPackage(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress()
                }

                ResourceState.SUCCESS -> {
                    hideProgress()
                    val response = it.data
                    if (response != null) {
                        EventBus
                            .getDefault()
                            .post(PackageListActivity.PackageEvent(true))

                        finish()
                    }
                }

                else -> {
                    hideProgress()
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Toggles the package number, contract number and scope layouts. The branch layout is left as
     * it is.
     */
    private fun enableFrom(enable: Boolean) {
        binding.packageNumberLayout.isEnabled = enable
        binding.contractNumberLayout.isEnabled = enable
        binding.scopLayout.isEnabled = enable
    }

    private fun enableSaveButton(enable: Boolean) {
        binding.saveButton.isEnabled = enable

        // The tint changes with isEnabled, so a disabled button also looks different.
        binding.saveButton.backgroundTintList = if (enable)
            ContextCompat.getColorStateList(this, R.color.colorPrimary)
        else
            ContextCompat.getColorStateList(this, R.color.colorPrimaryDark)
    }

    private fun fetchLocation() {
        // Of the location response, only its packageCategory list is used. The form stays disabled
        // while loading and after a failure.
        reportViewModel.fetchReportLocation(0).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress()
                    enableFrom(false)
                }

                ResourceState.SUCCESS -> {
                    hideProgress()
                    // A null body leaves the fields disabled, because enableFrom(true) runs only
                    // inside this check.
                    val response = it.data as LocationResponse?
                    if (response != null) {
                        packageCategory.clear()
                        packageCategory.addAll(response.packageCategory)

                        enableFrom(true)
                    }
                }

                else -> {
                    hideProgress()
                    it.errorMessage?.show(this)

                    enableFrom(false)
                }
            }
        }
    }


    private fun hideProgress() {
        binding.vehicleProgressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.vehicleProgressBar.visibility = View.VISIBLE
    }

    /**
     * The contract number is not required. Example: packageNumber "A1", categoryId 3 and branchId
     * -1 give false, so the button stays disabled.
     */
    fun validateForm() {
        val result =
            binding.packageNumber.text.toString().isNotEmpty()
                    && categoryId != -1
                    && branchId != -1

        enableSaveButton(result)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityPackageFormBinding
        get() = ActivityPackageFormBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        companyId = intent.getIntExtra("extra-company-id", -1)
        // From API 33 the typed overload is used. Older versions cast with as?, so an extra of
        // another type gives null and the screen opens in add mode.
        packageObj =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    EXTRA_PACKAGE,
                    Package::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(
                    EXTRA_PACKAGE
                ) as? Package
            }


        // The categories load before the edit prefill runs, and scope picking works once they
        // arrive.
        fetchLocation()

        // Loading and error states are ignored here, so a failed branch request leaves the branch
        // sheet empty with no message.
        viewModel.getBranch().observe(this) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    val response = it.data

                    if (response != null) {
                        branch.addAll(response.data)
                    }
                }
                else -> {

                }
            }
        }

        if (packageObj != null) {
            editMode = true

            packageObj?.let { pack ->
                packageId = pack.packageId

                branchId = pack.branchId
                // When the package has no category, categoryId stays -1 and save stays disabled
                // until a scope is picked.
                pack.categoryId?.let { category ->
                    categoryId = category.toInt()
                }

                binding.scopeEditText.setText(pack.categoryName)
                binding.packageNumber.setText(pack.packageName)
                binding.contractNumber.setText(pack.contractNumber)
                binding.branchEditText.setText(pack.branchName)

                binding.saveButton.text = getString(R.string.update)

                validateForm()
            }
        }

        compositeDisposable.add(
            binding
                .saveButton
                .clicks()
                .subscribe {

                    // Both bodies read the current field text at click time. Only the edit body
                    // carries packageId.
                    if (editMode) {
                        val body = EditPackageBody(
                            companyId,
                            packageId,
                            categoryId,
                            binding.packageNumber.text.toString(),
                            binding.contractNumber.text.toString(),
                            branchId
                        )

                        editPackage(body)
                    } else {
                        val request = AddPackageBody(
                            companyId,
                            categoryId,
                            binding.packageNumber.text.toString(),
                            binding.contractNumber.text.toString(),
                            branchId
                        )

                        addPackage(request)
                    }

                }
        )

        // This also overrides the validateForm result from the edit prefill above. The
        // packageNumber textChanges subscription below restores it.
        enableSaveButton(false)

        // Both fields are picked from bottom sheets, so typing is disabled
        binding.scopeEditText.inputType = InputType.TYPE_NULL
        // Without focus in touch mode, a tap triggers the clicks() stream below instead of
        // focusing the field.
        binding.scopeEditText.isFocusableInTouchMode = false

        binding.branchEditText.inputType = InputType.TYPE_NULL
        binding.branchEditText.isFocusableInTouchMode = false

        compositeDisposable.add(
            binding
                .scopeEditText
                .clicks()
                .subscribe {
                    // The sheet is built from packageCategory as it stands at click time.
                    val sheet = ListBottomSheet.newInstance(
                        packageCategory,
                        getString(R.string.select_package_scope)
                    )
                    sheet.bottomSheetListener = object :
                        ListBottomSheet.BottomSheetListener<Category> {
                        override fun onBottomSheetItemClicked(data: Category) {
                            binding.scopeEditText.setText(data.categoryName)

                            // Saving the id here is what validateForm and the request bodies read.
                            // The text set above is for display only.
                            categoryId = data.categoryId

                            validateForm()
                        }

                    }
                    sheet.show(supportFragmentManager, "category-bottom")
                }
        )

        compositeDisposable.add(
            binding
                .branchEditText
                .clicks()
                .subscribe {

                    val sheet = ListBottomSheet.newInstance(
                        branch,
                        getString(R.string.select_branch)
                    )
                    sheet.bottomSheetListener = object :
                        ListBottomSheet.BottomSheetListener<Branch> {
                        override fun onBottomSheetItemClicked(data: Branch) {
                            // Only branchId reaches the request. branchName is shown to the user.
                            binding.branchEditText.setText(data.branchName)

                            branchId = data.branchId

                            validateForm()
                        }

                    }
                    sheet.show(supportFragmentManager, "category-bottom")
                }
        )

        // RxBinding textChanges emits the current text on subscribe, so validateForm runs at once.
        // In edit mode this re-enables save after the enableSaveButton(false) above.
        compositeDisposable.add(
            binding
                .packageNumber
                .textChanges()
                .subscribe {
                    validateForm()
                }
        )

        // Revalidates on contract edits, even though the contract number does not affect the
        // result.
        compositeDisposable.add(
            binding
                .contractNumber
                .textChanges()
                .subscribe {
                    validateForm()
                }
        )
    }

    override fun onDestroy() {
        // Clearing disposes the view subscriptions before the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent key a caller uses to pass the Package. Its presence switches the form into edit
         * mode.
         */
        const val EXTRA_PACKAGE = "extra-package"
    }
}
