/*
 * Declares an Animation subclass that adds no behavior of its own.
 */
package animation

import android.view.animation.Animation

class ViewAnimation : Animation() {
}
