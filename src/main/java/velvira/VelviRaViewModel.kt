/*
 * Holds a course purchase screen's data and UI state so that it survives configuration changes.
 * Each fetch runs in viewModelScope, calls VelviRaRepo, and reports through its own LiveData:
 * Loading first, then Success or Error. fetchVelviRa and fetchEnrollDialogData both finish in
 * updateVelviRa, so they share the cached response and the velviRaResult stream. Plain getters and
 * setters keep screen state that the views write and read back, such as the selected position, the
 * EMI list and the price and EMIs from before a coupon.
 */
package velvira

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.VelviRaRepo
import app.ui3.Event2
import kotlinx.coroutines.launch

class VelviRaViewModel : ViewModel() {
    private val repository = VelviRaRepo()
    private val pendingResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val velviRaResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private val downloadCurriculumResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    private var dialogEvent: MutableLiveData<Event2<Boolean>> = MutableLiveData()
    private var velviRaResponse: VelviRaResponse? = null
    private var loadingState = MutableLiveData<Boolean>()
    private var bottomSheetVisible = MutableLiveData<Boolean>()
    /**
     * Null until setSelectedPosition stores a value; the view model never sets it itself.
     */
    private var selectedPosition : Int? = null
    private val productFlagsResult = MutableLiveData<RequestResult<ProductFlagDetails>>()
    private var emiList: List<Emi>? = null
    /** The product's cost and EMIs from before a coupon was applied; null until one is. */
    private var priceWithoutCoupon: Int? = null
    /**
     * Cleared together with priceWithoutCoupon by clearData.
     */
    private var emisWithoutCoupon: List<Emi>? = null

    fun setLoadingState(b: Boolean) {
        // LiveData.value may only be assigned on the main thread, so callers of this and the other
        // setters must be on it.
        loadingState.value = b
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    /**
     * Returns the response cached by the last successful fetch, or null before one has completed.
     */
    fun getVelviRaResponse() = velviRaResponse

    fun getVelviRaResult(): MutableLiveData<RequestResult<Any>> = velviRaResult

    /**
     * A null response from the repository leaves velviRaResult at Loading; neither Success
     * nor Error is posted in that case.
     */
    fun fetchVelviRa(courseId: String, dataFetched : Boolean = false) {
        // viewModelScope runs on the main dispatcher, which lets the coroutine assign
        // LiveData.value directly, and it cancels the job when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // Loading is published before the request starts, so observers can show progress
                // while it runs.
                velviRaResult.value = RequestResult.Loading("")
                val response = repository.fetchVelviRaResponse(productId = courseId, dataFetched)
                response?.let {
                    updateVelviRa(it)
                }
            } catch (e: Throwable) {
                // Any failure, whether from the repository or from updateVelviRa, is published as
                // Error.
                velviRaResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Changes the cached response in place and does not republish velviRaResult, so
     * observers are not notified.
     */
    fun clearCouponCode() {
        // The safe calls make this do nothing when no response is cached or it has no
        // courseResponse.
        velviRaResponse?.courseResponse?.couponCode = null
    }

    fun getEmiList() = emiList

    fun getPriceWithoutCoupon() = priceWithoutCoupon

    fun setPriceWithoutCoupon(cost: Int?) {
        priceWithoutCoupon = cost
    }

    fun getEmisWithoutCoupon() = emisWithoutCoupon

    fun setEmisWithoutCoupon(emis: List<Emi>?) {
        emisWithoutCoupon = emis
    }

    /** Forgets the prices saved before a coupon, when the enroll dialog is done with them. */
    fun clearData() {
        priceWithoutCoupon = null
        emisWithoutCoupon = null
    }

    fun setEmiList(emiList: List<Emi>) {
        // The list is stored as given; later changes to it by the caller show through getEmiList.
        this.emiList = emiList
    }

    fun fetchEnrollDialogData(courseId: String, courseResponse: CourseResponse) {
        viewModelScope.launch {
            try {
                velviRaResult.value = RequestResult.Loading("")
                // If the repository returns anything other than a VelviRaResponse, the cast throws
                // ClassCastException, and the catch below turns that into an Error result.
                val response =
                    repository.fetchCouponResponse(productId = courseId, course = courseResponse) as VelviRaResponse
                updateVelviRa(response)
            } catch (e: Throwable) {
                velviRaResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Caches the response before publishing Success, so observers that call
     * getVelviRaResponse() on Success see the new value.
     */
    private fun updateVelviRa(enrollDialogResponse: VelviRaResponse) {
        this.velviRaResponse = enrollDialogResponse
        velviRaResult.value = RequestResult.Success(enrollDialogResponse)
    }

    fun getDownloadCurriculumResult(): MutableLiveData<RequestResult<Any>> =
        downloadCurriculumResult

    fun getBottomSheetVisible() = bottomSheetVisible
    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(data : Int?) {
        selectedPosition = data
    }

    fun fetchProductFlags(courseId: String) {
        viewModelScope.launch {
            try {
                val response = repository.fetchProductFlags(productId = courseId)
                // A null response posts nothing, so productFlagsResult keeps its earlier value; no
                // Loading state is posted for this request.
                response?.let {
                    productFlagsResult.value = RequestResult.Success(it)
                }
            } catch (e: Throwable) {
                productFlagsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getProductFlagsResult(): MutableLiveData<RequestResult<ProductFlagDetails>> = productFlagsResult

    fun getDialogEvent(): MutableLiveData<Event2<Boolean>> = dialogEvent

    fun postDialogEvent(showDialog: Boolean) {
        // Each call wraps the flag in a new Event2, so every post reaches observers as a separate
        // event.
        dialogEvent.value = Event2(showDialog)
    }

    fun setBottomSheetVisible(shouldBottomSheetVisible: Boolean) {
        bottomSheetVisible.value = shouldBottomSheetVisible
    }

    /** Whether the page's floating button is hidden; kept here so it survives the view. */
    private var fabHidden = false

    fun setFabHidden(hidden: Boolean) {
        fabHidden = hidden
    }

    fun postDownloadCurriculumEvent(courseId: String, pdfType: String = "") {
        viewModelScope.launch {
            try {
                downloadCurriculumResult.value = RequestResult.Loading("")
                // A result of any other type fails this cast, and the resulting exception is
                // caught below.
                val response = repository.postDownloadCurriculumEvent(productId = courseId, pdfType) as DownloadCurriculumPostEventResponse
                downloadCurriculumResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                // The stack trace is printed before the Error is published, so the failure is also
                // logged.
                e.printStackTrace()
                downloadCurriculumResult.value = RequestResult.Error(e)
            }
        }
    }
}
