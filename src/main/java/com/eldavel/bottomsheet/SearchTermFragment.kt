/*
 * A bottom sheet dialog that lists term items, filters them as the user types into a search view,
 * and reloads them from the view model on pull-to-refresh. The factory puts the initial term,
 * type, section and full-screen flag into the arguments. onCreate reads the flag before the dialog
 * is built, and onViewCreated reads the rest, seeds the list and builds the fetch parameter.
 * termList is the shared unfiltered list: the arguments and each successful fetch fill it, while
 * the search stream and the close listener only read it. A chosen item is passed on through
 * termListener.
 */
package com.eldavel.bottomsheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.FragmentSearchTermBinding
import com.eldavel.di.Injectable
import com.eldavel.domain.FetchSearchTermUseCase
import com.eldavel.entity.SearchTerm
import com.eldavel.entity.TermItem
import com.eldavel.epoxy.controller.StateController
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rx.RxSearchObservable
import com.eldavel.util.RecycleSwipeRefreshListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchTermFragment :
    BaseBottomSheetDialogFragment<FragmentSearchTermBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    Injectable {

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentSearchTermBinding =
        FragmentSearchTermBinding::inflate

    /**
     * Holds the search-view subscription; onDestroyView clears it so no filtered list is pushed
     * after the view is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var reportViewModel: ReportViewModel

    private lateinit var type: String

    private var section: String? = null

    private lateinit var searchTermParam: FetchSearchTermUseCase.SearchTermParam

    /**
     * The unfiltered list. getTermItem clears and refills this same instance, so later searches
     * filter the fetched data.
     */
    private var termList: MutableList<TermItem> = mutableListOf()

    private var fullScreen: Boolean = false

    var termListener: TermListener? = null

    /**
     * Each item click is forwarded to termListener; if no listener is set, the click is ignored.
     */
    private val termController: StateController<TermItem> = StateController {
        termListener?.onTermSelected(it)
    }

    /**
     * Emits at most one list and never completes; switchMap drops it once a newer query arrives.
     */
    private fun filterList(
        query: String,
        list: MutableList<TermItem>?
    ): ObservableSource<MutableList<TermItem>> = Observable.create<MutableList<TermItem>> { emitter ->
        if (query.isNotEmpty()) {
            // Matches case-insensitively anywhere in the name, so the query "ban" matches "Urban".
            // If list is null, nothing is emitted.
            list?.filter { it.name.contains(query, ignoreCase = true) }?.toMutableList()
                ?.let { emitter.onNext(it) }
        } else {
            // An empty query emits termList itself, which restores the full list.
            emitter.onNext(termList)
        }
    }

    private fun getTermItem() {
        // searchTermParam is lateinit and is set only when the arguments held a term, so it must
        // be assigned before this runs.
        reportViewModel.fetchSearchTermItemList(
            searchTermParam
        ).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    binding.searchSwipeRefreshLayout.isRefreshing = true
                }

                // Replaces the contents of termList in place. If the cast fails, only the refresh
                // indicator changes.
                ResourceState.SUCCESS -> {
                    binding.searchSwipeRefreshLayout.isRefreshing = false
                    (it.data as? BaseDataResponse<TermItem>)?.let { response ->
                        termList.clear()
                        termList.addAll(response.data)
                        termController.setData(termList)
                    }
                }

                else -> {
                    // Any status other than loading or success shows the error message, if there
                    // is one, and stops the spinner.
                    it.errorMessage?.show(requireActivity())
                    binding.searchSwipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun setFocus() {
        with(binding.searchView) {
            isFocusable = true
            requestFocus()
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Makes the sheet fill its parent, so the expanded sheet covers the whole screen.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here because onCreateDialog runs before onViewCreated and needs this flag to
            // choose the dialog.
            fullScreen = it.getBoolean("extra-full-screen-mode")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (fullScreen) {
            BottomSheetDialog(requireContext(), theme).apply {
                setOnShowListener { dialog ->
                    val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
                    val bottomSheet =
                        bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
                    bottomSheet?.run {
                        val behavior = BottomSheetBehavior.from(this)
                        setupFullHeight(this)
                        behavior.state = 3
                    }
                }
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onRefresh() {
        with(binding) {
            // Fetches only while the layout reports a refresh in progress, as it does after a
            // swipe.
            if (searchSwipeRefreshLayout.isRefreshing) {
                getTermItem()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests focus on each resume so that typing goes straight to the search view.
        setFocus()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchSwipeRefreshLayout.setOnRefreshListener(this@SearchTermFragment)
        binding.routeRecyclerView.setController(termController)
        binding.routeRecyclerView.setItemSpacingDp(1)
        binding.routeRecyclerView.addOnScrollListener(
            RecycleSwipeRefreshListener(binding.searchSwipeRefreshLayout)
        )

        arguments?.run {
            // A missing type makes this cast throw, so the factory must always supply it.
            type = getString("extra-search-type") as String
            section = getString("extra-search-section")
            val term = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("extra-search-term", SearchTerm::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("extra-search-term") as? SearchTerm
            }
            // Without a term, termList stays empty and searchTermParam stays unset.
            term?.run {
                this@SearchTermFragment.termList.addAll(this.termList)
                termController.setData(termList)
                searchTermParam = FetchSearchTermUseCase.SearchTermParam(
                    this@SearchTermFragment.type, this@SearchTermFragment.section, term.type
                )
            }
        }

        // Queries typed within 300 ms of each other collapse into the last one, so "a" then "ab"
        // filters only for "ab". A repeated identical query is skipped.
        compositeDisposable.add(
            RxSearchObservable.fromView(binding.searchView).debounce(
                300,
                TimeUnit.MILLISECONDS
            ).distinctUntilChanged().switchMap { filterList(it, termList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    termController.setData(list)
                }
        )

        // Returning true marks the close as handled after the full list is restored.
        binding.searchView.setOnCloseListener {
            termController.setData(termList)
            true
        }
    }

    companion object {

        fun create(
            searchTerm: SearchTerm,
            type: String,
            section: String? = null,
            fullScreen: Boolean = false
        ): SearchTermFragment = SearchTermFragment().apply {
            // These keys must match the ones read in onCreate and onViewCreated.
            arguments = Bundle().apply {
                putParcelable("extra-search-term", searchTerm)
                putString("extra-search-type", type)
                putString("extra-search-section", section)
                putBoolean("extra-full-screen-mode", fullScreen)
            }
        }

    }

    /**
     * Implemented by the host to receive the item the user picked from the list.
     */
    interface TermListener {

        fun onTermSelected(
            termItem: TermItem
        )

    }

}
