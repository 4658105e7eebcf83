/*
 * Pages through news items handed over in the launching intent. The activity reads headline and
 * url arrays, a start index and a toolbar title from the extras. A ViewPager backed by the inner
 * adapter then builds one AroDetailnews_Fragment per url and passes each fragment the shared
 * arrays plus its own index. A banner ad is also requested, with a bounded retry on failure.
 */
package digitalread18.news.prajavani18;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AroDEtailnews_activity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    String headlines[];
    String urls[];
    String toolbar_title;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arodetail_news_layout);
        Toolbar toolbar = findViewById(R.id.toolbars);
        setSupportActionBar(toolbar);
        // setStatusBarColor exists only from API 21. The translucent flag is cleared and the
        // bar-background flag added so that the colour actually shows.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Not null here, because the toolbar was just installed as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assumes the caller always supplies extras, since a null bundle would throw on the next
        // line.
        Bundle bundle = getIntent().getExtras();

        headlines = bundle.getStringArray("headline");
        int position = bundle.getInt("position");
        urls = bundle.getStringArray("url");
        toolbar_title = bundle.getString("Toolbar");

        // Create the adapter that will return a fragment for each news item.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.containers);

        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The index comes from the caller and points into the same urls array that sets the page
        // count.
        mViewPager.setCurrentItem(position);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        adView = findViewById(R.id.arodetailnews_ad);

        loadBannerad();
        // Each listener keeps its own counter, compared before decrementing. Values 3, 2 and 1
        // each trigger a reload, while 0 stops the retries.
        adView.setAdListener(new AdListener() {
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure starts another request at once, at most three times.
                if (retries-- > 0) loadBannerad();
            }
        });

    }

    private void loadBannerad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private InterstitialAd mInterstitialAd;

    /**
     * The retry calls loadInterstitial, which loads whatever mInterstitialAd holds. Retries only
     * reach this ad once the returned object is stored in that field.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("");
        interstitialAd.setAdListener(new AdListener() {
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retries-- > 0) loadInterstitial();
            }

        });

        return interstitialAd;
    }
    private void loadInterstitial(){

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            final Fragment pagerFragment = new AroDetailnews_Fragment();
            final Bundle bundle = new Bundle();

            bundle.putStringArray("headline", headlines);
            bundle.putStringArray("url", urls);
            bundle.putString("Toolbar", toolbar_title);
            bundle.putInt("posi", position);
            pagerFragment.setArguments(bundle);
            return pagerFragment;
        }

        @Override
        public int getCount() {

            // The page count depends only on urls, so that array must be non-null.
            return urls.length;
        }
    }
}
