/*
 * Turns the selected Category entries of a mixed list into a comma-separated id string. It posts
 * that string through ExamFilterApi on the IO dispatcher and returns the parsed response.
 */
package exam.filter

import com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet.PostSuperGroupsResponse
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.network.BaseRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExamFilterRepo : BaseRepository() {

    private val api = getRetrofit().create(ExamFilterApi::class.java)

    private fun selectedIds(list: MutableList<Any>?): List<String> {
        val ids = mutableListOf<String>()

        // A null list, or one with no selected Category, yields an empty list; items of other
        // types are skipped.
        list?.forEach {
            if (it is Category && it.isSelected) {
                ids.add(it._id)
            }
        }

        return ids
    }

    private fun joinIds(list: List<String>?): String {
        val builder = StringBuilder()
        // Joins with commas and no trailing separator, so ["a","b","c"] gives "a,b,c"; null or
        // empty input gives the empty string.
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                builder.append(list[i])
                if (i != list.size - 1) {
                    builder.append(",")
                }
            }
            return builder.toString()
        } else {
            return ""
        }
    }

    suspend fun postSuperGroups(list: MutableList<Any>?): PostSuperGroupsResponse {
        // The id list is built on the caller's dispatcher before switching to IO
        val ids = joinIds(selectedIds(list))
        return withContext(
            ioDispatcher
        ) {
            // Errors from the request propagate through await and withContext to the caller.
            val call = async {
                api.fetchFilters(ids)
            }
            call.await()
        }
    }
}
