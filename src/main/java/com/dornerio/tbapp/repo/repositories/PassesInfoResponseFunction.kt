package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.pageScreen.PassesPageResponse

// Loads the passes page info with the default request options.
class PassesInfoResponseFunction(private val repo: ReattemptPracticeRepo) : suspend () -> PassesPageResponse? {
    /**
     * Each call issues a fresh request; the result may be null.
     */
    override suspend fun invoke() = repo.passService.getPassPageJSON()
}
