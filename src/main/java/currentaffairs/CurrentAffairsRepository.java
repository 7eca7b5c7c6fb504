package currentaffairs;

import android.content.Context;

/**
 * Data access of the current affairs screen. The screen itself loads nothing: each of its pages
 * loads its own list through AccessInfoUseCase.
 */
public class CurrentAffairsRepository {

    private final Context context;

    public CurrentAffairsRepository(Context context) {
        this.context = context;
    }
}
