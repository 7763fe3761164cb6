/*
 * Supplies a contractor picker with the warning site's contractors and, when one is chosen, closes
 * the picker and asks the activity to confirm that contractor for this site.
 */
package com.eldavel.ui

import com.eldavel.entity.Contractor
import com.eldavel.entity.DetailWarningSite
import com.eldavel.ui.dialog.ContractorFragment

class ContractorListListener(
	private val contractorFragment: ContractorFragment<Contractor>,
	private val activity: DetailWarningSiteActivity,
	private val warningSite: DetailWarningSite) :
	ContractorFragment.ContractorListener<Contractor> {

	override fun initialData(): List<Contractor> {
		return warningSite.contractorList
	}
	override fun onContractorSelected(contractor: Contractor) {
		contractorFragment.dismiss()
		activity.showConfirmation(contractor, warningSite)
	}
}
