/*
 * Holds form state and request handling for company management screens, and forwards requests to
 * use cases for companies, experts, vehicles, packages, branches, bank accounts and claims. Form
 * input arrives through small bind and update methods that copy one field at a time into
 * MutableStateFlow holders; screens read these through read-only StateFlow views. Four operations
 * run as flows collected in viewModelScope and report into ApiCallerState flows through
 * Util.apiCallHandler. Every other request goes through a use case's execute with a success
 * callback and an error callback, and returns a fresh LiveData that starts at loading. Those
 * execute-based use cases are disposed in onCleared.
 */
package com.eldavel.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldavel.domain.AddAddressUseCase
import com.eldavel.domain.AddCompanyUseCase
import com.eldavel.domain.AddExpertUseCase
import com.eldavel.domain.AddPackageUseCase
import com.eldavel.domain.AddVehicleUseCase
import com.eldavel.domain.DeleteCompanyClaimUseCase
import com.eldavel.domain.DeleteCompanyUseCase
import com.eldavel.domain.DeleteExpertUseCase
import com.eldavel.domain.DeletePackageUseCase
import com.eldavel.domain.DeleteVehicleUseCase
import com.eldavel.domain.EditCompanyUseCase
import com.eldavel.domain.EditExpertUseCase
import com.eldavel.domain.EditPackageUseCase
import com.eldavel.domain.EditSupervisorUseCase
import com.eldavel.domain.FetchBranchUseCase
import com.eldavel.domain.FetchCompanyClaimListUseCase
import com.eldavel.domain.FetchCompanyExpertUseCase
import com.eldavel.domain.FetchCompanyExpertUseCase.ExpertQueryParam
import com.eldavel.domain.FetchCompanyInfoUseCase
import com.eldavel.domain.FetchCompanyUseCase
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.domain.FetchContractorUseCase.ContractorParam
import com.eldavel.domain.FetchPackageUseCase
import com.eldavel.domain.FetchUserRoleUseCase
import com.eldavel.domain.FetchVehicleUseCase
import com.eldavel.domain.PostCompanyClaimUseCase
import com.eldavel.domain.SearchCompanyUseCase
import com.eldavel.domain.SearchCompanyUserUseCase
import com.eldavel.domain.SearchExpertUseCase
import com.eldavel.domain.UpdateCompanyBankAccountUseCase
import com.eldavel.domain.UpdateCompanyNameUseCase
import com.eldavel.domain.UploadCompanyClaimReceiptUseCase
import com.eldavel.entity.Branch
import com.eldavel.entity.Category
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.Company
import com.eldavel.entity.Contractor
import com.eldavel.entity.Expert
import com.eldavel.entity.CompanyInfo
import com.eldavel.entity.CompanyPosition
import com.eldavel.entity.QueryParam
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.SearchExpertParam
import com.eldavel.entity.UserRole
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.body.AddBankBody
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.body.AddExpertBody
import com.eldavel.rest.body.AddPackageBody
import com.eldavel.rest.body.AddVehicleBody
import com.eldavel.rest.body.AddressBody
import com.eldavel.rest.body.CompanyClaimBody
import com.eldavel.rest.body.CompanyClaimParam
import com.eldavel.rest.body.DeleteCompanyBody
import com.eldavel.rest.body.DeletePackageBody
import com.eldavel.rest.body.DeleteUserBody
import com.eldavel.rest.body.DeleteVehicleBody
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.rest.body.EditPackageBody
import com.eldavel.rest.body.EditSupervisorBody
import com.eldavel.rest.body.UpdateCompanyInfoBody
import com.eldavel.rest.response.BaseDataResponse
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.BranchDataResponse
import com.eldavel.rest.response.CompanyClaimListResponse
import com.eldavel.rest.response.CompanyDataResponse
import com.eldavel.rest.response.CompanyExpertDataResponse
import com.eldavel.rest.response.CompanyInfoResponse
import com.eldavel.rest.response.CreateCompanyResponse
import com.eldavel.rest.response.PackageDataResponse
import com.eldavel.rest.response.UpdateAddressResponse
import com.eldavel.rest.response.UploadClaimResponse
import com.eldavel.rest.response.UserRoleDataResponse
import com.eldavel.rest.response.VehicleDataResponse
import com.eldavel.ui.state.AddBankState
import com.eldavel.ui.state.ApiCallerState
import com.eldavel.ui.state.CompanyStampState
import com.eldavel.ui.state.CreateCompanyState
import com.eldavel.ui.state.ExpertState
import com.eldavel.util.Util
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import javax.inject.Inject

