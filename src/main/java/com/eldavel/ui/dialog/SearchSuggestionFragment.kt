/*
 * Shows a dialog that loads the search terms for one report type and lets the user narrow each
 * term's items by typing. create stores the type in the arguments, and onViewCreated reads it to
 * pick the hint, wire the search view into filterList, then call getTermItem. getTermItem observes
 * the periodic or report view model, and handleData pushes each loaded list into the controller.
 * Tapping an item is forwarded to suggestionListener, and query subscriptions are held in
 * compositeDisposable until onDestroyView clears them.
 */
package com.eldavel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentSearchSuggestionBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.epoxy.controller.SearchSuggestionController
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rx.RxSearchObservable
import com.eldavel.util.NpaLinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SearchSuggestionFragment : BaseDialogFragment<FragmentSearchSuggestionBinding>(), Injectable {

    companion object {
        private const val EXTRA_SEARCH_TYPE = "extra-search-type"

        /**
         * Build instances through this so the type argument exists, because onViewCreated reads
         * type before anything else uses it.
         */
        fun create(type: String): SearchSuggestionFragment {
            return SearchSuggestionFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_SEARCH_TYPE, type) }
            }
        }
    }

    interface SuggestionListener {
        fun onSuggestionSelected(term: SearchTerm, item: TermItem)
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var periodicViewModel: PeriodicViewModel

    /**
     * Set by the host; while it is null, taps on items do nothing.
     */
    var suggestionListener: SuggestionListener? = null

    private lateinit var type: String

    private val compositeDisposable = CompositeDisposable()
    /**
     * handleData swaps this reference on the main thread, while debounce delivers queries to the
     * filter on another thread. Volatile makes the new list visible there.
     */
    @Volatile
    private var termList = mutableListOf<SearchTerm>()
    /**
     * Forwards a tap on a term item, together with its parent term, to the listener.
     */
    private val termController = SearchSuggestionController { term, item ->
        suggestionListener?.onSuggestionSelected(term, item!!)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchSuggestionBinding =
        FragmentSearchSuggestionBinding::inflate

    override fun onResume() {
        super.onResume()
        setFocus()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.suggestionRecyclerView) {
            layoutManager = NpaLinearLayoutManager(requireContext())
            setController(termController)
        }

        arguments?.let {
            type = it.getString(EXTRA_SEARCH_TYPE) as String
        }

        binding.buttonClose.setOnClickListener { dismiss() }

        // Any type not listed, for example "warning", gets the beta warning hint.
        val querySpec = when (type) {
            "inspection_v2" -> R.string.label_query_hint_inspection_v2
            "periodic" -> R.string.label_query_hint_periodic
            "instruction" -> R.string.label_query_hint_instruction
            "warning_v2" -> R.string.label_query_hint_warning_v2
            else -> R.string.label_query_hint_warning_v2_beta
        }
        binding.searchView.queryHint = getString(querySpec)
        // Typing "pu" then "pum" within 300 ms emits only "pum". Typing a query equal to the
        // previous emission is dropped.
        val queryText = RxSearchObservable.fromView(binding.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()

        // The filter reads termList when each query arrives, and handleData replaces the list
        // rather than refilling it, so it always sees the latest loaded terms.
        compositeDisposable.add(queryText
            .flatMap { query ->
                filterList(query, termList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                termController.setData(list)
            })

        // Returning true restores the full unfiltered list in place of the search view's default
        // close handling.
        binding.searchView.setOnCloseListener {
            termController.setData(termList)
            true
        }

        getTermItem()
    }

    // Keeps only the items whose name contains the query; an empty query emits the full list.
    private fun filterList(query: String, list: List<SearchTerm>?): ObservableSource<List<SearchTerm>> {
        // For the query "pum", a term with items "Pump A" and "Valve" becomes a copy holding only
        // "Pump A". A term with no match stays in the result with an empty item list. A non-empty
        // query on a null list emits nothing.
        return Observable.create { emitter ->
            if (query.isNotEmpty()) {
                if (list != null) {
                    emitter.onNext(list.map { term ->
                        val termItems = term.termList.filter {
                            it.name.contains(query, ignoreCase = true)
                        }
                        SearchTerm(
                                searchTermId = term.searchTermId,
                                name = term.name,
                                type = term.type,
                                termList = termItems.toList()
                        )
                    })
                }
            } else {
                // Uses the field rather than the parameter, so an empty query shows whatever
                // handleData last loaded.
                emitter.onNext(termList)
            }
        }
    }

    private fun getTermItem() {
        if (type == "periodic") {
            periodicViewModel.fetchPeriodicSearchTerm().observe(this, Observer {
                handleData(it)
            })
        } else {
            // Only the instruction type sends "program" as the relevance type. Every other type
            // sends null.
            val relevanceType = if (type == "instruction") "program" else null
            reportViewModel.fetchSearchTerm(type, relevanceType).observe(this, Observer {
                // handleData needs this exact resource type, and the cast is not checked at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                handleData(it as Resource<BaseDataResponse<SearchTerm>>)
            })
        }
    }

    /**
     * LOADING shows the progress bar. SUCCESS hides it and replaces the list only when data is
     * present. Any other state shows the error message and then hides the bar.
     */
    private fun handleData(it: Resource<BaseDataResponse<SearchTerm>>) {
        when (it.status) {
            ResourceState.LOADING -> showProgress(true)
            ResourceState.SUCCESS -> {
                showProgress()
                it.data?.let { response ->
                    termList = response.data.toMutableList()
                    termController.setData(termList)
                }
            }
            else -> {
                it.errorMessage?.show(requireActivity())
                showProgress()
            }
        }
    }

    private fun setFocus() {
        binding.searchView.apply {
            // Runs from onResume, so the search view takes focus again each time the dialog
            // returns to the foreground.
            isFocusable = true
            requestFocus()
        }
    }

    /**
     * Defaulting to false lets a bare call hide the bar.
     */
    private fun showProgress(show: Boolean = false) {
        binding.suggestionProgressBar.isVisible = show
    }

}
