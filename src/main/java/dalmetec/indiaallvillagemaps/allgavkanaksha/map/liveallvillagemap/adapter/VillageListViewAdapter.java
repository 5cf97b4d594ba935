package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;

import java.util.ArrayList;

/**
 * Adapter for village rows: a district row (tint, search by name, which VillageList sets to the
 * village's name too), except that tapping it opens the village's page on the site.
 */
public class VillageListViewAdapter extends DistrictListViewAdapter {

    public VillageListViewAdapter(Context context, ArrayList<GetMyNetworkUser> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(DistrictListViewAdapter.MyViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final GetMyNetworkUser village = filteredData.get(position);
        viewHolder.txtdistrict.setText(village.getVillageitem());

        // The link is site-relative, like every href the list screens load.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://villagemap.in" + village.getVillageitemlink())));
            }
        });
    }
}
