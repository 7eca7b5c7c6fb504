/*
 * Nine resource categories, including ALL; ordinals follow this declaration order.
 */
package com.dornerio.tbapp.models.courseResource

enum class ResourceEnum {
    ALL,
    Video,
    Practice,
    Notes,
    Quiz,
    Test,
    Doubts,
    Help,
    OneToOne,
}
