package com.dornerio.tbapp.models.viewType

/**
 * View Model for cards the title and subtitle can take in a string or res int.
 */
data class ValneTroHeaderItem (var title: String, var subtitle: String, var titleInt: Int, var subtitleInt: Int)
