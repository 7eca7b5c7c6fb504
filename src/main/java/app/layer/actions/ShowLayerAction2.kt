/*
 * Sets the owner's layer-visible flag, then runs its onFinished callback.
 */
package app.layer.actions

internal class ShowLayerAction2(private val owner: LayerManager) : () -> Unit {
    override fun invoke() {
        // The flag is set first, so onFinished already sees the layer as visible.
        owner.isLayerVisible = true
        owner.onFinished.invoke()
    }
}
