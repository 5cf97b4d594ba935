package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. VillageList only constructs it.
 */
public class SharedPrefernceUtility {

    SharedPreferences preferences;

    public SharedPrefernceUtility(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }
}
