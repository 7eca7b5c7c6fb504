/*
 * Wraps a single SectionTitleViewType2, and data class equality compares that wrapped value.
 */
package com.dornerio.tbapp.models

import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

data class SectionTitle2Clicked(val sectionTitleViewType2: SectionTitleViewType2)
