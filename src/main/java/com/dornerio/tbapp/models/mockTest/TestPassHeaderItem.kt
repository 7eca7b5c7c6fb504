package com.dornerio.tbapp.models.mockTest

/**
 *
 *  Data class for the test pass header
 * */
data class TestPassHeaderItem(var title: String, var subtitle: String)
