/*
 * Holds three Uri values as LiveData, each replaced by its own setter. The setters assign value
 * directly, which LiveData only allows on the main thread; a background caller would need
 * postValue instead.
 */
package mediauri

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.network.RequestResult

class UriViewModel(private val application: Application) :
    ViewModel() {
    val selectedUri = MutableLiveData<Uri>()

    private val requestResult: MutableLiveData<RequestResult<Any>> by lazy {
        MutableLiveData<RequestResult<Any>>()
    }
    val firstUri = MutableLiveData<Uri>()
    val secondUri = MutableLiveData<Uri>()

    fun setFirstUri(data: Uri){
        firstUri.value = data
    }

    fun setSecondUri(data: Uri){
        secondUri.value = data
    }

    fun setSelectedUri(data: Uri) {
        selectedUri.value = data
    }
}
