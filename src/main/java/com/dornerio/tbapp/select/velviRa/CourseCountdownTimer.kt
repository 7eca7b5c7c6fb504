package com.dornerio.tbapp.select.velviRa

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms but ignores ticks; on completion the time spent on the page is reported.
 */
class CourseCountdownTimer internal constructor(millisInFuture : Long, private val fragment: VelviRaFragment, private val finishTime: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        fragment.postTimeSpentEvent(finishTime)
    }
}
