/*
 * Holds a string resource id for a heading, defaulting to R.string.title; it needs a Context to
 * resolve to text.
 */
package com.dornerio.tbapp.models.viewType

import com.dornerio.tbapp.resource_module.R

data class HeadingItemViewType(val title: Int = R.string.title)
