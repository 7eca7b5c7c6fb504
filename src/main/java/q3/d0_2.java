package q3;

import androidx.paging.DataSource;

public final class d0_2 {
    /**
     * Maps each DataSource.KeyType ordinal to a case number. The array is sized from values(), so every
     * constant has a slot.
     */
    public static final int[] $SwitchMap$q3$n$e_2 = new int[DataSource.KeyType.values().length];

    static {
        // Any DataSource.KeyType constant not listed here keeps 0 and takes the default branch of the reading
        // switch.
        $SwitchMap$q3$n$e_2[DataSource.KeyType.POSITIONAL.ordinal()] = 1;
        $SwitchMap$q3$n$e_2[DataSource.KeyType.PAGE_KEYED.ordinal()] = 2;
        $SwitchMap$q3$n$e_2[DataSource.KeyType.ITEM_KEYED.ordinal()] = 3;
    }
}
