/*
 * Holds a mutable integer title; @Keep stops shrinkers from removing or renaming it.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
class OurPreviousSuccessfulBatchesTitleView(
        var title : Int
)
