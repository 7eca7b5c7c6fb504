/*
 * Immutable wrapper around a single URL string; equality compares only that string.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class DownloadTestAnalysisData(val url: String)
