/*
 * Nested data classes mirror an announcement payload: a Result wraps Data, Data wraps a Title, the
 * Title holds a list of Items, and each Item carries one MetaData. The object also holds five
 * integer codes, numbered 0 through 4.
 */
package com.dornerio.tbapp.models.misc

import java.util.ArrayList
import java.util.Date

object Announcements {
    /**
     * These codes are plain vals, not const, so Java callers reach them through the object's
     * INSTANCE getter.
     */
    val REGISTER = 0
    val REGISTERED = 1
    val START = 2
    val CHECK = 3
    val TIMEOVER = 4

    data class Result(
            val data: Data
    )

    data class Data(
            val title: Title
    )

    data class Title(
            val items: ArrayList<Item>
    )

    data class Item(
            val clients: ArrayList<String>,
            val end: String,
            val metadata: MetaData,
            val start: String,
            val type: String
    )

    /**
     * Only status, endTime, servesOn and isFree are var, so they can change after construction;
     * the other fields are fixed once set.
     */
    data class MetaData(
            val cid: String,
            val remT: Float,
            val tid: String,
            val time: String,
            val specificExams: ArrayList<SpecificExam>,
            val title: String,
            val window: Float,
            var status: Int,
            var endTime: Date,
            var servesOn: String,
            var isFree: Boolean
    )

    data class SpecificExam(
            val id: String,
            val title: String
    )
}
