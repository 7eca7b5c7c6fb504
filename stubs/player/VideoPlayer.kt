// Stand-in for the renamed story SDK: its video layer's player, ExoPlayer under the name the layer uses.
package player

typealias VideoPlayer = com.google.android.exoplayer2.ExoPlayer
