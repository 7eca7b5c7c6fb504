/*
 * Declares a single-method contract for handing an Android Context to an implementer.
 */
package contextbinding

import android.content.Context

interface ContextBinder {
    fun bindContext(context: Context)
}
