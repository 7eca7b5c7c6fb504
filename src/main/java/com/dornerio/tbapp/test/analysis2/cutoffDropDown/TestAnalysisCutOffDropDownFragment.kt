/*
 * Shows a popup of four category options near an anchor view, highlights the current category in
 * selectedColor, and on a tap passes the chosen category to TestAnalysis2ViewModel before
 * dismissing the popup. show() opens the popup at once and makes the anchor reopen it on every
 * click. Each opening inflates a fresh layout, builds a new PopupWindow into the shared
 * popupWindow field, registers this object with the lifecycle and then wires the option listeners.
 * ON_STOP dismisses whichever popup was opened last.
 */
package com.dornerio.tbapp.test.analysis2.cutoffDropDown

import analysis2.viewmodel.TestAnalysis2ViewModel
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.test.R
import kotlin.math.roundToInt

/**
 * selectedCategory is mutable because applySelection replaces it, so the next popup highlights the
 * latest choice.
 */
class TestAnalysisCutOffDropDownFragment(
    private val testAnalysis2ViewModel: TestAnalysis2ViewModel,
    private var selectedCategory: String,
    private val lifecycle: Lifecycle,
    private val selectedColor: Int,
    private val persistSelection: Boolean
) : LifecycleObserver {

    // recreated each time the popup is shown
    private lateinit var popupWindow: PopupWindow

    /**
     * Both branches store the new category; persistSelection only adds an earlier
     * setCategoryFilter call, and every path ends by sending setSelectedCategory and
     * setCategoryFilter.
     */
    private fun applySelection(category: String) {
        if (persistSelection) {
            selectedCategory = category
            testAnalysis2ViewModel.setCategoryFilter(category)
        } else {
            selectedCategory = category
        }
        testAnalysis2ViewModel.setSelectedCategory(category)
        testAnalysis2ViewModel.setCategoryFilter(category)
    }

    private fun registerLifecycleObserver() {
        lifecycle.addObserver(this)
    }

    // Inflate the cutoff layout
    private fun inflateCutOffLayout(view: View): View {
        // The layout is inflated with no parent, so the root's layout attributes are not applied;
        // the popup's WRAP_CONTENT sizes govern instead.
        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(
            R.layout.fragment_analysis_cutoff,
            null
        )
    }

    private fun showCutOffPopup(view: View) {
        // Order matters: popupWindow is assigned before the observer is registered, so stop()
        // never meets an uninitialised lateinit field.
        val viewLayout = inflateCutOffLayout(view)
        positionAndShowPopup(viewLayout, view)
        registerLifecycleObserver()
        highlightSelectedCategory(viewLayout)
    }

    //Function to position and display the popup
    private fun positionAndShowPopup(viewLayout: View, view: View) {
        // A new PopupWindow replaces the field on each opening, so the option listeners and stop()
        // act on the latest popup.
        popupWindow = PopupWindow(
            viewLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.animationStyle = com.dornerio.tbapp.resource_module.R.style.ScaleInOutTransition

        val location = IntArray(2)
        // Fills location with the anchor's top-left corner in window coordinates: index 0 is x and
        // index 1 is y.
        view.getLocationInWindow(location)

        val xOffset = location[0] // x-coordinate of the view's associated button
        val yOffset = location[1] // y-coordinate of the view's associated button
        // For example, with the anchor at x 900 and a width conversion giving 110, the popup's
        // left edge is 900 - 110 - 120 = 670; the 120 is in raw pixels and is not scaled for
        // density.
        val x =
            (xOffset - UiUtils.dpToPxWithDensity(view.context, view.width) - 120).roundToInt() // adjust this offset as needed
        // An anchor top at y 300 puts the popup at y 370; the 70 is in raw pixels.
        val y = yOffset + 70 // adjust this offset as needed
        popupWindow.showAtLocation(
            viewLayout,
            Gravity.NO_GRAVITY,
            x,
            y
        )
        popupWindow.showAsDropDown(viewLayout)
    }

    //function to handle the onclick listeners of the category options
    private fun highlightSelectedCategory(viewLayout: View) {

        val generaltv = viewLayout.findViewById<TextView>(R.id.general_tv)
        val obctv = viewLayout.findViewById<TextView>(R.id.obc_tv)
        val sctv = viewLayout.findViewById<TextView>(R.id.sc_tv)
        val sttv = viewLayout.findViewById<TextView>(R.id.st_tv)

        // The branch is chosen by comparing selectedCategory with each option's displayed text;
        // any value that matches none of general, OBC or SC takes the else branch, which
        // highlights ST.
        when (selectedCategory) {

            generaltv.text -> {

                // Tapping the already selected general option only closes the popup without
                // changing the selection.
                generaltv.setBackgroundColor(selectedColor)
                generaltv.setOnClickListener {
                    popupWindow.dismiss()
                }

                sctv.setOnClickListener {
                    applySelection(sctv.text.toString())
                    popupWindow.dismiss()
                }
                sttv.setOnClickListener {
                    applySelection(sttv.text.toString())
                    popupWindow.dismiss()
                }
                obctv.setOnClickListener {
                    applySelection(obctv.text.toString())
                    popupWindow.dismiss()
                }
            }

            obctv.text -> {

                // In this branch and the next two, the highlighted option gets no listener, so
                // tapping it leaves the popup open.
                obctv.setBackgroundColor(selectedColor)

                generaltv.setOnClickListener {
                    applySelection(generaltv.text.toString())
                    popupWindow.dismiss()
                }

                sctv.setOnClickListener {
                    applySelection(sctv.text.toString())
                    popupWindow.dismiss()
                }
                sttv.setOnClickListener {
                    applySelection(sttv.text.toString())
                    popupWindow.dismiss()
                }
            }

            sctv.text -> {

                sctv.setBackgroundColor(selectedColor)

                sttv.setOnClickListener {
                    applySelection(sttv.text.toString())
                    popupWindow.dismiss()
                }
                generaltv.setOnClickListener {
                    applySelection(generaltv.text.toString())
                    popupWindow.dismiss()
                }
                obctv.setOnClickListener {
                    applySelection(obctv.text.toString())
                    popupWindow.dismiss()
                }
            }

            else -> {

                sttv.setBackgroundColor(selectedColor)

                sctv.setOnClickListener {
                    applySelection(sctv.text.toString())
                    popupWindow.dismiss()
                }

                generaltv.setOnClickListener {
                    applySelection(generaltv.text.toString())
                    popupWindow.dismiss()
                }
                obctv.setOnClickListener {
                    applySelection(obctv.text.toString())
                    popupWindow.dismiss()
                }
            }
        }
    }

    /**
     * The popup appears immediately, and each later click on the anchor builds and shows a new
     * one.
     */
    fun show(view: View) {
        showCutOffPopup(view)
        view.setOnClickListener {
            showCutOffPopup(view)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
    }

    /**
     * Registration happens only inside showCutOffPopup, after popupWindow is set, so this callback
     * only runs once a popup exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        popupWindow.dismiss()
    }
}
