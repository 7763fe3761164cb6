/*
 * Shows a bottom sheet with company and district switches seeded from a NotificationOption passed
 * through the fragment arguments. newInstance packs the option into a Bundle, and onViewCreated
 * reads it back to set the switches, their titles and two local flags. Row clicks flip a switch
 * based on those flags, while the switch listeners report each change to the listener and keep the
 * flags in sync. The save button notifies the listener and dismisses the sheet, and all click
 * subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetNotificationOptionBinding
import com.eldavel.entity.NotificationOption
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NotificationOptionBottomSheet : BaseBottomSheetDialogFragment<BottomSheetNotificationOptionBinding>() {
    companion object {
        fun newInstance(notificationOption: NotificationOption): NotificationOptionBottomSheet {
            val bottomSheet = NotificationOptionBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(ARG_NOTIFICATION_OPTION, notificationOption)

            bottomSheet.arguments = bundle

            return bottomSheet
        }

        private const val ARG_NOTIFICATION_OPTION = "arg-notification-option"
    }

    interface NotificationOptionListener {
        fun onSwitchCheckChanged(index: Int, isChecked: Boolean)

        fun onSubmitButtonClicked()
    }

    /**
     * Holds every click subscription made in onViewCreated and is disposed once in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    var listener: NotificationOptionListener? = null

    private var notificationOption: NotificationOption? = null

    /**
     * These flags mirror the switches' checked states so that row clicks can invert them, and they
     * are updated by the seeding and the switch listeners.
     */
    private var isCompanyChecked: Boolean = false
    private var isDistrictChecked: Boolean = false

    // Index 1 is the company switch, any other index the district switch.
    private fun getSwitchListener(index: Int): CompoundButton.OnCheckedChangeListener {
        // Both branches notify the listener before they record the new state.
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (index == 1) {
                this.listener?.onSwitchCheckChanged(index, isChecked)
                this.isCompanyChecked = isChecked
            } else {
                this.listener?.onSwitchCheckChanged(index, isChecked)
                this.isDistrictChecked = isChecked
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetNotificationOptionBinding =
        { inflater, parent, attachToParent -> BottomSheetNotificationOptionBinding.inflate(inflater, parent, attachToParent) }

    override fun onDestroy() {
        compositeDisposable.dispose()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.notificationOption = this.arguments?.let {
            // From API 33 on, the typed getParcelable overload is used, while older versions fetch
            // an untyped Parcelable and cast it with as?, which gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_NOTIFICATION_OPTION, NotificationOption::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_NOTIFICATION_OPTION) as? NotificationOption
            }
        }

        // With no arguments or no option, the switches keep their layout state and both flags stay
        // false.
        if (notificationOption != null) {
            binding.companyItem.setChecked(notificationOption!!.company)
            binding.locationItem.setChecked(notificationOption!!.district)
            this.isCompanyChecked = notificationOption!!.company
            this.isDistrictChecked = notificationOption!!.district
            binding.companyItem.title = notificationOption!!.companyName
            binding.locationItem.title = notificationOption!!.districtName
        }

        // A click sets the opposite of the recorded flag, so a flag of true leads to
        // setChecked(false).
        compositeDisposable.add(binding.companyItem.clicks().subscribe { binding.companyItem.setChecked(!(this.isCompanyChecked)) })

        compositeDisposable.add(binding.locationItem.clicks().subscribe { binding.locationItem.setChecked(!(this.isDistrictChecked)) })

        compositeDisposable.add(binding.saveButton.clicks().subscribe {
            listener?.onSubmitButtonClicked()
            dismiss()
        })

        // The listeners are assigned after the seeding above, and index 1 takes the company branch
        // while 2 takes the district branch.
        binding.companyItem.switchListener = getSwitchListener(1)
        binding.locationItem.switchListener = getSwitchListener(2)
    }
}
