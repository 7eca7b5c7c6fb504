/*
 * Hands back the one Fragment given at construction on every call.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
