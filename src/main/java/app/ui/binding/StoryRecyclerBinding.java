/*
 * Keeps a constraint layout root together with title, subtitle, icon, header, footer and content
 * views and a RecyclerView. The binding only stores references; whoever constructs it supplies
 * views already found in the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StoryRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ImageView icon;
    public final LinearLayout header;
    public final TextView subtitle;
    public final RecyclerView recyclerView;
    public final LinearLayout footer;
    public final LinearLayout content;

    // Some of the passed views are not kept by this binding
    public StoryRecyclerBinding(ConstraintLayout root, ImageView unusedImage, TextView titleText, ImageView icon, LinearLayout header, TextView subtitle, View unusedView, RecyclerView recyclerView, LinearLayout footer, LinearLayout content, View unusedSecondView, TextView unusedText) {
        // Arguments are matched to fields by position, so callers must supply views in the
        // declared parameter order; for example, the RecyclerView comes eighth.
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.header = header;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
