package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.GetMyNetworkUser;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.R;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.SharedPrefernceUtility;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.adapter.VillageListViewAdapter;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.appsdata.SplashScreenActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Shows the links scraped from one page. Expects the extras "tital" for the toolbar title and
 * "href" for the page path, both sent by SubDistrictListViewAdapter. The state, district and
 * sub-district lists are this screen with another adapter (see newAdapter).
 */
public class VillageList extends AppCompatActivity {

    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;

    SharedPrefernceUtility share;
    ProgressDialog mProgressDialog;
    String pageUrl;
    Context context;

    /**
     * One per screen, since the list screens stack on one another. Each load clears and refills
     * it, and the adapter is handed this same list object.
     */
    ArrayList<GetMyNetworkUser> arraylist = new ArrayList<GetMyNetworkUser>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list);

        context = this;
        share = new SharedPrefernceUtility(this);

        Toolbar toolbar = findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() must not be null here, so the activity has to be started with extras.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("tital"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.rel_village);
        // Load the village list of the selected page using the JSoup library
        pageUrl = "http://villagemap.in" + getIntent().getStringExtra("href");

        new JsoupListView().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Search");

        // perform set on query text listener event
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView. Filtering happens on every
                // change in onQueryTextChange instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // this is your adapter that will be filtered
                if (adapter != null) {
                    ((Filterable) adapter).getFilter().filter(newText);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The fetch may outlive the screen: close its dialog with the window it belongs to.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** The adapter for this screen's rows; the other list screens override it. */
    RecyclerView.Adapter<?> newAdapter(ArrayList<GetMyNetworkUser> rows) {
        return new VillageListViewAdapter(this, rows);
    }


    // JsoupListView AsyncTask
    private class JsoupListView extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(VillageList.this);
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
            SplashScreenActivity.showAdmobInterstitial();

        }

        @Override
        public Void doInBackground(Void... params) {

            Document document;
            try {

                // Cleared before connecting, so a failed fetch leaves the list empty and an empty
                // list is shown.
                arraylist.clear();
                // Connect to the Website URL
                document = Jsoup.connect(pageUrl).get();

                // Every ul on the page is scanned, and each anchor inside an li is kept in
                // document order, with no filtering by section.
                Elements lists = document.select("ul");
                int listCount = lists.size();
                for (int cnt = 0; cnt < listCount; cnt++) {

                    // Collect the links of this list
                    Elements collected_items = lists.get(cnt).select("li").select("a");

                    for (int k = 0; k < collected_items.size(); k++) {
                        String title = collected_items.get(k).text();
                        String link = collected_items.get(k).attr("href");

                        GetMyNetworkUser dr = new GetMyNetworkUser();
                        dr.setVillageitem(title);
                        dr.setVillageitemlink(link);
                        // The same link as the other list screens' adapters read it, with the
                        // li's own text (the count of what lies under it) as the total.
                        dr.setReferralCode(title);
                        dr.setMobileNo(link);
                        dr.setFullName(collected_items.get(k).closest("li").ownText());

                        arraylist.add(dr);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread after the fetch, whether it succeeded or not. The progress
            // dialog is dismissed only after the adapter is set.
            adapter = newAdapter(arraylist);


            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // finally, setting the adapter to the RecyclerView!!!!
            recyclerView.setAdapter(adapter);

            // Close the progressdialog
            mProgressDialog.dismiss();
        }
    }
}
