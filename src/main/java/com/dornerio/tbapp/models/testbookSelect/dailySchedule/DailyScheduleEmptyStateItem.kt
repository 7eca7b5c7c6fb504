package com.dornerio.tbapp.models.testbookSelect.dailySchedule

/**
 * Shown when a day's schedule has no classes.
 */
class DailyScheduleEmptyStateItem
