package com.dornerio.tbapp.test.solutions.utils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager of the test question screens; the question palette (TestQuestionsTabsRecyclerView)
 * follows and drives its current page.
 */
class TestCustomDurationViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
