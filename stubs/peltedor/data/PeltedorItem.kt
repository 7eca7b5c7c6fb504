// Stand-in for the renamed story SDK: a story as its loader hands it on, the same as com.fentavio.peltedor.Story.
package peltedor.data

typealias PeltedorItem = com.fentavio.peltedor.Story
