/*
 * Describes one entry by three Int values, with first and last flags that are both false by
 * default.
 */
package com.dornerio.tbapp.models.scholarshipTest

data class ScholarshipTestDesc(
    val title: Int,
    val subTitle: Int,
    val img: Int,
    val isFirst: Boolean = false,
    val isLast:Boolean = false
)
