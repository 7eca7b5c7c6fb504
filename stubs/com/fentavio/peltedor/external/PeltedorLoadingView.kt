// Stand-in for the renamed story SDK: a view the app may give to show while a story loads.
package com.fentavio.peltedor.external

interface PeltedorLoadingView
