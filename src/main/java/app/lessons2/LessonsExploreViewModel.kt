/*
 * Backs a lessons explore screen by loading lesson details, module lists, class progress,
 * promotion and section details, and save or unsave results from several repositories, publishing
 * each as its own LiveData, mostly wrapped in RequestResult. Most loaders run as coroutines in
 * viewModelScope, while updateLessonStatus and updateModuleDownloadState use RxJava chains that
 * work on the io scheduler and deliver on the main thread. lessonsResponseState is the shared hub:
 * both lesson detail loaders write it, and updateModuleDownloadState reads its module list and
 * writes the refreshed list back through onGetUpdatedModuleListSuccess. Promotion details need a
 * pitch id, which loadPromotionDetails fills from the series details of the id given to
 * setSeriesId when pitchCid is still null, before calling fetchDetails. Module and view-more
 * clicks arriving through ModuleClickListener are turned into tag values for observers.
 */
package app.lessons2

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.android.modulelist.ModuleListRepo
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.commonFeedback.FeedbackEntity
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.course.lesson.LessonCoursePurchasedData
import com.dornerio.tbapp.models.course.lesson.LessonLiveStatus
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.masterclassmodule.lessonPromotion.ProductResponseModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.SeriesDetailsModel
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.EntityRepository
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import com.dornerio.tbapp.repo.repositories.LessonsExploreRepo as LessonRepository
import com.dornerio.tbapp.repo.repositories.MasterclassRepository

import app.repo.componentviewed.ComponentViewedRepo

import app.ui3.Event

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.course.listener.ModuleClickListener

import app.prefs.AppPrefs

import app.galvevan.search.ChapterRepository

import usecase.event.PostComponentViewedUseCase

/**
 * Takes Resources so it can build the resource-backed repositories, and acts as the
 * ModuleClickListener whose callbacks turn clicks into observable tags.
 */
class LessonsExploreViewModel(private val res: Resources) : ViewModel(), ModuleClickListener {
    private val moduleListRepo = ModuleListRepo(res)
    val studyProgramRepo = ChapterRepository(res)
    val lessonRepo = LessonRepository(res)
    val entityRepo = EntityRepository()
    private val masterclassRepo = MasterclassRepository()
    private val feedbackRepository: CommonFeedbackRepository = CommonFeedbackRepository()
    internal val postComponentViewedUseCase = PostComponentViewedUseCase(ComponentViewedRepo())

    /**
     * Created on first access; only the module download subscription is added here, and onCleared
     * clears it.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Holds Loading, Success or Error from both lesson detail loaders; updateModuleDownloadState
     * and onGetUpdatedModuleListSuccess cast its Success data to LessonResponse, so they rely on
     * that data being one.
     */
    val lessonsResponseState = MutableLiveData<RequestResult<Any>>()
    /**
     * Written only after a join or unjoin request succeeds, with the requested flag as the value.
     */
    internal val _joinedState = MutableLiveData<Boolean>()
    val joinedState: LiveData<Boolean>
        get() = _joinedState
    private val _masterclassJoinState = MutableLiveData<Event<MasterclassJoinUnjoinData>>()
    val masterclassJoinState: LiveData<Event<MasterclassJoinUnjoinData>>
        get() = _masterclassJoinState
    val sectionDetailsState = MutableLiveData<RequestResult<SectionDetailsResponse>>()
    val classProgressState = MutableLiveData<RequestResult<Any>>()
    val clickTag = MutableLiveData<String>()
    /**
     * A plain property, not observable; onModuleClicked replaces it before changing clickTag, so
     * clickTag observers can read the matching bundle.
     */
    var selvoLiaLiveData = SelvoLiaModuleBundle()
        private set
    val viewMoreTag = MutableLiveData<String>()
    val lessonLiveStatus = MutableLiveData<LessonLiveStatus>()
    val seriesJoinedState = MutableLiveData<Boolean>()
    val lessonsLoadState = MutableLiveData<RequestResult<Any>>()
    val moduleListState = MutableLiveData<RequestResult<Any>>()
    val lessonsList = MutableLiveData<List<Any>>()
    val lessonCount = MutableLiveData<Int>()
    val updateSuccess = MutableLiveData<Boolean>()
    val autoStartCancelledParams = MutableLiveData<LessonAutoStartCancelledParams>()
    val purchasedDataState = MutableLiveData<LessonCoursePurchasedData>()
    val purchaseDialogVisible = MutableLiveData<Boolean>()
    val updatedModuleListState = MutableLiveData<RequestResult<Any>>()
    /**
     * Starts as null, so an observer attached before any load receives null rather than a result.
     */
    val promotionDetailsState = MutableLiveData<RequestResult<ProductResponseModel>?>(null)
    private val feedbackState = MutableLiveData<RequestResult<FeedbackEntity>>()
    val saveEntityState = MutableLiveData<RequestResult<Any>>()

