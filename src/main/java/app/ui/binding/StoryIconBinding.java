/*
 * Holds a frame layout root with two image views, a main icon and a secondary icon. The fields are
 * set once in the constructor, and getRootLayout returns the same root as getRoot with its
 * FrameLayout type kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class StoryIconBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView icon;
    public final ImageView secondaryIcon;

    public StoryIconBinding(FrameLayout root, ImageView icon, ImageView secondaryIcon) {
        this.root = root;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
    }

    public FrameLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
