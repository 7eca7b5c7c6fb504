/*
 * Kotlin extension helpers that adjust list paging checks, ViewPager2 swipe sensitivity, item
 * animations and text appearance.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Field

/**
 * True when the last visible position is within five of the end. With 50 items, first visible
 * position 40 and 6 children, 46 >= 45 gives true.
 */
fun LinearLayoutManager.isNearBottom() = findFirstVisibleItemPosition() + childCount >= itemCount - 5

/**
 * Reaches ViewPager2's private RecyclerView by reflection and triples its touch slop, so a drag
 * must travel three times farther before paging starts. Any reflection failure is swallowed and
 * the defaults stay.
 */
fun ViewPager2.tripleFlingDistance() {
    try {
        val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField:Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as? Int
        if (touchSlop != null) {
            touchSlopField.set(recyclerView, touchSlop*3)
        }
    }
    catch (e: Exception) {
        //ignore
    }
}
fun RecyclerView.disableItemAnimations() {
    (this.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
}


fun TextView.setTextAppearanceCompat(context: Context, resId: Int) {
    // API 23 added the single-argument overload, and older devices use the form that takes a
    // Context.
    if (Build.VERSION.SDK_INT < 23) {
        setTextAppearance(context, resId)
    } else if (Build.VERSION.SDK_INT >= 23) {
        setTextAppearance(resId)
    } 
}
