/*
 * Four LiveData flags with no initial value, so each reads null until first set.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {

    val firstFlag = MutableLiveData<Boolean>()
    val secondFlag = MutableLiveData<Boolean>()
    val thirdFlag = MutableLiveData<Boolean>()
    val fourthFlag = MutableLiveData<Boolean>()

}
