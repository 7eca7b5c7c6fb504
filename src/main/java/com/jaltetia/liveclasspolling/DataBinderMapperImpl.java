/*
 * Tells the data binding runtime which binding class to build for a layout of this module. The
 * root view's tag, such as "layout/fragment_class_rank_0", must map in sKeys to the same layout id
 * the caller requested. A chain of tag checks then picks the class. live_polling_question_fragment
 * is checked first and is not in sKeys. getLayoutId resolves a tag the same way.
 * collectDependencies hands the runtime the base adapters' mapper as well.
 */
package com.jaltetia.liveclasspolling;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetia.liveclasspolling.databinding.LivePollingQuestionFragmentBinding;

import java.util.HashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the live polling module: live_polling_question_fragment, the leaderboard and poll
 * option layouts that the app.databinding4 classes bind, and the library adapters' mapper as its
 * one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Tag of each layout's root to the binding class built for it. */
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
        // Keys have the form "layout/<layout name>_0", matching the tag data binding writes on a
        // layout's root view.
        sKeys.put("layout/class_leaderboard_fragment_0", R.layout.class_leaderboard_fragment);
        sKeys.put("layout/class_level_leaderboard_topsheet_include_0", R.layout.class_level_leaderboard_topsheet_include);
        sKeys.put("layout/fragment_class_rank_0", R.layout.fragment_class_rank);
        sKeys.put("layout/item_class_level_leaderboard_0", R.layout.item_class_level_leaderboard);
        sKeys.put("layout/item_class_top_leaderboard_0", R.layout.item_class_top_leaderboard);
        sKeys.put("layout/item_question_leaderboard_0", R.layout.item_question_leaderboard);
        sKeys.put("layout/item_rank_class_level_leaderboard_0", R.layout.item_rank_class_level_leaderboard);
        sKeys.put("layout/item_rank_class_top_leaderboard_0", R.layout.item_rank_class_top_leaderboard);
        sKeys.put("layout/layout_live_poll_retry_0", R.layout.layout_live_poll_retry);
        sKeys.put("layout/options_type_qstn_item_0", R.layout.options_type_qstn_item);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Both the layout id and the tag must match. A view with this layout id but another tag
        // goes to the sKeys lookup, where the id will not match, so null is returned.
        if (layoutId == R.layout.live_polling_question_fragment
                && "layout/live_polling_question_fragment_0".equals(view.getTag())) {
            return new LivePollingQuestionFragmentBinding(bindingComponent, view);
        }
        final Object tag = view.getTag();
        // Example: a view tagged "layout/fragment_class_rank_0" and requested as
        // R.layout.fragment_class_rank passes. The same tag requested with another layout id
        // returns null. A view with a null tag also returns null.
        Integer mapped = tag == null ? null : sKeys.get(tag);
        if (mapped == null || mapped != layoutId) {
            return null;
        }
        // Each sKeys tag has one branch below. A new layout needs both an sKeys entry and a
        // branch; with only the entry, a matching view still gets null.
        if ("layout/class_leaderboard_fragment_0".equals(tag)) {
            return new app.databinding4.LeaderboardSheetBindingImpl(bindingComponent, view);
        }
        if ("layout/class_level_leaderboard_topsheet_include_0".equals(tag)) {
            return new app.databinding4.LeaderboardCardBinding(bindingComponent, view);
        }
        if ("layout/fragment_class_rank_0".equals(tag)) {
            return new app.databinding4.ClassLeaderboardBinding(bindingComponent, view);
        }
        if ("layout/item_class_level_leaderboard_0".equals(tag)) {
            return new app.databinding4.RankerBinding(bindingComponent, view);
        }
        if ("layout/item_class_top_leaderboard_0".equals(tag)) {
            return new app.databinding4.RankerRowBinding(bindingComponent, view);
        }
        if ("layout/item_question_leaderboard_0".equals(tag)) {
            return new app.databinding4.RankerNameBinding(bindingComponent, view);
        }
        if ("layout/item_rank_class_level_leaderboard_0".equals(tag)) {
            return new app.databinding4.RankerSummaryBinding(bindingComponent, view);
        }
        if ("layout/item_rank_class_top_leaderboard_0".equals(tag)) {
            return new app.databinding4.RankerResultBindingImpl(bindingComponent, view);
        }
        if ("layout/layout_live_poll_retry_0".equals(tag)) {
            return new app.databinding4.ErrorStateBindingImpl(bindingComponent, view);
        }
        if ("layout/options_type_qstn_item_0".equals(tag)) {
            return new app.databinding4.QuizResultBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This mapper builds no binding from several root views and always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The special layout is checked first because it is not in sKeys. A null or unknown tag
        // gives 0.
        if ("layout/live_polling_question_fragment_0".equals(tag)) {
            return R.layout.live_polling_question_fragment;
        }
        Integer layoutId = tag == null ? null : sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Returning the base adapters' mapper makes the runtime consult it too, alongside this
        // one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
