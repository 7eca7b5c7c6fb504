/*
 * An empty Fragment subclass that adds no views, state or overrides.
 */
package com.dornerio.tbapp.android.ui.activities.exam.fragments.courses

import androidx.fragment.app.Fragment

class ExamCoursesFragment: Fragment() {
}
