/*
 * Another shared click listener that ignores every click.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.view.View

internal object SecondNoOpClickListener : View.OnClickListener { override fun onClick(view: View?) { } }
