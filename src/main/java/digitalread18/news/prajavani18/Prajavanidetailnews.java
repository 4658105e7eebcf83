/*
 * Shows a swipeable pager of news detail pages, one DetailnewsFragment per entry of the url array
 * passed in the launching intent, opened at the given position. The intent's headline, url and
 * Toolbar extras are kept in fields, and the inner adapter copies them into each page's arguments,
 * so the page count follows the url array. A banner is added to its layout slot once it has
 * loaded. An interstitial is loaded only for certain start positions, and when one is ready, back
 * or up navigation shows it first and goes back only after it is closed.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Prajavanidetailnews extends AppCompatActivity {

    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    LinearLayout adLayout;

    AdView adView;
    String[] headlines, urls;
    String toolbar_title;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prajavanidetailnews);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The status bar colour can only be set from Lollipop on, so older devices keep their
        // default bar. The translucent flag is cleared and the bar-background flag added so that
        // the colour takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry extras, because the bundle is used without a check. The
        // position extra selects the first page shown.
        Bundle bundle = getIntent().getExtras();

        headlines = bundle.getStringArray("headline");
        int position = bundle.getInt("position");
        urls = bundle.getStringArray("url");
        toolbar_title = bundle.getString("Toolbar");


        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        // The adapter must be set before setCurrentItem, or there are no pages to move to.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(position);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        adLayout = findViewById(R.id.detailnews_ad);


        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        loadBannerad();
        adView.setAdListener(new AdListener() {
            int retries = 3;

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is put into its slot only after it has first loaded; a refresh finds
                // it there already.
                if (adView.getParent() == null) adLayout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed banner load is retried at once with a new request, at most three times.
                if (retries-- > 0) loadBannerad();
            }
        });

        mInterstitialAd = newInterstitialAd();

        // The interstitial is loaded only for start positions 1, 4, 7 and so on. For example,
        // position 4 gives (4 - 1) % 3 == 0, so it loads, while positions 0, 2 and 3 do not.
        if (position > 0 && (position - 1) % 3 == 0)
            loadInterstitial();
    }

    private void loadBannerad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // If no interstitial has finished loading, including when none was requested, back
        // navigation happens at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // This replaces the load-retry listener, so the real back step runs only when the user
            // closes the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The qualified super call skips this override, so closing the ad does not try
                    // to show it again.
                    Prajavanidetailnews.super.onBackPressed();
                }
            });
        } else
            super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The slide animation is applied on every resume, not only when the activity is first
        // opened.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The ad is returned unloaded, and onCreate decides whether to load it.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // Each failed load starts a new load, at most three times.
        interstitialAd.setAdListener(new AdListener() {
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int i) {
                // loadInterstitial reloads the mInterstitialAd field, which holds this same ad
                // once onCreate has assigned it.
                if (retries-- > 0) loadInterstitial();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment obj = new DetailnewsFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArray("headline", headlines);
            bundle.putStringArray("url", urls);
            bundle.putString("Toolbar", toolbar_title);
            // "posi" is this page's own index.
            bundle.putInt("posi", position);
            obj.setArguments(bundle);
            return obj;
        }

        @Override
        public int getCount() {
            // The page count comes from urls alone, so the headlines array is assumed to be at
            // least as long.
            return urls.length;
        }
    }

}
