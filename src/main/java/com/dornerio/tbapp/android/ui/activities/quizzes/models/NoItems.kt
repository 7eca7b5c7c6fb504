/*
 * Carries only an Int resource id, which has no default value.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes.models

import androidx.annotation.Keep

@Keep
data class NoItems (
        val resourceId : Int
        )
