/*
 * Holds a call-to-action label given as a string resource or as literal text.
 */
package com.dornerio.tbapp.models

import android.content.Context

data class BlueButtonViewType(
    val ctaResId: Int = Integer.MAX_VALUE,
    val ctaString: String = "",
    val any: Any? = null
) {
    fun getCta(context: Context): String {
        // Integer.MAX_VALUE means no resource, and a resource takes precedence over the text.
        return if (ctaResId != Integer.MAX_VALUE) context.getString(ctaResId) else if (ctaString.isNotEmpty()) ctaString else ""
    }
}
