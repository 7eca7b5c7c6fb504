/*
 * Plain holder of an outlier flag defaulting to false, without Gson annotations.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

data class Outlier(
    val isOutlier: Boolean = false
)
