// Stand-in for the renamed story SDK: which story set to show, and to whom.
package com.fentavio.peltedor

data class PeltedorInit(
    val storyId: String,
    val segmentation: PeltedorSegmentation = PeltedorSegmentation(),
    val isTestMode: Boolean = false,
    val storyPayload: String? = null,
    val userId: String? = null,
    val layoutDirection: PeltedorLayoutDirection? = null,
)
