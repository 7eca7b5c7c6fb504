/*
 * Mutable holder for a single text message, which starts out empty.
 */
package com.dornerio.tbapp.models.viewType

class LearningPassViewType
{
    var textMessage: String = ""
}
