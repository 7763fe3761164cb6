/*
 * Connects a contractor picker to the bulk-delete screen: the picker's list comes from the
 * activity's view model, and a chosen company is handed back to it.
 */
package com.eldavel.ui

import com.eldavel.entity.BulkDeleteCompany
import com.eldavel.ui.dialog.ContractorFragment

class CompanySelectionListener(
    val contractorFragment: ContractorFragment<BulkDeleteCompany>,
    private val activity: ProgramBulkDeleteActivity
) : ContractorFragment.ContractorListener<BulkDeleteCompany> {
    override fun initialData(): List<BulkDeleteCompany> {
        return activity.programViewModel.bulkDeleteCompanies
    }

    override fun onContractorSelected(contractor: BulkDeleteCompany) {
        // The picker is dismissed before the choice is bound to the view model.
        contractorFragment.dismiss()
        activity.programViewModel.bindSelectedCompany(contractor)
    }
}
