package app.bucket.response

import app.bucket.MyBucket

/**
 * The section-choice screen's state: the test's buckets, whether they are still loading, and the
 * last error of loading them or of posting the choices.
 */
data class BucketInfoResponse(
    val buckets: List<MyBucket?> = emptyList(),
    val isLoading: Boolean = true,
    val bucketError: Throwable? = null,
    val postError: Throwable? = null
)
