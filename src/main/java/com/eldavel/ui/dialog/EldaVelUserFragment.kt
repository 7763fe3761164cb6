/*
 * A dialog that lists users passed in at creation and narrows the list as the user types in a
 * search box. The factory puts the users in the arguments bundle, and onCreate copies them into
 * userList and the controller before any view exists. onViewCreated then feeds debounced search
 * queries through filterList and pushes each result to the same controller on the main thread.
 */
package com.eldavel.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentEldavelUserBinding
import com.eldavel.entity.EldaVelUser
import com.eldavel.epoxy.controller.EldaVelUserController
import com.eldavel.rx.RxSearchObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class EldaVelUserFragment : BaseDialogFragment<FragmentEldavelUserBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEldavelUserBinding =
        FragmentEldavelUserBinding::inflate

    /**
     * Full, unfiltered copy of the argument list; every search result is taken from it, and an
     * empty query or closing the search shows it again.
     */
    private val userList = ArrayList<EldaVelUser>()
    var eldaVelUserListener: EldaVelUserListener? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Row taps go to the listener the caller sets after create; with no listener set a tap does
     * nothing and the dialog stays open.
     */
    private val eldaVelUserController = EldaVelUserController {
        eldaVelUserListener?.onUserSelected(it)
    }

    companion object {
        fun create(users: List<EldaVelUser>): EldaVelUserFragment {
            val fragment = EldaVelUserFragment()
            val args = Bundle()
            args.putParcelableArrayList(EXTRA_LIST_USER, users as ArrayList<EldaVelUser>)
            fragment.arguments = args

            return fragment
        }

        private const val EXTRA_LIST_USER = "extra-list-user"
    }

    /**
     * Matches are case-insensitive substrings of fullName, so query "an" keeps "Anna" and drops
     * "Bob". An empty query emits the whole userList, and a null list with a non-empty query emits
     * nothing.
     */
    private fun filterList(query: String, list: List<EldaVelUser>?): ObservableSource<List<EldaVelUser>> {
        return Observable.create { emitter ->
            if (query.isNotEmpty()) {
                val filteredList = list?.filter { user -> user.fullName.contains(query, ignoreCase = true) }
                filteredList?.let { emitter.onNext(it) }
            } else {
                emitter.onNext(userList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the class-typed getter is used; older releases fall back to the untyped
            // one.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(EXTRA_LIST_USER, EldaVelUser::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<EldaVelUser>(EXTRA_LIST_USER)
            }

            list?.forEach { user ->
                userList.add(user)
            }
            eldaVelUserController.setData(userList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userRecyclerView.setController(eldaVelUserController)
        binding.userRecyclerView.setItemSpacingDp(1)
        binding.toolbarTitle.text = getString(R.string.road_care_user)

        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        // The 300 ms debounce waits for typing to pause, and distinctUntilChanged drops a query
        // equal to the last one, so each settled change is filtered once.
        compositeDisposable.add(
            RxSearchObservable.fromView(binding.searchView).debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .flatMap { query -> filterList(query, userList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { eldaVelUserList ->
                    eldaVelUserController.setData(eldaVelUserList)
                }
        )
        // Returning true marks the close as handled after the rows are reset to the full list.
        binding.searchView.setOnCloseListener {
            eldaVelUserController.setData(userList)
            true
        }
    }

    override fun onDestroyView() {
        // Clearing the subscription here stops results from reaching the controller once the view
        // is gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    interface EldaVelUserListener {
        fun onUserSelected(user: EldaVelUser)
    }
}
