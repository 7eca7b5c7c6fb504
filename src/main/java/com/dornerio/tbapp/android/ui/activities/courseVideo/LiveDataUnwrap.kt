package com.dornerio.tbapp.android.ui.activities.courseVideo

import androidx.lifecycle.LiveData

/**
 * The LiveData that CourseVideoFragment observes, as its observer blocks read it: the source itself,
 * so each observer receives the values (and one-shot Event2 wrappers) that the view model posts.
 */
internal fun <T> unwrap(source: LiveData<T>): LiveData<T> = source
