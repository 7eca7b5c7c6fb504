package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The same data, typed read-only, for observers that must not post to it. */
fun <T> LiveData<T>.asLiveData(): LiveData<T> = this

/** Passes on only the non-null values, so observers get a non-null type. */
fun <T : Any> LiveData<T?>.nonNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}
