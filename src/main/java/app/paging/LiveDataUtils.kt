package app.paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Helpers that turn the view models' sources (LiveData or Flow) into the LiveData that screens and
 * view holders observe.
 */
object LiveDataUtils {

    /** Rows left before the end of a list at which the next page is requested. */
    private const val NEAR_END_ROWS = 5

    /** The source as a plain LiveData. */
    @JvmStatic
    fun <T> toLiveData(source: LiveData<T>): LiveData<T> = source

    /** A flow collected while observed, as LiveData. */
    @JvmStatic
    fun <T> toLiveData(source: Flow<T>): LiveData<T> = source.asLiveData()

    @JvmStatic
    fun <T> asLiveData(source: LiveData<T>): LiveData<T> = source

    @JvmStatic
    fun <T> asLiveData(source: Flow<T>): LiveData<T> = source.asLiveData()

    @JvmStatic
    fun <T> wrap(source: LiveData<T>): LiveData<T> = source

    @JvmStatic
    fun <T> wrapLiveData(source: LiveData<T>): LiveData<T> = source

    @JvmStatic
    fun <T> toPagedList(source: LiveData<T>): LiveData<T> = source

    /** Each value of the source is delivered once: a re-subscription does not replay the last one. */
    @JvmStatic
    fun <T> toSingleEvent(source: LiveData<T>): LiveData<T> = SingleEventLiveData(source)

    @JvmStatic
    fun <T> asEvent(source: LiveData<T>): LiveData<T> = SingleEventLiveData(source)

    /** Only values that differ from the previous one. */
    @JvmStatic
    fun <T> distinct(source: LiveData<T>): LiveData<T> = distinctUntilChanged(source)

    @JvmStatic
    fun <T> distinctUntilChanged(source: LiveData<T>): LiveData<T> {
        val result = MediatorLiveData<T>()
        var first = true
        result.addSource(source) { value ->
            if (first || result.value != value) {
                first = false
                result.value = value
            }
        }
        return result
    }

    /** Null values of the source are skipped. */
    @JvmStatic
    fun <T> nonNull(source: LiveData<T>): LiveData<T & Any> {
        val result = MediatorLiveData<T & Any>()
        result.addSource(source) { value -> if (value != null) result.value = value }
        return result
    }

    /** Whether the last visible row is within a few rows of the end of the list. */
    @JvmStatic
    fun isNearEnd(layoutManager: LinearLayoutManager?): Boolean {
        if (layoutManager == null) return false
        val last = layoutManager.findLastVisibleItemPosition()
        return last != -1 && last + NEAR_END_ROWS >= layoutManager.itemCount
    }

    private class SingleEventLiveData<T>(source: LiveData<T>) : MediatorLiveData<T>() {
        private val pending = AtomicBoolean(false)

        init {
            addSource(source) { value ->
                pending.set(true)
                setValue(value)
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { value ->
                if (pending.compareAndSet(true, false)) observer.onChanged(value)
            }
        }
    }
}

/** Extension form of [LiveDataUtils.toLiveData]. */
fun <T> LiveData<T>.toLiveData(): LiveData<T> = LiveDataUtils.toLiveData(this)

fun <T> Flow<T>.toLiveData(): LiveData<T> = LiveDataUtils.toLiveData(this)

/** Extension form of [LiveDataUtils.toSingleEvent]. */
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> = LiveDataUtils.toSingleEvent(this)

fun <T> LiveData<T>.nonNull(): LiveData<T & Any> = LiveDataUtils.nonNull(this)

fun <T> LiveData<T>.distinct(): LiveData<T> = LiveDataUtils.distinct(this)
