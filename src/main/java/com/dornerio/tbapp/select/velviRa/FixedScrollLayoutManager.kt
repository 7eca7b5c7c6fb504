package com.dornerio.tbapp.select.velviRa

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager as o_2

/**
 * Both overridden members return the fixed value passed at construction.
 */
class  FixedScrollLayoutManager internal constructor(private val value: Int, context: Context) : o_2(context) {

    override fun z() = value
    override fun B() = value
}
