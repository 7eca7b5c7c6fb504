/*
 * Simple value holder for a title and an integer type, defaulting to "NA" and 0.
 */
package com.dornerio.tbapp.models.exam.examScreen

data class ViewAllModel(val title: String="NA",val type:Int = 0)
