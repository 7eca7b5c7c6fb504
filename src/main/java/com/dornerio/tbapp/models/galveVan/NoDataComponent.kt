/*
 * Mutable holder for a single type string that defaults to empty.
 */
package com.dornerio.tbapp.models.galveVan

data class NoDataComponent(var type: String = "")
