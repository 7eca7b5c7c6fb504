/*
 * Holds one bucket's sections and chosen subset, optional-bucket flags, a section-selection limit
 * and per-section time.
 */
package app.bucket

data class MyBucket(

    val bucketId: String,
    val sectionDataList : List<SectionsData>,
    val selectedSectionsDataList :List<SectionsData>,
    val bucketName :String?,
    val isOptionalBucket: Boolean,
    val isOptionalBucketChecked : Boolean,
    val maxSelectableSections: Int,
    val perSectionTime: Int
)
