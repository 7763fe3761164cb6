/*
 * Shows a full-height bottom sheet listing the contractors that the listener supplies, narrowed by
 * a search box and with one row checked at a time. In onViewCreated the listener's initial data is
 * copied into contractorList and shown. Each search query is debounced, filtered against that list
 * and rendered on the main thread. Tapping a row notifies the listener, then updateData rewrites
 * every row's checked flag and redraws the list. contractorListener must be set before the view is
 * created, or the list stays empty; subscriptions are cleared in onDestroyView.
 */
package com.eldavel.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.FragmentContractorBinding
import com.eldavel.entity.BaseCompany
import com.eldavel.epoxy.controller.ContractorController
import com.eldavel.rx.RxSearchObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ContractorFragment<T: BaseCompany> : BaseBottomSheetDialogFragment<FragmentContractorBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContractorBinding
        get() = ContractorFragmentBindingInflater

    private val contractorList = mutableListOf<T>()

    /**
     * Row taps notify the listener first, then updateData redraws from the full contractorList, so
     * any filtered view is replaced by the whole list.
     */
    private val contractorController = ContractorController<T> { contractor ->
        contractorListener?.onContractorSelected(contractor)
        updateData(contractor)
    }

    var contractorListener: ContractorListener<T>? = null

    companion object {
        fun <T: BaseCompany> create(): ContractorFragment<T> {
            return ContractorFragment<T>()
        }
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Once the dialog is shown, the sheet container is stretched to MATCH_PARENT and forced to
     * STATE_EXPANDED, so it opens at full height instead of the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.setupFullHeight()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Assigning layoutParams back to the view is what makes it request a new layout; changing the
     * height on the object alone would not.
     */
    private fun View.setupFullHeight() {
        val layoutParams = this.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.layoutParams = layoutParams
    }

    // Emits the items whose title contains the query, or the whole list for an empty query
    private fun filterList(query: String, list: List<T>?): ObservableSource<List<T>> {
        val queryObservable = Observable.create<List<T>> {
            // The source emits once and never completes, so switchMap disposes it when the next
            // query arrives. A non-empty query with a null list emits nothing and leaves the
            // previous result on screen. Matching ignores case: "cab" matches "Cable".
            if (query.isNotEmpty()) {
                if (list != null) {
                    it.onNext(list.filter { item -> item.title.contains(query, true) }.toList())
                }
            } else {
                it.onNext(contractorList)
            }
        }
        return queryObservable
    }

    /**
     * Only the row with the same id takes the tapped contractor's checked value, and every other
     * row is set to false. For ids 1, 2 and 3, tapping 2 with checked = true leaves only 2
     * checked; if checked is false, all three end up unchecked.
     */
    private fun updateData(contractor: T) {
        contractorList.forEach {
            if (it.id == contractor.id) {
                it.checked = contractor.checked
            } else {
                it.checked = false
            }
        }
        contractorController.setData(contractorList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialData() is called twice, so the controller's first data is a separate list from
        // contractorList.
        contractorListener?.let {
            contractorList.addAll(it.initialData())
            contractorController.setData(it.initialData())
        }
        binding?.let {
            it.routeRecyclerView.setController(contractorController)
            it.routeRecyclerView.setItemSpacingDp(1)
            // The 300 ms debounce waits for a pause in typing, and distinctUntilChanged drops a
            // query that equals the previous one.
            val queryObservable = RxSearchObservable.fromView(it.searchView).debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
            val resultObservable = queryObservable
                .switchMap { query ->
                    filterList(query, contractorList)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            compositeDisposable.add(resultObservable.subscribe {
                contractorController.setData(it)
            })

            it.searchView.run {
                setFocusable(true)
                requestFocus()
                // Closing the search restores the full list, and returning true replaces
                // SearchView's default close handling.
                setOnCloseListener {
                    contractorController.setData(contractorList)
                    true
                }
            }
        }
    }

    override fun onDestroyView() {
        // clear() disposes the search subscription but leaves the container usable if the view is
        // created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }


    /**
     * initialData supplies the rows, and onContractorSelected is called on every row tap, before
     * the checked flags are updated.
     */
    interface ContractorListener<T: BaseCompany> {
        fun onContractorSelected(contractor: T)
        fun initialData(): MutableList<T>
    }
}
