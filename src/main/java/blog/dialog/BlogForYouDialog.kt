/*
 * A dialog with two options whose clicks reach the subclass's onOptionSelected as the clicked
 * view's id, either categories or do-it-later.
 */
package blog.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerio.tbapp.R

abstract class BlogForYouDialog(context: Context) : Dialog(context) {
    abstract fun onOptionSelected(option: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_blog_foryou)

        // Neither listener dismisses the dialog; that is left to onOptionSelected.
        findViewById<LinearLayout>(R.id.categories_button).setOnClickListener { onOptionSelected(R.id.categories_button) }
        findViewById<TextView>(R.id.doitlater_button).setOnClickListener { onOptionSelected(R.id.doitlater_button) }
    }
}
