/*
 * Runs a form screen that adds a new expert to a company or, when an expert is passed in, edits
 * that expert, with all form values held in companyViewModel. initData reads the intent extras,
 * decides edit mode, sets the login type and starts the role fetch. HeaderAction waits for that
 * fetch, stores the roles and only then prefills the form, because the role lookup needs the
 * stored list. FormContent writes each edit into createExpertState, BottomBarContent enables the
 * submit button from that state, and onSaveClicked sends an AddExpertBody whose outcome
 * BottomBarContent observes through apiExpertState.
 */
package com.eldavel.ui

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.entity.Expert
import com.eldavel.entity.UserRole
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddExpertBody
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.SegmentedControl
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.util.PhoneVisualTransformation
import javax.inject.Inject
import org.apache.commons.validator.routines.EmailValidator
import org.greenrobot.eventbus.EventBus

class CreateExpertActivity : BaseCommonFormActivity() {
    /**
     * Falls back to 0 when the intent has no company extra; it is sent only when adding, never
     * when editing.
     */
    private var companyId: Int = 0
    @Inject
    lateinit var companyViewModel: CompanyViewModel
    /**
     * Set only in initData; it stays null when no expert extra was passed or the extra is not an
     * Expert.
     */
    private  var expert: Expert? = null
    /**
     * True exactly when expert is non-null; it picks titles, the layout of the fields and the
     * shape of the request body.
     */
    private var editMode = false

    /**
     * The login type constants are compared with createExpertState.loginType; any value other than
     * LOGIN_TYPE_PHONE is treated as email.
     */
    companion object {
        const val EXTRA_COMPANY_ID = "extra-company-id"
        const val EXTRA_EXPERT = "extra-expert"
        const val LOGIN_TYPE_EMAIL = "email"
        const val LOGIN_TYPE_PHONE = "phone"
    }

    override fun formSubtitle(): String {
        return getString(R.string.enter_below_details)
    }

    override fun formTitle(): String {
        return if (editMode)
            getString(R.string.edit_expert)
        else
            getString(R.string.title_add_expert)
    }

    override fun textButton(): String {
        return if (editMode)
            getString(R.string.save)
        else
            getString(R.string.next)
    }


    /** In edit mode, fills the form from the passed expert; its role is looked up in listRoleState. */
    private fun prefillExpert() {
        // The list passed to bindRoleData must be stored before this runs, or find matches nothing
        // and the role stays null, which keeps the submit button disabled.
        expert?.let { exist ->
            if (editMode) {
                companyViewModel.bindEmail(exist.email)
                companyViewModel.bindPhoneNumber(exist.phoneNumber)
                companyViewModel.bindFirstName(exist.firstName)
                companyViewModel.bindLastName(exist.lastName)
                companyViewModel.bindSelectedRole(companyViewModel.listRoleState.find { it.roleId == exist.roleId })
            }
        }
    }

    @Composable
    override fun HeaderAction() {
        var loading by remember {
            mutableStateOf(false)
        }
        val roleState = companyViewModel.apiDataRoleState.collectAsState()
        // Keyed on the state value only, so the block runs again when the fetch moves between
        // loading, success and error, not when new data arrives under the same state.
        LaunchedEffect(key1 = roleState.value.state) {
            loading = roleState.value.state == ResourceState.LOADING
            if (roleState.value.state == ResourceState.SUCCESS) {
                val dataResponse = roleState.value.dataResponse
                if (dataResponse != null) {
                    // Roles are bound before prefillExpert so that its lookup by roleId has a list
                    // to search.
                    companyViewModel.bindRoleData(dataResponse.data)
                    prefillExpert()
                }
            }
            // When the fetch fails, the message is shown and the list from loadUserRole is used
            // instead; an empty list leaves the role data untouched, but the text fields are still
            // prefilled.
            if (roleState.value.state == ResourceState.ERROR) {
                roleState.value.errorMessage?.show(this@CreateExpertActivity)
                val list = companyViewModel.loadUserRole()
                if (list.isNotEmpty()) {
                    companyViewModel.bindRoleData(list)
                }
                prefillExpert()
            }
        }
        if (loading) 
            CircularProgressIndicator(color = Color.Black)
    }

