package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity;

import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter.DistrictListViewAdapter;

import java.util.ArrayList;

/**
 * A state's districts: the list screen over the page in "href", sent by StateListViewAdapter.
 */
public class DistrictList extends VillageList {

    @Override
    RecyclerView.Adapter<?> newAdapter(ArrayList<GetMyNetworkUser> rows) {
        return new DistrictListViewAdapter(this, rows);
    }
}
