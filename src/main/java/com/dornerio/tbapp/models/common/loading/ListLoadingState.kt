/*
 * Declares an empty class with no fields, constructor parameters or behaviour.
 */
package com.dornerio.tbapp.models.common.loading

class ListLoadingState
