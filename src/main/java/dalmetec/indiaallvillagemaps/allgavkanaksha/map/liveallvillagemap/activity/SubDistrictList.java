package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity;

import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter.SubDistrictListViewAdapter;

import java.util.ArrayList;

/**
 * A district's sub-districts: the list screen over the page in "href", sent by
 * DistrictListViewAdapter.
 */
public class SubDistrictList extends VillageList {

    @Override
    RecyclerView.Adapter<?> newAdapter(ArrayList<GetMyNetworkUser> rows) {
        return new SubDistrictListViewAdapter(this, rows);
    }
}
