/*
 * Runs two independent clocks for a test screen and publishes their state through LiveData. A
 * platform CountDownTimer reports remaining time, seconds left, a used percentage and a finished
 * flag on the main thread. A coroutine counts elapsed seconds upward and posts mm:ss text from a
 * background dispatcher. Clearing the view model cancels both clocks.
 */
package app.test

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CountDownTimerViewModel(
): ViewModel() {

    /**
     * Holds the duration and total saved by storeTimerValues, and startTimer resets both to zero.
     */
    var storedDuration : Long = 0L
        private set
    var storedTotal : Long = 0L
        private set
    private var timeUnit: TimeUnit = TimeUnit.SECONDS
    private var timerJob: Job? = null
    var tickSeconds = 0L

    val countdownText = MutableLiveData<String>()
    val secondsLeft = MutableLiveData<Long>()
    val progressPercent = MutableLiveData<Int>()
    val finished = MutableLiveData<Boolean>()
    val questionTimerText = MutableLiveData<String>()

    private var timer: CountDownTimer? = null

    fun startTimer(
        duration : Long,
        total : Long,
        unit: TimeUnit
    ) {
        // A zero or negative duration or total starts nothing, but the stored values below are
        // still cleared.
        if (duration > 0 && total  > 0) {
            timer?.cancel()
            startCountDown(duration, total, unit)
        }
        storedDuration = 0L
        storedTotal = 0L
    }

    fun stopQuestionTimer() {
        timerJob?.cancel()
    }

    // Counts up from the given tick, publishing mm:ss once per second
    fun startQuestionTimer(tick : Long,  times : Int) {
        var elapsed = tick
        // A call made while the counter is running is ignored, so only one counter ticks at a
        // time, and a stopped or finished job lets a new one start.
        if (timerJob?.isActive == true) return
            timerJob = viewModelScope.launch {
                // This runs off the main thread, which is why the text is published with
                // postValue.
                withContext(Dispatchers.IO) {
                    var timeString : String
                    for (i in 0 until times) {
                        timeString =""
                        // For example, elapsed 75 gives minutes 1 and seconds 15, published as
                        // "01:15".
                        val minutes = elapsed / 60
                        val seconds = elapsed % 60
                        if (minutes < 10) timeString += "0";
                        timeString += ("$minutes:")
                        if (seconds < 10) timeString += "0";
                        timeString += (seconds)
                        questionTimerText.postValue(timeString)
                        tickSeconds = elapsed
                        elapsed++
                        delay(1000)
                    }
                }
            }

    }

    fun storeTimerValues(duration : Long, total : Long, unit: TimeUnit) {
        storedDuration = duration
        storedTotal = total
        timeUnit = unit
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    fun startCountDown( duration: Long, total: Long, unit: TimeUnit){
        timer?.cancel()
        // Duration is read as seconds and converted to milliseconds, with one tick each second.
        timer = object :  CountDownTimer(duration * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (total == 0L) finished.value = true
                else{
                    val seconds = millisUntilFinished / 1000;
                    countdownText.value = (formatSeconds(seconds))
                    // Percentage of the total already used: with total 60 and 45 seconds left, (15
                    // * 100) / 60 gives 25.
                    progressPercent.value = (((total-seconds).toInt()*100)/total.toInt())
                    secondsLeft.value = (seconds)
                    Timber.d("Running: RemT -> $seconds secs")
                }

            }

            override fun onFinish() {
                finished.value = true
            }
        }
        timer?.start()
    }
    override fun onCleared() {
        stopQuestionTimer()
        timer?.cancel()
        super.onCleared()
    }

    companion object{
        /**
         * Splits seconds into zero-padded hh:mm:ss, so 3725 gives 1 hour, 2 minutes and 5 seconds,
         * shown as "01:02:05".
         */
        internal fun formatSeconds(totalSeconds: Long):String {
            var seconds = totalSeconds;
            var timeString : String = ""

            // Find no. of Hours
            val hours = seconds / 3600;
            seconds %= 3600;
            val minutes = seconds / 60;
            seconds %= 60;

            if (hours < 10) timeString += "0";
            timeString= "${timeString}$hours:"
            if (minutes < 10) timeString+= "0";
            timeString= "${timeString}$minutes:"
            if (seconds < 10) timeString+= "0";
            timeString= "${timeString}$seconds"

            return timeString
            }
        }


}
