package com.dornerio.tbapp.exam_pages.fragments

// Content type of an important link item: none.
object ImportantLinkNullKeyProvider : (Any?) -> Nothing? {
    /**
     * Returns null for every item regardless of input.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
