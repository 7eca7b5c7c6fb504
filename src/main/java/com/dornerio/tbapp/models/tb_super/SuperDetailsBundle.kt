package com.dornerio.tbapp.models.tb_super

import androidx.annotation.Keep

/**
 * The goal a study screen was opened for, handed to its list adapter; isSuper stays null until the
 * screen fills it in.
 */
@Keep
data class SuperDetailsBundle(
    var isSuper: Boolean? = null,
    var goalTitle: String? = null,
    var goalId: String? = null
)