    /**
     * When already non-null, loadPromotionDetails skips the series lookup; when null or empty,
     * fetchDetails reports an error instead of calling the repository.
     */
    var pitchCid: String? = null
    private var seriesId: String? = null
    private var pitchImage: String? = null
    var autoStartEnabled = false

    fun setSeriesId(seriesId: String?) {
        this.seriesId = seriesId
    }

    /**
     * Acts only when the current state is Success: it puts the new list on that same
     * LessonResponse and sets it again on both lessonsResponseState and updatedModuleListState. If
     * the state has become Loading or Error in the meantime, the updated list is dropped.
     */
    private fun onGetUpdatedModuleListSuccess(moduleList: Any) {
        lessonsResponseState.value?.let { result ->
            if (result is RequestResult.Success) {
                val lesson = result.data as LessonResponse
                lesson.moduleList = moduleList as ArrayList<Any>
                lessonsResponseState.value = RequestResult.Success(lesson)
                updatedModuleListState.value = RequestResult.Success(lesson)
            }
        }
    }

    /**
     * A null seriesId is sent as an empty id, and any exception becomes a null result, which
     * applySeriesDetails treats as nothing to apply.
     */
    internal suspend fun getMasterclassDetails(): SeriesDetailsModel? {
        try {
            return masterclassRepo.getSeriesDetails(seriesId ?: "")
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Applies only when success is true and marketing details exist; pitchCid takes the first
     * pitch cid, so an empty or null list sets it to null, and missing marketing details leave
     * both fields unchanged.
     */
    internal fun applySeriesDetails(response: SeriesDetailsModel?) {
        if (response?.success != true) return
        response.details?.masterclassSeries?.marketingDetails?.let { marketing ->
            pitchCid = marketing.pitchCids?.getOrNull(0)
            pitchImage = marketing.pitchImage
        }
    }

    /**
     * The value of the try expression becomes the state. The empty-id branch sets Error itself and
     * returns from the coroutine, skipping that outer assignment. For example, a null pitchCid
     * becomes "" and yields Error("No pitchid"), while a response with success false yields
     * Error("No Data").
     */
    internal fun fetchDetails() {
        viewModelScope.launch {
            promotionDetailsState.value = try {
                val currentCid = pitchCid.orEmpty()
                if (currentCid.isEmpty()) {
                    promotionDetailsState.value = RequestResult.Error(NullPointerException("No pitchid"))
                    return@launch
                }
                val details = lessonRepo.fetchProductResponse(currentCid)
                if (details.success) RequestResult.Success(details) else RequestResult.Error(Exception("No Data"))
            } catch (e: Exception) {
                e.printStackTrace()
                RequestResult.Error(e)
            }
        }
    }

    fun loadPromotionDetails() {
        viewModelScope.launch {
            try {
                // The pitch id comes from the masterclass series details when it was not set beforehand
                if (pitchCid == null) {
                    // The result is awaited right away, so the lookup finishes before
                    // applySeriesDetails sets pitchCid.
                    val seriesDetails = async(block = PromotionDetailsFetchSuspend(this@LessonsExploreViewModel)).await()
                    applySeriesDetails(seriesDetails)
                }
                // Starts its own coroutine and handles its own errors, so the catch below covers
                // only the series lookup and applySeriesDetails.
                fetchDetails()
            } catch (e: Exception) {
                promotionDetailsState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * No Loading state is set, and a response with null data leaves sectionDetailsState unchanged.
     */
    fun loadSectionDetails(sectionId: String) {
        viewModelScope.launch {
            try {
                studyProgramRepo.getSectionDetails(sectionId).data?.let {
                    sectionDetailsState.value = RequestResult.Success(it)
                }
            } catch (e: Exception) {
                sectionDetailsState.value = RequestResult.Error(e)
            }

        }
    }

    /**
     * Uses postValue and only after success is true; a null result or success false leaves
     * joinedState as it was.
     */
    fun joinMasterclassSeries(isJoin: Boolean, masterclassSeriesID: String) {
        viewModelScope.launch {
            val postResult = lessonRepo.joinUnjoinMasterclassSeries(masterclassSeriesID, isJoin, false)
            if (postResult?.success == true) _joinedState.postValue(isJoin)
        }
    }

    /**
     * Only ever sets true; nothing here resets the flag to false.
     */
    fun checkPurchaseDialog() {
        if (lessonRepo.isNotPremium()) purchaseDialogVisible.value = true
    }

    fun setAutoStartCancelledParams(lessonAutoStartCancelledParams: LessonAutoStartCancelledParams) {
        autoStartCancelledParams.value = lessonAutoStartCancelledParams
    }

    fun updateLessonStatus(status: String, lessonId: String, courseId: String) {
        // The user id is read when the call is made and sent with the module status update.
        val studentId = AppPrefs.userId
        lessonRepo.updateModule(courseId, studentId, status, lessonId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateSuccess.value = true }, { updateSuccess.value = false })


    }

    /**
     * Fire and forget: the use case result is not exposed to observers.
     */
    fun postPageVisit(screen: String, entityId: String, groupingId: String) {
        viewModelScope.launch {
            postComponentViewedUseCase(screen, entityId = entityId, groupingId = groupingId)
        }
    }


    /**
     * saveLesson and unSaveLesson share saveEntityState, so observers see Loading and then Success
     * or Error, and when calls overlap, the one that finishes last sets the final state.
     */
    fun saveLesson(request: SaveEntityRequest) {
        viewModelScope.launch {
            saveEntityState.value = RequestResult.Loading("")
            try {
                val entity = entityRepo.saveItem(request)
                saveEntityState.value = RequestResult.Success(entity)
            } catch (e: Exception) {
                saveEntityState.value = RequestResult.Error(e)
            }
        }
    }

    fun postMasterclassJoinState(seriesTitle: String, seriesID: String, isJoined: Boolean) {
        // isCurrentlyJoined is the inverse of isJoined: the caller passes the current state and the event
        // carries the state after toggling.
        val data = MasterclassJoinUnjoinData(id = seriesID, seriesTitle = seriesTitle, isCurrentlyJoined = !isJoined)
        // postValue lets this be called from any thread; the value reaches observers later on the
        // main thread.
        _masterclassJoinState.postValue(Event(data))
    }

    fun loadSelvoLiaData() {
        // A synchronous read from the repository, with no loading or error state.
        purchasedDataState.value = lessonRepo.getCoursePurchasedData()
    }

    fun unSaveLesson(request: SaveEntityRequest) {
        viewModelScope.launch {
            saveEntityState.value = RequestResult.Loading("")
            try {
                val entity = entityRepo.unSaveItem(request)
                saveEntityState.value = RequestResult.Success(entity)
            } catch (e: Exception) {
                saveEntityState.value = RequestResult.Error(e)
            }
        }
    }

    fun loadClassProgress(courseId: String, lessonId: String) {
        // The user id is read before the coroutine starts, so a later change does not affect this
        // request.
        val studentId = AppPrefs.userId
        viewModelScope.launch {
            // The assignment target is the try expression, so the Loading set inside is
            // overwritten by its result; on failure the state becomes Error wrapping the
            // exception.
            classProgressState.value = try {
                classProgressState.value = RequestResult.Loading("loading")
                val classProgress = lessonRepo.getClassProgress(courseId, studentId, lessonId)
                RequestResult.Success(classProgress)
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    override fun onModuleClicked(selvoLiaDashboardModuleBundle: SelvoLiaModuleBundle) {
        // Stored before clickTag changes because setValue notifies active observers at once, and
        // they may read this bundle.
        selvoLiaLiveData = selvoLiaDashboardModuleBundle
        clickTag.value = selvoLiaDashboardModuleBundle.clickTag
    }

    override fun onViewMoreItemViewTypeClicked() {
        // The same string each time, but LiveData notifies observers on every setValue, so each
        // click is still seen.
        viewMoreTag.value = "clicked"
    }

    fun loadLessonsList() {
        // Any exception is swallowed, and lessonsList keeps its previous value.
        try {
            val list = lessonRepo.getItems()
            lessonsList.value = list
        } catch (e: Exception) {

        }
    }

    fun loadLessonCount() {
        // Not wrapped in try, so a failure from the repository reaches the caller.
        val count = lessonRepo.getItemCount()
        lessonCount.value = count
    }

    fun loadLessons() {
        // Runs on the caller's thread; Loading and the result are set in the same call, and each
        // setValue reaches active observers in turn.
        try {
            lessonsLoadState.value = RequestResult.Loading("loading")
            val list = lessonRepo.getItems()
            lessonsLoadState.value = RequestResult.Success(list)
        } catch (e: Exception) {
            lessonsLoadState.value = RequestResult.Error(e)
        }
    }

    fun loadIncompletedLimitedEntitiesWithPromotion(
        applyFilters: Boolean,
        parentId: String,
        masterclassName: String
    ) {
        viewModelScope.launch {
            // As in loadClassProgress, the Loading set inside the try is replaced by Success or
            // Error once the repository returns.
            moduleListState.value = try {
                moduleListState.value = RequestResult.Loading("loading")
                val list = lessonRepo.getIncompletedEntitiesWithPromotion(
                    applyFilters,
                    parentId,
                    masterclassName
                )
                RequestResult.Success(list)
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    fun checkSeriesJoined() {
        // seriesJoinedState takes the repository's all-modules-completed result.
        seriesJoinedState.value = lessonRepo.isAllModulesCompleted()
    }

    fun loadLessonDetails(
        courseId: String,
        moduleId: String,
        entityDetailsProjection: String,
        screenTitle: String?,
        keepPosition: Boolean,
        preventTracking: Boolean,
        isRecursive: Boolean
    ) {
        // This and loadLessonDetailsForNonCourseEntities both write lessonsResponseState, so the
        // request that finishes last decides the state.
        viewModelScope.launch {
            try {
                lessonsResponseState.value = RequestResult.Loading("loading")
                val response = lessonRepo.getLessonDetails(
                    courseId,
                    moduleId,
                    entityDetailsProjection,
                    screenTitle,
                    keepPosition,
                    preventTracking,
                    isRecursive
                )
                lessonsResponseState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                lessonsResponseState.value = RequestResult.Error(e)
            }
        }
    }

    fun updateModuleDownloadState() {
        // The safe cast yields null for Loading or Error, and any null along the chain skips the
        // update entirely.
        val moduleList = lessonsResponseState.getValue()
            ?.let { it as? RequestResult.Success<*> }
            ?.let { it.data as LessonResponse }
            ?.moduleList
        moduleList?.let { list ->
            val disposable = moduleListRepo.updateModuleDownloadState(list as ArrayList<Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onGetUpdatedModuleListSuccess,
                    { it.printStackTrace() }
                )
            // Added so onCleared can drop the subscription, which stops the callback from running
            // after the ViewModel is cleared; failures are only printed.
            disposables.add(disposable)
        }
    }

    /**
     * A null lessonId is sent as an empty string, and isRecursive defaults to false.
     */
    fun loadLessonDetailsForNonCourseEntities(
        moduleId: String,
        lessonId: String?,
        keepPosition: Boolean,
        preventTracking: Boolean,
        parentType: String,
        parentId: String,
        isRecursive: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                lessonsResponseState.value = RequestResult.Loading("loading")
                val response = lessonRepo.getLessonDetailsForNonCourseEntities(
                    moduleId,
                    lessonId.orEmpty(),
                    keepPosition,
                    preventTracking,
                    parentId,
                    parentType,
                    isRecursive
                )
                lessonsResponseState.value = RequestResult.Success(response)
            } catch (e: Exception) {
                lessonsResponseState.value = RequestResult.Error(e)
            }
        }
    }

    fun loadLessonLiveStatus() {
        // A synchronous read; there is no loading or error state.
        lessonLiveStatus.value = lessonRepo.getLiveStatus()
    }

    /**
     * The schedule CTA callback takes no action here.
     */
    override fun onScheduleCtaClicked() {}

    override fun onCleared() {
        // Clears the RxJava subscriptions in disposables before the base cleanup; the coroutines
        // end with viewModelScope.
        disposables.clear()
        super.onCleared()
    }

}
