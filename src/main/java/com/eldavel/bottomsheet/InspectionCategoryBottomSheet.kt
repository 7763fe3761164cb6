/*
 * Shows a list of inspection categories in a bottom sheet that can be forced to full screen
 * height. newInstance stores the category list and the full-screen flag in the arguments Bundle.
 * onCreate reads the flag before onCreateDialog uses it to choose the dialog, and onViewCreated
 * reads the list back and gives it to an InspectionCategoryController attached to the
 * RecyclerView. The listener is not kept in the arguments, so it has to be set through setListener
 * before the view is created.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetInspectionCategoryBinding
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.epoxy.controller.InspectionCategoryController

class InspectionCategoryBottomSheet : BaseBottomSheetDialogFragment<BottomSheetInspectionCategoryBinding>() {
    companion object {
        fun newInstance(categories: List<RemoteInspectionCategory>,fullScreen: Boolean): InspectionCategoryBottomSheet {
            val dialog = InspectionCategoryBottomSheet()
            val args = Bundle().apply {
                // The cast needs the caller's list to be an ArrayList at runtime; any other List
                // type throws ClassCastException. These keys must match the ones read in onCreate
                // and onViewCreated.
                putParcelableArrayList("extra-data-category", categories as ArrayList<RemoteInspectionCategory>)
                putBoolean("extra-full-screen", fullScreen)

            }
            dialog.arguments = args
            return dialog
        }
    }
    
    /**
     * Stays false until onCreate reads the arguments, which happens before onCreateDialog chooses
     * the dialog type.
     */
    private var fullScreen: Boolean = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetInspectionCategoryBinding =
        BottomSheetInspectionCategoryBinding::inflate

    private var listener: Listener? = null
    
  /**
   * Sets the sheet container to MATCH_PARENT so that, when expanded, it fills the window instead
   * of wrapping its content.
   */
  private fun setupFullHeight(bottomSheet: View) {
    val layoutParams = bottomSheet.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomSheet.layoutParams = layoutParams
  }
    
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      arguments?.let {
          fullScreen =  it.getBoolean("extra-full-screen")

      }
  }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (fullScreen) {
            BottomSheetDialog(requireContext(), theme).apply {
                // The sheet container is looked up only once the dialog is shown. If it is not
                // found, the dialog keeps its default height and state.
                setOnShowListener { dialog ->
                    val bottomSheetDialog = dialog as BottomSheetDialog
                    val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        setupFullHeight(bottomSheet)  // Call function to set height
                        // STATE_EXPANDED opens the sheet fully instead of stopping first at its
                        // collapsed peek height.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        } else {
            super.onCreateDialog(savedInstanceState)  // Default BottomSheetDialog behavior
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller receives the listener as it is at this moment, so a later call to
        // setListener does not reach this controller.
        val controller = InspectionCategoryController(listener)
        arguments?.let {

            // API 33 (TIRAMISU) and later use the type-checked overload, and older versions use
            // the untyped one. Either returns null if the key is missing.
            val inspectionCategories =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "extra-data-category",
                        RemoteInspectionCategory::class.java
                    )
                } else {
                    it.getParcelableArrayList<RemoteInspectionCategory>("extra-data-category")
                }

            binding.categoryRecyclerView.apply {
                setController(controller)
                this.layoutManager = LinearLayoutManager(requireContext())
            }
            controller.setData(inspectionCategories)

        }
    }
    
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
    interface Listener {
        fun onInspectionCategorySelected(
            inspectionCategory: RemoteInspectionCategory,
            category: RemoteInspectionCategoryItem
        )
    }
}
