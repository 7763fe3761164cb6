/*
 * Dialog for a program route form that, as shown, only reads in its inputs. create packs the
 * category id, an optional route, machine names and the edit flags into the arguments bundle.
 * onViewCreated reads them back into fields and wraps the machine names in an ArrayAdapter. The
 * view model is injected, and the host sets formListener to receive FormListener callbacks.
 */
package com.eldavel.ui.dialog

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentProgramRouteFormBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.ProgramRoute
import com.eldavel.presentation.ProgramViewModel

class ProgramRouteFormFragment : BaseDialogFragment<FragmentProgramRouteFormBinding>(), Injectable {
    /**
     * Stays 0 until onViewCreated reads the arguments. getInt also gives 0 if the key is missing.
     */
    private var categoryId = 0
    @Inject
    lateinit var programViewModel: ProgramViewModel
    private var programRoute: ProgramRoute? = null
    /**
     * Null until onViewCreated runs with arguments. After that it shows each machine name with the
     * platform's one-line list item layout.
     */
    private var machineAdapter: ArrayAdapter<String>? = null
    var formListener: FormListener? = null
    private var isEditMode = false
    /**
     * Only replaced when isEditMode is true, so outside edit mode it stays 100 even though create
     * always stores a value.
     */
    private var editMode = 100

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProgramRouteFormBinding =
        FragmentProgramRouteFormBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is read, and every field keeps its default.
        arguments?.let { args ->
            programRoute = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(EXTRA_ROUTE, ProgramRoute::class.java)
            } else {
                args.getParcelable(EXTRA_ROUTE) as? ProgramRoute
            }

            // create always stores a non-null list, so this cast holds for fragments built through
            // create.
            machineAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                args.getStringArrayList(EXTRA_MACHINE) as List<String>)

            categoryId = args.getInt(EXTRA_CATEGORY_ID)
            isEditMode = args.getBoolean(EXTRA_IS_EDIT_MODE)

            // For example, create(5, route, editMode = 2) leaves editMode at 100, because
            // isEditMode defaults to false.
            if (isEditMode) {
                editMode = args.getInt(EXTRA_EDIT_MODE)
            }
        }
    }

    companion object {
        private const val EXTRA_ROUTE = "extra-route"
        private const val EXTRA_MACHINE = "extra-machine"
        private const val EXTRA_CATEGORY_ID = "extra-category-id"
        private const val EXTRA_IS_EDIT_MODE = "extra-is-edit-mode"
        private const val EXTRA_EDIT_MODE = "extra-edit-mode"

        private const val MONTH_MODE_START = 0
        private const val MONTH_MODE_END   = 1

        /**
         * The defaults are an empty machine list, no edit mode and editMode 100.
         */
        fun create(
            categoryId: Int,
            data: ProgramRoute?,
            listMachine: List<String>? = arrayListOf(),
            isEditMode: Boolean = false,
            editMode: Int = 100
        ): ProgramRouteFormFragment {
            return ProgramRouteFormFragment().apply {
                Bundle().apply {
                    putInt(EXTRA_CATEGORY_ID, categoryId)
                    // A null route is stored as null and is read back as null in onViewCreated.
                    putParcelable(EXTRA_ROUTE, data)
                    // The list is copied into a new ArrayList, so any List (or null, stored as
                    // empty) is accepted.
                    putStringArrayList(EXTRA_MACHINE, ArrayList(listMachine.orEmpty()))
                    putBoolean(EXTRA_IS_EDIT_MODE, isEditMode)
                    putInt(EXTRA_EDIT_MODE, editMode)
                }.also { arguments = it }
            }
        }
    }

    /**
     * Host callbacks: onProgramRouteChange passes a ProgramRoute, and onProgramUpdated carries no
     * data.
     */
    interface FormListener {
        fun onProgramRouteChange(programRoute: ProgramRoute)
        fun onProgramUpdated()
    }
}
