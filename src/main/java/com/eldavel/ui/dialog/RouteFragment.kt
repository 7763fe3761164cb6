/*
 * A dialog that shows a district's routes and filters them by name or number as the user types.
 * The factory stores only the district name, and onViewCreated asks routeListener.loadRoute() for
 * the routes, so the listener must be set before the view is created or the list stays empty.
 * Debounced search queries are filtered against routeList and sent to the same StateController on
 * the main thread.
 */
package com.eldavel.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentRouteBinding
import com.eldavel.entity.RemoteRoute
import com.eldavel.epoxy.controller.StateController
import com.eldavel.rx.RxSearchObservable
import com.eldavel.util.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RouteFragment : BaseDialogFragment<FragmentRouteBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteBinding =
        FragmentRouteBinding::inflate

    private var routeList: List<RemoteRoute>? = null
    var routeListener: RouteListener? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * dismiss() runs before the callback, so the listener gets the route while the dialog is
     * already closing.
     */
    private val routeController = StateController<RemoteRoute> {
        dismiss()
        routeListener?.onRouteSelected(it)
    }

    companion object {
        const val EXTRA_DISTRICT = "extra-district"
        fun create(districtName: String): RouteFragment {
            val fragment = RouteFragment()
            val args = Bundle()
            args.putString(EXTRA_DISTRICT, districtName)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * A route matches when routeName or routeNumber contains the query, ignoring case; a null
     * routeNumber counts as no match. So query "12" keeps a route numbered "A12" even if its name
     * lacks "12". An empty query emits the whole routeList, or nothing if no routes were loaded.
     */
    private fun filterList(query: String, list: List<RemoteRoute>?): ObservableSource<List<RemoteRoute>> {
        return Observable.create { emitter ->
            if (query.isNotEmpty()) {
                val filteredList = list?.filter { routeModel ->
                    routeModel.routeName.contains(query, ignoreCase = true) || routeModel.routeNumber?.contains(
                        query,
                        ignoreCase = true
                    ) ?: false
                }
                filteredList?.let { emitter.onNext(it) }
            } else {
                routeList?.let { emitter.onNext(it) }
            }
        }
    }

    /**
     * Makes the search box focusable and gives it focus when the dialog opens.
     */
    private fun setFocus() {
        binding.searchView.apply {
            isFocusable = true
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.routeRecyclerView.setController(routeController)
        binding.routeRecyclerView.setItemSpacingDp(1)

        // Routes load only when arguments exist, and create always sets them. The title puts the
        // district name into the select_district format string.
        arguments?.let {
            routeList = routeListener?.loadRoute()
            routeList?.let { routeList ->
                routeController.setData(routeList)
            }
            setFocus()
            binding.toolbarTitle.text = String.format(getString(R.string.select_district), it.getString(EXTRA_DISTRICT))
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        compositeDisposable.add(
            RxSearchObservable.fromView(binding.searchView).debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .flatMap { query -> filterList(query, routeList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ routeModelList ->
                    routeController.setData(routeModelList)
                }, {
                    // On an error the stream shows the no-route toast; in Rx an error ends the
                    // subscription, so later queries are not filtered.
                    Util.showToastMessage(requireActivity(), getString(R.string.no_route_found))
                })
        )

        // Resets the rows to the loaded routes; returning true consumes the close event.
        binding.searchView.setOnCloseListener {
            routeController.setData(routeList)
            true
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    interface RouteListener {
        fun onRouteSelected(routeModel: RemoteRoute)

        fun loadRoute(): List<RemoteRoute>?
    }
}
