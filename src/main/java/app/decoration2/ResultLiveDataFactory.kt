/*
 * Each invoke call returns a new, empty MutableLiveData for RequestResult values of any type.
 */
package app.decoration2

import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.network.RequestResult
import kotlin.jvm.functions.Function0

object ResultLiveDataFactory : Function0<MutableLiveData<RequestResult<Any>>> {
  override fun invoke() = MutableLiveData<RequestResult<Any>>()

}
