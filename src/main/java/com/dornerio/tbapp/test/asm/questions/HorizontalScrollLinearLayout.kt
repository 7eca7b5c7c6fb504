package com.dornerio.tbapp.test.asm.questions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalScrollLinearLayout(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {


    private var maxItemWidth = 0
    private var maxItemHeight = 0
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        /** Reset the size to 0x0.  */
        maxItemWidth = 0
        maxItemHeight = 0
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0

        /** Loop through each child and measure it.  */
        for (i in 0 until itemCount) {
            measureChild(
                recycler, i,
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                    i, View.MeasureSpec.UNSPECIFIED
                ),
                measuredSize
            )

            /**
             * Find the maximum dimension and the cumulative dimension of
             * the vertical axis
             */
            height += measuredSize[1]
            // The width taken from the first item is unused; the size is set from maxItemWidth.
            if (i == 0) {
                width = measuredSize[0]
            }
        }

        /**
         * This determines how the dimension of the RecyclerView container
         * behaves.
         */
        if (heightMode == View.MeasureSpec.EXACTLY) {
            // An exact parent height wins over the summed item heights.
            height = heightSize
        }
        // The widest item, margins included, sets the width: items of 100 and 140 give 140.
        setMeasuredDimension(maxItemWidth, height)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    /**
     * One shared buffer is reused for every item, holding width at 0 and height at 1.
     */
    private val measuredSize = IntArray(2)

    private fun measureChild(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        dimensions: IntArray
    ) {
        findViewByPosition(position)
        val view = recycler.getViewForPosition(position)

        /**
         * Get the margin offsets.
         */
        val params = view.layoutParams as RecyclerView.LayoutParams

        /**
         * Measure the view so that the childs are properly sized.
         */view.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec, paddingLeft
                        + paddingRight, params.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec, paddingTop
                        + paddingBottom, params.height
            )
        )

        /**
         * Get the max child dimension.  We need to add the margin
         * to the dimension so that the empty spacing is included
         * in the final measurement of the RecyclerView.
         */
        val width: Int = view.getMeasuredWidth() + params.leftMargin + params.rightMargin
        dimensions[0] = width
        if (maxItemWidth < width) {
            maxItemWidth = width
        }
        // Margins are counted so the spacing is part of the measured size: a 50 height with top
        // and bottom margins of 8 counts as 66.
        val height: Int = view.getMeasuredHeight() + params.bottomMargin + params.topMargin
        dimensions[1] = height
        if (maxItemHeight < height) {
            maxItemHeight = height
        }
        /**
         * Recycle the view as we are pre-measuring the view and
         * does not make sense to keep it in the cache.
         */
        recycler.recycleView(view)

        // Invalidate the measured view so it is redrawn
        view.invalidate()
    }
}
