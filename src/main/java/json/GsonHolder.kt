package json

import com.google.gson.Gson

/**
 * The one Gson instance the app shares for reading and writing JSON (stored values, request
 * bodies, cached responses).
 */
object GsonHolder {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun getInstance(): Gson = gson

    /** The same shared instance, under the name older Java and Kotlin callers use. */
    object JsonHelperInstance {
        @JvmStatic
        fun getGson(): Gson = gson

        /** Reads JSON text into the app's model classes. */
        @JvmStatic
        fun getParser(): Gson = gson

        @JvmStatic
        fun get(): Gson = gson
    }
}
