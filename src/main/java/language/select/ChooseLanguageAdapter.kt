/*
 * Lists language names using one holder type for every row and gives each row the selected
 * language, screen name and click listener fixed at construction. Only String items are bound;
 * rows holding anything else are left as created or as last bound.
 */
package language.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ChooseLanguageAdapter(
    private var selectLang: String,
    private var screenName: String,
    private var chooseLanguageClickInterface: ChooseLanguageClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(LanguageDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (data is String) {
            (holder as LanguageViewHolder).bind(
                screenName = screenName,
                language = data,
                selectedLang = selectLang,
                chooseLanguageClickInterface = chooseLanguageClickInterface
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        val viewHolder = LanguageViewHolder.FACTORY.create(LayoutInflater.from(parent.context), parent)
        return viewHolder
    }
}
