/*
 * Behaves like RequestResultLiveDataFactory: each call returns a new MutableLiveData that holds no
 * value.
 */
package app.passes

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.network.RequestResult

object ResultLiveDataFactory : () -> MutableLiveData<RequestResult<Any>> {
    override fun invoke() = MutableLiveData<RequestResult<Any>>()
}
