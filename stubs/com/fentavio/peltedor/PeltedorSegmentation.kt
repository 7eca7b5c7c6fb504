// Stand-in for the renamed story SDK: the audience labels that pick which stories a user sees.
package com.fentavio.peltedor

data class PeltedorSegmentation(val segments: Set<String>? = null)
