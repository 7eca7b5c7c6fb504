/*
 * Base ViewPager adapter that inflates each page from a subclass-supplied layout, tags it and
 * binds it through the subclass. It records which position each live tag belongs to, so
 * refreshViews can find every live page in the pager by its tag and rebind it in place without
 * recreating it.
 */
package app.quiz.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public abstract class TagPagerAdapter extends PagerAdapter {

    /**
     * Keyed by tag, so tags must differ between positions; when a tag repeats, only the last
     * position is kept.
     */
    private HashMap<Object, Integer> positionByTag = new HashMap<>();
    private HashMap<Integer, View> viewsByPosition = new HashMap<>();

    protected abstract int layoutForPosition(int position);

    protected abstract Object tagForPosition(int position);

    protected abstract void bindView(View view, int position);

    public HashMap<Integer, View> getViews() {
        return viewsByPosition;
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), layoutForPosition(position), null);
        view.setTag(tagForPosition(position));
        // tagForPosition is called again here and in destroyItem, so it must return an equal tag
        // for the same position each time.
        positionByTag.put(tagForPosition(position), position);
        bindView(view, position);
        container.addView(view);
        viewsByPosition.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        positionByTag.remove(tagForPosition(position));
    }

    public void refreshViews(ViewPager pager) {
        // Pages that are no longer in the pager are skipped, because findViewWithTag returns null
        // for them.
        for (Object tag : positionByTag.keySet()) {
            View view = pager.findViewWithTag(tag);
            if (view != null) {
                bindView(view, positionByTag.get(tag));
            }
        }
    }
}
