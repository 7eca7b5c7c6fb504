package app.welnonex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui3.Event2

/**
 * The solutions activity's shared state: resultLiveData carries a one-shot event whose true
 * content hides the bottom (speed indicator) banner.
 */
class ResourcesViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<Event2<Boolean>>()
}
