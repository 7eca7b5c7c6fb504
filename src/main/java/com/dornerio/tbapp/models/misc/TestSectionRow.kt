/*
 * Holds one row that pairs a left number and title with a right number and title.
 */
package com.dornerio.tbapp.models.misc

data class TestSectionRow(val numberLeft: Int, val titleLeft: String, val numberRight: Int, val titleRight: String)
