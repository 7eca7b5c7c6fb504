package com.dornerio.tbapp;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Maps layout IDs for data binding; table starts with room for 375 entries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Static table of layout identifiers
    private static final SparseIntArray layoutIds = new SparseIntArray(375);
}
