package com.dornerio.tbapp.analytics;

import android.os.CountDownTimer;

import app.analytics.events.ClickEvent;

import java.util.concurrent.TimeUnit;

/**
 * Tracks time spent in two sections with one 30 minute CountDownTimer that ticks every 2 seconds,
 * and reports each time a section's total crosses the next 3 minute mark.
 */
public class TimeSpentTracker {

    /**
     * The maximum time (in milliseconds) available in the CountDownTimer
     * Essentially, this is the maximum time period for which the countdown timer will run for
     */
    private final long sessionMillis = TimeUnit.MINUTES.toMillis(30);

    /**
     * The interval (in minutes) at which time should be tracked
     */
    private final int reportIntervalMinutes = 3;

    private final long reportIntervalMillis = TimeUnit.MINUTES.toMillis(reportIntervalMinutes);

    /**
     * The name of the section for which the time is being tracked
     * Can be either Solution & Analysis - Analysis or Solution & Analysis - Solutions
     */
    private String section = "";
    /**
     * Never assigned or read in this class.
     */
    int elapsedSeconds;
    private CountDownTimer timer;
    /**
     * Number of the current timer round, incremented each time the timer finishes
     */
    private int sessionCycle = 1;
    /**
     * Seconds credited to the analysis section, derived as total elapsed minus solution seconds.
     */
    private int analysisSeconds = 0;
    private int solutionSeconds = 0;
    private boolean enabled = false;


    public TimeSpentTracker(boolean enabled) {
        this.enabled = enabled;
        // The timer starts in the constructor when enabled and restarts itself after each
        // 30 minute run.
        timer = new CountDownTimer(sessionMillis, 2000) {

            private boolean crossedInterval(int previousSeconds, int newSeconds) {
                // Finds the next 3 minute mark after previousSeconds, for example 200 s gives
                // index 1 and a mark of 360 s.
                int intervalIndex = (int) (previousSeconds*1000 / reportIntervalMillis);
                int lastMarkSeconds = (int) (reportIntervalMillis *(intervalIndex+1) / 1000);
                if (previousSeconds < lastMarkSeconds && newSeconds >= lastMarkSeconds) {
                    return true;
                }
                return false;
            }

            @Override
            public void onTick(long timeLeft) {
                // Elapsed time across cycles is sessionMillis times the cycle count minus
                // timeLeft. The cycle starts at 1, so the first run gives 30 min minus the
                // remaining time.
                long elapsedMillis = TimeSpentTracker.this.sessionMillis * TimeSpentTracker.this.sessionCycle - timeLeft;
                int totalSeconds = (int) (elapsedMillis / 1000);
                int previousSeconds;
                int newSeconds;
                if (section.equals("Solution & Analysis - Analysis")) {
                    previousSeconds = analysisSeconds;
                    // Analysis gets all elapsed time not already credited to solutions, so
                    // switching section hands the gap since the last tick to the section now open.
                    TimeSpentTracker.this.analysisSeconds = totalSeconds - TimeSpentTracker.this.solutionSeconds;
                    newSeconds = analysisSeconds;
                }
                else if(section.equals("Solution & Analysis - Solutions")) {
                    previousSeconds = solutionSeconds;
                    TimeSpentTracker.this.solutionSeconds = totalSeconds - TimeSpentTracker.this.analysisSeconds;
                    newSeconds = solutionSeconds;
                }
                else {
                    newSeconds = 0;
                    previousSeconds = 0;
                }

                if (crossedInterval(previousSeconds, newSeconds)) {
                    reportElapsed(newSeconds);
                }
            }

            @Override
            public void onFinish() {
                // Bumps the cycle count and restarts the timer so onTick keeps running.
                TimeSpentTracker.this.sessionCycle++;
                start();
            }
        };
        if (enabled) timer.start();
    }

    /**
     * Rounds down to a whole multiple of 3 minutes, for example 400 s gives 6 minutes and then 6.
     * The event carries the label of the current section.
     */
    public void reportElapsed(int seconds) {
        int minutesCeiled = (int) TimeUnit.SECONDS.toMinutes(seconds);
        minutesCeiled = (minutesCeiled / reportIntervalMinutes) * reportIntervalMinutes;
        AnalyticsRouter.trackEvent(new ClickEvent(
                section,
                "",
                "Time spent",
                "" + minutesCeiled
        ), AnalyticsConfig.context);
    }
}
