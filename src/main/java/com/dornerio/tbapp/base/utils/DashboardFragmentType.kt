package com.dornerio.tbapp.base.utils

/**
 * The dashboard fragments other modules ask the application (the FragmentRouter) to build.
 */
enum class DashboardFragmentType {
    SuperPurchasedDashboardFragment
}
