/*
 * Shows a company's packages in an Epoxy list, loading them through the view model for the company
 * id taken from the launching intent. Users whose role allows company management can add packages
 * and can open an edit or delete menu for each package. A successful delete reloads the list. A
 * PackageEvent only records a flag, and the next onResume acts on it with one reload. The event
 * bus registration and click subscription made in onCreate are released in onDestroy.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.intents.IntentNavigationKt
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityPackageListBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Package
import com.eldavel.entity.PackageMenu
import com.eldavel.epoxy.controller.PackageController
import com.eldavel.epoxy.listener.PackageListener
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.PackageDataResponse
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackageListActivity : BaseBackActivity<ActivityPackageListBinding>(), PackageListener {

  private val compositeDisposable = CompositeDisposable()

  @Inject
  lateinit var companyViewModel: CompanyViewModel

  @Inject
  lateinit var preferenceProvider: PreferenceProvider

  /**
   * Stays -1 until onCreate reads the intent extra, and stays -1 if that extra is missing.
   */
  var companyId = -1

  private var autoRefresh = false
  /**
   * Stays false unless the logged user's role has manageCompany, so package clicks do nothing by
   * default.
   */
  private var canTerminatePackage = false

  private lateinit var packageController: PackageController

  override val bindingInflater: (LayoutInflater) -> ActivityPackageListBinding =
    ActivityPackageListBinding::inflate

  /**
   * Each call observes a new LiveData, so every delete request gets its own observer tied to this
   * activity's lifecycle.
   */
  fun deletePackage(companyId: Int, packageId: Int) {
    companyViewModel.deletePackage(companyId, packageId).observe(this) { resource ->
      onDeletePackageResult(resource)
    }
  }

  private fun onDeletePackageResult(
    resource: Resource<BaseResponse>
  ) {
    when (resource.status) {
      ResourceState.LOADING -> showProgress()

      ResourceState.SUCCESS -> {
        hideProgress()
        // The list is reloaded only when the success carries a response body.
        resource.data?.let { response ->
          Util.showMessage(this, response.msg)
          fetchPackageData()
        }
      }

      else -> {
        hideProgress()
        // Covers every status other than LOADING and SUCCESS.
        resource.errorMessage?.show(this)
      }
    }
  }

  private fun fetchPackageData() {
    companyViewModel.getPackage(companyId).observe(this) { resource ->
      onFetchPackageResult(resource)
    }
  }

  private fun onFetchPackageResult(
    resource: Resource<PackageDataResponse>
  ) {
    when (resource.status) {
      ResourceState.LOADING -> {
        // During an automatic refresh the list is reloaded without the progress bar.
        if (!autoRefresh) showProgress()
      }

      ResourceState.SUCCESS -> {
        hideProgress()

        resource.data?.let { response ->
          packageController.setData(response.data)
        }
      }

      else -> {
        hideProgress()
        resource.errorMessage?.show(this)
        // Clears the list on failure, so entries from an earlier load are not left on screen.
        packageController.setData(emptyList())
      }
    }
  }

  private fun hideProgress() {
    binding.packageProgressBar.isVisible = false
  }

  private fun showProgress() {
    binding.packageProgressBar.isVisible = true
  }

  /**
   * Delivered on the main thread, and only stores the flag, so the reload waits until the activity
   * is resumed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleUpdateData(event: PackageEvent) {
    autoRefresh = event.autoRefresh
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.toolbar)

    EventBus.getDefault().register(this)

    // Without a logged user or role, the add button keeps its layout state and package actions
    // stay disabled.
    preferenceProvider.loggedUser?.role?.let {
      // If, user have permission do display add button
      if (it.manageCompany) {
        binding.addPackage.show()
      } else {
        binding.addPackage.hide()
      }

      // Grand permission to user to delete or edit package
      canTerminatePackage = it.manageCompany
    }

    // Must be read before fetchPackageData below, which requests packages for this id.
    companyId = intent.getIntExtra("extra-company-id", -1)

    // Created before the first fetch because fetch results call setData on it.
    packageController = PackageController(this, this)
    binding.packageRecyclerView.apply {
      setController(packageController)
      layoutManager = LinearLayoutManager(this@PackageListActivity)
      setItemSpacingDp(1)
    }

    fetchPackageData()

    compositeDisposable.add(
      binding.addPackage.clicks().subscribe {
        // Opens the package form for this company with no package, which is the add case.
        startActivity(
          IntentNavigationKt.createIntentPackageFormActivity(
            intentFactory, this@PackageListActivity,
            this@PackageListActivity.companyId, null, 4, null
          )
        )
      }
    )
  }

  override fun onDestroy() {
    compositeDisposable.dispose()
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  override fun onPackageClicked(packageObj: Package) {
    if (canTerminatePackage) {
      val packageMenu = ArrayList<PackageMenu>()
      packageMenu.add(PackageMenu(1, getString(R.string.edit)))
      // Codes 1 and 2 are matched in onBottomSheetItemClicked, where any code other than 1 takes
      // the delete path.
      packageMenu.add(PackageMenu(2, getString(R.string.delete), R.color.red))

      val listBottomSheet = ListBottomSheet.newInstance(
        packageMenu,
        getString(R.string.actions)
      )

      listBottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<PackageMenu> {

        override fun onBottomSheetItemClicked(data: PackageMenu) {
          if (data.code == 1) {
            startActivity(
              intentFactory.createIntentPackageFormActivity(
                this@PackageListActivity,
                companyId,
                packageObj
              )
            )
          } else {
            DialogUtil.showConfirmationDialog(
              this@PackageListActivity,
              getString(R.string.are_you_sure_you_want_to_delete)
            ) {
              // Deletion runs only after the user confirms the dialog.
              deletePackage(companyId, packageObj.packageId)
            }
          }
        }
      }

      listBottomSheet.show(supportFragmentManager, "bottom-sheet-state")
    }
  }

  override fun onResume() {
    super.onResume()

    if (autoRefresh) {
      fetchPackageData()
      // Cleared so later resumes do not reload again until another event sets it.
      autoRefresh = false
    }
  }

  /**
   * The value carried here is copied into autoRefresh by handleUpdateData.
   */
  data class PackageEvent(val autoRefresh: Boolean)
}
