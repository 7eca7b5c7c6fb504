package q3;

import androidx.paging.LoadType;

public final class b0_2 {
    /**
     * Maps each LoadType ordinal to a switch case number. Constants left unset stay 0, so REFRESH
     * falls to the default branch here.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[LoadType.values().length];

    static {
        // Case numbers must match the switch that reads this table. Renumbering here changes which
        // branch runs.
        $SwitchMap$q3$l0_2[LoadType.PREPEND.ordinal()] = 1;
        $SwitchMap$q3$l0_2[LoadType.APPEND.ordinal()] = 2;
    }
}
