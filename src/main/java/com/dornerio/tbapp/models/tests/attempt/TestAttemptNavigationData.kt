/*
 * Mutable holder of untyped grid and list navigation entries, plus two flags.
 */
package com.dornerio.tbapp.models.tests.attempt

class TestAttemptNavigationData {
    var gridView: List<Any?> = arrayListOf()

     var listView: List<Any?> = arrayListOf()

    var isGridView: Boolean = true

    var hasTestInstructions = true
}
