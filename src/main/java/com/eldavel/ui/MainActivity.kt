/*
 * Hosts the four-tab main screen: the bottom navigation bar drives a FragNavController whose root
 * fragments (HomeFragment, ProgramFragment, WarningFragment, ProfileFragment) each keep their own
 * stack, and every tab change comes back through onTabTransaction to keep the bar's checked item
 * and selectedPage in step. onCreate wires things in order: it starts Pushy, observes local draft
 * lists and the allowCreateReport flag, and reads role and config values from PreferenceProvider.
 * It then loads the profile, and a successful profile load fetches the navigation indicator that
 * feeds the tab badges and the Pushy topic subscription. Badge counts mix server indicator values
 * with local draft counts, so both sources call the same update helpers. EventBus events can
 * request a tab switch or an indicator refresh, which are held in flags until the next onResume;
 * the bus registration and the Rx disposables are released in onDestroy.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxbinding4.view.clicks
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.MenuOptionsBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityMain1Binding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ActiveTabEvent
import com.eldavel.entity.CardMenuItem
import com.eldavel.entity.LogoutEvent
import com.eldavel.entity.TapToTopEvent
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.SendTokenBody
import com.eldavel.rest.response.NavigationIndicator
import com.eldavel.ui.fragment.HomeFragment
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.ui.fragment.ProfileFragment
import com.eldavel.ui.fragment.ProgramFragment
import com.eldavel.ui.fragment.WarningFragment
import com.eldavel.util.InternetUtil
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import me.pushy.sdk.Pushy
import me.pushy.sdk.util.PushyAuthentication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMain1Binding>(),
    NavigationBarView.OnItemSelectedListener,
    BaseFragment.FragmentNavigation, FragNavController.TransactionListener {

    /**
     * Index of the tab currently shown, written only by onTabTransaction; handleActiveTab compares
     * against it to ignore requests for the tab already open.
     */
    private var selectedPage = 0
    /**
     * Tab index from an ActiveTabEvent with directOpen false; it is switched to on the next
     * onResume while updateTabPosition is true.
     */
    private var requestedTabPosition = 0
    private var updateTabPosition: Boolean = false

    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Refreshed on every onResume from Util.isGpsAvailable.
     */
    private var isGpsOn: Boolean = false

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * The four badges stay null until initIndicatorView runs, so every badge update goes through
     * ?.let and is skipped before then.
     */
    private var profileBadge: BadgeDrawable? = null
    private var reportBadge: BadgeDrawable? = null
    private var warningBadge: BadgeDrawable? = null
    private var programBadge: BadgeDrawable? = null

    /**
     * Set by a ReportEvent and consumed in onResume, where it triggers one indicator reload and is
     * then cleared.
     */
    private var refreshIndicator: Boolean = false

    /**
     * Draft counts taken from the sizes of the locally loaded report lists; each feeds the badge
     * of its tab.
     */
    private var reportDraft: Int = 0
    private var programDraft: Int = 0
    private var warningDraft: Int = 0

    /**
     * True while the matching draft list is non-empty; these flags can make a badge visible even
     * when the server reports nothing.
     */
    private var hasProgramDraft: Boolean = false
    private var hasWarningDraft: Boolean = false

    /**
     * Copied from the logged-in user's role and record in onCreate; these fields keep their
     * defaults when no user is stored.
     */
    private var canAddCompany: Boolean = false
    private var manageAccount: Boolean = false
    private var viewAllCompany: Boolean = true
    private var companyId: Int = -1
    private var showArahanTab: Boolean = true

    override val bindingInflater: (LayoutInflater) -> ActivityMain1Binding
        get() = ActivityMain1Binding::inflate

    /**
     * Created with the activity's fragment manager and R.id.container as the host view; it has to
     * be fully configured in onCreate before initialize is called.
     */
    private val fragNavController: FragNavController = FragNavController(supportFragmentManager, R.id.container)

    private val compositeDisposable = CompositeDisposable()
    /**
     * Last indicator received from the server. The draft observers reuse it to redraw the program
     * and warning badges, and they skip that redraw while it is still null.
     */
    private var navigationIndicator: NavigationIndicator? = null

    override fun handleOnBackPressed() {
        // Leave the app from the home tab, otherwise go back to the home tab
        if (fragNavController.currentStackIndex == 0) {
            finish()
        } else {
            fragNavController.switchTab(0)
        }
    }

    /**
     * Redraws the program and warning badges and the profile dot from one indicator, then posts a
     * NotificationEvent so NotificationFragment can react. The report badge is left alone because
     * only local drafts drive it.
     */
    private fun bindIndicator(navigationIndicator: NavigationIndicator) {
        updateProgramTabIndicator(navigationIndicator)

        updateWarningTabIndicator(navigationIndicator)

        profileBadge?.setVisible(navigationIndicator.profile)
        EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
    }

    /**
     * Opens the notification permission screen only when Util reports notifications as disabled
     * for this app.
     */
    private fun checkForNotification() {
        if (!Util.checkEnabledNotification(this)) {
            startActivity(intentFactory.createIntentNotificationPermissionActivity(this))
        }
    }

    private fun checkForTopicsSubscription(navigationIndicator: NavigationIndicator) {
        // Topics are subscribed only when the server reports a higher version than the stored one.
        // The version is stored only after the subscription succeeds, so a failed subscription is
        // retried on the next indicator load.
        if (preferenceProvider.pushyTopicVersion < navigationIndicator.pushyTopicsVersion) {
            // The topic list is saved before the request starts, so it is stored even if the
            // subscription then fails.
            preferenceProvider.pushyTopics = navigationIndicator.pushyTopics
            //Subscribe pushy topics by user based.
            compositeDisposable.add(userViewModel.subscribePushyTopics(this@MainActivity, true, navigationIndicator.pushyTopics)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    preferenceProvider.pushyTopicVersion = navigationIndicator.pushyTopicsVersion
                    Timber.i("topics  subscribed")
                }, { error ->
                    Timber.e("Found some error " + error.message)
                })
            )
        }
    }

    /**
     * Starts the in-app update screen only when Play reports UPDATE_AVAILABLE; any other state or
     * a failed lookup is only logged.
     */
    private fun checkForUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    startActivity(intentFactory.createIntentAppUpdateActivity(this))
                } else {
                    Timber.d("No Update available")
                }
            }
            .addOnFailureListener { e ->
                Timber.d("No Update available " + e.message)
            }
    }

    /**
     * Each call starts a new request. On success the indicator is cached first, so later draft
     * changes can redraw badges with it, and then it is bound and checked for topic changes. A
     * success with null data does nothing.
     */
    private fun getNavigationIndicator() {
        userViewModel.navigationIndicator()
            .observe(this) { result ->
                when (result.status) {
                    ResourceState.SUCCESS -> {
                        result.data?.let {
                            navigationIndicator = it.navigationIndicator
                            bindIndicator(it.navigationIndicator)
                            checkForTopicsSubscription(it.navigationIndicator)
                        }
                    }
                    else -> Timber.i("Error while getting nav indicator")
                }
            }
    }

    /**
     * The profile request uses the stored user's access token. Only a successful profile load goes
     * on to fetch the navigation indicator, so a failure here leaves every server-driven badge
     * hidden.
     */
    private fun getProfile() {
        val sendTokenBody = SendTokenBody(preferenceProvider.loggedUser?.getAccessToken())
        userViewModel.userProfile(sendTokenBody)
            .observe(this) { result ->
                when (result.status) {
                    ResourceState.SUCCESS -> {
                        Timber.i("User profile updated already")
                        getNavigationIndicator()
                    }
                    else -> Timber.i("Error while getting user profile")
                }
            }
    }

    /**
     * Analytics receives the user id as a string while Crashlytics is given the raw userId;
     * nothing is set when no user is stored.
     */
    private fun initAnalyticsUser() {
        val user = preferenceProvider.loggedUser
        if (user != null) {
            FirebaseAnalytics.getInstance(this).setUserId(user.userId.toString())
            FirebaseCrashlytics.getInstance().setUserId(user.userId)
        }
    }

    /**
     * Returns the existing badge for that menu item id or creates one, and pins it to the item's
     * top-end corner.
     */
    private fun initBadge(tabId: Int): BadgeDrawable {
        val badge = binding.bottomNavigation.getOrCreateBadge(tabId)
        badge.setBadgeGravity(BadgeDrawable.TOP_END)
        return badge
    }

    /**
     * The home tab's badge is the report badge. All four start hidden until draft lists or the
     * server indicator say otherwise.
     */
    private fun initIndicatorView() {
        reportBadge = initBadge(R.id.nav_home)
        programBadge = initBadge(R.id.nav_program)
        warningBadge = initBadge(R.id.nav_aduan)
        profileBadge = initBadge(R.id.nav_profile)
        reportBadge?.setVisible(false)
        programBadge?.setVisible(false)
        warningBadge?.setVisible(false)
        profileBadge?.setVisible(false)
    }

    /**
     * The decision order is permission, then GPS, then the shortcut setting, then first-time tips.
     * For example, with permission granted, GPS on, no shortcut menu and firstTime true, the tips
     * screen opens and firstTime is cleared before launch, so later taps go straight to the create
     * report screen.
     */
    private fun navigateToCreateReportPage(isPermitted: Boolean = false) {
        if (isPermitted) {
            if (Util.isGpsAvailable(this)) {
                if (preferenceProvider.showShortCutMenu) {
                    showOptionMenuDialog()
                } else {
                    val intent = if (preferenceProvider.firstTime) {
                        preferenceProvider.firstTime = false
                        intentFactory.createIntentCreateReportTipsActivity(this, 0)
                    } else {
                        intentFactory.createIntentCreateReportActivity(this, 0, null, false, null, null)
                    }
                    startActivity(intent)
                }
            } else {
                startActivity(
                    intentFactory.createIntentTurnOnGpsActivity(this)
                )
            }
        } else {
            startActivity(
                intentFactory.createIntentPermissionActivity(this, 0, 0)
            )
        }
    }


    /**
     * Asks listeners to scroll back to the top. Tapping the home item posts this even when home is
     * already the current tab.
     */
    private fun scrollToTopHandler() {
        EventBus.getDefault().post(TapToTopEvent(0, true))
    }

    /**
     * Stores the token in preferences; a null token leaves the stored value unchanged.
     */
    private fun sendDeviceToken(deviceToken: String?) {
        // did we get an device token?
        deviceToken?.apply {
            preferenceProvider.pushyToken = deviceToken
        }
    }

    /**
     * Each menuId opens its own create screen from the bottom sheet's context. Any id other than 2
     * to 5 falls through to the create report screen, so an unknown item still leads somewhere.
     */
    private fun showOptionMenuDialog() {
        //Create an instance
        val bottomSheetDialog = MenuOptionsBottomSheet.newInstance()

        //Set the listener
        bottomSheetDialog.bottomSheetListener = object : MenuOptionsBottomSheet.Listener {
            override fun onItemSelected(item: CardMenuItem) {
                // Ids 2, 3, 4 and 5 each map to one create screen; the toolbox screen starts with
                // two empty lists.
                when (item.menuId) {
                    2 -> {
                        bottomSheetDialog.startActivity(
                            intentFactory.createIntentCreateInspectionActivity(
                                bottomSheetDialog.requireContext(), false, true, null, null
                            )
                        )
                    }
                    3 -> {
                        bottomSheetDialog.startActivity(
                            intentFactory.createIntentCreateWarningSiteActivity(
                                bottomSheetDialog.requireContext(), false, null, null, true
                            )
                        )
                    }
                    4 -> {
                        bottomSheetDialog.startActivity(
                            intentFactory.createIntentCreateToolboxActivity(
                                bottomSheetDialog.requireContext(),
                                ToolboxActivity.ToolboxFormParam(emptyList(), emptyList())
                            )
                        )
                    }
                    5 -> {
                        bottomSheetDialog.startActivity(
                            intentFactory.createIntentCreateProgramActivity(bottomSheetDialog.requireContext())
                        )
                    }

                    else ->{
                        bottomSheetDialog.startActivity(
                            intentFactory.createIntentCreateReportActivity(bottomSheetDialog.requireContext(), 0, null, false, null, null)
                        )
                    }
                }
            }



        }

        //show it
        bottomSheetDialog.show(supportFragmentManager, "menu-option")
    }


    /**
     * Visibility uses the server flag or the local draft flag, but the number shown is only the
     * local draft count. For example, program true with 0 drafts shows the badge with number 0,
     * and program false with 2 drafts shows 2.
     */
    private fun updateProgramTabIndicator(navigationIndicator: NavigationIndicator) {
        programBadge?.let { badge ->
            badge.setVisible(navigationIndicator.program || hasProgramDraft)
            badge.number = programDraft
        }
    }

    /**
     * Driven only by the local draft count: 0 hides the badge, and any other value shows it with
     * that number.
     */
    private fun updateReportTabIndicator() {
        reportBadge?.let { badge ->
            badge.setVisible(reportDraft!=0)
            badge.number = reportDraft
        }
    }

    /**
     * The number adds both server counts and the local drafts. For example, warningSite 2,
     * warningReport 1 and warningDraft 3 show 6. With both server counts at 0 and no drafts, the
     * badge is hidden.
     */
    private fun updateWarningTabIndicator(navigationIndicator: NavigationIndicator) {
        warningBadge?.let { badge ->
            badge.setVisible(navigationIndicator.warningReport != 0 || navigationIndicator.warningSite != 0 || hasWarningDraft)
            badge.number = navigationIndicator.warningSite + navigationIndicator.warningReport + warningDraft
        }
    }

    /**
     * Hands Dagger's dispatching injector to fragments hosted here so they can be injected.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * A request for the tab already shown is ignored. Otherwise directOpen switches at once, and
     * any other request is deferred to onResume, where it is applied once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleActiveTab(tabEvent: ActiveTabEvent) {
        if (selectedPage != tabEvent.tabPosition) {
            if (tabEvent.directOpen) {
                fragNavController.switchTab(tabEvent.tabPosition)
            } else {
                requestedTabPosition = tabEvent.tabPosition
                updateTabPosition = true
            }
        }
    }

    /**
     * Overwrites the flag on every event, so a later event that fails the test clears an earlier
     * pending refresh. For example, refresh true with reportType 3 sets it to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ReportEvent) {
        refreshIndicator = event.refresh
                && (event.reportType == 5 || event.reportType == 2)
    }

    /**
     * When needRelogin is set, CLEAR_TASK together with NEW_TASK opens login as the only activity
     * in a fresh task, so back cannot return here. Otherwise the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: LogoutEvent) {
        if (event.needRelogin) {
            val intent = intentFactory.createIntentLoginActivity(this, null)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            startActivity(intent)
        }

    }

    @SuppressLint("MissingSuperCall", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts Pushy's listener on every creation, before any token or topic work that follows.
        Pushy.listen(this)

        //Check for notification
        checkForNotification()


        //Check if pending report
        reportViewModel.loadReport(3)
            .observe(this) { reports ->
                hasProgramDraft = reports.isNotEmpty()
                // Draft lists of types 3, 5 and 0 feed the program, warning and report badges; the
                // first two redraw only once a server indicator has been cached.
                programDraft = reports.size
                navigationIndicator?.let { updateProgramTabIndicator(it) }
            }

        reportViewModel.loadReport(5)
            .observe(this) { reports ->
                warningDraft = reports.size
                hasWarningDraft = reports.isNotEmpty()
                navigationIndicator?.let {
                    updateWarningTabIndicator(it)
                }
            }
        reportViewModel.loadReport(0)
            .observe(this) { reports ->
                reportDraft = reports.size
                updateReportTabIndicator()
            }

        //Turn pushy notifications on or off from the user setting
        Pushy.toggleNotifications(preferenceProvider.enableNotification, this)

        //Register eventbus
        EventBus.getDefault().register(this)

        // EventBus is registered at this point, so handleActiveTab, ReportEvent and LogoutEvent
        // events reach this activity only after onCreate has got this far.
        initAnalyticsUser()

        preferenceProvider.appConfig?.let {
            // The tab flag keeps its default of true when no app config is stored.
            showArahanTab = it.tabArahan
        }

        // Inside these apply blocks the user and role properties share names with this activity's
        // fields, so this@MainActivity picks out the activity's fields.
        preferenceProvider.loggedUser?.apply {
            role?.apply {
                canAddCompany = this.manageCompany
                this@MainActivity.manageAccount = this.manageAccount
            }
            this@MainActivity.viewAllCompany = viewAllCompany
            this@MainActivity.companyId = companyId
        }

        // Starts the chain profile, then navigation indicator, then badges and Pushy topics.
        getProfile()

        binding.apply {

            //bottom bar initialization
            bottomNavigation.apply {
                // The short menu is inflated first; the allowCreateReport observer below replaces
                // it with the short menu while reports may be created and with the full menu
                // otherwise.
                setOnItemSelectedListener(this@MainActivity)
                menu.clear()
                inflateMenu(R.menu.navigation_menu_short)
            }

            // Each change clears and re-inflates the whole bottom menu, and also shows or hides
            // the add button that creates reports.
            reportViewModel.allowCreateReport.observe(this@MainActivity) {
                Timber.d("allow add : $it")
                if (it) {
                    addReport.show()
                    binding.bottomNavigation.apply {
                        menu.clear()
                        inflateMenu(R.menu.navigation_menu_short)
                    }
                } else {
                    addReport.hide()
                    binding.bottomNavigation.apply {
                        menu.clear()
                        inflateMenu(R.menu.navigation_menu)
                    }
                }
            }


            // Badges are created only after the menu has been inflated, because getOrCreateBadge
            // looks up the item by id.
            initIndicatorView()

            //create fragment
            val fragments = ArrayList<Fragment>()
            // The order of this list fixes the tab indices 0 to 3 that onNavigationItemSelected,
            // onTabTransaction and handleOnBackPressed rely on.
            fragments.add(HomeFragment.newInstance(0))
            fragments.add(ProgramFragment.newInstance(0))
            fragments.add(WarningFragment.newInstance(0))
            fragments.add(ProfileFragment.newInstance(0))

            fragNavController.transactionListener = this@MainActivity
            // The library's DETACH_ON_NAVIGATE_HIDE_ON_SWITCH strategy, chosen by name: fragments
            // are hidden when switching tabs and detached when navigating within a tab.
            fragNavController.fragmentHideStrategy = FragNavController.DETACH_ON_NAVIGATE_HIDE_ON_SWITCH
            fragNavController.rootFragments = fragments
            fragNavController.defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
                .customAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .build()

            // The strategy's switch callback goes back to the controller's plain switchTab and
            // ignores the transaction options it receives.
            fragNavController.navigationStrategy =
                UniqueTabHistoryStrategy(object : FragNavSwitchController {
                    override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                        fragNavController.switchTab(index)
                    }
                })

            // A non-null savedInstanceState lets the controller restore the stacks it wrote in
            // onSaveInstanceState; otherwise it starts on the first tab.
            fragNavController.initialize(FragNavController.TAB1, savedInstanceState)
            if (savedInstanceState == null) {
                binding.bottomNavigation.selectedItemId = 0
            }

            //Check if any pending report
            reportViewModel.loadAllTypeReport()
                .observe(this@MainActivity) { reports ->
                    if(reports.isEmpty()){
                        //Check for update
                        checkForUpdate()
                    }else{
                        Timber.d("The app have draft report " + reports.size)
                    }
                }

            // Registration with the server happens only while online and only until fcmIntegrated
            // is set by a successful registration. In every other case the token is taken from
            // device credentials when Pushy returns any.
            if (InternetUtil.isInternetOn()){
                if (!preferenceProvider.fcmIntegrated) {
                    compositeDisposable.add(userViewModel.registerPushyToken(this@MainActivity)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ deviceToken ->
                            preferenceProvider.fcmIntegrated = true
                            sendDeviceToken(deviceToken)
                        }, { error ->
                            Timber.e("Found some error " + error.message)
                        })
                    )
                } else {
                    PushyAuthentication.getDeviceCredentials(this@MainActivity)?.apply {
                        preferenceProvider.pushyToken = null
                        preferenceProvider.pushyToken = token
                    }
                }
            }else{
                PushyAuthentication.getDeviceCredentials(this@MainActivity)?.apply {
                    preferenceProvider.pushyToken = null
                    preferenceProvider.pushyToken = token
                }
            }

            // Permissions are checked again on each tap, so a permission revoked while the app
            // runs sends the user to the permission screen.
            compositeDisposable.add(addReport.clicks()
                .subscribe {
                    val isPermitted = PermissionManager.areAllGranted(this@MainActivity, permissionList())
                    navigateToCreateReportPage(isPermitted)
                }

            )
        }

    }

    /**
     * Unregisters from EventBus and disposes every Rx subscription before the activity is torn
     * down, so no callback runs against a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        Timber.d("===TransactionType " + transactionType.name)
    }

    /**
     * Menu ids map to the fixed tab indices; returning true marks the item as selected, and
     * unknown ids return false.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.nav_home -> {
                scrollToTopHandler()
                fragNavController.switchTab(0)
                true
            }
            R.id.nav_program -> {
                fragNavController.switchTab(1)
                true
            }
            R.id.nav_aduan -> {
                fragNavController.switchTab(2)
                true
            }
            R.id.nav_profile -> {
                fragNavController.switchTab(3)
                true
            }
            else -> false
        }
    }

    /**
     * GPS state is read again here, and any deferred tab switch or indicator refresh is applied,
     * then its flag is cleared so it runs only once.
     */
    override fun onResume() {
        super.onResume()
        //Check GPS
        isGpsOn = Util.isGpsAvailable(this)

        if (updateTabPosition){
            fragNavController.switchTab(requestedTabPosition)
            updateTabPosition = false
        }

        if (refreshIndicator){
            getNavigationIndicator()
            refreshIndicator = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab stacks next to the activity state so initialize can restore them after
        // recreation.
        fragNavController.onSaveInstanceState(outState)
    }

    /**
     * Hides the bottom bar with animation when hideBar is true and shows it again with animation
     * otherwise.
     */
    fun onScroll(hideBar: Boolean) {
        if (hideBar) {
            binding.bottomBar.performHide(true)
        } else {
            binding.bottomBar.performShow(true)
        }
    }

    /**
     * Any index above 2 maps to the profile item. A missing item is skipped through ?., but
     * selectedPage is still updated.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        // The bottom bar item is looked up by its id, so it matches whichever menu is inflated.
        val itemId = when (index) {
            0 -> R.id.nav_home
            1 -> R.id.nav_program
            2 -> R.id.nav_aduan
            else -> R.id.nav_profile
        }
        binding.bottomNavigation.menu.findItem(itemId)?.isChecked = true
        selectedPage = index
    }

    /**
     * Camera and location are always requested; storage is added only below API 30. For example,
     * API 29 asks for three permissions and API 30 or later asks for two.
     */
    override fun permissionList(): Array<String> {
        val permissions = arrayListOf(
            cameraPermission,
            locationPermission
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(storagePermission)
        }
        return permissions.toTypedArray()
    }

    /**
     * Pushes the fragment onto the current tab's stack using the default slide animations set in
     * onCreate.
     */
    fun pushFragment(fragment: Fragment) {
        fragNavController.pushFragment(fragment)
    }

}
