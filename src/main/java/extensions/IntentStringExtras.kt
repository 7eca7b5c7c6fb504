package extensions

import android.content.Intent

/** Whether the intent carries a string extra under [key] that is neither null nor empty. */
fun Intent.isNotNullOrEmpty(key: String): Boolean = !getStringExtra(key).isNullOrEmpty()

/** hasExtra that answers false instead of throwing when the extras can't be unparcelled. */
fun Intent.safeHasExtra(key: String): Boolean = try {
    hasExtra(key)
} catch (e: RuntimeException) {
    false
}
