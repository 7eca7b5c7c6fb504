// Stand-in for the obfuscated library name u4.b_2 = coil.compose.AsyncImagePainter (the type).
package u4

typealias b_2 = coil.compose.AsyncImagePainter