    @Composable
    override fun FormContent() {


        val userForm = companyViewModel.createExpertState.collectAsState()


        // One requester is attached to the first field of whichever layout is shown and is focused
        // once by the effect at the end of this method.
        val focusRequester = remember { FocusRequester() }
        // Holds only the add-mode login value; the effect below forwards it to the view model
        // rather than binding it directly in the field callback.
        var inputValue by remember {
            mutableStateOf("")
        }
        // Sends a non-empty value to phone or email according to the current login type; an empty
        // value clears both, so a value typed under the other tab cannot keep the button enabled.
        LaunchedEffect(inputValue) {
            if (inputValue.isNotEmpty()) {
                if (userForm.value.loginType == LOGIN_TYPE_PHONE) {
                    companyViewModel.bindPhoneNumber(inputValue)
                } else {
                    companyViewModel.bindEmail(inputValue)
                }
            } else {
                resetInput()
            }
        }
        // Edit mode shows phone, email and both names at once and has no phone/email switch.
        if (editMode) {
            // if edit mode , disable auth tab
            TextInputFormItem(
                modifier = Modifier
                    .padding(top = 1.dp, bottom = 20.dp)
                    .focusRequester(focusRequester),
                title = stringResource(R.string.mobile_number),
                defaultValue = userForm.value.phoneNumber,
                keyboardType = KeyboardType.Phone,
                leadingIcon = {
                    Text(text = "+60")
                },
                onTextFilled = {
                    var mobileNumber = it
                    // drop the leading zero of the local number
                    if (mobileNumber.isNotEmpty()) {
                        // Strips one leading zero, so "0123456789" is stored as "123456789";
                        // onSaveClicked later prepends "60", giving "60123456789".
                        if (mobileNumber[0] == '0') {
                            mobileNumber = mobileNumber.substring(1, mobileNumber.length)
                        }
                    }
                    companyViewModel.bindPhoneNumber(mobileNumber)
                },
                visualTransformation = PhoneVisualTransformation(mask = "### ### ### #####",maskNumber = '#'),
            )
            TextInputFormItem(
                modifier = Modifier
                    .padding(top = 1.dp, bottom = 20.dp),
                title = stringResource(R.string.email),
                defaultValue = userForm.value.email,
                keyboardType = KeyboardType.Email,
                onTextFilled = {
                    companyViewModel.bindEmail(it)
                },
            )
            TextInputFormItem(
                modifier = Modifier
                    .padding(top = 1.dp, bottom = 20.dp),
                title = stringResource(R.string.first_name),
                defaultValue = userForm.value.firstName,
                keyboardType = KeyboardType.Text,
                onTextFilled = {
                    companyViewModel.bindFirstName(it)
                },
            )
            TextInputFormItem(
                modifier = Modifier
                    .padding(top = 1.dp, bottom = 20.dp),
                title = stringResource(R.string.last_name),
                defaultValue = userForm.value.lastName,
                keyboardType = KeyboardType.Text,
                onTextFilled = {
                    companyViewModel.bindLastName(it)
                },
            )
        } else {
            // Add mode asks for a single login value, phone or email, chosen with the segmented
            // control.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(9.dp))
                    .padding(bottom = 20.dp),
                shape = RoundedCornerShape(9.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(0.8.dp, colorResource(id = R.color.border_gray))
            ) {
                SegmentedControl(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    items = listOf(stringResource(R.string.phone), stringResource(R.string.email)),
                    defaultSelectedIndex = if (userForm.value.loginType != LOGIN_TYPE_PHONE) 1 else 0,
                    fontSize = 10.sp,
                    cornerRadius = 50,
                    onItemSelection = { index ->
                        companyViewModel.setSelectedAuthType(if (index == 0) LOGIN_TYPE_PHONE else LOGIN_TYPE_EMAIL)
                        inputValue = ""
                    }
                )
                TextInputFormItem(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 1.dp, end = 20.dp, bottom = 20.dp)
                        .focusRequester(focusRequester),
                    title = if (userForm.value.loginType == LOGIN_TYPE_PHONE)
                        stringResource(R.string.mobile_number)
                    else
                        stringResource(R.string.email),
                    keyboardType = if (userForm.value.loginType == LOGIN_TYPE_PHONE) KeyboardType.Phone else KeyboardType.Email,
                    leadingIcon = if (userForm.value.loginType == LOGIN_TYPE_PHONE) {
                        {
                            Text(text = "+60")
                        }
                    } else null,
                    visualTransformation = if (userForm.value.loginType == LOGIN_TYPE_PHONE)
                        PhoneVisualTransformation(mask = "### ### ### #####", maskNumber = '#')
                    else
                        VisualTransformation.None,
                    onTextFilled = {
                        var value = it
                        if (userForm.value.loginType == LOGIN_TYPE_PHONE && value.isNotEmpty() && value[0] == '0') {
                            value = value.substring(1, value.length)
                        }
                        inputValue = value
                    }
                )
            }
        }


