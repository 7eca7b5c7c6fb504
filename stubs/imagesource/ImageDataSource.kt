// Stand-in for the renamed story SDK's image loading: Glide's data source under the name the layers use.
package imagesource

typealias ImageDataSource = com.bumptech.glide.load.DataSource
