/*
 * Binds scraped link rows to state cards, filters them by search text, and opens the district
 * screen for a tapped row. Each card shows the row's referral code as the name and its full name
 * as the total, with an icon picked by position. A tap starts DistrictList with the row's mobile
 * number as "href" and its referral code as "tital", the extras VillageList reads for its page
 * path and toolbar title. Searching replaces filteredData and keeps originalData as the full set.
 */
package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.R;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity.DistrictList;

import java.util.ArrayList;

public class StateListViewAdapter extends RecyclerView.Adapter<StateListViewAdapter.MyViewHolder> implements Filterable {

    /**
     * Both fields start as the same list object the caller passed. A search then points
     * filteredData at a new list, while originalData keeps the caller's list for the next query.
     */
    public ArrayList<GetMyNetworkUser> originalData = null;
    public ArrayList<GetMyNetworkUser> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    Context mContext;

    public StateListViewAdapter(Context context, ArrayList<GetMyNetworkUser> data) {

        this.mContext = context;
        this.originalData = data;
        this.filteredData = data;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtstate ,txttotalstate;
        public ImageView imgcatagory;

        public MyViewHolder(View v) {

            super(v);
            txtstate = v.findViewById(R.id.txtstate);
            txttotalstate = v.findViewById(R.id.txttotalstate);
            imgcatagory = v.findViewById(R.id.imgcatagory);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.statecustom, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Every entry is the same drawable, so each card gets that drawable whatever its index.
     */
    int icon[] = {R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape, R.drawable.shape,R.drawable.shape, R.drawable.shape, R.drawable.shape,};


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {


        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
         final GetMyNetworkUser  getMyNetworkUser= filteredData.get(position);

        viewHolder.txtstate.setText(getMyNetworkUser.getReferralCode());
        viewHolder.txttotalstate.setText(getMyNetworkUser.getFullName());
        
        // The modulo keeps the index inside the array for any position. For example, if the array
        // had 35 entries, row 40 would take entry 40 % 35 = 5.
        viewHolder.imgcatagory.setImageResource(icon[position % icon.length]);

        // The click listener captures the row bound at this moment, so a tap opens that row even
        // if a search later changes what the position holds. Unlike the district and sub-district
        // adapters, no interstitial is shown here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, DistrictList.class);
                i.putExtra("href", getMyNetworkUser.getMobileNo());
                i.putExtra("tital", getMyNetworkUser.getReferralCode());
                mContext.startActivity(i);

            }
        });

    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }


    private class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // The query and each referral code are lower-cased and compared by substring. For
            // example, "ra" matches "Rajasthan" and "Maharashtra". An empty query matches every
            // row and yields a copy of the full list. Both the query and the referral codes must
            // be non-null.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<GetMyNetworkUser> list = originalData;

            int count = list.size();
            final ArrayList<GetMyNetworkUser> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                GetMyNetworkUser user = list.get(i);
                filterableString = user.getReferralCode();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(user);
                }
            }

            results.values = nlist;
           results.count = nlist.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The results list replaces filteredData on the main thread. notifyDataSetChanged then
            // rebinds all rows, so icons and click targets follow the new positions.
            filteredData = (ArrayList<GetMyNetworkUser>) results.values;
            notifyDataSetChanged();
        }

    }
}
