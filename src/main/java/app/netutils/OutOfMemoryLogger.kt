package app.netutils

import android.util.Log

/**
 * Records a Volley request whose response could not be parsed for lack of memory.
 */
object OutOfMemoryLogger {

    fun logRequest(method: String?, url: String?) {
        Log.e("OutOfMemoryLogger", "Out of memory parsing $method $url")
    }
}
