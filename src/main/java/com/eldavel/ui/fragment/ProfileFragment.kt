/*
 * Shows the signed-in user's account screen as Compose content hosted in the fragment's view
 * binding. It draws its rows from userViewModel.profileUiState and recomposes whenever that state
 * emits. Each edit opens a bottom sheet, and the sheet's callback sends a request through
 * editProfileData or editPersonalData. A successful reply calls getProfile, which fetches the user
 * again and hands it to userViewModel.updateUserData. Branch and position choices first fetch role
 * data from companyViewModel and open their picker only when that fetch succeeds. A ProfileEvent
 * posted on EventBus also triggers getProfile, deferred until a view exists, and every request
 * reports its loading flag through showLoading.
 */
package com.eldavel.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.ProfileInputBottomSheet
import com.eldavel.bottomsheet.ProfileNameInputBottomSheet
import com.eldavel.databinding.FragmentProfileBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.Branch
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.CidbInfo
import com.eldavel.entity.CompanyPosition
import com.eldavel.entity.Language
import com.eldavel.entity.LogoutEvent
import com.eldavel.entity.User
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.UserViewModel
import com.eldavel.rest.body.EditPersonalBody
import com.eldavel.rest.body.EditProfileBody
import com.eldavel.rest.body.SendTokenBody
import com.eldavel.rest.response.UserRoleDataResponse
import com.eldavel.ui.FailedEditPersonelActivity
import com.eldavel.ui.compose.ProgressIndicator
import com.eldavel.util.DialogUtil
import com.eldavel.util.IntentFactory
import com.eldavel.util.LocaleManager
import com.eldavel.util.PermissionManager
import com.eldavel.util.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The fragment is registered on EventBus from onCreate to onDestroy, which spans longer than its
 * view. Work that observes with viewLifecycleOwner, such as getProfile, must therefore wait until
 * a view exists.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>(), Injectable {

    /**
     * Supplies the role data, branch and position lists, that the branch and position rows need
     * before their pickers can open; its apiDataRoleState is collected by ProfileUiContent.
     */
    @Inject
    lateinit var companyViewModel: CompanyViewModel
    private var hasDraftReport: Boolean = false
    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel
    @Inject
    lateinit var intentFactory: IntentFactory
    /**
     * Copy of the profile's user used to prefill the name editor. It is read from profileUiState
     * when the view is created and read again each time the name sheet opens.
     */
    private var userData: User? = null
    /**
     * Set when a refresh ProfileEvent arrives while there is no view. onViewCreated clears it and
     * runs the deferred getProfile once viewLifecycleOwner can be used.
     */
    private var pendingRefresh = false
    /**
     * Raised just before a branch or position click calls fetchUserRole, and lowered when that
     * request ends in success or error. The role-state effect acts only while it is raised, so a
     * SUCCESS or ERROR left over in apiDataRoleState opens no picker and shows no message. It is a
     * plain field, not Compose state, so changing it causes no recomposition.
     */
    private var roleRequestPending = false

    @Inject
    lateinit var notificationViewModel: NotificationViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var userViewModel: UserViewModel
    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than onViewCreated means events still arrive while the
        // view is destroyed, for example when the fragment sits in the back stack; onDataUpdated
        // handles that case.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread. With no view it only sets pendingRefresh, because getProfile
     * observes with viewLifecycleOwner, which throws when there is no view. With a view present
     * the profile is fetched at once. Events whose refresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdated(profileEvent: ProfileEvent) {
        if (profileEvent.refresh) {
            if (view == null) pendingRefresh = true else getProfile()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        // Pairs with the registration in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track whether any local draft report exists.
        reportViewModel.loadAllTypeReport().observe(viewLifecycleOwner) {
            this.hasDraftReport = it.isNotEmpty()
        }

        inspectionReportViewModel.loadInspectionReport().observe(viewLifecycleOwner) {
            hasDraftReport = it.isNotEmpty()
        }

        // Snapshot taken at view creation. showEditNameDialog refreshes this field from the live
        // profileUiState before prefilling.
        this.userData = userViewModel.profileUiState.value.userData
        // A refresh requested while the view was gone is replayed here, now that
        // viewLifecycleOwner is available.
        if (pendingRefresh) {
            pendingRefresh = false
            getProfile()
        }
        // The whole screen is built in Compose; the bound layout only provides the container that
        // hosts it.
        binding.contentContainer.setContent {
            ProfileUiContent()
        }
    }

    // Region Composable

    @Composable
    fun ProfileUiContent() {
        // Collecting the StateFlow makes the screen recompose whenever the view model emits new
        // user data, a loading change or a qrLogin change.
        val state by userViewModel.profileUiState.collectAsState()
        val user = state.userData
        val scrollState = rememberScrollState()
        // Collected the same way, so each change of the role request's state reaches the effect
        // below.
        val roleState by companyViewModel.apiDataRoleState.collectAsState()

        // Remembers which picker the pending role request is for. A row click writes it before
        // calling fetchUserRole, and the effect reads it once data arrives. It survives
        // recomposition but starts again at the branch mode if the composition is recreated.
        var fetchMode by remember { mutableIntStateOf(FETCH_BRANCH_MODE) }
        // Keyed on the resource state, so the block reruns each time the role request changes
        // state, not on every recomposition. Each run mirrors LOADING into the shared loading
        // flag. Example: tapping Position sets fetchMode to 2 and raises roleRequestPending. When
        // the state becomes SUCCESS, the lists are bound, openPositionSelection runs and the flag
        // drops.
        LaunchedEffect(roleState.state) {
            showLoading(roleState.state == ResourceState.LOADING)
            if (ResourceState.SUCCESS == roleState.state && roleRequestPending) {
                roleRequestPending = false

                val userRole: UserRoleDataResponse? = roleState.dataResponse

                // A successful response without data lowers the flag but opens no picker.
                if (userRole != null) {
                    // The pickers read companyViewModel.listBranchState and
                    // listCompanyPositionState, so the fetched lists are handed to the view model
                    // before either sheet opens.
                    companyViewModel.bindBranchData(userRole.officeBranchList)
                    companyViewModel.bindCompanyPositionData(userRole.userPositionList)

                    if (fetchMode == FETCH_BRANCH_MODE){
                        openBranchSelection()
                    }else{
                        openPositionSelection()
                    }
                }
            }

            // On failure the flag is lowered and the error message, if there is one, is shown; no
            // picker opens.
            if (ResourceState.ERROR == roleState.state && roleRequestPending) {
                roleRequestPending = false
                roleState.errorMessage?.show(requireActivity())
            }
        }

        // One scrolling column holds the header, the company summary, the personal-data card and
        // the general card, with 50dp of bottom padding.
        Column(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 50.dp
                )
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.title_acount),
                    modifier = Modifier.padding(
                        end = 16.dp,
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.weight(1f))

                Box {
                    // The QR button appears only when profileUiState allows QR login. Its click
                    // starts the permission request, and the permissionList and permissionCallback
                    // overrides below name the camera permission and open the scanner once it is
                    // granted.
                    if (state.qrLogin) {
                        FloatingActionButton(
                            onClick = { permissionManager.request() },
                            modifier = Modifier.size(45.dp),
                            backgroundColor = colorResource(R.color.black),
                        ) {
                            Icon(
                                imageVector = Icons.Filled.QrCodeScanner,
                                contentDescription = "qr code login",
                            )
                        }
                    }

                    // Drawn in the same Box as the QR button, so the spinner overlays it while
                    // profileUiState reports loading.
                    if (state.loading) {
                        ProgressIndicator(size = 45.dp, strokeWidth = 2.dp)
                    }
                }
            }

            // Tapping the summary does nothing until user data exists. Users with viewAllCompany
            // get the company list; others get the view of their own companyId.
            CompanyInfo(user) {
                user?.let { startActivity(if (it.viewAllCompany) intentFactory.createIntentCompanyListActivity(requireContext()) else intentFactory.createIntentCompanyViewActivity(requireContext(), it.companyId)) }
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 23.dp)
                    .shadow(2.dp, RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.White,
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 15.dp,
                            top = 15.dp,
                            end = 15.dp,
                        )
                ) {

                    HeaderTitle(
                        id = R.string.title_personal_data
                    )

                    // Shows "first last" once firstName is set, otherwise the add label. Only
                    // firstName decides validated, and so whether the subtitle is drawn dark.
                    ProfileItem(
                        icon = Icons.Outlined.Person,
                        title = stringResource(R.string.label_name),
                        subtitle = user?.firstName?.let {
                            "$it ${user?.lastName}"
                        } ?: stringResource(R.string.label_add),
                        validated = user?.firstName != null,
                    ) {
                        showEditNameDialog()
                    }

                    ProfileItem(
                        icon = Icons.Filled.Phone,
                        title = stringResource(R.string.label_phone_number),
                        subtitle = user?.phoneNumberFull ?: stringResource(R.string.label_add_phone_number),
                        validated = user?.phoneNumberFull != null,
                    ) {
                        // The listener in showInputDialog acts only on card and passport types, so
                        // a phone value entered here never reaches editPersonalData from this
                        // fragment.
                        showInputDialog(
                            ProfileInputBottomSheet.ProfileInputType.TypePhone,
                            user?.phoneNumberFull ?: "",
                            false
                        )
                    }

                    ProfileItem(
                        icon = Icons.Outlined.Email,
                        title = stringResource(R.string.label_email),
                        subtitle = user?.email ?: stringResource(R.string.label_add_email),
                        validated = user?.email != null,
                    ) {
                        // As with the phone row, an email entered here is not forwarded by this
                        // fragment's listener.
                        showInputDialog(
                            ProfileInputBottomSheet.ProfileInputType.TypeEmail,
                            user?.email ?: "",
                            false
                        )
                    }

                    ProfileItem(
                        icon = Icons.Filled.Edit,
                        title = stringResource(R.string.label_signature),
                        subtitle = if (user?.signature != null) {
                            stringResource(R.string.label_signature_saved)
                        } else {
                            stringResource(R.string.label_add_signature)
                        },
                        validated = user?.signature != null,
                    ) {
                        // Passes the current signature, possibly null, to the signature screen.
                        startActivity(intentFactory.createIntentSignatureActivity(requireContext(), user?.signature))
                    }

                    ProfileItem(
                        icon = Icons.Outlined.LocationOn,
                        title = stringResource(R.string.label_branch),
                        subtitle = user?.branchName ?: stringResource(R.string.label_add_branch),
                        validated = user?.branchName != null,
                    ) {
                        // The mode is recorded before the request because both rows share one
                        // fetchUserRole call and one apiDataRoleState. Only fetchMode tells the
                        // effect which picker to open.
                        fetchMode = FETCH_BRANCH_MODE
                        roleRequestPending = true
                        companyViewModel.fetchUserRole()
                    }

                    ProfileItem(
                        icon = Icons.Outlined.AccountBox,
                        title = stringResource(R.string.label_position),
                        subtitle = user?.positionName ?: stringResource(R.string.title_work_position),
                        validated = user?.positionName != null,
                    ) {
                        fetchMode = FETCH_POSITION_MODE
                        roleRequestPending = true
                        companyViewModel.fetchUserRole()
                    }

                    // Read from preferences on each recomposition. The CIDB row is left out when
                    // there is no config or when showCidb is false.
                    val appConfig = preferenceProvider.appConfig
                    if (appConfig != null) {
                        if (appConfig.showCidb) {
                            ProfileItem(
                                icon = Icons.Outlined.Build,
                                title = stringResource(R.string.label_cidb),
                                subtitle = user?.constructionNo ?: stringResource(R.string.label_add_cidb),
                                validated = user?.constructionNo != null,
                                withDivider = false,
                                helperText = {
                                    user?.let { currentUser ->
                                        currentUser.cidbInfo?.let {
                                            CompanyCard(currentUser.companyName, it)
                                        }
                                    }
                                },
                            ) {
                                // Uses the default isRequired of true. TypeMyCard is one of the
                                // types the listener forwards, so a submitted value goes to
                                // editPersonalData.
                                showInputDialog(
                                    ProfileInputBottomSheet.ProfileInputType.TypeMyCard,
                                    user?.constructionNo ?: ""
                                )
                            }
                        }
                    }
                }
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 49.dp)
                    .shadow(2.dp, RoundedCornerShape(8.dp)),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.White,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 15.dp,
                            top = 15.dp,
                            end = 15.dp,
                        )
                ) {

                    HeaderTitle(
                        id = R.string.title_general
                    )

                    OtherProfileItem(
                        title = stringResource(R.string.label_about_app),
                        icon = Icons.AutoMirrored.Filled.List,
                    ) {
                        showInfoDialog()
                    }

                    ProfileItem(
                        icon = Icons.Outlined.Settings,
                        title = stringResource(R.string.applanguage_label),
                        subtitle = if ("ms" == preferenceProvider.appLanguage)
                            getString(R.string.bahasa_malay_label) else
                            getString(R.string.bahasa_english_label),
                        validated = true
                    ) {
                        showLanguageSelection(preferenceProvider.appLanguage)
                    }

                    OtherProfileItem(
                        title = stringResource(R.string.tnc_label),
                        icon = Icons.Outlined.CheckCircle,
                    ) {
                        DialogUtil.tncDialog(requireContext())
                    }

                    OtherProfileItem(
                        title = stringResource(R.string.whatsapp_label),
                        icon = Icons.Outlined.Call,
                    ) {
                        openWhatsApp(Util.WHATSAPP_URL)
                    }

                    OtherProfileItem(
                        title = stringResource(R.string.clear_cache),
                        icon = Icons.Outlined.Delete,
                    ) {
                        showClearCacheConfirmationDialog()
                    }

                    OtherProfileItem(
                        title = stringResource(R.string.privacy_policy_label),
                        icon = Icons.Outlined.Lock,
                    ) {
                        DialogUtil.privacyPolicyDialog(requireContext())
                    }

                    // The empty onClick and hidden arrow leave a row that still takes taps but
                    // does nothing with them.
                    ProfileItem(
                        icon = Icons.Outlined.Info,
                        title = stringResource(R.string.app_version),
                        subtitle = "2.0.2",
                        validated = true,
                        hasNavIcon = false
                    ) {}

                    // The last row of the card, so it draws no divider below itself.
                    OtherProfileItem(
                        title = stringResource(R.string.title_log_out),
                        icon = Icons.AutoMirrored.Outlined.ExitToApp,
                        showNavIcon = true,
                        withDivider = false
                    ) {
                        showLogoutConfirmationDialog()
                    }
                }
            }
        }
    }

    @Composable
    fun CompanyInfo(user: User?, onClick: () -> Unit) {
        // Both halves take weight 1f and so get equal widths. The whole row is one click target,
        // and a missing branch or position shows "-".
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 23.dp)
                .shadow(2.dp, RoundedCornerShape(8.dp)),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick.invoke() }
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompanyInfoItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.label_branch),
                    value = user?.branchName ?: "-"
                )
                CompanyInfoItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.label_position),
                    value = user?.positionName ?: "-"
                )
            }
        }
    }

    /**
     * The whole column, divider included, is one click target. The subtitle is limited to two
     * lines with an ellipsis and drawn black when validated, otherwise in subtitle_inactive. An
     * optional helperText renders below the subtitle after a 5dp gap; hasNavIcon and withDivider
     * toggle the arrow and the bottom divider.
     */
    @Composable
    fun ProfileItem(
            modifier: Modifier = Modifier,
            icon: ImageVector,
            title: String,
            subtitle: String,
            validated: Boolean = false,
            withDivider: Boolean = true,
            hasNavIcon: Boolean = true,
            helperText: @Composable (() -> Unit)? = null,
            onClick: () -> Unit,
    ) {
        Column(
                modifier = modifier.clickable {
                    onClick.invoke()
                }
        ) {
            Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 20.dp,
                            bottom = 20.dp
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
            ) {

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                )

                // weight(1f) gives the text column the space left between the icon and the
                // optional arrow, so long subtitles wrap instead of pushing the arrow out.
                Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                            )
                ) {
                    Text(text = title, fontSize = 13.sp, fontWeight = FontWeight.Normal)

                    Spacer(modifier = Modifier.height(5.dp))

                    Text(
                        text = subtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = if (validated) Color.Black else colorResource(R.color.subtitle_inactive),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    if (helperText != null) {
                        Spacer(modifier = Modifier.height(5.dp))
                        helperText.invoke()
                    }
                }

                if (hasNavIcon) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }

            if (withDivider) HorizontalDivider(color = colorResource(R.color.divider_color))
        }
    }

    /**
     * Renders only the company name, with a null name shown as an empty string. At the call site,
     * the CIDB info only decides whether the card is shown.
     */
    @Composable
    fun CompanyCard(
            companyName: String?,
            info: CidbInfo,
    ) {
        Card(
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            ) {
                Text(
                    text = companyName.orEmpty(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /**
     * Puts the value above its label. The value is kept to one line with an ellipsis, so a long
     * name cannot crowd the other half of the summary row.
     */
    @Composable
    fun CompanyInfoItem(modifier: Modifier = Modifier, title: String, value: String) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = value,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            ViewSpace(space = 5.dp)

            Text(
                text = title,
                color = colorResource(R.color.text_grey),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    /**
     * Vertical gap of the given height.
     */
    @Composable
    fun ViewSpace(space: Dp) {
        Spacer(modifier = Modifier.height(space))
    }

    /**
     * Like ProfileItem but with a single title line. onClick may be null, and then a tap does
     * nothing. helperText sits inline between the title and the arrow rather than below the text.
     */
    @Composable
    fun OtherProfileItem(
            modifier: Modifier = Modifier,
            title: String,
            icon: ImageVector,
            showNavIcon: Boolean = true,
            withDivider: Boolean = true,
            helperText: @Composable (() -> Unit)? = null,
            onClick: (() -> Unit)? = null,
    ) {
        Column(
            modifier = modifier.clickable {
                onClick?.invoke()
            }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 20.dp,
                        bottom = 20.dp
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )

                // weight(1f) makes the title fill the row, pushing any helper content and the
                // arrow to the end.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .weight(1f),
                    fontSize = 14.sp,
                )

                helperText?.invoke()

                if (showNavIcon) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                    )
                }
            }

            if (withDivider) HorizontalDivider(color = colorResource(R.color.divider_color))
        }
    }

    /**
     * Section title followed by a 15dp gap and a divider, used at the top of both cards.
     */
    @Composable
    fun HeaderTitle(modifier: Modifier = Modifier, id: Int) {
        Column(
                modifier = modifier,
        ) {
            Text(
                    text = stringResource(id),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(15.dp))

            HorizontalDivider(color = colorResource(R.color.divider_color))
        }
    }


    // End Region Composable

    private fun editPersonalData(type: ProfileInputBottomSheet.ProfileInputType, value: String) {
        // personalType comes from the sheet's type and personalNo is the entered text.
        val body = EditPersonalBody(personalType = type.type, personalNo = value)
        // Each call attaches a new observer tied to the view lifecycle. It is removed when the
        // view is destroyed.
        userViewModel.editPersonal(body).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    showLoading(loading = false)
                    // A success without a body has already hidden the spinner and does nothing
                    // more.
                    val data = it.data ?: return@observe

                    // A valid reply shows the server message and reloads the profile. An invalid
                    // one opens FailedEditPersonelActivity and does not reload.
                    if (data.valid) {
                        Util.showMessage(requireActivity(), data.msg)
                        getProfile()
                    } else {
                        startActivity(
                            Intent(
                                requireContext(),
                                FailedEditPersonelActivity::class.java
                            )
                        )
                    }
                }
                ResourceState.LOADING -> showLoading(true)
                else -> {
                    showLoading(loading = false)
                    it.errorMessage?.show(requireActivity())
                }
            }
        }
    }

    private fun editProfileData(body: EditProfileBody) {
        // Used for name, branch and position edits. Success calls getProfile, so the screen shows
        // the user as the server returns it rather than the locally entered values.
        userViewModel.editProfile(body).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    showLoading(loading = false)
                    getProfile()
                }
                ResourceState.LOADING -> showLoading(true)
                else -> {
                    showLoading(loading = false)
                    it.errorMessage?.show(requireActivity())
                }
            }
        }
    }

    private fun getProfile() {
        // The token is null when no user is logged in; the request is still sent with it.
        val token = preferenceProvider.loggedUser?.getAccessToken()
        val body = SendTokenBody(access_token = token)
        // This is the reload path for every successful edit and every refresh event. On success
        // the returned user, possibly null, is passed to userViewModel.updateUserData.
        userViewModel.sendEmailToken(body).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    showLoading(loading = false)
                    val loginResponse = it.data
                    userViewModel.updateUserData(loginResponse?.user)
                }
                ResourceState.LOADING -> showLoading(true)
                else -> {
                    showLoading(loading = false)
                    it.errorMessage?.show(requireActivity())
                }
            }
        }
    }

    private fun openBranchSelection() {
        // The list is read from the view model after the role-state effect has bound it.
        val branchList = companyViewModel.listBranchState
        val listBottomSheet =
            ListBottomSheet.newInstance(branchList, getString(R.string.label_choose_branch))
        // Picking a branch sends an edit of type "branch" with its branchId, which ends in a
        // profile reload on success.
        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<Branch> {
            override fun onBottomSheetItemClicked(data: Branch) {
                editProfileData(EditProfileBody(type = "branch", branchId = data.branchId))
            }
        })
        listBottomSheet.show(childFragmentManager, "bottom-sheet-branch")
    }

    private fun openPositionSelection() {
        val positionList = companyViewModel.listCompanyPositionState
        val listBottomSheet =
            ListBottomSheet.newInstance(positionList, getString(R.string.title_work_position))
        // Picking a position sends an edit of type "position" with its positionId.
        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<CompanyPosition> {
            override fun onBottomSheetItemClicked(data: CompanyPosition) {
                editProfileData(EditProfileBody(type = "position", positionId = data.positionId))
            }
        })
        listBottomSheet.show(childFragmentManager, "bottom-sheet-position")
    }

    /**
     * Granting every permission opens the QR scanner. Denial or a missing grant is only logged, so
     * the user sees no feedback.
     */
    override fun permissionCallback(): PermissionManager.PermissionCallback? {
        return object : PermissionManager.PermissionCallback {
            override fun onAllGranted() {
                startActivity(intentFactory.createIntentQRCodeScannerActivity(requireContext()))
            }

            override fun onAnyDeny() {
                Timber.d("permission denied")
            }

            override fun onAnyNotGranted() {
                Timber.d("permission not granted")
            }
        }
    }

    /**
     * The camera is the only permission requested before scanning.
     */
    override fun permissionList(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * The lint check is silenced because the Disposable returned by subscribe below is not kept.
     */
    @SuppressLint("CheckResult")
    private fun showLogoutConfirmationDialog() {
        DialogUtil.commonAlertDialog(
                requireContext(),
                getString(R.string.label_are_you_sure),
                getString(R.string.log_out_question_message),
                positiveButtonText = R.string.label_log_out
        ) {
            // The analytics event is sent first, while loggedUser still holds the user id that is
            // cleared only after a successful logout.
            sendEvent()
            // Runs subscribePushyTopics with false for the stored topics on the io scheduler and
            // ignores both the result and any error.
            userViewModel.subscribePushyTopics(requireContext(), false, preferenceProvider.pushyTopics)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
            // These local clean-ups run as soon as the user confirms, whatever the logout request
            // later returns.
            notificationViewModel.removeAllNotification()
            Util.removeDataFile(requireContext(), "location")
            userViewModel.logout().observe(viewLifecycleOwner) {
                when (it.status) {
                    // Only a successful logout clears stored login data and posts LogoutEvent.
                    ResourceState.SUCCESS -> {
                        showLoading(loading = false)
                        // Stored login data is cleared and MainActivity, on the LogoutEvent, opens Login.
                        preferenceProvider.logout()
                        EventBus.getDefault().post(LogoutEvent(true))
                    }

                    ResourceState.LOADING -> showLoading(true)
                    else -> {
                        showLoading(loading = false)
                        it.errorMessage?.show(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Logs a "logout" analytics event whose user_id is null when no user is logged in.
     */
    private fun sendEvent() {
        val bundle = Bundle()
        bundle.putString("user_id", preferenceProvider.loggedUser?.userId)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("logout", bundle)
    }

    /**
     * On confirm, the success message is shown before clearCache runs, and no result from it is
     * awaited.
     */
    private fun showClearCacheConfirmationDialog() {
        DialogUtil.showConfirmationDialog(
                requireContext(),
                getString(R.string.clear_cache_message),
                R.string.confirm,
                R.string.cancel
        ) {
            Util.showMessage(requireActivity(), getString(R.string.clear_cache_success_message))
            userViewModel.clearCache(requireContext())
        }
    }

    private fun showEditNameDialog() {
        userData = userViewModel.profileUiState.value.userData
        val profileNameInputBottomSheet =
                ProfileNameInputBottomSheet.newInstance(userData?.firstName, userData?.lastName)
        // Saving sends a "name" edit with both names; on success editProfileData reloads the
        // profile.
        profileNameInputBottomSheet.buttonAction = { firstName: String, lastName: String ->
                editProfileData(EditProfileBody(type = "name", firstName = firstName, lastName = lastName)) }
        profileNameInputBottomSheet.show(childFragmentManager, "edit-username")
    }

    /**
     * Bottom sheet with the app description and a single close button.
     */
    private fun showInfoDialog() {
        val title = getString(R.string.label_app_info)
        val message = getString(R.string.app_description_label)
        val btPositive = ButtonAttribute(
                text = R.string.close,
            textColor = R.color.black,
                buttonColor = R.color.white
        )
        DialogUtil.showConfirmationBottomSheet(
            childFragmentManager,
            title,
            message,
            yesButton = btPositive
        )
    }

    /**
     * value defaults to "" and isRequired to true; the CIDB row is the only caller that relies on
     * the isRequired default.
     */
    private fun showInputDialog(
            type: ProfileInputBottomSheet.ProfileInputType,
            value: String? = "",
            isRequired: Boolean = true
    ) {
        // The phone and email rows pass false: the sheet then asks the backend for a verification
        // code instead of handing the value straight to the listener.
        val inputBottomSheet = ProfileInputBottomSheet.newInstance(type, value, isRequired)
        inputBottomSheet.inputListener = (object : ProfileInputBottomSheet.InputListener {
            override fun onInputChanged(type: ProfileInputBottomSheet.ProfileInputType, value: String) {
                Timber.d("type: $type, value : $value")
                // Only card and passport submissions become personal-data edits; every other type
                // is just logged.
                if (type === ProfileInputBottomSheet.ProfileInputType.TypeMyCard ||
                        type === ProfileInputBottomSheet.ProfileInputType.TypePassport) {
                    editPersonalData(type, value!!)
                }
            }
        })
        inputBottomSheet.show(childFragmentManager, "profile-input")
    }

    private fun showLanguageSelection(locale: String?) {
        // Two fixed entries, each marked selected when its code equals the current locale. A null
        // locale leaves neither selected.
        val mslocale = Language(
                1,
            getString(R.string.bahasa_malay_label),
                "ms",
                "ms" == locale
        )

        val englocale = Language(
                2,
            getString(R.string.bahasa_english_label),
                "en",
                "en" == locale
        )

        val listLanguage =
                arrayListOf(mslocale, englocale)
        val listBottomSheet =
                ListBottomSheet.newInstance(listLanguage, getString(R.string.lbl_language))

        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<Language> {
            override fun onBottomSheetItemClicked(data: Language) {
                // Choosing the current language does nothing. Otherwise the code is saved in
                // preferences and in LocaleManager, and the app restarts at the splash screen in a
                // cleared task while this activity finishes, so every screen is rebuilt in the new
                // language.
                if (preferenceProvider.appLanguage != data.languageCode) {
                    preferenceProvider.appLanguage = data.languageCode
                    LocaleManager.language = data.languageCode
                    val intent = intentFactory.createIntentSplashActivity(requireContext())
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        })

        // Shown on the activity's fragment manager, while the other sheets here use
        // childFragmentManager.
        listBottomSheet.show(requireActivity().supportFragmentManager, "bottom-sheet-language")
    }

    /**
     * Every request in this fragment routes its loading flag through here into userViewModel.
     * Calling it without an argument hides the spinner.
     */
    private fun showLoading(loading: Boolean = false) {
        userViewModel.updateLoading(loading)
    }

    /**
     * Checks first with Util.checkAppInstalled's default package, then with the business package.
     * Either one opens the URL with ACTION_VIEW. When neither is installed, the user is told the
     * app is needed.
     */
    private fun openWhatsApp(domain: String) {
        Timber.i("whatsapp url $domain")
       if(Util.checkAppInstalled(requireContext())){
           val location = Uri.parse(domain)
           val mapIntent = Intent(Intent.ACTION_VIEW, location)
           startActivity(mapIntent)
       } else if (Util.checkAppInstalled(requireContext(), "com.whatsapp.w4b")){
            val location = Uri.parse(domain)
            val mapIntent = Intent(Intent.ACTION_VIEW, location)
            startActivity(mapIntent)
       } else {
           Util.showMessage(requireActivity(), getString(R.string.message_need_whatsapp_app))
       }
    }

    /**
     * Posted on EventBus to ask this fragment to reload the profile; only refresh set to true has
     * any effect.
     */
    data class ProfileEvent(val refresh: Boolean)

    companion object {
        /**
         * Values of fetchMode that tell the role-state effect whether to open the branch or the
         * position picker.
         */
        private const val FETCH_BRANCH_MODE = 1
        private const val FETCH_POSITION_MODE = 2

        /**
         * The value travels in the fragment arguments, which the framework restores when it
         * recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(instance: Int): ProfileFragment {
            val bundle = Bundle()
            // The int is stored under the "com.eldavel.argsInstance" key in the fragment
            // arguments.
            bundle.putInt("com.eldavel.argsInstance", instance)
            val profileFragment = ProfileFragment()
            profileFragment.setArguments(bundle)
            return profileFragment
        }
    }
}
