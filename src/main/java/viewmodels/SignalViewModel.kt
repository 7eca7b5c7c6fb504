/*
 * Publishes a boolean signal: emitSignal sets the private holder to true, which observers read
 * through signal; nothing sets false.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignalViewModel : ViewModel() {
    private val _signal: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val signal: LiveData<Boolean>
        get() = _signal

    fun emitSignal() {
        this._signal.value = true
    }
}
