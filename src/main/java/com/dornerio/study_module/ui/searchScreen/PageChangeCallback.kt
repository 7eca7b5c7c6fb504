/*
 * Implements a ViewPager2 page-change callback whose three overrides have empty bodies, so
 * registering it changes nothing.
 */
package com.dornerio.study_module.ui.searchScreen

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback internal constructor() : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
    
    override fun onPageSelected(position: Int) {
    }
    
    override fun onPageScrollStateChanged(state: Int) {
    }
}
