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
}
