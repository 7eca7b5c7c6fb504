/*
 * Nests OnClick, holding an untyped item, its card position, and two strings.
 */
package com.dornerio.tbapp.models.events

class EventStudySearch {
    class OnClick constructor(
        val data: Any,
        val cardPosition: Int,
        val type: String,
        val from: String
    )
}
