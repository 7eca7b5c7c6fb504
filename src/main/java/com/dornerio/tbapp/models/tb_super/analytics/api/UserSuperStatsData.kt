/*
 * Wraps the stats object, which stays null when the stats key is absent.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

data class UserSuperStatsData(val stats: UserSuperStats? = null)
