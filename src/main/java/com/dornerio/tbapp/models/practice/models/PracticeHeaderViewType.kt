/*
 * A plain class, not a data class, so two instances with equal titles are not equal.
 */
package com.dornerio.tbapp.models.practice.models

class PracticeHeaderViewType(val title: String)
