/*
 * Loads a live class leaderboard from LivePollingRepo and reshapes it for display, and watches a
 * Firebase timestamp node for the same class. Both leaderboard methods apply the same steps. The
 * first three entries, or all of them when there are three or fewer, go through assignRankColors
 * into topThreeRankers. The flag iAmInTopRankers is set when any entry's sid matches the first
 * userInfo entry. Entries from the fourth onward are copied with explicit ranks into topRankers.
 * One method returns the result on the IO dispatcher; the other emits it from a flow.
 */
package com.dornerio.tbapp.repo.repositories

import app.core.Callback
import app.util.FirebaseDatabaseRefs
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.ClassLeaderBoardData
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.UT
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class LiveClassLeaderBoardRepo : BaseRepository() {

    private var livePollingRepo = LivePollingRepo()

    private var firebaseRef: DatabaseReference = FirebaseDatabaseRefs.pollRef

    /**
     * Adds a listener at livepolling-<entityId>/lb/ut that keeps firing on every change to that
     * node.
     */
    fun observeTimestamp(entityId: String, firebaseListener: Callback<UT>) {
        firebaseRef.child("livepolling-${entityId}")
            .child("lb").child("ut")
            .addValueEventListener(UtValueListener(firebaseListener))
    }

    private class UtValueListener(private val firebaseListener: Callback<UT>) : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {

        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // The raw value is turned into text, so a missing value reaches the callback as the
            // text "null".
            firebaseListener.onSuccess(UT("${snapshot.value}"))
        }
    }

    suspend fun getClassLeaderBoard(
        classId: String,
        entityId: String,
        parentId: String,
        parentType: String
    ): ClassLeaderBoardData? {
        // Runs on ioDispatcher. The result is null when the response or its data is null, and the
        // leaderboard fields are left untouched when leaderboard is null.
        return withContext(ioDispatcher) {
            val response = livePollingRepo.fetchClassLeaderboard(classId, entityId,parentId = parentId,parentType = parentType)
            val data = response?.data
            data?.let {
                // Logic for Assigning Top 3 Rankers
                it.leaderboard?.let { r ->
                    if (r.size > 3) {
                        data.topThreeRankers =
                            livePollingRepo.assignRankColors(r.subList(0, 3).toMutableList())
                    }
                    if (r.size <= 3)
                        data.topThreeRankers = livePollingRepo.assignRankColors(r.toMutableList())
                }
                // Logic for Populating Rest of Rankers i.e from rank 4 & Above
                it.leaderboard?.let { leaderboard ->
                    val myUserInfo = data.userInfo?.get(0)

                    // This checks the whole leaderboard, including the top three, not only the
                    // entries from rank 4 onward.
                    data.iAmInTopRankers = leaderboard.any { it.sid == myUserInfo?.sid }

                    val topRankers: ArrayList<Ranker> = arrayListOf()

                    if (leaderboard.size > 3) {
                        // The sublist index starts at 0, so with five entries the fourth and fifth
                        // get ranks 4 and 5. copy leaves the original leaderboard objects
                        // unchanged.
                        leaderboard.subList(3, leaderboard.size).forEachIndexed { index, ranker ->
                            val ranked = index + 4
                            if (ranker.sid == myUserInfo?.sid)
                                topRankers.add(ranker.copy(woahIaminTopRanker = true, rank = ranked))
                            else
                                topRankers.add(ranker.copy(rank = ranked))
                        }
                        // topRankers is only assigned when there are more than three entries;
                        // otherwise the field keeps whatever the response held.
                        data.topRankers = topRankers
                    }
                }

            }
            return@withContext data
        }
    }

    suspend fun getClassLeaderBoardForRank(
        classId: String,
        entityId: String,
        parentId: String,
        parentType: String
    ): Flow<ClassLeaderBoardData> = flow {
        // This runs in the collector's context, since the flow does not switch dispatchers, and it
        // runs again for each collection.
        val response = livePollingRepo.fetchClassLeaderboard(classId, entityId,parentId = parentId,parentType = parentType)
        val data = response?.data
        data?.let {
            // Logic for Assigning Top 3 Rankers
            it.leaderboard?.let { r ->
                if (r.size > 3) {
                    data.topThreeRankers =
                        livePollingRepo.assignRankColors(r.subList(0, 3).toMutableList())
                }
                if (r.size <= 3)
                    data.topThreeRankers = livePollingRepo.assignRankColors(r.toMutableList())
            }
            // Logic for Populating Rest of Rankers i.e from rank 4 & Above
            it.leaderboard?.let { leaderboard ->
                val myUserInfo = data.userInfo?.get(0)

                data.iAmInTopRankers = leaderboard.any { it.sid == myUserInfo?.sid }

                val topRankers: ArrayList<Ranker> = arrayListOf()

                if (leaderboard.size > 3) {
                    leaderboard.subList(3, leaderboard.size).forEachIndexed { index, ranker ->
                        val ranked = index + 4
                        if (ranker.sid == myUserInfo?.sid)
                            topRankers.add(ranker.copy(woahIaminTopRanker = true, rank = ranked))
                        else
                            topRankers.add(ranker.copy(rank = ranked))
                    }
                    data.topRankers = topRankers
                }
            }

            // The flow emits nothing when the response or its data is null, and emits at most
            // once.
            emit(data)
        }
        // The 2000 ms wait comes after the emit, so the flow completes two seconds after the
        // collector receives the data.
        delay(2000L)
    }
}
