/*
 * Holds a relative layout root with title and subtitle text views, set once in the constructor;
 * getRootLayout and getRoot both return that root, the first without widening it to View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StoryTitleBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final TextView subtitle;

    public StoryTitleBinding(RelativeLayout root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