/**
 * Built by injection with one use case per remote operation, plus the repository, which is read
 * synchronously for categories and user roles. Each LiveData-returning method keeps its result
 * only in the LiveData it hands back, so a caller that drops that reference loses the result.
 */
class CompanyViewModel @Inject constructor(
    private val addCompanyUseCase: AddCompanyUseCase,
    private val addExpertUseCase: AddExpertUseCase,
    private val editCompanyUseCase: EditCompanyUseCase,
    private val fetchCompanyUseCase: FetchCompanyUseCase,
    private val searchCompanyUseCase: SearchCompanyUseCase,
    private val searchCompanyUserUseCase: SearchCompanyUserUseCase,
    private val fetchCompanyExpertUseCase: FetchCompanyExpertUseCase,
    private val deleteExpertUseCase: DeleteExpertUseCase,
    private val fetchBranchUseCase: FetchBranchUseCase,
    private val searchExpertUseCase: SearchExpertUseCase,
    private val fetchVehicleUseCase: FetchVehicleUseCase,
    private val deleteVehicleUseCase: DeleteVehicleUseCase,
    private val addVehicleUseCase: AddVehicleUseCase,
    private val companyRepository: CompanyRepository,
    private val fetchUserRoleUseCase: FetchUserRoleUseCase,
    private val editExpertUseCase: EditExpertUseCase,
    private val fetchCompanyInfoUseCase: FetchCompanyInfoUseCase,
    private val deleteCompanyUseCase: DeleteCompanyUseCase,
    private val addAddressUseCase: AddAddressUseCase,
    private val fetchPackageUseCase: FetchPackageUseCase,
    private val addPackageUseCase: AddPackageUseCase,
    private val deletePackageUseCase: DeletePackageUseCase,
    private val editPackageUseCase: EditPackageUseCase,
    private val fetchContractorUseCase: FetchContractorUseCase,
    private val fetchCompanyClaimListUseCase: FetchCompanyClaimListUseCase,
    private val postCompanyClaimUseCase: PostCompanyClaimUseCase,
    private val uploadCompanyClaimReceiptUseCase: UploadCompanyClaimReceiptUseCase,
    private val updateCompanyBankAccountUseCase: UpdateCompanyBankAccountUseCase,
    private val deleteCompanyClaimUseCase: DeleteCompanyClaimUseCase,
    private val editSupervisorUseCase: EditSupervisorUseCase,
    private val updateCompanyNameUseCase: UpdateCompanyNameUseCase
) : ViewModel() {

    // Bank name and account number being entered; written by updateBankNumber and setSelectedBank
    // and read by screens through addBankState.
    private val _addBankState = MutableStateFlow(AddBankState())
    val addBankState = _addBankState.asStateFlow()

    // Stamp details of an existing company: name, registration number, address, owner and phone.
    // updateCompanyStampInfo fills it in bulk, the update methods fill it field by field, and
    // updateCompanyName writes here when isCreate is false.
    private val _companyStampState = MutableStateFlow(CompanyStampState())
    val companyStampState = _companyStampState.asStateFlow()

    // Draft for creating or editing a company: name, scope of work ids, state, district ids, route
    // ids and supervisor. updateCompanyInfo(CompanyInfo) fills it all at once from a loaded
    // company.
    private val _createCompanyState = MutableStateFlow(CreateCompanyState())
    val createCompanyState = _createCompanyState.asStateFlow()

    // Expert form fields written by the bind methods and setSelectedAuthType; addExpert does not
    // read this state, since it takes a ready AddExpertBody.
    private val _createExpertState = MutableStateFlow(ExpertState())
    val createExpertState = _createExpertState.asStateFlow()

    // Receives the fetchUserRole results and is exposed as apiDataRoleState, not under a matching
    // name.
    private val _fetchState = MutableStateFlow(ApiCallerState<UserRoleDataResponse>())
    val apiDataRoleState = _fetchState.asStateFlow()

    // Shared by both the add branch and the edit branch of addExpert, so its value reflects
    // whichever request emitted last.
    private val _apiExpertState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiExpertState = _apiExpertState.asStateFlow()

    // These three are snapshot state lists, so Compose reads of the public List views recompose
    // when a bind method adds items. The public views are typed as read-only List, which keeps
    // writes inside this class.
    private val _listRole = mutableStateListOf<UserRole>()
    val listRoleState: List<UserRole> = _listRole

    private val _listCompanyPosition = mutableStateListOf<CompanyPosition>()
    val listCompanyPositionState: List<CompanyPosition> = _listCompanyPosition

    private val _listBranch = mutableStateListOf<Branch>()
    val listBranchState: List<Branch> = _listBranch

    // Target of updateCompanyInfo(UpdateCompanyInfoBody). It is unrelated to createCompanyState,
    // even though the overload that writes createCompanyState shares the method name.
    private val _apiCompanyInfoState = MutableStateFlow(ApiCallerState<BaseResponse>())
    val apiCompanyInfoState = _apiCompanyInfoState.asStateFlow()

    // Synchronous repository lookup that returns on the calling thread without touching any state
    // flow; whatever the repository does for an unknown id passes straight through.
    fun getCategory(categoryId: Int): Category {
        return companyRepository.getCategory(categoryId)
    }

    // Returns roles straight from the repository without touching _listRole; bindRoleData is what
    // puts roles into listRoleState.
    fun loadUserRole(): List<UserRole> {
        return companyRepository.getUserRoles()
    }

    // Each call starts a new collector in viewModelScope, so calling it again while one is running
    // makes both write to _fetchState. Collection ends when the ViewModel is cleared, because
    // viewModelScope is cancelled then.
    fun fetchUserRole() {
        fetchUserRoleUseCase.invoke().onEach {
            Util.apiCallHandler(resource = it, state = _fetchState)
        }.launchIn(viewModelScope)
    }

    // addAll appends without clearing, so binding the same three roles twice leaves six entries.
    // The two bind methods below behave the same way.
    fun bindRoleData(list: List<UserRole>) {
        _listRole.addAll(list)
    }

    fun bindCompanyPositionData(list: List<CompanyPosition>) {
        _listCompanyPosition.addAll(list)
    }

    fun bindBranchData(list: List<Branch>) {
        _listBranch.addAll(list)
    }

    // Each bind changes one field through update, which repeats the copy atomically if another
    // write races it, so concurrent binds do not lose each other's fields.
    fun bindFirstName(firstName: String?) {
        _createExpertState.update { state -> state.copy(firstName = firstName) }
    }

    fun bindLastName(lastName: String?) {
        _createExpertState.update { state -> state.copy(lastName = lastName) }
    }

    fun bindEmail(email: String?) {
        _createExpertState.update { state -> state.copy(email = email) }
    }

    fun bindPhoneNumber(phoneNumber: String?) {
        _createExpertState.update { state -> state.copy(phoneNumber = phoneNumber) }
    }

    fun bindSelectedRole(role: UserRole?) {
        _createExpertState.update { state -> state.copy(role = role) }
    }

    // loginType is stored as the raw string given; nothing here checks it against a fixed set.
    fun setSelectedAuthType(type: String) {
        _createExpertState.update { state -> state.copy(loginType = type) }
    }

    // isEdit sends the body to the edit endpoint instead of creating a new expert
    fun addExpert(addExpertBody: AddExpertBody, isEdit: Boolean) {
        // Both branches emit into _apiExpertState, so an observer cannot tell from the state alone
        // whether an edit or a create produced it.
        if (isEdit) {
            editExpertUseCase.invoke(addExpertBody)
                .onEach {
                    Util.apiCallHandler(resource = it, state = _apiExpertState)
                }.launchIn(viewModelScope)
        } else {
            addExpertUseCase.invoke(addExpertBody).onEach {
                Util.apiCallHandler(resource = it, state = _apiExpertState)
            }.launchIn(viewModelScope)
        }
    }

    // The flag picks the target: updateCompanyName("Alpha") writes companyStampState, while
    // updateCompanyName("Alpha", true) writes createCompanyState.
    fun updateCompanyName(companyName: String, isCreate: Boolean = false) {
        if (isCreate)
            _createCompanyState.update { state -> state.copy(companyName = companyName) }
        else
            _companyStampState.update { state -> state.copy(companyName = companyName) }
    }

    // Replaces the whole scope list with just the category ids, so passing an empty list clears
    // it. The order and any duplicates from the input are kept by map.
    fun updateCompanyScopeOfWork(categories: List<Category>) {
        _createCompanyState.update { state ->
            state.copy(scopeOfWorks = categories.map { category -> category.categoryId })
        }
    }

    // Picking a new location clears the previously selected routes
    fun updateCompanyLocation(pickedStateId: Int, districts: List<RemoteDistrict>) {
        // Because routes are emptied here, updateCompanyRoute must be called after this method,
        // not before. For example, routes [4, 7] set first are lost when a location is picked
        // afterwards.
        _createCompanyState.update { state ->
            state.copy(districts = districts.map { district -> district.districtId }, stateId = pickedStateId, routes = emptyList())
        }
    }

    // Replaces the routes wholesale with the given ids; nothing checks that they belong to the
    // districts chosen by updateCompanyLocation.
    fun updateCompanyRoute(list: List<Int>) {
        _createCompanyState.update { state -> state.copy(routes = list) }
    }

    // Owner, phone, address and registration number edits all go to companyStampState and leave
    // createCompanyState untouched.
    fun updateOwnerName(ownerName: String) {
        _companyStampState.update { state -> state.copy(companyOwner = ownerName) }
    }

    fun updatePhoneNumber(phoneNumber: String) {
        _companyStampState.update { state ->
            state.copy(phoneNumber = phoneNumber)
        }
    }

    // The draft stores the whole supervisor item, not just its id, unlike scope of work and
    // districts.
    fun updateWorkerInCharge(item: CommonIdNameItem) {
        _createCompanyState.update { state -> state.copy(supervisor = item) }
    }

    fun updateAddress(address: String) {
        _companyStampState.update { state ->
            state.copy(fullAddress = address)
        }
    }

    fun updateRegNumber(registrationNumber: String) {
        _companyStampState.update { state-> state.copy(registerNo = registrationNumber) }
    }

    // Sends the body to the server through updateCompanyNameUseCase, and its results go through
    // Util.apiCallHandler into _apiCompanyInfoState. Neither form state is changed by this
    // overload.
    fun updateCompanyInfo(body: UpdateCompanyInfoBody) {
        updateCompanyNameUseCase.invoke(body).onEach {
            Util.apiCallHandler(resource = it, state = _apiCompanyInfoState)
        }.launchIn(viewModelScope)
    }

    // A null companyInfo leaves the state as it was. The phone field is taken from
    // onlyPhoneNumber, and any stamp fields not named in the copy keep their current values.
    fun updateCompanyStampInfo(companyInfo: CompanyInfo?) {
        if (companyInfo != null)
            _companyStampState.update { state ->
                with(companyInfo) {
                    state.copy(
                        companyName = companyName,
                        registerNo = registrationNumber,
                        fullAddress = address,
                        companyOwner = ownerName,
                        phoneNumber = onlyPhoneNumber
                    )
                }
            }
    }

    // This overload only works locally: it fills the draft from a loaded company and makes no
    // request. The supervisor is the first entry with selected set, so for [A unselected, B
    // selected, C selected] it is B. With none selected it becomes null and clears any earlier
    // pick. Routes come straight from routeId here, with none of the clearing that
    // updateCompanyLocation does.
    fun updateCompanyInfo(companyInfo: CompanyInfo) {
        _createCompanyState.update { state ->
            with(companyInfo) {
                val pickedPosition = supervisorList.firstOrNull { it.selected }
                state.copy(
                    companyName = companyName,
                    scopeOfWorks = category,
                    districts = districtsId,
                    stateId = stateId,
                    routes = routeId,
                    supervisor = pickedPosition
                )
            }
        }
    }

    // Changes only the account number and keeps the chosen bank name.
    fun updateBankNumber(number: String) {
        _addBankState.update { state -> state.copy(bankAccount = number) }
    }

    // Also overwrites the account number, so a number typed before the bank was picked is replaced
    // by accountNumber.
    fun setSelectedBank(bankName: String, accountNumber: String) {
        _addBankState.update { state -> state.copy(bankName = bankName, bankAccount = accountNumber) }
    }

    // Sets loading through value before the request starts, so this method must be called on the
    // main thread, and an observer attached right after the call sees loading first. Results come
    // back through the two callbacks, success first and error second, and use postValue, which is
    // allowed from any thread. If several posts arrive before the main thread runs, only the last
    // one is delivered. Every call makes a new LiveData, so each request has its own observer.
    fun addAddress(addressBody: AddressBody): LiveData<Resource<UpdateAddressResponse>> {
        val mutableLiveData = MutableLiveData<Resource<UpdateAddressResponse>>()
        mutableLiveData.value = Resource.loading()
        addAddressUseCase.execute(addressBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Follows the same loading, success and error sequence as addAddress. The success Resource
    // carries the CreateCompanyResponse as returned, and no state flow is changed here.
    fun addCompany(addCompanyBody: AddCompanyBody): LiveData<Resource<CreateCompanyResponse>> {
        val mutableLiveData = MutableLiveData<Resource<CreateCompanyResponse>>()
        mutableLiveData.value = Resource.loading()
        addCompanyUseCase.execute(
            addCompanyBody,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            },
            { error ->
                mutableLiveData.postValue(Util.handleError(error))
            })
        return mutableLiveData
    }

    // Editing reports only a BaseResponse and does not refresh createCompanyState, so callers must
    // reload if they need the saved values.
    fun editCompany(editCompanyBody: EditCompanyBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        editCompanyUseCase.execute(
            editCompanyBody,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            },
            { error ->
                mutableLiveData.postValue(Util.handleError(error))
            })
        return mutableLiveData
    }

    // The id is wrapped in a DeleteCompanyBody before the call, so the use case never receives the
    // bare Int.
    fun deleteCompany(companyId: Int): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        deleteCompanyUseCase.execute(
            DeleteCompanyBody(companyId),
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            },
            { error ->
                mutableLiveData.postValue(Util.handleError(error))
            })
        return mutableLiveData
    }

    // Fetches by id and returns a CompanyDataResponse of Company, the same response type that
    // searchCompany uses, while getInfo returns a CompanyInfoResponse.
    fun fetchCompany(companyId: Int): LiveData<Resource<CompanyDataResponse<Company>>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyDataResponse<Company>>>()
        mutableLiveData.value = Resource.loading()
        fetchCompanyUseCase.execute(
            companyId,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            }, { error ->
                mutableLiveData.postValue(Util.handleError(error))
            }
        )
        return mutableLiveData
    }

    // queryParam is passed on unchanged; nothing here validates it or pages through results.
    fun searchCompany(queryParam: QueryParam): LiveData<Resource<CompanyDataResponse<Company>>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyDataResponse<Company>>>()
        mutableLiveData.value = Resource.loading()
        searchCompanyUseCase.execute(
            queryParam,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            },
            { error ->
                mutableLiveData.postValue(Util.handleError(error))
            })
        return mutableLiveData
    }

    // Uses the same QueryParam as searchCompany but yields Expert items instead of Company.
    fun searchCompanyUser(queryParam: QueryParam): LiveData<Resource<CompanyDataResponse<Expert>>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyDataResponse<Expert>>>()
        mutableLiveData.value = Resource.loading()
        searchCompanyUserUseCase.execute(
            queryParam,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            },
            { error ->
                mutableLiveData.postValue(Util.handleError(error))
            })
        return mutableLiveData
    }

    // Nothing here copies the result into companyStampState or createCompanyState. That needs a
    // separate call to updateCompanyStampInfo or to updateCompanyInfo(CompanyInfo).
    fun getInfo(companyId: Int): LiveData<Resource<CompanyInfoResponse>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyInfoResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchCompanyInfoUseCase.execute(
            companyId,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            }, { error ->
                mutableLiveData.postValue(Util.handleError(error))
            }
        )
        return mutableLiveData
    }

    // ExpertQueryParam is the use case's own nested type and is passed through exactly as the
    // caller built it.
    fun fetchCompanyExpert(expertQueryParam: ExpertQueryParam): LiveData<Resource<CompanyExpertDataResponse>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyExpertDataResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchCompanyExpertUseCase.execute(expertQueryParam,
            { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            }, { error ->
                mutableLiveData.postValue(Util.handleError(error))
            }
        )
        return mutableLiveData
    }

    // Sends the bank body directly and does not read addBankState, so the caller builds
    // AddBankBody from that state itself.
    fun updateCompanyBankAccount(bankBody: AddBankBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        updateCompanyBankAccountUseCase.execute(
            bankBody, { response ->
                mutableLiveData.postValue(Resource.success(data = response))
            }, { error ->
                mutableLiveData.postValue(Util.handleError(error))
            }
        )
        return mutableLiveData
    }

    // The user id goes out inside a DeleteUserBody.
    fun deleteExpert(userId: Int): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        deleteExpertUseCase.execute(DeleteUserBody(userId), { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // This use case takes no input here, so null is passed as its argument. The result is not
    // bound into listBranchState; bindBranchData does that.
    fun getBranch(): LiveData<Resource<BranchDataResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BranchDataResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchBranchUseCase.execute(null, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Takes SearchExpertParam instead of QueryParam, but returns the same response type as
    // searchCompanyUser.
    fun searchExpert(queryParam: SearchExpertParam): LiveData<Resource<CompanyDataResponse<Expert>>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyDataResponse<Expert>>>()
        mutableLiveData.value = Resource.loading()
        searchExpertUseCase.execute(queryParam, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Vehicles are requested by contractor id, not by company id.
    fun getVehicle(contractorId: Int): LiveData<Resource<VehicleDataResponse>> {
        val mutableLiveData = MutableLiveData<Resource<VehicleDataResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchVehicleUseCase.execute(contractorId, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Only the vehicle id goes into DeleteVehicleBody.
    fun deleteVehicle(vehicleId: Int): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        deleteVehicleUseCase.execute(DeleteVehicleBody(vehicleId), { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Success carries only a BaseResponse, so an updated vehicle list takes a fresh getVehicle
    // call.
    fun addVehicle(addVehicleBody: AddVehicleBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        addVehicleUseCase.execute(addVehicleBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Looked up by packageId alone, while deletePackage below also needs the company id.
    fun getPackage(packageId: Int): LiveData<Resource<PackageDataResponse>> {
        val mutableLiveData = MutableLiveData<Resource<PackageDataResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchPackageUseCase.execute(packageId, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Adding and editing packages report only a BaseResponse; a refreshed package needs another
    // getPackage call.
    fun addPackage(addPackageBody: AddPackageBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        addPackageUseCase.execute(addPackageBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    fun editPackage(editPackageBody: EditPackageBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        editPackageUseCase.execute(editPackageBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Both ids go into DeletePackageBody in the order companyId, packageId. Swapping the arguments
    // would still compile because both are Int.
    fun deletePackage(companyId: Int, packageId: Int): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        deletePackageUseCase.execute(DeletePackageBody(companyId, packageId), { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // ContractorParam is nested in the use case and is passed through unchanged.
    fun fetchContractor(contractorParam: ContractorParam): LiveData<Resource<BaseDataResponse<Contractor>>> {
        val mutableLiveData = MutableLiveData<Resource<BaseDataResponse<Contractor>>>()
        mutableLiveData.value = Resource.loading()
        fetchContractorUseCase.execute(contractorParam, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    fun fetchCompanyClaimList(claimParam: CompanyClaimParam): LiveData<Resource<CompanyClaimListResponse>> {
        val mutableLiveData = MutableLiveData<Resource<CompanyClaimListResponse>>()
        mutableLiveData.value = Resource.loading()
        fetchCompanyClaimListUseCase.execute(claimParam, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Posting a claim and uploading a receipt are separate calls with separate LiveData; this
    // method neither waits for nor reads an upload.
    fun postCompanyClaim(claimBody: CompanyClaimBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        postCompanyClaimUseCase.execute(claimBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // The multipart part is handed over as built, so its name, file and content type are whatever
    // the caller set.
    fun uploadCompanyClaimReceipt(part: MultipartBody.Part): LiveData<Resource<UploadClaimResponse>> {
        val mutableLiveData = MutableLiveData<Resource<UploadClaimResponse>>()
        mutableLiveData.value = Resource.loading()
        uploadCompanyClaimReceiptUseCase.execute(part, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Unlike the other deletes, the claim id goes to the use case as a bare Int, not inside a
    // body.
    fun deleteCompanyClaim(claimId: Int): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        deleteCompanyClaimUseCase.execute(claimId, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Sends the supervisor change directly. createCompanyState.supervisor is not updated here,
    // only through updateWorkerInCharge or updateCompanyInfo(CompanyInfo).
    fun editSupervisor(supervisorBody: EditSupervisorBody): LiveData<Resource<BaseResponse>> {
        val mutableLiveData = MutableLiveData<Resource<BaseResponse>>()
        mutableLiveData.value = Resource.loading()
        editSupervisorUseCase.execute(supervisorBody, { response ->
            mutableLiveData.postValue(Resource.success(data = response))
        }, { error ->
            mutableLiveData.postValue(Util.handleError(error))
        })
        return mutableLiveData
    }

    // Calls dispose on each use case driven through execute, so any new use case of that kind
    // needs a line here as well. The four flow-based use cases are not listed, because their
    // collectors run in viewModelScope, which is cancelled as part of clearing.
    override fun onCleared() {
        super.onCleared()
        addCompanyUseCase.dispose()
        editCompanyUseCase.dispose()
        searchCompanyUseCase.dispose()
        fetchCompanyUseCase.dispose()
        fetchCompanyExpertUseCase.dispose()
        deleteExpertUseCase.dispose()
        fetchBranchUseCase.dispose()
        searchExpertUseCase.dispose()
        fetchVehicleUseCase.dispose()
        deleteVehicleUseCase.dispose()
        fetchCompanyInfoUseCase.dispose()
        deleteCompanyUseCase.dispose()
        addAddressUseCase.dispose()
        fetchPackageUseCase.dispose()
        addPackageUseCase.dispose()
        deletePackageUseCase.dispose()
        editPackageUseCase.dispose()
        fetchContractorUseCase.dispose()
        fetchCompanyClaimListUseCase.dispose()
        postCompanyClaimUseCase.dispose()
        uploadCompanyClaimReceiptUseCase.dispose()
        deleteCompanyClaimUseCase.dispose()
        searchCompanyUserUseCase.dispose()
        addVehicleUseCase.dispose()
        updateCompanyBankAccountUseCase.dispose()
        editSupervisorUseCase.dispose()
    }

}
