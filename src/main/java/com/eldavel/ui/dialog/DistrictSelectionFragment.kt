/*
 * Shows a dialog of states and their districts from a parcelable list given to create().
 * onViewCreated reads that list from the arguments, copies it into stateList and hands it to a
 * DistrictController. Picking a district dismisses the dialog and reports the state and district
 * pair to districtSelectionListener. The close button only dismisses.
 */
package com.eldavel.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentDistrictSelectionBinding
import com.eldavel.entity.MapFilterDistrict
import com.eldavel.entity.MapFilterState
import com.eldavel.epoxy.controller.DistrictController

class DistrictSelectionFragment : BaseDialogFragment<FragmentDistrictSelectionBinding>() {

    var districtSelectionListener: DistrictSelectionListener? = null
    private var stateList = mutableListOf<MapFilterState>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDistrictSelectionBinding
        get() = DistrictSelectionFragmentBindingInflater
    companion object {
        private const val EXTRA_STATE_LIST = "extra-state-list"
        /**
         * The list is cast to ArrayList, so at runtime it must already be an ArrayList; any other
         * List type throws ClassCastException.
         */
        fun create(list: List<MapFilterState>): DistrictSelectionFragment {
            val fragment = DistrictSelectionFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_STATE_LIST, list as ArrayList<MapFilterState>)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is dismissed before the listener is called. The listener is read from this
        // fragment's field, so it is still reached after dismissal.
        val controller = DistrictController { mapFilterState, mapFilterDistrict ->
            dismiss()
            districtSelectionListener?.onDistrictSelected(mapFilterState, mapFilterDistrict)
        }
        binding?.let {
            it.stateRecyclerView.setController(controller)
            it.stateRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
            arguments?.let { args ->
                @Suppress("DEPRECATION")
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(
                        EXTRA_STATE_LIST,
                        MapFilterState::class.java
                    )
                } else {
                    args.getParcelableArrayList<MapFilterState>(EXTRA_STATE_LIST)
                }
                // The list is appended to stateList rather than replacing it. With no arguments or
                // a missing list, the controller is never given data.
                list?.let {stateList ->
                    this.stateList.addAll(stateList)
                    controller.setData(this.stateList)
                }
            }

            it.buttonClose.setOnClickListener {
                dismiss()
            }
        }
    }

    interface DistrictSelectionListener {
        fun onDistrictSelected(state: MapFilterState, district: MapFilterDistrict)
    }
}
