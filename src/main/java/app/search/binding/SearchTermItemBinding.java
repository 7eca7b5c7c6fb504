/*
 * Holds the icon and text views of a search term row, along with the current SearchTerm.
 * Subclasses bind that term by storing it through setSearchTerm.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.search.SearchTerm;

public abstract class SearchTermItemBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.TextView termText;

    protected SearchTermItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView termText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.termText = termText;
    }

    /**
     * Implementations store the term in the protected searchTerm field and schedule the views to
     * refresh from it.
     */
    public abstract void setSearchTerm(SearchTerm searchTerm);

    protected SearchTerm searchTerm;
}
