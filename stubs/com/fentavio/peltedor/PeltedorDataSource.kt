// Stand-in for the renamed story SDK: where a set of story groups came from.
package com.fentavio.peltedor

enum class PeltedorDataSource {
    Local, API
}
