package com.dornerio.tbapp.network

/**
 * The state of one request as the view models publish it: Loading (with a label or any payload),
 * Success with the data, or Error with what went wrong. Empty is a success that carries no data.
 */
sealed class RequestResult<out T> {

    open class Success<out T> protected constructor(
        private val value: Any?,
        @Suppress("UNUSED_PARAMETER") marker: Unit
    ) : RequestResult<T>() {

        constructor(data: T) : this(data, Unit)

        @Suppress("UNCHECKED_CAST")
        val data: T
            get() = value as T

        override fun equals(other: Any?) =
            other is Success<*> && other.javaClass == javaClass && other.value == value

        override fun hashCode() = value?.hashCode() ?: 0
        override fun toString() = "Success(data=$value)"
    }

    data class Error<out T>(val error: Throwable) : RequestResult<T>() {
        val throwable: Throwable get() = error
        val exception: Throwable get() = error
    }

    data class Loading<out T>(val data: Any?) : RequestResult<T>()

    object Empty : Success<Nothing>(null, Unit)
}
