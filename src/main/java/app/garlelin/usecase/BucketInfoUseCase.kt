package app.garlelin.usecase

import app.bucket.MyBucket
import app.bucket.SectionsData
import app.bucket.response.BucketInfoResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TestRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This Usecase fetches bucket info and converts it to [MyBucket]
 * @param testRepo
 */
class BucketInfoUseCase(val testRepo: TestRepository) {

    /**
     * Emits at most one value: Success with the mapped buckets, or Error if the repository call or
     * the mapping throws.
     */
    suspend fun fetchBucketInfo(
        testId: String,
        offset: Int
    ): Flow<RequestResult<Any>> =
        flow {
            /**
             * Try getting bucket info
             */
            val result: RequestResult<Any>? = try {
                // Cancellation surfaces as an exception here and is rethrown rather than being
                // reported as an Error.
                val response = testRepo.getTestBucketInfo(
                    id = testId, maxMarks = offset
                )
                // A null response or null bucket list emits nothing, so collectors see the flow
                // complete with no value. A null bucket stays in the list as a null entry rather
                // than being dropped.
                response?.buckets?.map { bucket ->
                    /**
                     * Return if bucket is null
                     */
                    bucket ?: return@map null

                    /**
                     * Map sections from each bucket to [SectionsData]
                     */
                    val filteredSectionDataList =
                        bucket.sections?.map { section ->
                            val name = section?.title
                            val sectionId = section?.id
                            // A section missing its title or id is left out of the bucket's lists.
                            if (section == null || name == null || sectionId == null) return@map null
                            SectionsData(
                                id = sectionId,
                                name = name,
                                isSelected = section.isChosen ?: false
                            )
                        }

                    /**
                     * Create bucket model
                     */
                    MyBucket(
                        bucketId = bucket?._id ?: return@map null,
                        sectionDataList = filteredSectionDataList?.filterNotNull() ?: listOf(),
                        selectedSectionsDataList = filteredSectionDataList?.filterNotNull()?.filter { it.isSelected }?.toMutableList() ?: listOf(),
                        bucketName = bucket?.title,
                        isOptionalBucket = bucket?.sections?.size == 1,
                        isOptionalBucketChecked = bucket?.sections?.size == 1 && bucket?.sections?.get(0)?.isChosen == true,
                        maxSelectableSections = bucket?.maxAttemptLimit ?: 0,
                        perSectionTime = bucket?.sectionDuration ?: 0
                    )
                }?.let {
                    RequestResult.Success(
                        BucketInfoResponse(
                            buckets = it,
                            isLoading = false
                        )

                    )
                }
            } catch (e: CancellationException) {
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
