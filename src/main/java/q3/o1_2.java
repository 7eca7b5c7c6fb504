package q3;

import androidx.paging.LoadType;

public final class o1_2 {
    /**
     * Maps each LoadType ordinal to a switch case number. Unlisted constants read as 0, the default
     * branch.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];

    static {
        // Case numbers must match the switch reading this table.
        $SwitchMap$q3$l0_2[LoadType.REFRESH.ordinal()] = 1;
        $SwitchMap$q3$l0_2[LoadType.PREPEND.ordinal()] = 2;
        $SwitchMap$q3$l0_2[LoadType.APPEND.ordinal()] = 3;
    }
}
