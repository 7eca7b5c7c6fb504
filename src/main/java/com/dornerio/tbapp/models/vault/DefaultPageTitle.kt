/*
 * Holds a page title string, which is empty when none is given.
 */
package com.dornerio.tbapp.models.vault

data class DefaultPageTitle(
    val title: String = ""
)
