/*
 * Pairs an optional TestPassStartsFrom with an optional TBPass, so either or both may be null.
 */
package com.dornerio.tbapp.models.dashboard

import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.passes.TBPass

data class PassesTestPassStart (
    val testPassStartsFrom: TestPassStartsFrom?,
    val testPass: TBPass?
)
