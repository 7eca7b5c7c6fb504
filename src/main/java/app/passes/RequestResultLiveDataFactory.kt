/*
 * Function object that creates a new, empty RequestResult MutableLiveData on every call.
 */
package app.passes

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.network.RequestResult

object RequestResultLiveDataFactory : () -> MutableLiveData<RequestResult<Any>> {
    override fun invoke() = MutableLiveData<RequestResult<Any>>()
}
