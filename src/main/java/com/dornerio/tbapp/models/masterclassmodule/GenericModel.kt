/*
 * Wraps an optional type label and a nullable list; genericType returns the Java class of the type
 * argument given at its call site.
 */
package com.dornerio.tbapp.models.masterclassmodule

data class GenericModel<T>(
        var type: String? = null,
        var mutableList: MutableList<T>?
) {
    inline fun <reified T> genericType() = T::class.java
}
