/*
 * Exposes two MutableLiveData flags for observers. enableVisible and enableDismiss set them to
 * true by assigning value, so they must be called on the main thread.
 */
package module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisibilityViewModel: ViewModel() {
    private val visibleFlag =  MutableLiveData<Boolean>()
    private val dismissFlag = MutableLiveData<Boolean>()

    fun getVisibleFlag() = visibleFlag

    fun getDismissFlag() = dismissFlag

    fun enableVisible() {
        visibleFlag.value = true
    }


    fun enableDismiss() {
        dismissFlag.value = true
    }
}
