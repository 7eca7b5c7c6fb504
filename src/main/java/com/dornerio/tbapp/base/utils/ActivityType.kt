package com.dornerio.tbapp.base.utils

/**
 * The screens other modules ask the application (the FragmentRouter) to open, by type, so they
 * need not know the activity classes.
 */
enum class ActivityType {
    OnBoardingActivity,
    DashboardActivity
}
