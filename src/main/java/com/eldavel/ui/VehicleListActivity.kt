/*
 * Shows one company's vehicles in an Epoxy-controlled list, with add and delete actions enabled by
 * the logged-in user's role. onCreate reads the role and the intent's company id, builds the
 * controller and starts the first fetch. Fetch and delete each observe a CompanyViewModel result
 * and switch the progress bar by its status, and a successful delete triggers a new fetch. A
 * VehicleEvent posted on EventBus only sets a flag, and onResume acts on that flag by fetching
 * again.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityVehicleListBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Vehicle
import com.eldavel.epoxy.controller.VehicleController
import com.eldavel.epoxy.listener.VehicleListener
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleListActivity : BaseBackActivity<ActivityVehicleListBinding>(), VehicleListener {
    private lateinit var vehicleController: VehicleController
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var companyViewModel: CompanyViewModel
    private val compositeDisposable = CompositeDisposable()
    /**
     * Copy of the last fetched vehicles, used for the 20-vehicle limit and to restore the list
     * after a failed delete.
     */
    private val vehicleList = mutableListOf<Vehicle>()
    /**
     * Stays -1 when the intent lacks "extra-company-id" and is then passed to getVehicle
     * unchanged.
     */
    private var companyId = -1
    /**
     * Set only by VehicleEvent; while true, a fetch's LOADING state leaves the progress bar
     * hidden.
     */
    private var autoRefresh = false
    private var canTerminateVehicle = false
    override val bindingInflater: (LayoutInflater) -> ActivityVehicleListBinding =
        ActivityVehicleListBinding::inflate

    private fun deleteVehicle(vehicleId: Int){
        companyViewModel.deleteVehicle(vehicleId).observe(this){
            when(it.status){
                ResourceState.LOADING -> showProgress()
                ResourceState.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data->
                        Util.showMessage(this, data.msg)
                        fetchVehicleData()
                    }
                }
                else -> {
                    hideProgress()
                    it.errorMessage?.show(this)
                    // Hands the controller the last fetched list again, since the delete did not
                    // change it.
                    vehicleController.setData(vehicleList.toList())
                }
            }
        }
    }

    private fun fetchVehicleData(){
        companyViewModel.getVehicle(companyId).observe(this){
            when(it.status){
                ResourceState.LOADING -> {
                    if (!autoRefresh) showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        vehicleList.clear()
                        vehicleList.addAll(data.data)
                        // adding is only offered below 20 vehicles
                        if (canTerminateVehicle && vehicleList.size < 20) binding.addVehicle.show()
                        else binding.addVehicle.hide()
                        vehicleController.setData(data.data)
                    }
                }
                else -> {
                    hideProgress()
                    it.errorMessage?.show(this)
                    // Only the displayed list is emptied; vehicleList keeps its previous entries,
                    // so the add limit still counts them.
                    vehicleController.setData(emptyList())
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: VehicleEvent) {
        autoRefresh = event.autoRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        EventBus.getDefault().register(this)
        // With no logged user or role, the button keeps its layout visibility and
        // canTerminateVehicle stays false.
        preferenceProvider.loggedUser?.role?.let {
            if (it.addDeleteVehicle) {
                binding.addVehicle.show()
            } else binding.addVehicle.hide()
            canTerminateVehicle = it.addDeleteVehicle
        }
        companyId = intent.getIntExtra("extra-company-id", -1)
        // Must follow the role check, because the controller receives canTerminateVehicle only
        // here, at construction.
        vehicleController = VehicleController(this, canTerminateVehicle, this)
        binding.vehicleRecyclerView.apply {
            setController(vehicleController)
            layoutManager = LinearLayoutManager(this@VehicleListActivity)
            setItemSpacingDp(1)
        }
        fetchVehicleData()
        compositeDisposable.add(binding.addVehicle.clicks().subscribe {
            // The click checks the limit again: with 20 vehicles loaded it shows max_vehicle_limit
            // instead of opening the form.
            if (vehicleList.size < 20)
                startActivity(intentFactory.createIntentVehicleFormActivity(this, companyId))
            else Util.showMessage(this, getString(R.string.max_vehicle_limit))
        })
    }

    data class VehicleEvent(val autoRefresh: Boolean)

    override fun onDestroy() {
        compositeDisposable.dispose()
        /**
         * Pairs with the register call in onCreate so no events reach this activity after it is
         * destroyed.
         */
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset after the fetch starts, so one event causes one refresh on the next
        // resume.
        if (autoRefresh) {
            fetchVehicleData()
            autoRefresh = false
        }
    }

    override fun onDeleteVehicleClicked(vehicle: Vehicle) {
        val message = getString(R.string.terminate_vehicle)
        // The delete request is sent only after the user confirms the dialog.
        DialogUtil.showConfirmationDialog(this, message){
            deleteVehicle(vehicle.vehicleId)
        }
    }
}
