/*
 * Holds one dashboard quick-action entry with its icon, tag styling, link, an ordering number and
 * a flag for opening the link externally.
 */
package com.dornerio.tbapp.models.dashboard.qab

import androidx.annotation.Keep

@Keep
data class QABDetails(
    val id: String,
    val title: String,
    val order: Int,
    val icon: QABLogoData,
    val tag: QABTagDetails,
    val link: String? = "https://www.examprep.example/",
    var openExternally:Boolean = false
)
