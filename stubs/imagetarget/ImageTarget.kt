// Stand-in for the renamed story SDK's image loading: Glide's target under the name the layers use.
package imagetarget

typealias ImageTarget<R> = com.bumptech.glide.request.target.Target<R>
