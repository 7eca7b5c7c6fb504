/*
 * Bundles a relative layout root with an image, a SeekBar and a time text view, all set once by
 * the constructor. getRootLayout returns the same root as getRoot but keeps its RelativeLayout
 * type for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StorySeekBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final SeekBar seekBar;
    public final TextView timeText;

    public StorySeekBinding(RelativeLayout root, ImageView image, SeekBar seekBar, TextView timeText) {
        this.root = root;
        this.image = image;
        this.seekBar = seekBar;
        this.timeText = timeText;
    }

    public RelativeLayout getRootLayout() {
        return root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
