/*
 * Holds a nullable isLiked integer together with a required currentItem integer.
 */
package com.dornerio.tbapp.models.tests.questionReAttempt

class SolutionLikeDislikedItem(
    val isLiked: Int?,
    val currentItem: Int
)
