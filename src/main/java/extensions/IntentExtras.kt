package extensions

import android.content.Intent

/** Checks on the extras an activity was started with. */
object IntentExtras {

    /** Whether the intent carries an extra under [key], whatever its value (null included). */
    fun hasKey(intent: Intent?, key: String): Boolean = intent?.hasExtra(key) == true
}
