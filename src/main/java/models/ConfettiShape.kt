package models

/** Shape a confetti piece is drawn with. */
enum class ConfettiShape {
    Default
}
