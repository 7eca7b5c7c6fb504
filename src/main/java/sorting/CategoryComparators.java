package sorting;

import com.dornerio.tbapp.models.misc.TestCategory;

import java.util.Comparator;

/**
 * How the items of one test category (its tests or its bundles) are ordered: by the items' own
 * order (a test by its start, a bundle by its own comparison), reversed when the category asks
 * for descending order. Items of different kinds keep their places.
 */
public final class CategoryComparators {

    private CategoryComparators() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparator<Object> forCategory(TestCategory category) {
        Comparator<Object> natural = (a, b) ->
                a instanceof Comparable && b != null && a.getClass() == b.getClass() ? ((Comparable) a).compareTo(b) : 0;
        return category.isSortAscending() ? natural : natural.reversed();
    }
}
