package com.dornerio.tbapp.models.norraRio

/**
 * A subject with saved questions, and how many are saved in it.
 */
data class Subject(
    var count: Int,
    val id: String,
    val title: String
)
