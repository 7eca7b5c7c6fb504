/*
 * Holds a single mutable search string that can be reassigned after construction.
 */
package com.dornerio.tbapp.models.tests.pypSubmodule

data class SearchQuery (
    var query : String
)
