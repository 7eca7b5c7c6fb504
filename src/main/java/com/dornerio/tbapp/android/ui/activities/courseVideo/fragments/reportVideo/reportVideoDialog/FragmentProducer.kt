/*
 * Wraps one fixed Fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer(
    private val fragment: Fragment
): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
