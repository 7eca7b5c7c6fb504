package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads an exam target's "Updates & Info" page (its info, latest updates and important links). */
class ExamViewModel(private val repo: ExamInfoAndUpdatesRepo) : ViewModel() {

    private var loadedSlug: String? = null
    private var loadJob: Job? = null
    private val targetInfoResult = MutableLiveData<RequestResult<ExamUpdateAndInfoData>>()

    fun getTargetInfoResult(): LiveData<RequestResult<ExamUpdateAndInfoData>> = targetInfoResult

    /** The screen asks on every composition: a slug that is loading or loaded is not asked for again; after an error it is (retry). */
    fun loadTargetInfo(targetSlug: String) {
        if (targetSlug == loadedSlug && targetInfoResult.value !is RequestResult.Error) return
        loadedSlug = targetSlug
        targetInfoResult.value = RequestResult.Loading(targetSlug)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            targetInfoResult.value = try {
                RequestResult.Success(repo.getUpdatesAndInfo(targetSlug))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
        }
    }
}
