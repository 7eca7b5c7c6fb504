/*
 * Lets an implementing type hand back a single View through getRoot.
 */
package app.ui2;

import android.view.View;

public interface HasRootView {
    public View getRoot();
}
