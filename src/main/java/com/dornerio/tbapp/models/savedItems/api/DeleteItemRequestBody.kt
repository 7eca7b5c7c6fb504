/*
 * Request body carrying one mutable lessonId for an item deletion.
 */
package com.dornerio.tbapp.models.savedItems.api

data class DeleteItemRequestBody(
    var lessonId : String = ""
)
