/*
 * Inflates a list row layout and binds its three frame holders and its title text. The static
 * inflate method checks each required child in a fixed order. It either returns a binding holding
 * them all or throws with the first missing id. getRootLayout and getRoot return the same root,
 * the former typed as LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class StoryListItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout iconHolder;
    public final FrameLayout ivodIconHolder;
    public final FrameLayout pinIconHolder;
    public final TextView title;

    public StoryListItemBinding(LinearLayout root, FrameLayout iconHolder, FrameLayout ivodIconHolder, FrameLayout pinIconHolder, TextView title) {
        this.root = root;
        this.iconHolder = iconHolder;
        this.ivodIconHolder = ivodIconHolder;
        this.pinIconHolder = pinIconHolder;
        this.title = title;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }

    public static StoryListItemBinding inflate(LayoutInflater layoutInflater) {
        // The row is inflated with no parent and is not attached, so the caller must add it to a
        // list or container.
        View inflate = layoutInflater.inflate(R.layout.st_list_view_item, null, false);
        // i is reassigned before each lookup, so it still holds the failing id when control falls
        // through to the throw.
        int i = R.id.st_icon_holder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.st_ivod_icon_holder;
            FrameLayout ivodIconHolder = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (ivodIconHolder != null) {
                i = R.id.st_pin_icon_holder;
                FrameLayout pinIconHolder = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (pinIconHolder != null) {
                    i = R.id.st_peltedor_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (title != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new StoryListItemBinding((LinearLayout) inflate, frameLayout, ivodIconHolder, pinIconHolder, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
