/*
 * Groups the current pass, a time string, notify expiry and learning-pass metadata.
 */
package com.dornerio.tbapp.models.tbpass

import com.dornerio.tbapp.models.misc.Student

data class TbPass(
    val curPass: CurrentPass,
    val curTime: String,
    val tbpassNotifyExpiry: Long,
    val currLearningPass: Student.TBPassMeta
)
