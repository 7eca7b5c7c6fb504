/*
 * Loads the data behind the subject tabs through SubjectRepository and puts each result, wrapped
 * in a RequestResult, into its own LiveData for the UI to observe. Each loader launches a
 * coroutine in viewModelScope, so pending requests stop when the ViewModel is cleared. Each loader
 * writes Success with the repository's return value or Error with the caught exception. Only
 * subjectData also receives a Loading state before its request. As a PracticeClickListener, it
 * turns practice clicks into a true value on referrerTrigger.
 */
package app.study.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galvevan.search.SubjectRepository
import com.dornerio.tbapp.models.galveVan.request.ChapterRequest
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import app.practice.PracticeClickListener

class SubjectTabViewModel(private val subjectRepository: SubjectRepository) : ViewModel(), PracticeClickListener {

    val landingData = MutableLiveData<RequestResult<Any>>()
    val subjectData = MutableLiveData<RequestResult<Any>>()
    private val examData = MutableLiveData<RequestResult<Any>>()
    val practiceData = MutableLiveData<RequestResult<Any>>()
    val drariRoData = MutableLiveData<RequestResult<Any>>()
    val enabledState = MutableLiveData<Boolean>()
    val referrerTrigger = MutableLiveData<Boolean>()
    fun getLandingScreenData(chapterRequest: ChapterRequest, examName: String) {

        viewModelScope.launch {

            RequestResult.Loading<Any>("Loading...")

            // A repository exception is caught and posted as Error.
            try {
                // The payload type is Any, so observers must cast the Success data to what the
                // repository returned.
                landingData.value =
                    RequestResult.Success(
                        subjectRepository.getSubjectPageLessonsTabData(
                            chapterRequest,
                            examName
                        )
                    )
            } catch (e: Exception) {
                landingData.value = RequestResult.Error(e)
            }
        }


    }

    /**
     * Same Success-or-Error pattern as the landing loader, but it takes no exam name and writes to
     * practiceData.
     */
    fun getPracticeData(chapterRequest: ChapterRequest) {

        viewModelScope.launch {
            try {
                RequestResult.Loading<Any>("Loading...")

                practiceData.value =
                    RequestResult.Success(subjectRepository.getPracticeData(chapterRequest))

            } catch (e: Exception) {
                practiceData.value = RequestResult.Error(e)
            }
        }


    }

    fun getDrariRoScreenData(chapterRequest: ChapterRequest, examName: String) {

        viewModelScope.launch {

            // Also discarded; only Success or Error ever reach drariRoData.
            RequestResult.Loading<Any>("Loading...")
            try {
                drariRoData.value =
                    RequestResult.Success(subjectRepository.getSubjectPageDrariRoTabData(chapterRequest, examName))
            } catch (e: Exception) {
                drariRoData.value = RequestResult.Error(e)
            }
        }


    }

    fun getSubjectData(subjectId: String) {

        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main thread, so
            // observers see Loading and then Success or Error in that order.
            subjectData.value = RequestResult.Loading("Loading...")
            try {
                subjectData.value =
                    RequestResult.Success(subjectRepository.getSubject(subjectId))
            } catch (e: Exception) {
                subjectData.value = RequestResult.Error(e)
            }
        }


    }

    /**
     * The referrer string is not stored; every click only sets the trigger to true.
     */
    override fun onPracticeClicked(referrer: String) {
        referrerTrigger.value = true
    }
}
