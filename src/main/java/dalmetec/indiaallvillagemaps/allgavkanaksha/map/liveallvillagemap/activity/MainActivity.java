package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity;

import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter.StateListViewAdapter;

import java.util.ArrayList;

/**
 * The state list: the list screen over the page in "href" (the site's home page, sent by
 * SplashScreenActivity), with state rows.
 */
public class MainActivity extends VillageList {

    @Override
    RecyclerView.Adapter<?> newAdapter(ArrayList<GetMyNetworkUser> rows) {
        return new StateListViewAdapter(this, rows);
    }
}
