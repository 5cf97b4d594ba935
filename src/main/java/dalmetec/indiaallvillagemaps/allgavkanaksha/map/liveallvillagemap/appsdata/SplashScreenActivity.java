package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.appsdata;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.R;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity.MainActivity;

/**
 * The launcher: starts loading the interstitial ad, opens the state list and finishes.
 */
public class SplashScreenActivity extends AppCompatActivity {

    static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The state list is the list screen over the site's home page, titled with the app's name.
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("href", "/");
        i.putExtra("tital", getString(R.string.app_name));
        startActivity(i);
        finish();
    }

    /** Shows the interstitial when one is loaded. */
    public static void showAdmobInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
