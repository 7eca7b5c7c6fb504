package q3;

import androidx.paging.LoadType;

public final class b1_2 {
    /**
     * Maps each LoadType ordinal to a switch case number, indexed by ordinal() so that enum reordering
     * cannot shift cases.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];

    static {
        // Numbers 1 to 3 must line up with the switch that reads this table. 0 means no case
        // matched.
        $SwitchMap$q3$l0_2[LoadType.REFRESH.ordinal()] = 1;
        $SwitchMap$q3$l0_2[LoadType.PREPEND.ordinal()] = 2;
        $SwitchMap$q3$l0_2[LoadType.APPEND.ordinal()] = 3;
    }
}
