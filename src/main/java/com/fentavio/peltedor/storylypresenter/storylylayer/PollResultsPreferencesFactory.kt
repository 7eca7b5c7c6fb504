/*
 * Each call returns the private SharedPreferences file under a fixed name; Android hands back the
 * same instance for the same name.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.content.SharedPreferences

internal class PollResultsPreferencesFactory(private val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = context.getSharedPreferences("stryly-poll-results", Context.MODE_PRIVATE)
}
