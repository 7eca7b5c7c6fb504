package peltedor.data

/** A layer placed on a story page: its id and the layer it shows. */
internal data class PeltedorLayerItem(
    val id: String,
    val peltedorLayer: PeltedorLayer,
)
