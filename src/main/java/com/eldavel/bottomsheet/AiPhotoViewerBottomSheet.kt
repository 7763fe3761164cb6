/*
 * A bottom-sheet dialog that shows one photo from an AI inspection report, lets the user attach a
 * location (state, district, route) and a contractor, and then either uploads the photo or deletes
 * it locally. onCreate finds the report whose UUID was passed in the arguments and keeps it in
 * aiReport, and onViewCreated reads the photo argument and sets the Compose content, whose
 * callbacks open the pickers and start the upload. Each picker choice is pushed into
 * detectionViewModel, and the composable collects its aiFormState to label the fields and enable
 * saving. A confirmed delete and a successful upload both remove the photo from aiReport, save the
 * report, delete the local image file and dismiss the sheet.
 */
package com.eldavel.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.di.Injectable
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.domain.UploadPhotoUseCase
import com.eldavel.entity.Contractor
import com.eldavel.entity.InspectionReportAi
import com.eldavel.entity.Photo
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.UploadPhotoBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import javax.inject.Inject
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Built through newInstance so the photo and the report UUID live in the fragment arguments. The
 * three view models are lateinit injected fields and must be set before onCreate, which already
 * reads detectionViewModel.
 */
class AiPhotoViewerBottomSheet : BaseBottomSheetDialogFragment<FragmentCommonComposeLayoutBinding>(), Injectable {

    /**
     * The binding factory for the layout whose composeContainer onViewCreated fills with
     * SheetContent.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate

    @Inject
    lateinit var detectionViewModel: ObjectDetectionViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel
    @Inject
    lateinit var companyViewModel: CompanyViewModel

    /**
     * Compose state, so that setting it from the contractor-fetch observer recomposes the sheet;
     * it is true only while that fetch reports LOADING.
     */
    private var loading by mutableStateOf(false)
    /**
     * True only while the upload reports LOADING; it disables the save button and swaps its label
     * for the pulsing dots, which blocks a second submit during an upload.
     */
    private var isUploading by mutableStateOf(false)
    /**
     * Cache of fetched contractors, handed by reference to the contractor picker. While it is
     * non-empty, contractor clicks open the picker from it without fetching again.
     */
    private val contractors: MutableList<Contractor> = mutableListOf()

    /**
     * Set in the onCreate observer each time the report list emits a report whose UUID matches;
     * delete, contractor fetch and upload all read it.
     */
    private lateinit var aiReport: InspectionReportAi

