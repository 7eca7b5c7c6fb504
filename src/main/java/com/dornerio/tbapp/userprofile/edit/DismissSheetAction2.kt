package com.dornerio.tbapp.userprofile.edit

import x0.h_2
import y.v

/**
 * Each invocation calls a() on sheetState and ignores its argument.
 */
class DismissSheetAction2(private val sheetState: h_2) : Function1<v, Unit> {
    override fun invoke(p1: v) {
        sheetState.a()
    }
}
