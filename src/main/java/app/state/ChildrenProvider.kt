/*
 * Declares a source of children, each one a KeyedDataNode.
 */
package app.state

interface ChildrenProvider {
    val children: Iterable<KeyedDataNode>
}
