// Stand-in for the renamed story SDK: the kinds of story layer that the presenter only hands on (q, s_2 and f_2 are known by their obfuscated names only); each is a plain layer.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import peltedor.data.PeltedorLayerItem

open class ActionLayer(context: Context) : BaseLayerView(context) {
    internal var onUserActionClick: (PeltedorLayerItem, String) -> Unit = { _, _ -> }
}

open class StickerLayerView(context: Context) : BaseLayerView(context)

open class LayerView(context: Context) : BaseLayerView(context)

open class ViewLayer(context: Context) : BaseLayerView(context)

open class LinkLayerView(context: Context) : BaseLayerView(context)

open class FrameLayerView(context: Context) : BaseLayerView(context)

open class ImageLayerView(context: Context) : BaseLayerView(context)

open class FeedbackRepository(context: Context) : BaseLayerView(context)

open class s_2(context: Context) : BaseLayerView(context)

open class f_2(context: Context) : BaseLayerView(context)

open class q(context: Context) : BaseLayerView(context)
