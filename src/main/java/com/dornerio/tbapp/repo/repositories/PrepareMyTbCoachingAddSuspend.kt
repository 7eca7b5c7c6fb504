/*
 * Builds one live-coaching entry from a class and the response's current time, then appends it to
 * a list the caller supplied, so results pile up in that shared list instead of being returned.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import com.dornerio.tbapp.models.testbookSelect.response.Classes
import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class PrepareMyTbCoachingAddSuspend(private val repo: TestBookSelectRepo,
                                    private val classes: Classes,
                                    private val response: MyClassesResponse,
                                    private val list: ArrayList<LiveCoaching>) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val liveCoaching: LiveCoaching = repo.createLiveCoaching(classes, response.curTime)
        // ArrayList.add always returns true, and each invocation appends another entry, so
        // invoking twice adds two.
        return list.add(liveCoaching)
    }
}
