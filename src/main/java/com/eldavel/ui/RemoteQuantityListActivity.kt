/*
 * Shows a list of remote quantities passed in the launching intent, renders them through an Epoxy
 * controller, and handles the edit and delete callbacks coming from list items. For one category,
 * editing opens a create-quantity screen and closes this one. For other categories, editing pairs
 * the type's forms with the quantity's data and launches a form screen, and its result replaces
 * the list in activityResult. Deleting asks for confirmation, then observes the view model call,
 * rebinding the list or finishing when it becomes empty. The `quantities` list is the shared state
 * that onCreate, activityResult and removeQuantity each change before rebinding.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityRemoteQuantityListBinding
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.DataPair
import com.eldavel.entity.EditQuantityMetaData
import com.eldavel.entity.Form
import com.eldavel.entity.FormWrapper
import com.eldavel.entity.RemoteQuantity
import com.eldavel.entity.Type
import com.eldavel.epoxy.controller.CommonQuantityController
import com.eldavel.epoxy.listener.QuantityItemListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.DeleteQuantityBody
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import com.eldavel.rest.response.BaseResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RemoteQuantityListActivity :
    BaseBackActivity<ActivityRemoteQuantityListBinding>(),
    QuantityItemListener {
    companion object {
        const val EXTRA_REMOTE_QUANTITIES = "extra-remote-quantity"
        const val EXTRA_CATEGORY_ID = "extra-category-id"
        const val EXTRA_REPORT_ID = "extra-report-id"
        const val EXTRA_ALLOW_DELETE = "extra-allow-delete"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRemoteQuantityListBinding =
        ActivityRemoteQuantityListBinding::inflate

    /**
     * The list the controller renders. onCreate fills it, activityResult replaces its contents,
     * and removeQuantity shrinks it. It is always passed whole to bindData.
     */
    private val quantities = arrayListOf<RemoteQuantity>()
    /**
     * Stays null until onCreate, so any bindData call made before then does nothing because of the
     * safe call.
     */
    private var quantityController: CommonQuantityController? = null
    /**
     * Becomes 0 when the launching intent carries no category extra, because that is the
     * getIntExtra default in onCreate.
     */
    private var categoryId: Int = 0
    private var reportId: Int = 0
    @Inject
    lateinit var reportViewModel: ReportViewModel
    private var allowDelete = false


    private fun bindData(list: List<RemoteQuantity>) {
        quantityController?.setData(list)
    }

    /**
     * Pairs each form of the type with every data pair that has the same key, following the type's
     * form order. For example, forms [a, b] with data [b, a] give wrappers for a and then b. A
     * duplicated data key gives one wrapper per duplicate. A null type launches nothing.
     */
    private fun bindField(type: Type?, quantity: RemoteQuantity) {
        type?.let { quantityType ->
            val formList: ArrayList<FormWrapper> = ArrayList()
            for (form: Form in quantityType.forms) {
                for (dataPair: DataPair in quantity.data) {
                    if (form.key == dataPair.key) {
                        formList.add(FormWrapper(quantity, form, dataPair))
                    }
                }
            }

            Timber.d("form wrapper size ${formList.size}")
            // Going through launcher makes the form screen's result come back in activityResult.
            // If launcher is null, nothing opens.
            launcher?.launch(
                intentFactory.createIntentRemoteQuantityFormActivity(
                    this,
                    reportId,
                    formList
                )
            )
        }
    }

    private fun editRemoteQuantity(quantity: RemoteQuantity) {
        val category = reportViewModel.loadCategoriesById(categoryId)
        // Gives null when the category has no type with the quantity's typeId, and bindField then
        // returns without any visible effect.
        val typeClicked = category.types.firstOrNull {
            it.typeId == quantity.typeId
        }
        bindField(typeClicked, quantity)
    }

    /**
     * Open history list page
     * */
    private fun openHistoryPage() {
        startActivity(
            intentFactory.createIntentQuantityHistoryListActivity(
                this,
                this.reportId
            )
        )
    }

    private fun removeQuantity(quantity: RemoteQuantity) {
        val body = DeleteQuantityBody(
            reportId,
            quantity.uuid
        )

        // Observed with this activity as the lifecycle owner. Any status other than LOADING or
        // SUCCESS is handled as an error.
        reportViewModel.removeQuantity(body)
            .observe(this) { res ->
                when {
                    res.status === ResourceState.LOADING -> {
                        showProgress(true)
                    }

                    res.status === ResourceState.SUCCESS -> {
                        showProgress(false)
                        // The message is null whenever data is not a BaseResponse.
                        Util.showMessage(this, (res.data as? BaseResponse)?.msg)
                        // Asks the detail screen to reload so that it reflects the deletion.
                        EventBus.getDefault().post(DetailReportActivity.DetailEvent(refresh = true))
                        // Removes the first element equal to quantity.
                        quantities.remove(quantity)
                        // Finishing when the last item is gone avoids showing an empty list. If no
                        // element equals quantity, the list is unchanged and is rebound as it was.
                        if (quantities.isNotEmpty()) {
                            bindData(quantities)
                        } else {
                            finish()
                        }
                    }

                    else -> {
                        showProgress(false)
                        res.errorMessage?.show(activity = this)
                    }
                }
            }
    }

    private fun showDeleteConfirmation(quantity: RemoteQuantity) {
        DialogUtil.showConfirmationBottomSheet(
            supportFragmentManager,
            title = getString(R.string.delete),
            message = getString(R.string.dialog_confirm_quantity),
            isNoButtonVisible = true,
            yesButton = ButtonAttribute(
                R.string.delete,
                R.color.colorError,
                R.color.colorErrorBackground
            )
        ) {
            // Runs only from the confirm button's callback, so no delete request is made without
            // confirmation.
            removeQuantity(quantity)
        }
    }

    private fun showProgress(show: Boolean) {
        binding.quantityProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Suppress("DEPRECATION")
    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        // Any other result code, or a result without the list extra, leaves the current list
        // untouched.
        if (resultCode == RESULT_OK) {
            val items = data?.extras?.run {
                // API 33 and above use the typed overload, and older versions fall back to the
                // deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableArrayList(EXTRA_REMOTE_QUANTITIES, RemoteQuantity::class.java)
                else
                    getParcelableArrayList(EXTRA_REMOTE_QUANTITIES)
            }
            if (items != null) {
                // Clearing first makes the returned list replace the current items rather than
                // append to them.
                quantities.clear()
                quantities.addAll(items)
                bindData(quantities)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        val extraQuantities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(EXTRA_REMOTE_QUANTITIES, RemoteQuantity::class.java)
        } else {
            intent.getParcelableArrayListExtra(EXTRA_REMOTE_QUANTITIES)
        }

        // If the extra is missing, the screen still opens, with an empty list.
        if (extraQuantities != null) quantities.addAll(extraQuantities)
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, 0)
        allowDelete = intent.getBooleanExtra(EXTRA_ALLOW_DELETE, false)

        // define quantity controller and recycler view
        quantityController = CommonQuantityController(this, allowDelete = allowDelete, editMode = true)
        // Called only after the controller exists, because the data would otherwise be dropped.
        bindData(quantities)
        binding.quantityRecyclerView.apply {
            quantityController?.let { setController(it) }
            layoutManager = LinearLayoutManager(this@RemoteQuantityListActivity)
        }

        /**
         * Button click listener
         * */
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.historyButton.setOnClickListener {
            openHistoryPage()
        }
    }

    override fun onEditClicked(quantity: RemoteQuantity) {
        // In this category, the clicked quantity itself is not passed on. Only reportId and the
        // loaded category go to the create screen in edit mode, and this screen then finishes.
        if (categoryId == ReportViewActivity.REPORT_CATEGORY_R02) {
            // navigate to create quantity
            val category = reportViewModel.loadCategoriesById(categoryId)
            startActivity(
                intentFactory.createIntentCreateQuantityActivity(
                    this,
                    CreateQuantityParam(
                        true,
                        EditQuantityMetaData(
                            reportId = reportId,
                            category = category
                        )
                    )
                )
            )
            finish()
        } else {
            editRemoteQuantity(quantity)
        }
    }

    /**
     * Only shows the confirmation dialog, and removal waits for the user to confirm.
     */
    override fun onDeleteClicked(quantity: RemoteQuantity) {
        showDeleteConfirmation(quantity)
    }

}
