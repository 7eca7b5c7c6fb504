/*
 * Mutable holder for type, title and id, each defaulting to an empty string.
 */
package com.dornerio.tbapp.models.norraRio

class Entity {
    var type: String = ""
    var title: String = ""
    var id: String = ""
}
