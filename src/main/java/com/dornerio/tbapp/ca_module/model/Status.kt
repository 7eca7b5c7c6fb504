/*
 * Three status values, success, error and loading, with no attached data.
 */
package com.dornerio.tbapp.ca_module.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
