package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity.VillageList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import villagemap.SiteStandIn;

/**
 * The start: plays the host for the app under Robolectric, with the site stand-in from stubs/.
 * It launches the manifest's launcher activity, follows the screen that it opens and prints it
 * (title, then a line a row); -Dtap=Name/Name/... taps those rows in turn, printing each screen,
 * or the page address that a village's tap opens. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        VillageList screen = launch();
        print(screen);
        for (String name : System.getProperty("tap", "").split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            Intent next = tap(screen, name);
            if (next.getComponent() == null) {
                System.out.println(next.getAction() + " " + next.getData());
                return;
            }
            screen = (VillageList) open(next);
            print(screen);
        }
    }

    static void print(VillageList screen) {
        System.out.println(screen.getSupportActionBar().getTitle());
        for (String row : rows(screen)) {
            System.out.println("  " + row);
        }
    }

    /** Starts the site stand-in and the manifest's launcher, and opens the screen it starts. */
    public static VillageList launch() throws Exception {
        SiteStandIn.start();
        Activity launcher = open(launchIntent());
        return (VillageList) open(shadowOf(launcher).getNextStartedActivity());
    }

    /** The intent that starts the manifest's launcher activity. */
    public static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the intent's activity; a list screen is waited for until its list is shown. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        if (activity instanceof VillageList) {
            waitFor(() -> ((VillageList) activity).recyclerView.getAdapter() != null);
        }
        return activity;
    }

    /** Runs the main looper until done holds, for five seconds at the most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each row as its adapter binds it: its texts, joined by a space. */
    public static List<String> rows(VillageList screen) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" ", texts(row(screen, i).itemView, new ArrayList<>())));
        }
        return rows;
    }

    /** Taps the row whose name is given, and returns the intent that the tap starts. */
    public static Intent tap(VillageList screen, String name) {
        for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(screen, i);
            if (texts(row.itemView, new ArrayList<>()).get(0).equals(name)) {
                row.itemView.performClick();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new IllegalArgumentException("no row " + name);
    }

    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(VillageList screen, int position) {
        RecyclerView list = screen.recyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
