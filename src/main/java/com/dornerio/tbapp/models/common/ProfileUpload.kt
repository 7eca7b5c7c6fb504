/*
 * Plain class with one isSuccessFull flag, so equality is by reference.
 */
package com.dornerio.tbapp.models.common

class ProfileUpload(
    val isSuccessFull: Boolean
)
