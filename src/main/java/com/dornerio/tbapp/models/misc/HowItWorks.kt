/*
 * A mutable title and subtitle pair, with reference equality rather than value equality.
 */
package com.dornerio.tbapp.models.misc

class HowItWorks(
    var title: String,
    var subtitle: String
)
