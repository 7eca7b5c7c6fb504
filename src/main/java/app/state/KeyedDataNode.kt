/*
 * A keyed node with a title, value, parent and data, which also supplies children.
 */
package app.state

interface KeyedDataNode : ChildrenProvider {
    val key: Any
    val title : String
    val value : Any?
    val parent : Any?
    val data : Iterable<Any?>
}
