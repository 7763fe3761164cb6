/*
 * Shows a list of items in a bottom sheet dialog, optionally full height and optionally with a
 * search box that filters the list by title. newInstance puts the options into the arguments
 * Bundle and stores a callback that pushes the items in later. onCreate reads the full-screen flag
 * before onCreateDialog builds the dialog. onViewCreated builds the StateController, wires the
 * buttons and search, then runs that callback. Items reach the screen only through it, because
 * setListData does nothing until stateController exists. Clicking an item closes the sheet and
 * passes the item to bottomSheetListener.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetStateBinding
import com.eldavel.entity.BaseBottomSheetData
import com.eldavel.epoxy.controller.StateController
import com.eldavel.rx.RxSearchObservable
import com.eldavel.util.applyUnderline
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ListBottomSheet<T : BaseBottomSheetData> : BaseBottomSheetDialogFragment<BottomSheetStateBinding>() {

    interface BottomSheetListener<T : BaseBottomSheetData> {
        fun onBottomSheetItemClicked(item: T)
    }

    companion object {
        fun <T : BaseBottomSheetData> newInstance(
            states: List<T>,
            title: String,
            subTitle: String? = null,
            fullScreen: Boolean = false,
            hasButton: Boolean = false,
            hasNavIcon: Boolean = false,
            selectable: Boolean = true,
            replaceCloseIcon: Boolean = false,
            enableSearch: Boolean = false,
            searchQueryHint: String? = null
        ): ListBottomSheet<T> {
            val bottomSheet = ListBottomSheet<T>()
            val args = Bundle()
            args.putString("extra-title", title)
            args.putString("extra-sub-title", subTitle)
            args.putBoolean("extra-full-screen", fullScreen)
            args.putBoolean("extra-has-button", hasButton)
            args.putBoolean("extra-has-nav-icon", hasNavIcon)
            args.putBoolean("extra-selectable", selectable)
            args.putBoolean("extra-replace-close-icon", replaceCloseIcon)
            args.putBoolean("extra-enable-search", enableSearch)
            args.putString("extra-search-query-hint", searchQueryHint)
            bottomSheet.arguments = args
            // The closure keeps the states list in memory, not in the Bundle. It runs as the last
            // step of onViewCreated, after stateController is assigned, so setListData's
            // isInitialized check passes.
            bottomSheet.setOnViewCreated {
                bottomSheet.setListData(states)
            }

            return bottomSheet
        }
    }

    var bottomSheetListener: BottomSheetListener<T>? = null

    /**
     * Stays null until setListData runs. While it is null, the search pipeline emits nothing.
     */
    private var dataList: List<T>? = null

    private lateinit var stateController: StateController<T>

    private val compositeDisposable = CompositeDisposable()

    private var fullScreen: Boolean = false

    private var onViewCreated: (() -> Unit)? = null

    private var extraAction: (() -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetStateBinding =
        BottomSheetStateBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here rather than in onViewCreated because onCreateDialog, which branches on
            // this flag, runs before the view exists.
            fullScreen = it.getBoolean("extra-full-screen")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (fullScreen) {
            val dialog = BottomSheetDialog(requireContext(), theme)
            // The Material sheet view can be looked up only once the dialog is shown. Its height
            // is set to MATCH_PARENT and its state to expanded, so it fills the screen instead of
            // stopping at the peek height.
            dialog.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    setupFullHeight(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The items and the listener live only in the instance newInstance built. A sheet the
        // system rebuilt (rotation, process restore) has neither: it closes, and the user opens
        // it again from the screen.
        if (onViewCreated == null) {
            dismiss()
            return
        }

        arguments?.let {
            val title = it.getString("extra-title")
            binding.textView9.text = title
            it.getString("extra-sub-title")?.let { subTitle ->
                binding.subTitleTextView.visibility = View.VISIBLE
                binding.subTitleTextView.text = subTitle
            }
            // Defaults to true when the key is absent, matching the newInstance default.
            val selectable = it.getBoolean("extra-selectable", true)
            val controller = StateController<T>(
                hasNavIcon = it.getBoolean("extra-has-nav-icon", false),
                selectable = selectable,
            ) { value ->
                dismiss()
                bottomSheetListener?.onBottomSheetItemClicked(value)
            }
            stateController = controller
            binding.stateRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setController(controller)
                setItemSpacingDp(1)
            }

            val hasButton = it.getBoolean("extra-has-button")

            binding.okButton.visibility = if (hasButton) View.VISIBLE else View.GONE
            binding.okButton.setOnClickListener { dismiss() }

            val replaceCloseIcon = it.getBoolean("extra-replace-close-icon")
            binding.closeButton.visibility = if (replaceCloseIcon) View.GONE else View.VISIBLE
            // When replaceCloseIcon is set, this underlined button takes the close button's place.
            // A click runs extraAction if one was set and otherwise does nothing.
            binding.extraButton.apply {
                visibility = if (replaceCloseIcon) View.VISIBLE else View.GONE
                applyUnderline(getString(R.string.clear))
                setOnClickListener { extraAction?.invoke() }
            }

            val enableSearch = it.getBoolean("extra-enable-search")
            binding.searchContainer.visibility = if (enableSearch) View.VISIBLE else View.GONE
            if (enableSearch) {
                // Focuses the SearchView's inner text field, so typing can begin without tapping
                // it first.
                binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.run {
                    requestFocus()
                }
            }
            val queryHint = it.getString("extra-search-query-hint")
            if (queryHint != null) {
                binding.searchView.queryHint = queryHint
            }
        }

        val searchView = binding.searchView
        // debounce waits for a 300 ms pause in typing, and distinctUntilChanged drops a query
        // equal to the previous one. For example, typing "ab" quickly and then pausing filters
        // once, for "ab".
        compositeDisposable.add(RxSearchObservable.fromView(searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap {
                filterList(it, dataList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { stateController.setData(it) }
        )

        binding.closeButton.setOnClickListener { dismiss() }
        onViewCreated?.invoke()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a later onViewCreated can add a
        // new subscription to it.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * A non-empty query keeps the items whose title contains it, ignoring case: "ka" keeps
     * "Kansas" and "Alaska". An empty query emits the full list again. Each Observable emits at
     * most once and never completes.
     */
    private fun filterList(query: String, list: List<T>?): ObservableSource<List<T>> {
        return Observable.create<List<T>> { emitter ->
            if (query.isNotEmpty()) {
                list?.let {
                    val matchedList: List<T> = it
                        .filter { data ->
                            data.title.contains(query, ignoreCase = true)
                        }.toList()
                    emitter.onNext(matchedList)
                }
            } else {
                dataList?.let { emitter.onNext(it) }
            }
        }
    }


    /**
     * Calls made before onViewCreated has built the controller are dropped, not queued.
     */
    internal fun setListData(dataList: List<T>) {

        if (::stateController.isInitialized) {
            this.dataList = dataList
            stateController.setData(this.dataList)
        }
    }

    /**
     * Gives the underlined extra button its action. Passing null turns its clicks into no-ops.
     */
    fun setExtraAction(extraAction: (() -> Unit)?) {
        this.extraAction = extraAction
    }

    /**
     * Must be called before the view is created. A sheet with no callback dismisses itself in
     * onViewCreated.
     */
    fun setOnViewCreated(onViewCreated: (() -> Unit)?) {
        this.onViewCreated = onViewCreated
    }
}
