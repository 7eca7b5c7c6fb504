package com.dornerio.tbapp.models.passes.models

import com.dornerio.tbapp.models.misc.Student

/**
 * currValneTro may be null; bottomMargin is var so layout spacing can change after construction.
 */
data class ValneTroNotice(
    val currValneTro: Student.TBPassMeta?,
    var bottomMargin: Int
)
