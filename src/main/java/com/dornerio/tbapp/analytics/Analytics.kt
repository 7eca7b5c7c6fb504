package com.dornerio.tbapp.analytics

/** Screens that send their events through "Analytics" use the one router. */
typealias Analytics = AnalyticsRouter
