package app.passes.ui

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new holder that starts at "talneVik", not empty.
 */
internal object TalneVikLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("talneVik")
    }
}
