// Stand-in for the renamed story SDK: the direction story groups are laid out in.
package com.fentavio.peltedor

enum class PeltedorLayoutDirection {
    LTR
}
