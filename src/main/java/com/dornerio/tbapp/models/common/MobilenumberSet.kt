/*
 * Plain class with one isSet flag, so instances compare by reference.
 */
package com.dornerio.tbapp.models.common

class MobilenumberSet(
    val isSet: Boolean
)
