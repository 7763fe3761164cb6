/*
 * Shows a dialog where the user picks one state and one or more of its districts, then hands the
 * choice to a listener. Once the view exists, the view model loads the states, and each becomes a
 * chip. Checking a state chip rebuilds the district chips for that state. The shared LocationEvent
 * gathers the chosen state id and districts, and validateForm enables save only when both are set.
 * The listener's initialData preselects chips for editing, and save passes the event back and
 * closes the dialog.
 */
package com.eldavel.ui.fragment

import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentChooseLocationBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.BaseBottomSheetData
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.Util
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks

class ChooseLocationFragment : BaseDialogFragment<FragmentChooseLocationBinding>(), Injectable {

    @Inject
    lateinit var reportViewModel: ReportViewModel
    private val compositeDisposable = CompositeDisposable()
    /**
     * A stateId of 0 means no state is chosen yet, and validateForm treats it as unset.
     */
    private val locationEvent = LocationEvent(0)
    private val stateList = mutableListOf<RemoteState>()

    var listener: SelectLocationListener? = null

    private var editMode = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseLocationBinding =
        { inflater, container, attach ->
            FragmentChooseLocationBinding.inflate(inflater, container, attach)
        }

    /**
     * A type of 0 gives the primary style used for state chips, and any other value gives the
     * default style used for district chips. onCheck fires on every change of checked state,
     * including ones set in code.
     */
    private fun createChips(context: Context, type: Int, data: BaseBottomSheetData, onCheck: (Boolean) -> Unit) = Chip(
        context,
        null,
        if (type == 0) R.style.PrimaryChoiceChip else R.style.DefaultChoiceChip
    ).apply {
        text = Util.capitalWords(data.title)
        setTextColor(ContextCompat.getColorStateList(context, R.color.choice_chip_text_selector))
        isCheckedIconVisible = false
        isCheckable = true
        isClickable = true
        chipBackgroundColor =
            ContextCompat.getColorStateList(context, R.color.choice_chip_background_selected)
        chipStrokeColor = ContextCompat.getColorStateList(context, R.color.purpleMain)
        chipStrokeWidth = resources.getDimension(R.dimen.sundry_m)
        shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(resources.getDimension(R.dimen.corner_radius_gigantic))
        setOnCheckedChangeListener { _, checked -> onCheck.invoke(checked) }
    }

    /**
     * The tint follows the enabled flag: purpleMain when enabled, textGreyColor when disabled.
     */
    private fun enableButton(enable: Boolean) {
        binding.saveButton.apply {
            isEnabled = enable
            backgroundTintList = when (isEnabled) {
                true -> ContextCompat.getColorStateList(requireContext(), R.color.purpleMain)
                false -> ContextCompat.getColorStateList(requireContext(), R.color.textGreyColor)
            }
        }
    }

    private fun initView() {
        // With an empty list no chips are built, so the button keeps whatever state it already
        // has.
        if (stateList.isNotEmpty()) {
            binding.stateChipGroup.apply {
                // Keeps only the currently selected state chip checked
                setOnCheckedStateChangeListener { group, _ ->
                    group.forEach {
                        it as Chip
                        it.isChecked = it.id == group.checkedChipId
                    }
                }
                // Clears earlier chips so that building again does not duplicate them.
                removeAllViews()
                isSingleSelection = true
                stateList.forEach { state ->
                    createChips(
                        requireContext(),
                        0,
                        state,
                    ) { isChecked ->
                        if (isChecked) {
                            locationEvent.stateId = state.stateId
                            // Dropping the previous state's districts keeps the event to one
                            // state. Until a district is checked, validateForm disables save.
                            locationEvent.districts.clear()
                            validateForm()
                            binding.textView10.visibility = View.VISIBLE
                            binding.districtChipGroup.apply {
                                visibility = View.VISIBLE
                                // District chips are rebuilt each time a state chip becomes
                                // checked.
                                removeAllViews()
                                state.remoteDistricts.forEach { district ->

                                    val districtChip = createChips(
                                        requireContext(),
                                        1,
                                        district,
                                    ) { checked ->
                                        if (checked) {
                                            locationEvent.districts.add(district)
                                        } else {
                                            locationEvent.districts.remove(district)
                                        }
                                        validateForm()
                                    }

                                    // initialData is read again for every district chip. A
                                    // district whose id is in the preselected list is checked, and
                                    // that fires its callback, which adds the district to
                                    // locationEvent. For example, ids [3, 7] check districts 3 and
                                    // 7 and enable save.
                                    listener?.initialData()?.let { data ->
                                        editMode = data.first != 0
                                        if (data.second.isNotEmpty()) {
                                            districtChip.isChecked =
                                                data.second.contains(district.districtId)
                                        }
                                    }
                                    addView(districtChip)
                                }
                            }
                        }
                    }.apply {
                        // When the preselected state id is not 0, the matching state chip is
                        // checked here, before it is added. Its callback runs at that moment, so
                        // it builds the district chips and applies the district preselection.
                        listener?.initialData()?.let { data ->
                            editMode = data.first != 0
                            if (editMode) {
                                isChecked = state.stateId == data.first
                            }
                        }
                    }.also {
                        addView(it)
                    }
                }
            }
        }
    }

    /**
     * For example, stateId 5 with no districts disables save, and checking one district of that
     * state enables it.
     */
    private fun validateForm() {
        if (locationEvent.stateId != 0 && locationEvent.districts.isNotEmpty()) {
            enableButton(true)
        } else {
            enableButton(false)
        }
    }

    override fun onDestroy() {
        // Ends the save-click subscription created in onViewCreated.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback appends the loaded states and then builds the chips, so chips exist only
        // after loading completes.
        reportViewModel.loadLocation {
            stateList.addAll(it)
            initView()
        }

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                // With no listener the dialog still closes, and the selection is not delivered.
                listener?.let { listener ->
                    listener.onLocationSelected(locationEvent)
                }
                dismiss()
            },
        )

        // The back navigation closes the dialog without calling the listener.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = ChooseLocationFragment()
    }

    /**
     * Implemented by the host to receive the result and to supply any preselection used for
     * editing.
     */
    interface SelectLocationListener {
        fun onLocationSelected(locationEvent: LocationEvent)

        /** First: preselected state id (0 when none), second: preselected district ids. */
        fun initialData(): Pair<Int, List<Int>>
    }

    /**
     * The same instance that the chip callbacks mutate is the one passed to onLocationSelected.
     */
    data class LocationEvent(
        var stateId: Int,
        var editMode: Boolean = false,
        val districts: MutableList<RemoteDistrict> = mutableListOf(),
    )
}
