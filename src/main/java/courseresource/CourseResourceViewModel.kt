/*
 * Loads course-resource module lists and tab order through ModuleListRepo and publishes each as a
 * RequestResult. getSections pushes Loading into one shared MutableLiveData, then replaces it with
 * Success or Error from a viewModelScope coroutine. getModuleListItems reads that same value back.
 * getTabOrder instead builds a fresh LiveData per call that emits exactly one result.
 */
package courseresource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.android.courseResource.data.CResourceTabResponse
import com.dornerio.tbapp.android.modulelist.PurchasedModuleListViewModel
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.RequestResult
import app.valtara.AppContextHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.dornerio.tbapp.android.modulelist.ModuleListRepo

class CourseResourceViewModel(private val repo1: ModuleListRepo) :
    PurchasedModuleListViewModel(AppContextHolder.getInstance(), repo1) {
    /**
     * Ignores any exception escaping the liveData block; repository failures are already caught
     * and emitted as Error.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    private var resultLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    fun getResultLiveData(): MutableLiveData<RequestResult<Any>> {
        return resultLiveData
    }

    fun getModuleListItems(): List<Any> {
        // Precondition: the last getSections call finished with Success holding a
        // ModuleListViewType; a null, Loading or Error value makes the cast throw.
        return ((resultLiveData.value as RequestResult.Success<Any>).data as ModuleListViewType).moduleList
    }

    fun getSections(
        courseId: String,
        filterId: String,
        subjectId: String,
        moduleType: String
    ) {
        // Set synchronously so observers see Loading before the request starts; setting value must
        // happen on the main thread.
        resultLiveData.value = RequestResult.Loading("")

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value here is allowed; a
            // later call can overwrite an earlier call's result.
            resultLiveData.value = try {
                // Passes an empty string and false as fixed trailing arguments.
                val moduleList = repo1.getModuleListForCourseResource(
                    courseId, filterId, subjectId, moduleType, "", false
                )
                RequestResult.Success(moduleList)
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }

    fun getTabOrder(productId: String, moduleType: String): LiveData<RequestResult<BaseResponse<CResourceTabResponse>>> {
        // The block runs when the LiveData gains an active observer, so each call to getTabOrder
        // repeats the request.
        return liveData(exceptionHandler) {
            emit(
                try {
                    val response = repo1.getTabOrder(productId, moduleType)
                    if (response.success) {
                        RequestResult.Success(response)
                    } else {
                        // A response with success false becomes an Error whose exception has an
                        // empty message.
                        RequestResult.Error(Exception(""))
                    }
                } catch (e: Exception) {
                    RequestResult.Error(e)
                }
            )
        }
    }
}
