/*
 * Does the same work as PrepareMyTbCoachingAddSuspend: turns one class into a live-coaching entry
 * stamped with the response's curTime and appends it to the caller's list, ignoring the coroutine
 * scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import com.dornerio.tbapp.models.testbookSelect.response.Classes
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class PrepareMyTbCoachingSuspend(private val repo: TestBookSelectRepo, private val classes: Classes,
                                 private val response: MyClassesResponse,
                                 private val list: ArrayList<LiveCoaching>) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // curTime is read when invoked, not when constructed.
        val liveCoaching: LiveCoaching = repo.createLiveCoaching(classes, response.curTime)
        return list.add(liveCoaching)
    }
}
