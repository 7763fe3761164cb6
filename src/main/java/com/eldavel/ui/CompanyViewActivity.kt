/*
 * Shows one company's details and a paged list of its experts, with a floating edit button that
 * opens an action sheet filtered by the user's permissions. onCreate wires the Epoxy controller,
 * swipe-to-refresh and an endless scroll listener, then starts two independent loads: getInfo,
 * which goes through bindHeader to set the name and permission flags, and fetchExpert, which loads
 * the first page of experts. The page counter, hasNextPage and isRefreshing are shared by
 * fetchExpert, onLoadMore, onRefresh, deleteUser and onResume. Resetting page to 1 before
 * fetchExpert marks the next load as a first page. EventBus events either reopen the edit sheet or
 * set autoRefresh, which onResume consumes to reload both info and experts.
 */
package com.eldavel.ui

import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.DeleteConfirmationBottomSheet
import com.eldavel.bottomsheet.ExpertDetailBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityCompanyViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchCompanyExpertUseCase
import com.eldavel.entity.BaseBottomSheetData
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.CompanyInfo
import com.eldavel.entity.Expert
import com.eldavel.epoxy.controller.ExpertController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.DialogUtil
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener
import com.eldavel.util.Util
import com.eldavel.util.applyUnderline
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jakewharton.rxbinding3.view.clicks

/**
 * Implements LoadMoreCallback so the endless scroll listener can call onLoadMore, and
 * OnRefreshListener so a pull on the swipe layout calls onRefresh.
 */
