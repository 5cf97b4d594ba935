/*
 * Walks the list screens from the launcher down to a village's page over the local site that
 * launch() starts, checking titles, bound rows and the intent each tap starts, then covers search,
 * the back arrow, a 404 page and a screen destroyed before its page arrives.
 */
package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity;

import static dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.AppLauncher.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The list screens, from the launcher down, over the site stand-in (see AppLauncher). */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void eachRowTapOpensTheNextListDownToTheVillagePage() throws Exception {
        VillageList states = launch();
        // The title is the app's name that the launcher passes as tital; each row is a name, then
        // the count of entries under it that the site prints beside the link.
        assertEquals("Village Map", states.getSupportActionBar().getTitle());
        assertEquals(List.of("Maharashtra 2", "Gujarat 1", "Goa 1"), rows(states));

        Intent districts = tap(states, "Maharashtra");
        assertEquals(DistrictList.class.getName(), districts.getComponent().getClassName());
        // Paths are built level by level, lower-cased with spaces as hyphens, so Maharashtra gives
        // /maharashtra; the tapped row's name becomes the next title.
        assertEquals("/maharashtra", districts.getStringExtra("href"));
        assertEquals("Maharashtra", districts.getStringExtra("tital"));
        VillageList pune = (VillageList) open(districts);
        assertEquals(List.of("Pune 2", "Nashik 1"), rows(pune));

        Intent subDistricts = tap(pune, "Pune");
        assertEquals(SubDistrictList.class.getName(), subDistricts.getComponent().getClassName());
        VillageList haveli = (VillageList) open(subDistricts);
        assertEquals("Pune", haveli.getSupportActionBar().getTitle());
        assertEquals(List.of("Haveli 3", "Mulshi 1"), rows(haveli));

        Intent villages = tap(haveli, "Haveli");
        // Compared as classes, this is the base VillageList itself, not one of its three
        // subclasses.
        assertEquals(VillageList.class, Class.forName(villages.getComponent().getClassName()));
        VillageList lohegaon = (VillageList) open(villages);
        // Villages have nothing under them, so the site prints no count and each row holds the
        // name only.
        assertEquals(List.of("Wagholi", "Lohegaon", "Manjari"), rows(lohegaon));

        Intent page = tap(lohegaon, "Lohegaon");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://villagemap.in/maharashtra/pune/haveli/lohegaon", page.getDataString());
    }

    @Test
    public void searchFiltersRowsByNameIgnoringCaseAndAnEmptyQueryShowsAll() throws Exception {
        VillageList states = launch();
        // RA matches inside Maharashtra and Gujarat though not at their start, and misses Goa; an
        // empty query brings all three back.
        assertSearch(states, "RA", "Maharashtra 2", "Gujarat 1");
        assertSearch(states, "", "Maharashtra 2", "Gujarat 1", "Goa 1");

        VillageList villages = (VillageList) open(new Intent(RuntimeEnvironment.getApplication(), VillageList.class)
                .putExtra("href", "/maharashtra/pune/haveli").putExtra("tital", "Haveli"));
        // Here the filter goes by the village's name: H is in Wagholi and Lohegaon, not Manjari.
        assertSearch(villages, "H", "Wagholi", "Lohegaon");
    }

    @Test
    public void backArrowFinishesTheScreen() throws Exception {
        VillageList districts = (VillageList) open(tap(launch(), "Goa"));
        Toolbar toolbar = districts.findViewById(R.id.toolbarr);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(districts.isFinishing());
    }

    @Test
    public void aPageThatFailsLeavesAnEmptyListAndClosesTheDialog() throws Exception {
        // launch() starts the local site and sets the proxy that this screen's fetch goes through.
        launch();
        VillageList missing = (VillageList) open(new Intent(RuntimeEnvironment.getApplication(), DistrictList.class)
                .putExtra("href", "/atlantis").putExtra("tital", "Atlantis"));
        // The site answers 404 for /atlantis, which matches no entry's path.
        assertEquals(List.of(), rows(missing));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingBeforeThePageLoadsClosesTheDialog() throws Exception {
        launch();
        List<Runnable> fetches = new ArrayList<>();
        // AsyncTask work is held in fetches instead of run, so the screen is torn down before its
        // page loads.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        ActivityController<DistrictList> goa = Robolectric.buildActivity(DistrictList.class,
                new Intent().putExtra("href", "/goa").putExtra("tital", "Goa")).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        goa.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Running the held fetch after destroy must not fail, and it still fills the list with
        // Goa's one district.
        fetches.forEach(Runnable::run);
        waitFor(() -> goa.get().recyclerView.getAdapter() != null);
        assertEquals(List.of("North Goa 1"), rows(goa.get()));
    }

    /** Types the query into the toolbar's search and waits for the rows that it should leave. */
    static void assertSearch(VillageList screen, String query, String... expected) throws Exception {
        Toolbar toolbar = screen.findViewById(R.id.toolbarr);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        // waitFor returns quietly after five seconds, so the assert after it is what reports rows
        // that never settle.
        waitFor(() -> rows(screen).equals(List.of(expected)));
        assertEquals(List.of(expected), rows(screen));
    }
}
