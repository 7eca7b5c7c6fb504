/*
 * Like the primary and secondary factories, each call returns a fresh, valueless MutableLiveData
 * for a request result.
 */
package app.passes.ui

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.network.RequestResult

internal object TertiaryResultLiveData : kotlin.jvm.functions.Function0<MutableLiveData<RequestResult<Any>>> {
    override fun invoke(): MutableLiveData<RequestResult<Any>> = MutableLiveData()
}
