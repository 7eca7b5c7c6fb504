package q3;

public final class b0_2 {
    /**
     * Maps each l0_2 ordinal to a switch case number. Constants left unset stay 0, so REFRESH
     * falls to the default branch here.
     */
    public static final int[] $SwitchMap$q3$l0_2 = new int[l0_2.values().length];

    static {
        // Case numbers must match the switch that reads this table. Renumbering here changes which
        // branch runs.
        $SwitchMap$q3$l0_2[l0_2.PREPEND.ordinal()] = 1;
        $SwitchMap$q3$l0_2[l0_2.APPEND.ordinal()] = 2;
    }
}
