/*
 * Gathers the ids of chosen sections from the given buckets, joins them with commas and posts them
 * with the test id and offset through the repository. The returned cold flow emits at most one
 * result: Success on a reported success, Error on other exceptions.
 */
package app.garlelin.usecase

import android.text.TextUtils
import app.bucket.MyBucket
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostBucketInfoUseCase(val testRepo: TestRepository) {

    suspend fun postBucketInfo(
        testId: String,
        buckets: List<Any?>,
        offset: Int
    ): Flow<RequestResult<Any>> =
        flow {
            val result: RequestResult<Any>? = try {
                /**
                 * Get all selected section ids
                 */
                val selectedSectionsList = arrayListOf<String>()
                // Entries that are not MyBucket and selected sections with a null id are skipped;
                // an empty selection is still posted.
                buckets.forEach { bucket ->
                    if (bucket is MyBucket) {
                        bucket.selectedSectionsDataList.forEach { data ->
                            data?.id?.let { id ->
                                selectedSectionsList.add(id)
                            }
                        }
                    }
                }

                /**
                 * Create a comma separated String of selected section ids
                 */
                val idString = TextUtils.join(",", selectedSectionsList)

                /**
                 * Make the request to post user choices
                 */
                val response = testRepo.postSectionChoices(
                    testId, idString, offset
                )
                // A null response or a success flag other than true leaves result null, so the
                // flow completes without emitting.
                if (response?.success == true) {
                    RequestResult.Success(
                        response
                    )
                } else null
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not reported as an Error.
                throw e
            } catch (e: Exception) {
                /**
                 * Returning [RequestResult.Error] if something goes wrong
                 */
                RequestResult.Error<Any>(e)
            }
            result?.let { emit(it) }
        }
}
