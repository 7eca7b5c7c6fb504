/*
 * Holds a single notes string, which can be replaced after construction.
 */
package com.dornerio.tbapp.models.tests.analysis2

data class TestAnalysis2EditorNotesItem(
    var notes: String
)
