/*
 * Binds scraped link rows to sub-district cards, filters them by search text, and opens the
 * village screen for a tapped row. Each card shows the referral code and full name and takes a
 * tint by position. A tap starts VillageList with the row's mobile number as "href" and its
 * referral code as "tital". VillageList appends "href" to its site root to form the page it
 * scrapes, and uses "tital" as its toolbar title. The interstitial is shown after that. Searching
 * swaps filteredData only.
 */
package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.R;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity.VillageList;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.appsdata.SplashScreenActivity;

import java.util.ArrayList;

public class SubDistrictListViewAdapter extends RecyclerView.Adapter<SubDistrictListViewAdapter.MyViewHolder> implements Filterable {

    /**
     * Both fields begin as one shared list object. After a search, filteredData holds the matches
     * while originalData stays the caller's list, so the next query filters from every row.
     */
    public ArrayList<GetMyNetworkUser> originalData = null;
    public ArrayList<GetMyNetworkUser> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    Context mContext;

    public SubDistrictListViewAdapter(Context context, ArrayList<GetMyNetworkUser> data) {

        this.mContext = context;
        this.originalData = data;
        this.filteredData = data;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtdistrict ,txttotaldistrict;
        public RelativeLayout sec_lin;

        public MyViewHolder(View v) {

            super(v);
            txtdistrict = v.findViewById(R.id.txtdistrict);
            txttotaldistrict = v.findViewById(R.id.txttotaldistrict);
            sec_lin = v.findViewById(R.id.sec_lin);

        }

    }

    @Override
    public SubDistrictListViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.districtcustom, parent, false);

        return new SubDistrictListViewAdapter.MyViewHolder(v);
    }

    /**
     * The same tints as the district adapter, in a different starting order. For example, row 3
     * gives 3 % 8 = 3, which here is clr1.
     */
    int clr[] = {R.color.clr2,R.color.clr5,R.color.clr4,R.color.clr1,R.color.clr3,R.color.clr6,R.color.clr7,R.color.clr8 };

    // Replace the contents of a view (invoked by the layout manager)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(SubDistrictListViewAdapter.MyViewHolder viewHolder, final int position) {


        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
         final GetMyNetworkUser  getMyNetworkUser= filteredData.get(position);

        viewHolder.txtdistrict.setText(getMyNetworkUser.getReferralCode());
        viewHolder.txttotaldistrict.setText(getMyNetworkUser.getFullName());

        // setBackgroundTintList needs API 21. Exceptions are swallowed so a failed tint never
        // stops the row from binding.
        try {
            viewHolder.sec_lin.setBackgroundTintList(mContext.getResources().getColorStateList(clr[position % clr.length]));
        } catch (Exception e) {
        }

        // The captured row supplies the link and title at tap time, so the tap opens this row's
        // page regardless of later filtering. VillageList then loads that page in the background
        // behind a progress dialog.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, VillageList.class);
                i.putExtra("href", getMyNetworkUser.getMobileNo());
                i.putExtra("tital", getMyNetworkUser.getReferralCode());
                mContext.startActivity(i);
                SplashScreenActivity.showAdmobInterstitial();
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

            // Only the referral code is searched, in lower case, as a substring. For example,
            // "pur" keeps "Nagpur" and "Pandharpur". An empty string matches all rows. A null
            // query or referral code would fail in toString or toLowerCase.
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
            // The new list becomes filteredData on the main thread, and the full redraw makes
            // getItemCount and positions refer to the matches.
            filteredData = (ArrayList<GetMyNetworkUser>) results.values;
            notifyDataSetChanged();
        }

    }
}
