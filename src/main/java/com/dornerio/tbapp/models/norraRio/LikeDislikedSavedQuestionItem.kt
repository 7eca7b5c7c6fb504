/*
 * Holds a mutable Int-String pair alongside a mutable currentPos integer.
 */
package com.dornerio.tbapp.models.norraRio

class LikeDislikedSavedQuestionItem(var pair: Pair<Int, String>, var currentPos: Int)
