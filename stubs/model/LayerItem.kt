// Stand-in for the renamed story SDK: a layer of a story page, the same as peltedor.data.PeltedorLayerItem.
package model

internal typealias LayerItem = peltedor.data.PeltedorLayerItem