        FormFieldItem(
            icon = ImageVector.vectorResource(id = R.drawable.ic_user_role),
            title = stringResource(R.string.user_role),
            subtitle = userForm.value.role?.roleName ?: stringResource(R.string.select),
            textColor = if (userForm.value.role != null) Color.Black else colorResource(id = R.color.grey_medium),
            onClick = {
                openRoleSelection()
            }
        )
        // The Unit key runs this once, when the form first enters composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    @Composable
    override fun BottomBarContent() {
        var buttonEnable by remember {
            mutableStateOf(false)
        }
        var loading by remember {
            mutableStateOf(false)
        }
        val formState = companyViewModel.createExpertState.collectAsState()
        val apiState = companyViewModel.apiExpertState.collectAsState()
        // Runs for every new form state. The button is enabled when a role is chosen and either
        // the email or the phone passes its check, e.g. role set, email empty, phone "123456789"
        // gives true.
        LaunchedEffect(key1 = formState.value){
            buttonEnable = formState.value.role != null && (validEmail(formState.value.email) || validPhoneNumber(
                formState.value.phoneNumber))
            
        }
        LaunchedEffect(key1 = apiState.value.state) {
            loading = apiState.value.state == ResourceState.LOADING
            // Disabling while loading keeps a second tap from sending the request again.
            if (loading) buttonEnable = false
            if (apiState.value.state == ResourceState.SUCCESS) {
                // On success the company list is told to refresh through the event bus, and then
                // this screen closes.
                EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                finish()
            }
            if (apiState.value.state == ResourceState.ERROR) {
                apiState.value.errorMessage?.show(this@CreateExpertActivity)
                // After an error the button is re-enabled whatever the form holds, until the next
                // form state change recomputes it.
                buttonEnable = true
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            OutlinedButton(
                onClick = {
                    finish()
                },
                modifier = Modifier
                    .padding(start = 10.dp),
                shape = RoundedCornerShape(30.dp)
            ) {
                Text(text = stringResource(R.string.cancel))
            }
            // The weighted spacer takes the free width, pushing the submit button to the end of
            // the row.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            Button(
                onClick = {
                    onSaveClicked()
                },
                modifier = Modifier
                    .padding(end = 20.dp),
                enabled = buttonEnable,
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = colorResource(id = R.color.grey_light)
                )
            ) {
                if (loading) {
                    DotsPulsing()
                } else {
                    Text(text = if (editMode) stringResource(R.string.update) else stringResource(R.string.add_expert))
                }
            }
        }
    }

    /**
     * The form's own button is switched off; saving goes through the bottom bar's button, which
     * calls onSaveClicked.
     */
    override fun showButton(): Boolean {
        return false
    }

    override fun hasBottomBar(): Boolean {
        return true
    }

    private fun openRoleSelection() {
        // The list is read when the row is tapped, so if roles have not loaded yet the sheet opens
        // empty.
        val list = companyViewModel.listRoleState
        val bottomSheetState = ListBottomSheet.newInstance(
            states = list,
            title = getString(R.string.select_user_role)
        )
        bottomSheetState.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<UserRole> {
            override fun onBottomSheetItemClicked(data: UserRole) {

                // Choosing a role updates createExpertState, which refreshes the subtitle and the
                // button check.
                companyViewModel.bindSelectedRole(data)
            }
        }
        bottomSheetState.show(supportFragmentManager, "bottom-sheet-state")
    }

    override fun initData() {
        companyId = intent.getIntExtra(EXTRA_COMPANY_ID, 0)
        // From API 33 the typed overload is used; older versions use the untyped call, where the
        // safe cast gives null for any non-Expert value.
        expert = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(
                EXTRA_EXPERT,
                Expert::class.java
            ) else intent.getParcelableExtra(
            EXTRA_EXPERT
        ) as? Expert

        editMode = expert!=null
        if (expert != null) {
            // Edit mode takes the expert's login type or defaults to phone; add mode keeps
            // whatever type the view model already holds.
            companyViewModel.setSelectedAuthType(expert?.loginType?: LOGIN_TYPE_PHONE)
        }
        // The result arrives through apiDataRoleState, which HeaderAction observes.
        companyViewModel.fetchUserRole()
    }

    /**
     * Clears both fields because the caller does not know which login type the previous value
     * belonged to.
     */
    private fun resetInput() {
            companyViewModel.bindPhoneNumber(null)
            companyViewModel.bindEmail(null)
    }

    override fun onSaveClicked() {
        // Despite its name, this holds the whole form state, not just the role.
        val selectedRole = companyViewModel.createExpertState.value
        val phoneNumber =
            if (selectedRole.phoneNumber.isNullOrEmpty()) null else "60${selectedRole.phoneNumber}"
        val email = selectedRole.email
        // The edit body carries both names but no companyId; the add body carries companyId but no
        // names.
        val addBody = if (editMode)
            AddExpertBody(
                phoneNumber, email, loginType = selectedRole.loginType,
                roleId = selectedRole.role?.roleId,
                firstname = selectedRole.firstName,
                lastname = selectedRole.lastName,
            ) else
            AddExpertBody(
                phoneNumber, email, loginType = selectedRole.loginType,
                roleId = selectedRole.role?.roleId,
                companyId = companyId
            )
        if (editMode) {
            // userId is assigned after construction and only when editing, naming the expert to
            // update.
            addBody.userId = this.expert?.userId
        }
        companyViewModel.addExpert(addBody,editMode)
    }

    private fun validEmail(value: String?): Boolean {
        // The commons-validator instance returns false for null, so an unset email never enables
        // the button on its own.
        return EmailValidator.getInstance().isValid(value)
    }

    private fun validPhoneNumber(phoneNumber: String?): Boolean {
        // Only the length is checked, 9 to 20 characters of the number without "60": "123456789"
        // passes, "12345678" fails, and non-digit characters are not rejected.
        return if (!phoneNumber.isNullOrEmpty() && phoneNumber.length in 9..20) {
            return true
        } else {
            return false
        }
    }


}
