/*
 * Holds the state of a list of unpurchased course modules and reacts to clicks on its items.
 * fetchModuleList loads the list through ModuleListRepo with RxJava and reports Loading, then the
 * result or error, on getModuleList. postRegisterModule does the same for registration on
 * registerModuleResponseMLD, using a coroutine. Click callbacks store the clicked bundle and
 * publish its tag, while bound bundles go to bundleLiveData. Rx subscriptions are cleared in
 * onCleared, and coroutines end with viewModelScope.
 */
package module.mapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.android.modulelist.ModuleListRepo
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.StudentsRepo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class UnpurchasedModuleListViewModel(
    private val moduleListRepo: ModuleListRepo
) : ViewModel(), UnpurchasedItemClickListener {

    val bundleLiveData = MutableLiveData<UnpurchasedCourseModuleListBundle>()

    /**
     * Created on first use, so no container exists until fetchModuleList subscribes; every
     * subscription is added here and all are disposed together in onCleared.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Receives Loading when a fetch starts, followed by the result or the error of that fetch.
     */
    val getModuleList = MutableLiveData<RequestResult<Any>>()
    var clickTag = MutableLiveData<String>()
        private set
    var bundle = UnpurchasedCourseModuleListBundle()
        private set
    val registerModuleResponseMLD = MutableLiveData<RequestResult<Any>>()

    override fun onActionClicked() {
        //no-op
    }

    override fun onBundleBound(unpurchasedCourseModuleListBundle: UnpurchasedCourseModuleListBundle) {
        bundleLiveData.value = unpurchasedCourseModuleListBundle
    }

    fun fetchModuleList(courseId: String, sectionId: String) {
        getModuleList.value = RequestResult.Loading("")
        // The catch only covers exceptions thrown while the request is built or subscribed; errors
        // emitted later by the stream reach the second subscribe callback, and both paths end in
        // onGetModuleListError.
        try {
            val disposable = moduleListRepo.getUnpurchasedModuleList(courseId, sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onGetModuleListSuccess(it)
                    },
                    {
                        onGetModuleListError(it)
                    }
                )
            disposables.add(disposable)
        } catch (e: Exception) {
            onGetModuleListError(e)
        }
    }

    private fun onGetModuleListSuccess(data: Any) {
        getModuleList.value = RequestResult.Success(data)
    }

    private fun onGetModuleListError(e: Throwable) {
        getModuleList.value = RequestResult.Error(e)
    }

    fun postGoalCurriculumClickedLead(goalId: String) {
        viewModelScope.launch {
            // Failures are dropped, so callers get no result or error signal from this call.
            try {
                moduleListRepo.postGoalCurriculumClickedLead(goalId)
            }catch (e: Exception){
                //ignore
            }
        }
    }

    fun postRegisterModule(registerModuleBody: RegisterModuleBody){
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so the LiveData values can be set
                // directly instead of posted.
                registerModuleResponseMLD.value = RequestResult.Loading("Registering...")
                val response = StudentsRepo().postRegisterModule(registerModuleBody)
                // The request's module id is copied onto the response, so observers receive it
                // together with the result.
                response.moduleId = registerModuleBody.mid
                registerModuleResponseMLD.value = RequestResult.Success(response)
            }catch (e: Exception){
                registerModuleResponseMLD.value = RequestResult.Error(e)
            }
        }
    }

    override fun onItemClicked(unpurchasedCourseModuleListBundle: UnpurchasedCourseModuleListBundle) {
        // The bundle is saved before clickTag changes, so an observer of clickTag that reads
        // bundle sees the clicked item.
        bundle = unpurchasedCourseModuleListBundle
        clickTag.value = unpurchasedCourseModuleListBundle.clickTag
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
