/*
 * Lists the four states an entry in a time-spent log can take.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

enum class TimeLogStatus{
	COMPLETED, MISSED, TODAY_IN_PROGRESS, FUTURE
}
