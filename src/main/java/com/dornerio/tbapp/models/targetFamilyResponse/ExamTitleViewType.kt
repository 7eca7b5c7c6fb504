/*
 * Pairs an Int stringId with examName; equality compares both values.
 */
package com.dornerio.tbapp.models.targetFamilyResponse

data class ExamTitleViewType constructor(val stringId: Int, val examName: String = "")
