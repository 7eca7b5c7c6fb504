package com.dornerio.tbapp.customviews

import android.view.View
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView

/**
 * The question-tab strip of the practice screens is TestQuestionsTabsRecyclerView; this names the
 * tab customizer that the CytaNo practice tabs implement. A TabCustomizer is the strip's
 * TabsRecyclerViewListener, so it is handed to TestQuestionsTabsRecyclerView.setCustomLayout.
 */
abstract class CytaNoQuestionsTabsRecyclerView private constructor() {

    interface TabCustomizer : TestQuestionsTabsRecyclerView.TabsRecyclerViewListener {
        fun bindCustomTab(view: View, position: Int): Boolean
        fun getCustomLayoutId(): Int

        override fun bindTab(view: View?, position: Int): Boolean = view != null && bindCustomTab(view, position)
        override fun getLayoutId(): Int = getCustomLayoutId()
    }
}