class CompanyViewActivity :
    BaseBackActivity<ActivityCompanyViewBinding>(),
    LoadMoreCallback,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val EXTRA_COMPANY_ID = "extra-company-id"
        const val EXTRA_COMPANY = "extra-company"
    }

    /**
     * One row of the edit bottom sheet. menuId is the key that onBottomSheetItemClicked switches
     * on, and itemColor defaults to black; in showCompanyEditChoice only the delete row overrides
     * it.
     */
    @Parcelize
    data class EditMenu(
        val menuId: Int,
        val menuName: String,
        val itemColor: Int = R.color.black,
        val menuIcon: Int
    ) : BaseBottomSheetData {
        override fun getId(): Int
            = menuId

        override fun getTitle(): String
            = menuName

        override fun getColor(): Int
            = itemColor

        override fun getIcon(): Int
            = menuIcon

        /**
         * A menuIcon of 0 means no icon; every row built in showCompanyEditChoice passes a
         * drawable, so all of them report true.
         */
        override fun hasIcon(): Boolean = menuIcon != 0
    }

    /**
     * Built with this activity as its callback. fetchExpert calls setLoading(false) after each
     * successful page so a later scroll can trigger again.
     */
    private val loadMoreListener: EndlessRecyclerViewScrollListener =
        EndlessRecyclerViewScrollListener(this)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only in bindHeader. Menu action 1 checks isInitialized because the sheet can be opened
     * before company info has arrived.
     */
    private lateinit var companyName: String
    private var regNumber: String? = null
    /**
     * Set by a CompanyEvent and consumed, then cleared, in onResume.
     */
    private var autoRefresh = false

    // view model
    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override val bindingInflater: (LayoutInflater) -> ActivityCompanyViewBinding =
        ActivityCompanyViewBinding::inflate

    private lateinit var expertController: ExpertController
    /**
     * Next page to request, starting at 1. It is incremented only after a successful load that
     * reports another page. Example: page 1 returns haveNextPage true, so page becomes 2 and the
     * next onLoadMore requests page 2. When the last page returns false, page stays where it is.
     */
    private var page: Int = 1
    /**
     * Replaced on every successful info load and handed to both create-company intents (menu ids
     * 10 and 11).
     */
    private val supervisorList = mutableListOf<CommonIdNameItem>()
    /**
     * These permission flags stay false until bindHeader copies them from info.role, which hides
     * the matching rows in the edit sheet.
     */
    private var canDeleteCompany = false
    private var canAddUser = false
    private var canAddPackage = false
    private var updateScopeOfWork = false
    private var canTerminateUser = false
    private var canEditUser = false
    private var canDeleteVehicle = false
    /**
     * Gates onLoadMore so that no request is made once the server reports no further page.
     */
    private var hasNextPage = false
    /**
     * True between a pull that starts a reload and the end of that reload, whether it succeeds or
     * fails. onRefresh uses it to tell a new pull from a repeated one.
     */
    private var isRefreshing = false
    /**
     * True only when the taking-goods URL is non-null and non-empty, and it decides whether menu
     * row 9 is offered.
     */
    private var takingGoods = false
    /**
     * Assigned in getInfo just before bindHeader runs. Rows 8 and 10 check isInitialized before
     * relying on it.
     */
    private lateinit var companyInfo: CompanyInfo
    private var canUpdateBankAccount = false

    /**
     * The id is read from the EXTRA_COMPANY extra and is 0 when that extra is absent. Every
     * request and intent in this activity uses this value.
     */
    fun getCompanyId(): Int = intent.getIntExtra(EXTRA_COMPANY, 0)

    /**
     * Add data header to activity
     * @param info CompanyInfo
     */
    private fun bindHeader(info: CompanyInfo) {
        supportActionBar?.title = info.companyName
        companyName = info.companyName
        regNumber = info.registrationNumber
        // A null role leaves every permission flag at its current value rather than resetting it.
        info.role?.apply {
            canDeleteCompany = deleteCompany
            canAddUser = addAccount
            canTerminateUser = terminateAccount
            canEditUser = editAccount
            canDeleteVehicle = addDeleteVehicle
            updateScopeOfWork = this.updateScopeWork
            canAddPackage = this.addPackage
            canUpdateBankAccount = this.bankAccount
        }
        takingGoods = info.takingGoodsWebview.isNullOrEmpty().not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Registration is paired with unregister in onDestroy. Both @Subscribe handlers below
        // depend on it.
        EventBus.getDefault().register(this)
        // Tapping an expert casts the item to Expert and opens its detail sheet. In buttonAction,
        // action 0 asks to remove the user and any other action opens the expert form with that
        // user for editing.
        expertController = ExpertController(this, 0) {
            val expert = it as Expert
            ExpertDetailBottomSheet.newInstance(expert, expert.companyName, canEditUser, canTerminateUser).apply {
                buttonAction = { action, user ->
                    if (action == 0) {
                        deleteUserConfirmation(
                            user.userId,
                            "${user.firstName} ${user.lastName}"
                        )
                    } else {
                        intentFactory.createIntentCreateExpertActivity(
                            this@CompanyViewActivity,
                            getCompanyId(),
                            user
                        ).let { this@CompanyViewActivity.startActivity(it) }
                    }
                }
            }.show(supportFragmentManager, "expert-dialog")
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.companyViewRecyclerView.run {
            setController(expertController)
            setItemSpacingDp(2)
            layoutManager = LinearLayoutManager(this@CompanyViewActivity)
            addOnScrollListener(
                RecycleSwipeRefreshListener(
                    binding.swipeRefreshLayout
                )
            )
            addOnScrollListener(loadMoreListener)
        }
        getInfo()
        fetchExpert()
        // The click subscription goes into compositeDisposable, which onDestroy disposes.
        compositeDisposable.add(
            binding.editButton.clicks().subscribe { showCompanyEditChoice() }
        )
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    binding.editButton.shrink()
                } else {
                    binding.editButton.extend()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.general_menu, menu)
        // Search is shown only when the logged-in user's role allows companySearch. A null user or
        // role hides it.
        menu.findItem(R.id.menu_search)?.setVisible(preferenceProvider.loggedUser?.role?.companySearch ?: false)
        return true
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onLoadMore() {
        // Scroll callbacks after the last page are ignored, so they request nothing.
        if (hasNextPage) fetchExpert()
    }

    private fun deleteUser(userId: Int) {
        companyViewModel
            .deleteExpert(userId)
            .observe(
                this,
                Observer {
                    when (it.status) {
                        ResourceState.SUCCESS -> {
                            // A successful delete resets to page 1 and reloads the experts. It
                            // also posts CompanyEvent(true), which this activity receives too, so
                            // the next onResume reloads again.
                            showProgress()
                            it.data?.apply {
                                page = 1
                                fetchExpert()
                                EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                                Util.showMessage(this@CompanyViewActivity, msg)
                            }
                        }
                        ResourceState.LOADING -> {
                            showProgress(true)
                        }
                        else -> {
                            showProgress()
                            it.errorMessage?.show(this@CompanyViewActivity)
                        }
                    }
                }
            )
    }

    /**
     * Ask user confirmation before remove expert from company
     */
    fun deleteUserConfirmation(
        userId: Int,
        name: String
    ) {
        // The expert's full name is placed into the localized confirmation text. Confirming is the
        // only path to deleteUser.
        val message = String.format(getString(R.string.are_you_sure_to_delete), name)
        DeleteConfirmationBottomSheet
            .newInstance(message, true)
            .apply {
                buttonAction = { deleteUser(userId) }
            }.show(supportFragmentManager, "delete-confirmation")
    }

    /**
     * Get Expert data
     */
    private fun fetchExpert() {
        companyViewModel
            .fetchCompanyExpert(
                FetchCompanyExpertUseCase.ExpertQueryParam(getCompanyId(), page)
            ).observe(
                this,
                Observer {
                    when (it.status) {
                        ResourceState.SUCCESS -> {
                            showProgress()
                            // Nothing in this block runs when the response has no data, so the
                            // swipe indicator and isRefreshing stay as they were.
                            it.data?.also { value ->
                                loadMoreListener.setLoading(false)
                                hasNextPage = value.haveNextPage
                                // The last argument is true only for a first-page load, which
                                // deleteUser, onRefresh and onResume force by resetting page.
                                expertController.setData(value.data, hasNextPage, page == 1)
                                // The increment comes after setData so the first-page flag
                                // reflects the page just loaded, not the next one.
                                if (hasNextPage) page++
                                binding.swipeRefreshLayout.setRefreshing(false)
                                isRefreshing = false
                                binding.numberOfUserTextView.applyUnderline(
                                    String.format(
                                        getString(R.string.total_labour),
                                        value.total
                                    )
                                )
                            }
                        }
                        // Loading shows no progress bar for experts; the swipe indicator is the
                        // only feedback.
                        ResourceState.LOADING -> {
                        }
                        else -> {
                            showProgress()
                            it.errorMessage?.show(this)
                            // On failure the list is cleared and reported as having no next page,
                            // and the swipe state is reset.
                            expertController.setData(emptyList(), false, false)
                            binding.swipeRefreshLayout.setRefreshing(false)
                            isRefreshing = false
                        }
                    }
                }
            )
    }

    /**
     * Get company info
     */
    private fun getInfo() {
        companyViewModel.getInfo(getCompanyId()).observe(
            this,
            {
                when (it.status) {
                    ResourceState.SUCCESS -> {
                        showProgress()
                        it.data?.apply {
                            // The data object has its own companyInfo, which shadows the field, so
                            // the assignment qualifies the activity explicitly.
                            this@CompanyViewActivity.companyInfo = companyInfo
                            bindHeader(companyInfo)
                            // The list is cleared before adding so that repeated loads from
                            // onResume do not duplicate supervisors.
                            supervisorList.clear()
                            supervisorList.addAll(companyInfo.supervisorList)
                        }
                    }
                    ResourceState.LOADING -> {
                        showProgress(true)
                    }
                    else -> {
                        it.errorMessage?.show(this)
                        showProgress()
                    }
                }
            }
        )
    }

    /**
     * Show company info edit options
     */
    private fun showCompanyEditChoice() {
        // The order in which rows are appended is the order shown, and ids are not sequential.
        // Example: with only add-user permission and info loaded, the rows are 6, 1, 2, 10.
        val editArray = mutableListOf<EditMenu>()
        if (canAddUser) {
            val addUser = getString(R.string.add_user)
            editArray.add(
                EditMenu(6, addUser, menuIcon = R.drawable.ic_baseline_account_circle_add)
            )
        }
        val editInfo = getString(R.string.edit_company_info)
        editArray.add(EditMenu(1, editInfo, menuIcon = R.drawable.ic_baseline_poll))
        if (updateScopeOfWork) {
            val scopeOfWork = getString(R.string.scope_of_work)
            editArray.add(EditMenu(11, scopeOfWork, menuIcon = R.drawable.ic_baseline_scope_of_work))
        }
        val address = getString(R.string.address_title)
        editArray.add(EditMenu(2, address, menuIcon = R.drawable.ic_baseline_location_on))
        if (canUpdateBankAccount) {
            val bankAccount = getString(R.string.bank_account)
            editArray.add(EditMenu(7, bankAccount, menuIcon = R.drawable.baseline_account_balance_black_24))
        }
        if (canAddPackage) {
            val packageTitle = getString(R.string.add_package)
            editArray.add(EditMenu(3, packageTitle, menuIcon = R.drawable.ic_baseline_create))
        }
        if (takingGoods) {
            val goodsTitle = getString(R.string.taking_of_goods)
            editArray.add(EditMenu(9, goodsTitle, menuIcon = R.drawable.ic_add_customer))
        }
        // The certificate row needs both loaded info and a non-null certificate URL.
        if (::companyInfo.isInitialized && companyInfo.cidbWebview != null) {
            val cidbTitle = getString(R.string.cidb_cert)
            editArray.add(EditMenu(8, cidbTitle, menuIcon = R.drawable.ic_baseline_file_download))
        }
        if (::companyInfo.isInitialized) {
            val subCompanyTitle = getString(R.string.sub_contractor)
            editArray.add(EditMenu(10, subCompanyTitle, menuIcon = R.drawable.ic_supervisor))
        }
        if (canDeleteCompany) {
            val deleteTitle = getString(R.string.delete_company)
            // Here the color is passed positionally, making it the only red row in the sheet.
            editArray.add(EditMenu(5, deleteTitle, R.color.text_view_delete_color, R.drawable.ic_baseline_delete_black_24))
        }
        val sheetTitle = getString(R.string.edit_selection)
        ListBottomSheet.newInstance(editArray, sheetTitle).also { listBottomSheet ->
            listBottomSheet.bottomSheetListener = 
                object : ListBottomSheet.BottomSheetListener<EditMenu> {
                    override fun onBottomSheetItemClicked(data: EditMenu) {
                        // Id 5, the delete row, is the only id added that is not listed, so it
                        // falls to the else branch.
                        when (data.menuId) {
                            1 -> if (::companyName.isInitialized) intentFactory.createIntentCompanyInfoActivity(
                                this@CompanyViewActivity,
                                getCompanyId(),
                                companyName,
                                regNumber
                            ).let { startActivity(it) }
                            2 -> intentFactory.createIntentAddressFormActivity(
                                this@CompanyViewActivity,
                                getCompanyId()
                            ).let { startActivity(it) }
                            // companyInfo is set here, since row 3 needs canAddPackage, which
                            // bindHeader sets only after getInfo has assigned companyInfo.
                            3 -> intentFactory.createIntentWebActivity(this@CompanyViewActivity, WebActivity.WebViewParam(getString(R.string.add_package), companyInfo.packageWebview), 0, null, null, null, true, true).let { startActivity(it) }
                            6 -> intentFactory.createIntentCreateExpertActivity(this@CompanyViewActivity, getCompanyId(), null).let { startActivity(it) }
                            // The bank form is prefilled from the loaded company's current bank
                            // details and list of banks.
                            7 ->
                                intentFactory.createIntentAddBankAccountActivity(
                                    this@CompanyViewActivity,
                                    AddBankAccountActivity.BankAccountParam(
                                        companyId = getCompanyId(),
                                        bankId = companyInfo.bankId,
                                        bankName = companyInfo.bankName,
                                        accountNumber = companyInfo.bankAccountNumber,
                                        bankList = companyInfo.bankList
                                    )
                                ).let {
                                    startActivity(it)
                                }
                            8 -> intentFactory.createIntentWebActivity(this@CompanyViewActivity, WebActivity.WebViewParam(getString(R.string.cidb_cert), companyInfo.cidbWebview), 0, null, null, null, true, true).let { startActivity(it) }
                            9 -> { intentFactory.createIntentWebActivity(this@CompanyViewActivity, WebActivity.WebViewParam(getString(R.string.taking_of_goods), companyInfo.takingGoodsWebview), 0, null, null, null, true, true).let { startActivity(it) } }
                            // Ids 10 and 11 open the same screen and differ only in the boolean
                            // flag and the company name they pass.
                            10 -> intentFactory.createIntentCreateCompanyActivity(this@CompanyViewActivity, getCompanyId(), supervisorList, true, companyName).let { startActivity(it) }
                            11 -> intentFactory.createIntentCreateCompanyActivity(this@CompanyViewActivity, getCompanyId(), supervisorList, false, null).let { startActivity(it) }
                            else -> showDeleteCompanyDialog()
                        }
                    }
                }
            
        }.show(supportFragmentManager, "bottom-sheet-edit")
    }

    private fun showDeleteCompanyDialog() {
        // companyName is set by this point, because the delete row appears only once
        // canDeleteCompany has been copied in bindHeader.
        val message = String.format(getString(R.string.message_delete_company), companyName)
        DialogUtil.showConfirmationDialog(this, message, R.string.delete, R.string.cancel, yesAction = {
            companyViewModel
                .deleteCompany(getCompanyId())
                .observe(
                    this,
                    Observer {
                        when (it.status) {
                            ResourceState.SUCCESS -> {
                                showProgress()
                                it.data?.also {
                                    // After a successful delete, the event is posted before finish
                                    // so that listeners can refresh once this screen closes.
                                    EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                                    finish()
                                }
                            }
                            ResourceState.LOADING -> {
                                showProgress(true)
                            }
                            else -> {
                                showProgress()
                                it.errorMessage?.show(this)
                            }
                        }
                    }
                )
        })
    }

    /**
     * Calling it with no argument hides the bar, which is how every non-loading branch ends.
     */
    fun showProgress(show: Boolean = false) {
        binding.companyViewProgressbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        // The first pull restarts from page 1. A pull while a reload is still pending fires no
        // request and only stops the indicator and clears the flag.
        if (!isRefreshing) {
            page = 1
            fetchExpert()
            isRefreshing = true
        } else {
            isRefreshing = false
            binding.swipeRefreshLayout.setRefreshing(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMenuVisibility(event: MenuEvent) {
        // An event with showMenu false is ignored.
        if (event.showMenu) {
            showCompanyEditChoice()
        }
    }

    data class MenuEvent(
        val showMenu: Boolean
    )

    override fun onResume() {
        super.onResume()
        /**
         * onResume also runs after onCreate, but autoRefresh starts false, so the initial loads
         * are not repeated.
         */
        if (autoRefresh) {
            getInfo()
            page = 1
            fetchExpert()
            autoRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: CompanyListActivity.CompanyEvent) {
        // The event's value is copied as it is, so an event carrying false cancels a pending
        // refresh.
        autoRefresh = event.autoRefresh
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_search) {
            // The search item opens the searchable company screen with argument 2. Any other item
            // goes to the base class.
            startActivity(intentFactory.createIntentSearchableCompanyActivity(this, 2))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
