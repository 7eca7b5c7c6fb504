/*
 * Holds one day's time spent, with mutable flags marking it as today, past or future.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

data class TimeSpentLog(var date: String? = "", val timeSpent: Long? = 0, var isToday: Boolean = false, var durationInDouble: Double = 0.0, var isPast: Boolean = false, var isFuture: Boolean = false)
