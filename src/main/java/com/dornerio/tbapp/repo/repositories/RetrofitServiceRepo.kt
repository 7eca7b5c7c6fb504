/*
 * Builds an EmptyApi client from the base repository's Retrofit instance and keeps a string-to-int
 * map and a preference-derived key.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.EmptyApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.network.BaseRepository

class RetrofitServiceRepo : BaseRepository() {

    private val apiService = retrofit.create(EmptyApi::class.java)

    companion object {}

    private var cache: HashMap<String, Int> = HashMap()

    /**
     * Read once at construction, so later preference changes do not update it; it may be null.
     */
    private var defaultKey: String? = AppPrefs.selectedExam
}
