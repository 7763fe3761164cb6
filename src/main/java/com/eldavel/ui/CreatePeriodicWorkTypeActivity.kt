/*
 * Presents a form for adding a work method to a periodic task. The caller passes a periodic id and
 * the candidate work and material lists as intent extras, which initData reads once. Each form row
 * shows the view model's periodicFormState. Tapping a row opens a bottom sheet whose choice is
 * bound back into the view model, and the save button's enabled flag is then recomputed through
 * validated. Saving disables the button and calls addPeriodicWorkMethod. A LaunchedEffect watching
 * apiAddState then shows progress, and either reports success, posts a refresh event and finishes,
 * or re-enables the button and shows the error.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.os.Build
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.PeriodicQuantityInputBottomSheet
import com.eldavel.entity.Form
import com.eldavel.entity.PeriodicMaterialItem
import com.eldavel.entity.PeriodicWorkItem
import com.eldavel.presentation.CreatePeriodicWorkTypeViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.util.Util
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CreatePeriodicWorkTypeActivity : BaseCommonFormActivity() {

    @Inject
    lateinit var viewModel: CreatePeriodicWorkTypeViewModel
    /**
     * Stays -1 when the extra is absent, and is passed unchanged to addPeriodicWorkMethod.
     */
    private var periodicId = -1
    /**
     * Filled once from the intent and never changed afterwards. Whether it is empty decides both
     * if the material row is shown and the flag handed to validated.
     */
    private val materials = arrayListOf<PeriodicMaterialItem>()
    private val workMethods = arrayListOf<PeriodicWorkItem>()
    override fun initData() {
        periodicId = intent.getIntExtra(EXTRA_PERIODIC_ID, -1)

        val sdkInt = Build.VERSION.SDK_INT

        // TIRAMISU and later offer the overload that takes a Class, while older versions need the
        // deprecated generic form. A null result, meaning a missing extra, leaves workMethods
        // empty.
        val workList = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableArrayListExtra(EXTRA_WORK_LIST, PeriodicWorkItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.intent.getParcelableArrayListExtra<PeriodicWorkItem>(EXTRA_WORK_LIST)
        }
        workList?.let {
            workMethods.addAll(it)
        }

        // Uses the same version split as the work list, and a missing extra likewise leaves
        // materials empty.
        val materialList = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableArrayListExtra(EXTRA_MATERIAL_LIST, PeriodicMaterialItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.intent.getParcelableArrayListExtra<PeriodicMaterialItem>(EXTRA_MATERIAL_LIST)
        }
        materialList?.let {
            materials.addAll(it)
        }
    }

    override fun formTitle(): String =
        getString(R.string.add_periodic_work)

    override fun textButton(): String = getString(R.string.save)

    override fun showButton(): Boolean {
        return true
    }

    /**
     * The button is disabled before the request so a second tap cannot send another add while one
     * is pending. The effect in FormContent re-enables it only on ERROR.
     */
    override fun onSaveClicked() {
        enableButton.value = false
        viewModel.addPeriodicWorkMethod(periodicId)
    }

    @Composable
    override fun FormContent() {
        val periodicState by viewModel.periodicFormState.collectAsState()
        val addState by viewModel.apiAddState.collectAsState()

        // Keyed on addState, so the block runs again whenever the collected add state changes.
        LaunchedEffect(key1 = addState) {
            // Progress shows only while LOADING, and any other state clears it.
            submitProgress.value = addState.state == ResourceState.LOADING
            if (addState.state == ResourceState.SUCCESS) {
                // A SUCCESS with a null dataResponse does nothing here: no message, no event, no
                // finish, and the button stays disabled.
                addState.dataResponse?.let {
                    Util.showMessage(this@CreatePeriodicWorkTypeActivity, it.msg)
                    // Posted before finish so the task screen that receives the event can reload
                    // its data.
                    EventBus.getDefault().post(PeriodicTaskViewActivity.PeriodicTaskEvent(refresh = true))
                    finish()
                }
            }

            if (addState.state == ResourceState.ERROR) {
                enableButton.value = true
                addState.errorMessage?.show(this@CreatePeriodicWorkTypeActivity)
            }
        }

        FormFieldItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 8.dp),
            icon = Icons.Default.Category,
            title = stringResource(R.string.procedure_work_method),
            subtitle = periodicState.periodicWorkItem?.name ?: stringResource(R.string.no_data),
            textColor = if (periodicState.periodicWorkItem != null) Color.Black else colorResource(R.color.text_gray),
            onClick = {
                showWorkSelection()
            }
        )

        // The row is hidden when the caller supplied no materials. The same emptiness test is
        // passed to validated, so the save rule matches the rows shown.
        if (materials.isNotEmpty()) {
            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 8.dp),
                icon = Icons.Default.Inventory,
                title = stringResource(R.string.material),
                subtitle = periodicState.periodicMaterialItem?.name ?: stringResource(R.string.no_data),
                textColor = if (periodicState.periodicMaterialItem != null) Color.Black else colorResource(R.color.text_gray),
                onClick = {
                    showMaterialSelection()
                }
            )
        }

        FormFieldItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 8.dp),
            icon = Icons.Default.Straighten,
            title = stringResource(R.string.quantity),
            subtitle = if(periodicState.quantityValues.isEmpty()) stringResource(R.string.no_data) else stringResource(R.string.filled),
            textColor = if (periodicState.quantityValues.isNotEmpty()) Color.Black else colorResource(R.color.text_gray),
            onClick = {
                if (periodicState.periodicWorkItem != null)
                    showQuantityInput(periodicState.periodicWorkItem?.quantityForm ?: listOf())
                else
                    Util.showMessage(this, "Select procedure first")
            }
        )
    }

    private fun showWorkSelection() {
        val sheet = ListBottomSheet.newInstance(
            workMethods,
            String.format(getString(R.string.select_format), getString(R.string.procedure_work_method)),
            enableSearch = true,
            searchQueryHint = String.format(getString(R.string.hint_search), getString(R.string.procedure_work_method))
        )
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<PeriodicWorkItem> {
            override fun onBottomSheetItemClicked(data: PeriodicWorkItem) {
                // Quantities are cleared on every new pick because they were entered against the
                // previous method's quantityForm. For example, switching from method A to method B
                // drops A's values, so the quantity row reads no_data again.
                viewModel.bindSelectedType(data)
                viewModel.bindQuantity(listOf())
                // Reads the state value right after the bind calls and revalidates it, which can
                // turn the button off after a change of method.
                enableButton.value = viewModel.periodicFormState.value
                    .validated(materials.isNotEmpty())
            }
        }
        // Each sheet is shown under its own tag in supportFragmentManager.
        sheet.show(supportFragmentManager, "work-type-bs")
    }

    private fun showMaterialSelection() {
        val sheet = ListBottomSheet.newInstance(
            materials,
            String.format(getString(R.string.select_format), getString(R.string.material)),
            enableSearch = true,
            searchQueryHint = String.format(getString(R.string.hint_search), getString(R.string.material))
        )
        sheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<PeriodicMaterialItem> {
            override fun onBottomSheetItemClicked(data: PeriodicMaterialItem) {
                // Only the material is replaced, and any quantities already entered are kept.
                viewModel.bindSelectedMaterial(data)
                enableButton.value = viewModel.periodicFormState.value
                    .validated(materials.isNotEmpty())
            }
        }
        sheet.show(supportFragmentManager, "material-bs")
    }

    private fun showQuantityInput(forms: List<Form>) {
        // The callback gets the values entered in the sheet, binds them and rechecks whether
        // saving is allowed.
        PeriodicQuantityInputBottomSheet
            .newInstance(forms) { list ->
                viewModel.bindQuantity(list)
                enableButton.value = viewModel.periodicFormState.value
                    .validated(materials.isNotEmpty())
            }.show(supportFragmentManager, "form-bottom-sheet")
    }

    override fun formSubtitle(): String  = getString(R.string.title_add_form_periodic)

    /**
     * Keys callers use to pass the id and the lists. The list extras are read as parcelable
     * ArrayLists of PeriodicWorkItem and PeriodicMaterialItem.
     */
    companion object {
        const val EXTRA_PERIODIC_ID = "extra-periodic-id"
        const val EXTRA_WORK_LIST = "extra-work-list"
        const val EXTRA_MATERIAL_LIST = "extra-material-list"
    }
}
