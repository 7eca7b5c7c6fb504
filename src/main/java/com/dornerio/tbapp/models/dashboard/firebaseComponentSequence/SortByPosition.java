package com.dornerio.tbapp.models.dashboard.firebaseComponentSequence;

import java.util.Comparator;

/**
 * Comparator over Component that returns 0 for every pair, so a stable sort leaves the list order
 * unchanged.
 */
public class SortByPosition implements Comparator<Component> {
    @Override
    public int compare(Component component, Component otherComponent) {
        return 0;
    }
}
