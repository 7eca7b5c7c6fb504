/*
 * Groups a PDF's path, name and Uri with its linked test, target, language and display flags into
 * one immutable value.
 */
package com.dornerio.tbapp.models.common.pyp

import android.net.Uri

import com.dornerio.tbapp.models.misc.Test

data class PdfBundleData(
    val absolutePath: String,
    val pdfName: String,
    val fileURI: Uri,
    val testInfo: Test,
    val targetTitle: String,
    val deepLink: String,
    val language: String,
    val shouldShowChangeLanguage: Boolean,
    val isTestAvailable: Boolean,
    val canTestUnlock: Boolean,
    val targetID: String,
    val alreadyRated: Boolean = false
)
