/*
 * Each invoke call returns a new, empty MutableLiveData holding Event-wrapped booleans.
 */
package app.decoration2

import androidx.lifecycle.MutableLiveData
import app.ui3.Event
import kotlin.jvm.functions.Function0

object BooleanFlowLiveDataFactory : Function0<MutableLiveData<Event<Boolean>>> {
  override fun invoke() = MutableLiveData<Event<Boolean>>()

}
