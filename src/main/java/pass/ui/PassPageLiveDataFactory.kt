/*
 * A no-argument function object; each call creates a new MutableLiveData whose starting value is
 * "passPage".
 */
package pass.ui

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal object PassPageLiveDataFactory : Lambda<MutableLiveData<String>>(0), Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        val mutableLiveData = MutableLiveData("passPage")
        return mutableLiveData
    }
}
