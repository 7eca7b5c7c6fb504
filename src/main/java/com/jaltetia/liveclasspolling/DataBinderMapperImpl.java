package com.jaltetia.liveclasspolling;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetia.liveclasspolling.databinding.LivePollingQuestionFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the live polling module, as the data-binding compiler writes it: its one data-binding
 * layout, live_polling_question_fragment, and the library adapters' mapper as its one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.live_polling_question_fragment
                && "layout/live_polling_question_fragment_0".equals(view.getTag())) {
            return new LivePollingQuestionFragmentBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/live_polling_question_fragment_0".equals(tag) ? R.layout.live_polling_question_fragment : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
