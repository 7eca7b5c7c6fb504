/*
 * Holds the free-tag image, the type heading and the view-more text of a search type header. A
 * subclass constructor supplies all three once.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTypeBinding extends ViewDataBinding {

    public final android.widget.ImageView ivFreeTag;
    public final android.widget.TextView searchTypeTv;
    public final android.widget.TextView viewMoreTv;

    protected SearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFreeTag, android.widget.TextView searchTypeTv, android.widget.TextView viewMoreTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFreeTag = ivFreeTag;
        this.searchTypeTv = searchTypeTv;
        this.viewMoreTv = viewMoreTv;
    }
}
