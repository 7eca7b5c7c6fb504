package com.dornerio.tbapp.select.velviRa

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms but ignores ticks; only completion matters, passing the stored finish time.
 */
class CourseCountdownTimer internal constructor(millisInFuture : Long, private val fragment: VelviRaFragment, private val finishTime: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        fragment.onTimerFinished(finishTime)
    }
}
