/*
 * Click listener that remembers a fixed position and forwards each click, with that position and
 * the clicked view, to an item handler. A changed position needs a new listener.
 */
package app.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public interface ItemClickHandler {
        void onItemClick(int i, View view);
    }

    final ItemClickHandler handler;
    final int position;

    public IndexedClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position, v);
    }
}