    companion object {
        private const val ARG_AI_PHOTO = "arg-ai-photo"
        private const val ARG_REPORT_UUID = "arg-report-uuid"

        /**
         * The photo may be null, and SheetContent handles a null photo; the UUID selects the
         * report in onCreate.
         */
        fun newInstance(photo: Photo?, uuid: String): AiPhotoViewerBottomSheet {
            val args = Bundle().apply {
                putParcelable(ARG_AI_PHOTO, photo)
                putString(ARG_REPORT_UUID, uuid)
            }
            return AiPhotoViewerBottomSheet().apply { arguments = args }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SheetContent(
        modifier: Modifier = Modifier,
        photo: Photo?,
        loading: Boolean,
        onLocationClick: () -> Unit,
        onContractorClick: () -> Unit,
        onSubmitAiPhoto: () -> Unit,
    ) {
        // Each new form state from the view model recomposes the sheet, which refreshes the field
        // labels, their colors and the save button.
        val formState by detectionViewModel.aiFormState.collectAsState()
        // Starts false, so saving stays disabled until the effect below has checked the first form
        // state.
        var enableButton by remember { mutableStateOf(false) }

        // Keyed on formState, so validated() runs again after every new state, and enableButton
        // follows the latest selections.
        LaunchedEffect(formState) {
            enableButton = formState.validated()
        }

        // Remembered per composition; it controls whether the confirmation dialog below is shown.
        var showDeleteConfirmation by remember { mutableStateOf(false) }

        Column(
            modifier = modifier.background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image box is fixed at 240dp and layers the image, the time chip at top start,
            // the delete button at top end and the save button at bottom end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp) // Fixed height for the box
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            ) {
                // A null photo or path gives the request no data; a spinner shows while the image
                // loads, and Crop fills the rounded box.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(photo?.path)
                        .crossfade(true)
                        .build(),
                    contentDescription = "photo",
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1.5f)
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Crop
                )

                // Shows when the photo was taken
                FilterChip(
                    selected = true,
                    onClick = {},
                    label = {
                        Text(
                            text = Util.simpleFormattedTime(Date(photo?.createdAt ?: 0L)),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp),
                    shape = RoundedCornerShape(30.dp),
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = Color.White,
                        selectedLabelColor = Color.Black
                    )
                )

                // Only opens the confirmation; nothing is removed until the user confirms.
                FloatingActionButton(
                    onClick = { showDeleteConfirmation = true },
                    modifier = Modifier
                        .padding(top = 15.dp, end = 20.dp)
                        .align(Alignment.TopEnd)
                        .size(36.dp),
                    shape = CircleShape,
                    containerColor = Color.White,
                    contentColor = Color.Red,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                ) {
                    Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
                }

                // Enabled only when the form validates and no upload is running.
                Button(
                    modifier = Modifier
                        .padding(end = 20.dp, bottom = 15.dp)
                        .align(Alignment.BottomEnd),
                    shape = RoundedCornerShape(30.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.action_button),
                        contentColor = Color.White,
                        disabledContainerColor = colorResource(id = R.color.disabled_grey)
                    ),
                    enabled = enableButton && !isUploading,
                    onClick = onSubmitAiPhoto) {
                    if (isUploading) {
                        DotsPulsing()
                    } else {
                        Text(
                            text = stringResource(R.string.save),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // Shows a bar under the image while contractors are being fetched, using the
            // fragment's loading state passed in as a parameter.
            if (loading) LinearProgressIndicator(color = Color.Black)

            // The title falls back to a generic label until a state is chosen. The text stays red
            // until a route is set, so picking only a state or district leaves it red.
            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 15.dp, bottom = 0.dp),
                icon = Icons.Outlined.LocationOn,
                title = formState.state?.stateName ?: stringResource(id = R.string.location),
                subtitle = formState.route?.routeName ?: stringResource(id = R.string.not_available),
                textColor = if (formState.route != null) Color.Black else colorResource(id = R.color.red),
                onClick = onLocationClick
            )

            // Red until a contractor is bound through the picker, then shows that contractor's
            // company name.
            FormFieldItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 15.dp, bottom = 20.dp),
                icon = Icons.Outlined.Business,
                title = stringResource(id = R.string.contractor),
                subtitle = formState.contractor?.companyName ?: stringResource(id = R.string.not_available),
                textColor = if (formState.contractor != null) Color.Black else colorResource(id = R.color.red),
                onClick = onContractorClick
            )
        }

        if (showDeleteConfirmation) {
            // On confirm, the flag is cleared first, then the photo is removed from the report by
            // equality, the report is saved, the temporary file is deleted and the sheet is
            // dismissed. This is the same cleanup a successful upload performs.
            DeleteConfirmation(
                title = stringResource(id = R.string.delete),
                message = stringResource(id = R.string.sure_to_delete),
                onDismiss = { showDeleteConfirmation = false },
                onOkay = {
                    showDeleteConfirmation = false
                    aiReport.photos.remove(photo)
                    detectionViewModel.updateAiReport(aiReport)
                    Util.deleteTemporaryImage(photo?.path)
                    dismiss()
                }
            )
        }
    }

    /**
     * Applies the bottom-sheet dialog theme before the dialog is built, then starts watching the
     * report list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_BottomSheetDialog)

        val uuid = arguments?.getString(ARG_REPORT_UUID).orEmpty()
        // Observed with the fragment as owner, so aiReport can be reassigned on any later emission
        // while the fragment is alive. A null list or a list with no match leaves aiReport as it
        // was.
        detectionViewModel.listAiReportRows().observe(this) { reports ->
            reports?.let {
                // The first report with the matching UUID wins if several share it.
                it.firstOrNull { report -> report.reportUuid == uuid }?.let { report ->
                    aiReport = report
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 33 and up the typed getParcelable is used. Older versions read a plain Parcelable
        // and cast it, so a value of another type yields a null photo.
        val photo = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(ARG_AI_PHOTO, Photo::class.java) else it.getParcelable<Parcelable>(ARG_AI_PHOTO) as? Photo
        }

        // The content lambda reads the loading property, so a change to it recomposes with the new
        // value.
        binding.composeContainer.setContent {
            // Location clicks let reportViewModel load the states and pass them to
            // showStateBottomSheet. Contractor clicks open the cached list when it has items and
            // fetch otherwise. Submit does nothing when the photo is null.
            SheetContent(
                modifier = Modifier.fillMaxWidth(),
                photo = photo,
                loading = loading,
                onLocationClick = { reportViewModel.loadLocation(::showStateBottomSheet) },
                onContractorClick = {
                    if (contractors.isNotEmpty()) openContractorFragment() else getContractorData()
                },
                onSubmitAiPhoto = { photo?.let { startUploading(aiReport.reportUuid, it) } }
            )
        }
    }

    /**
     * Needs a district already bound in the form state, because contractors are fetched by the
     * report's categoryId and that districtId. Without a district a toast is shown instead. Each
     * call adds a new observer on the returned LiveData.
     */
    private fun getContractorData() {
        detectionViewModel.aiFormState.value.district?.let { district ->
            val data = FetchContractorUseCase.ContractorParam(aiReport.categoryId, district.districtId)
            companyViewModel.fetchContractor(data).observe(this) { response ->
                loading = response.status == ResourceState.LOADING
                if (response.status == ResourceState.SUCCESS) {
                    response.data?.let {
                        // The cache is replaced, not appended to. An empty result opens no picker
                        // and leaves the cache empty, so the next click fetches again.
                        contractors.clear()
                        contractors.addAll(it.data)
                        if (contractors.isNotEmpty()) openContractorFragment()
                    }
                }
                if (response.status == ResourceState.ERROR) {
                    // The error message object displays itself against the host activity.
                    response.errorMessage?.show(requireActivity())
                }
            }
        } ?: DialogUtil.showToastMessage(requireContext(), getString(R.string.district_not_found))
    }

    /**
     * The picker reads the shared contractors list as its initial data. A selection binds the
     * contractor in the view model and closes only the picker, so this sheet stays open.
     */
    private fun openContractorFragment() {
        val fragment = ContractorFragment.create<Contractor>()
        fragment.contractorListener = (object : ContractorFragment.ContractorListener<Contractor> {
            override fun initialData(): MutableList<Contractor> = contractors

            override fun onContractorSelected(contractor: Contractor) {
                detectionViewModel.bindSelectedContractor(contractor)
                fragment.dismiss()
            }
        })
        fragment.show(childFragmentManager, "brand-fragment")
    }

    /**
     * Routes come straight from the chosen district's remoteRoutes. A selection binds the route,
     * and this listener does not dismiss the picker itself.
     */
    private fun openRouteSelection(district: RemoteDistrict) {
        val fragment = RouteFragment.create(district.districtName)
        fragment.routeListener = (object : RouteFragment.RouteListener {
            override fun loadRoute(): List<RemoteRoute> = district.remoteRoutes

            override fun onRouteSelected(route: RemoteRoute) {
                detectionViewModel.bindSelectedRoute(route)
            }
        })
        fragment.show(childFragmentManager, "brand-fragment")
    }

    /**
     * The list sheet receives copies whose district lists are emptied, while the full states stay
     * in this closure.
     */
    private fun showStateBottomSheet(states: List<RemoteState>) {
        val dataList = states.map { it.copy(remoteDistricts = arrayListOf()) }
        val listBottomSheet = ListBottomSheet.newInstance(
            states = dataList,
            title = getString(R.string.select_state)
        )
        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                // The clicked copy is matched back to the full state by stateId. For example,
                // clicking the copy with stateId 3 finds original state 3, binds it and opens its
                // districts. A click with no match does nothing.
                states.firstOrNull { it.stateId == data.stateId }?.let {
                    detectionViewModel.bindSelectedState(it)
                    showDistrictBottomSheet(it.remoteDistricts)
                }
            }
        })
        listBottomSheet.show(childFragmentManager, "bottom-sheet-state")
    }

    private fun showDistrictBottomSheet(districts: List<RemoteDistrict>) {
        // The wording of the district label depends on whether the app's package name equals one
        // fixed value.
        val appVariant = if (requireContext().packageName == "com.lapor.dal") getString(R.string.label_dalu) else getString(R.string.daerah)
        // Same pattern as the state list: the routes are stripped for display and recovered from
        // the original district on click.
        val dataList = districts.map { it.copy(remoteRoutes = arrayListOf()) }
        // The chosen label is inserted into the formatted district title.
        val title = String.format(getString(R.string.district_list_title), appVariant)
        val listBottomSheet = ListBottomSheet.newInstance(
            states = dataList,
            title = title
        )
        listBottomSheet.bottomSheetListener = (object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                districts.firstOrNull { it.districtId == data.districtId }?.let {
                    // The district is bound before the route picker opens, so the form state
                    // already holds it when a route is chosen.
                    detectionViewModel.bindSelectedDistrict(it)
                    openRouteSelection(it)
                }
            }
        })
        listBottomSheet.show(childFragmentManager, "bottom-sheet-district")
    }

    /**
     * Sends the local file as a JPEG multipart part named photo, using the file's own name.
     */
    private fun startUploading(reportUuid: String, photo: Photo) {
        val profileFile = File(photo.path)
        val profileRequestBody = profileFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val profileBody = MultipartBody.Part.createFormData("photo", profileFile.name, profileRequestBody)
        // A snapshot of the form state at submit time. A missing route or contractor sends a null
        // id.
        val formState = detectionViewModel.aiFormState.value
        val contractor = formState.contractor
        // The coordinates, creation time and uuid come from the photo, and the report UUID goes in
        // as localUuid.
        val uploadPhotoBody = UploadPhotoBody(
            latitude = photo.latitude,
            longitude = photo.longitude,
            createdAt = photo.createdAt,
            uuid = photo.uuid,
            localUuid = reportUuid,
            accuracy = 0.7,
            routId = formState.route?.routeId,
            companyId = contractor?.companyId,
            section = "0.00",
            sectionEnd = "0.00"
        )
        val data = UploadPhotoUseCase.UploadPhotoParam(profileBody, uploadPhotoBody, 6)
        // Observed with the fragment as owner, and each submit adds a new observer. The
        // isUploading flag follows the LOADING status.
        detectionViewModel.uploadPhoto(data).observe(this) { response ->
            isUploading = response.status == ResourceState.LOADING
            if (response.status == ResourceState.SUCCESS) {
                // A successful upload runs the same cleanup as a confirmed delete, and errors only
                // show a message, leaving the sheet open for a retry.
                aiReport.photos.remove(photo)
                detectionViewModel.updateAiReport(aiReport)
                Util.deleteTemporaryImage(photo.path)
                dismiss()
            }
            if (response.status == ResourceState.ERROR) {
                response.errorMessage?.show(requireActivity())
            }
        }
    }
}
