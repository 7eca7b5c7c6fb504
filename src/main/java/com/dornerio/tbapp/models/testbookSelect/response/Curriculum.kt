/*
 * Holds a curriculum's name and id; title and url are typed Any, so they accept any value type.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Curriculum(
    val name: String? = null,
    val id: String? = null,
    val title: Any? = null,
    val url: Any? = null
)
