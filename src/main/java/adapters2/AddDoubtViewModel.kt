/*
 * Holds the state for posting a doubt and runs its network calls through DoubtsRepo inside
 * viewModelScope. Each request publishes Loading first, then either Success with the repository's
 * response or Error with the caught exception. Each request has its own LiveData for observers to
 * watch, and doubtText holds the text the user typed.
 */
package adapters2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.models.doubts.DoubtImageResponse
import com.dornerio.tbapp.models.doubts.PostDoubtBody
import com.dornerio.tbapp.models.doubts.SelectedDoubtTag
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class AddDoubtViewModel: ViewModel() {

    val repository: DoubtsRepo = DoubtsRepo()

    val doubtText = MutableLiveData<String>()
    val uploadImageResult = MutableLiveData<RequestResult<Any>>()
    val count = MutableLiveData<Int>()
    val postDoubtResult = MutableLiveData<RequestResult<Any>>()
    private val imageResult = MutableLiveData<RequestResult<Any>>()

    fun setDoubtText(doubtText: String) {
        this.doubtText.value = doubtText
    }

    fun postDoubt(
        postDoubt: PostDoubtBody,
        examTag: ArrayList<SelectedDoubtTag>
    ){

        viewModelScope.launch {
            // Loading is set inside the coroutine here but before launch in uploadImage. Both run
            // on the main thread, since viewModelScope dispatches there, so LiveData's value
            // setter may be used.
            postDoubtResult.value = RequestResult.Loading("Loading")
            try {
                val doubtResponse = repository.postDoubtDirectly(postDoubt, examTag)
                postDoubtResult.value = RequestResult.Success(doubtResponse)
            } catch (e: Exception) {
                postDoubtResult.value = RequestResult.Error(e)
            }
        }

    }

    fun uploadImage(file: MultipartBody.Part) {
        uploadImageResult.value = RequestResult.Loading("Uploading...")
        viewModelScope.launch {
            try {
                val doubtImageResponse = repository.uploadDoubtImage(file)
                // The upload result reaches observers only through postUploadedImage, which wraps
                // the response in Success.
                postUploadedImage(doubtImageResponse)
            } catch (e: Exception) {
                uploadImageResult.value = RequestResult.Error(e)
            }

        }

    }

    private fun postUploadedImage(doubtImageResponse: DoubtImageResponse) {
        uploadImageResult.value = RequestResult.Success(doubtImageResponse)
    }


}
