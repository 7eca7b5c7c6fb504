// Stand-in for the renamed story SDK's image loading: Glide's load failure under the name the layers use.
package imageengine

typealias ImageLoadException = com.bumptech.glide.load.engine.GlideException
