package com.dornerio.tbapp.models.dashboard

/**
 * Model class of Location of the Student
 */
data class StudentLocation (
    val lat: Double,
    val lng: Double,
    val timeStamp: String,
)
