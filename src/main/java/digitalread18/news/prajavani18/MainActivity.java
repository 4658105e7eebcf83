/*
 * Builds the home screen: a toolbar, a navigation drawer, a banner ad and a fragment placed in the
 * pager container, and it starts the Mobile Ads and Flurry SDKs when the activity is created. Each
 * drawer item launches the same section activity with a bundle holding a page address under
 * "ananda_urls" and a display title under "name". The two options-menu items open a settings
 * screen and a privacy-policy screen. onCreate and onResume share the From_splash flag, so an
 * instance's first resume slides up and later ones slide in from the right. finish and the drawer
 * handler apply their own slide animations, and Back closes an open drawer before it leaves the
 * screen.
 */
package digitalread18.news.prajavani18;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Implementing the drawer listener lets the activity pass itself to
 * setNavigationItemSelectedListener in onCreate, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Set from the layout in onCreate before the first loadbannerad call. loadbannerad
     * dereferences it, so it must be assigned before any load is requested.
     */
    AdView adView;
    /**
     * Holds 0 until the first onResume of an instance, then 1. onCreate resets it to 0, so a
     * recreated activity plays the slide-up transition again on its first resume.
     */
    int From_splash=0;
    private FlurryAdInterstitial mFlurryAdInterstitial = null;
    /**
     * The order matters: the toolbar must become the action bar before the menu and the drawer
     * toggle are wired to it. The ad SDK is initialized before the banner's first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets the items added in
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(toolbar);
        // This is redundant with the field initializer for a fresh object, but it states that
        // every created instance begins in the first-resume state.
        From_splash=0;
        // commit() only schedules the transaction, so the fragment is attached after onCreate
        // returns, not at this line. A recreated activity gets its fragment back from the saved
        // state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.pager, new Fragment_Prajvani(), "null").commit();
        // Initializes the Mobile Ads SDK with the application id string before the banner request
        // issued a few lines below.
        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER");
        // Starts the Flurry analytics agent for this context, with its logging switched on, using
        // the key string passed to build.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "FLURRY_API_KEY_PLACEHOLDER");
        // findViewById returns null when the id is missing from activity_main, and loadbannerad
        // would then throw a NullPointerException.
        adView = findViewById(R.id.adananda);
        // The first request goes out before the listener is attached. The listener is set during
        // this same onCreate call on the main thread, so it is in place for the failure callbacks
        // that follow.
        loadbannerad();
        adView.setAdListener(new AdListener() {
            // The counter belongs to this one listener object, so it counts failures across all
            // reloads of this banner in this activity instance. Traced with the post-decrement:
            // failures see 3, 2 and 1, and each reloads. The fourth failure sees 0, does not
            // reload, and leaves the counter at -1.
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load sends a new request straight away, at most three times; then the
                // banner stays empty.
                if (retries-- > 0) loadbannerad();
            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button and uses the two string
        // resources as the accessibility descriptions for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener lets it update its icon as the drawer slides
        // open or shut.
        drawer.addDrawerListener(toggle);
        // Brings the toggle's icon in line with the drawer's current open or closed state, which
        // matters when the activity is restored with the drawer already open.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Without this registration, taps on drawer items would do nothing, because
        // onNavigationItemSelected would never be called.
        navigationView.setNavigationItemSelectedListener(this);

    }
    /**
     * Builds a new default request on each call and hands it to the banner. It is called once from
     * onCreate and again from the failure callback, up to the listener's limit.
     */
    private void loadbannerad() {
          AdRequest adRequest=new AdRequest.Builder().build();
          adView.loadAd(adRequest);
    }
    /**
     * Chooses which animation pair to pass to overridePendingTransition each time the screen comes
     * to the front. For example, on launch From_splash is 0, so the screen slides up and the flag
     * becomes 1. On returning from Settings the flag is already 1, so the screen slides from the
     * right.
     */
    protected void onResume(){
        super.onResume();
        if(From_splash==0){
            overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
            From_splash=1;
        }else{
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        }

    }
    /**
     * The animation is set after super.finish(), so the slide-down pair applies to the closing
     * transition of this activity whenever finish is called.
     */
    public void finish(){
        super.finish();
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up on each press instead of being kept in a field, which gives the
        // same view that onCreate configured.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the drawer is open, Back only closes it. Only when the drawer is already closed
        // does the default handling run and leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are added in code rather than from a menu resource, with the literal ids 0 and
        // 1. onOptionsItemSelected compares those same literals, so the two places must stay in
        // step.
        menu.add(0,0,0,"Settings");
        menu.add(0,1,1,"Privacy Policy");
        // Returning true is what makes the menu shown. Returning false would hide both items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Id 0 returns true straight after starting Settings, which marks the selection as
        // handled.
        if(id==0){
            Intent intent=new Intent(this,Settings.class);
            startActivity(intent);
            return true;
        }else if(id==1){
            Intent intent=new Intent(this,Privacy_Policy.class);
            startActivity(intent);
        }

        // Any id other than 0 or 1 goes straight to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each block compares the tapped id with one drawer resource id, builds a bundle with a page
     * address and a title, and starts the section activity. Generated resource ids are unique, so
     * at most one of these independent if statements matches. An id that matches none starts
     * nothing, but the transition, the drawer close and the true result still happen.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The mapping from id to address is written out block by block, not derived from the id's
        // name. Adding a drawer item means adding its own block here.
        if(id==R.id.state){
            // A new bundle is built in each block. The receiving activity gets its values through
            // the intent's extras under the keys "ananda_urls" and "name".
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/national");
            // The title is a Unicode-escaped string that is passed to the next screen unchanged as
            // its display name.
            bundle.putString("name","\u0cb0\u0cbe\u0c9c\u0ccd\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.country){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/national");
            bundle.putString("name","\u0cb0\u0cbe\u0cb7\u0ccd\u0c9f\u0ccd\u0cb0\u0cc0\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);}
        // Every block follows the same four steps: fill a bundle, create an intent for the section
        // activity, attach the bundle, and start it.
        if(id==R.id.international){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/international");
            bundle.putString("name","\u0cb5\u0cbf\u0ca6\u0cc7\u0cb6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);}
        if(id==R.id.goodnews){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/goodnews");
            bundle.putString("name","\u0c92\u0cb3\u0ccd\u0cb3\u0cc7\u0cb8\u0cc1\u0ca6\u0ccd\u0ca6\u0cbf ");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The block is entered only on an exact match with its resource id, and each block's title
        // string is independent of the others.
        if(id==R.id.cricket){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/cricket");
            bundle.putString("name","\u0ccd\u0cb0\u0cbf\u0c95\u0cc6\u0c9f\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.tennis){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/tennis");
            bundle.putString("name","\u0c9f\u0cc6\u0ca8\u0ccd\u0ca8\u0cbf\u0cb8\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.football){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/football");
            bundle.putString("name","\u0cab\u0cc1\u0c9f\u0ccd\u0cac\u0cbe\u0cb2\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The address paths use hyphens where the resource ids use underscores, as in sports_extra
        // and sports-extra. The two names are paired by hand.
        if(id==R.id.sports_extra){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/sports-extra");
            bundle.putString("name","\u0c87\u0ca4\u0cb0 \u0c86\u0c9f");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.commercial_news){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/commerce-news");
            bundle.putString("name","\u0cbe\u0ca3\u0cbf\u0c9c\u0ccd\u0caf \u0cb8\u0cc1\u0ca6\u0ccd\u0ca6\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.stock_market){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/stockmarket");
            bundle.putString("name","\u0cb7\u0cc7\u0cb0\u0cc1 \u0cae\u0cbe\u0cb0\u0cc1\u0c95\u0c9f\u0ccd\u0c9f\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.startup){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/startup");
            bundle.putString("name","\u0ca8\u0cb5\u0ccb\u0ca6\u0ccd\u0caf\u0cae");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // startActivity returns at once. The launch happens after this handler finishes, so the
        // code below still runs for the current screen.
        if(id==R.id.cinema){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/cinema");
            bundle.putString("name","\u0cb8\u0cbf\u0ca8\u0cbf\u0cae\u0cbe");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.theater){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/theater");
            bundle.putString("name","\u0cb0\u0c82\u0c97\u0cad\u0cc2\u0cae\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.tv){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/tv");
            bundle.putString("name","\u0c9f\u0cbf\u0cb5\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.other_entertainment){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/other-entertainment");
            bundle.putString("name","\u0c87\u0ca4\u0cb0\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.editorial){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/editorial");
            bundle.putString("name","\u0cb8\u0c82\u0caa\u0cbe\u0ca6\u0c95\u0cc0\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.opinion){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/opinion");
            bundle.putString("name","\u0cb8\u0c82\u0c97\u0ca4");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.readers_letter){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/readers-letter");
            bundle.putString("name","\u0cb5\u0cbe\u0c9a\u0c95\u0cb0\u0cb5\u0cbe\u0ca3\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The id names and the path names are paired by hand and do not always match word for
        // word.
        if(id==R.id.market_analysis){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/market-analysis");
            bundle.putString("name","\u0cb5\u0cbf\u0cb6\u0ccd\u0cb2\u0cc7\u0cb7\u0ca3\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.discussion){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/discussion");
            bundle.putString("name","\u0c9a\u0cb0\u0ccd\u0c9a\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.interview) {
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/interview");
            bundle.putString("name","\u0cb8\u0c82\u0ca6\u0cb0\u0ccd\u0cb6\u0ca8");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // This item's id and its address path have different names, which shows that the pairing
        // is fixed by this table alone.
        if(id==R.id.article_illustration){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/article-features");
            bundle.putString("name","\u0cb2\u0cc7\u0c96\u0ca8 / \u0ca8\u0cc1\u0ca1\u0cbf\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        if(id==R.id.poetry){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/poetry");
            bundle.putString("name","\u0c95\u0cb5\u0cbf\u0ca4\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.book_review){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/book-review");
            bundle.putString("name","\u0caa\u0cc1\u0cb8\u0ccd\u0ca4\u0c95 \u0cb5\u0cbf\u0cae\u0cb0\u0ccd\u0cb6\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.short_story){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/short-story");
            bundle.putString("name","\u0c95\u0ca5\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.music){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/music");
            bundle.putString("name","\u0cb8\u0c82\u0c97\u0cc0\u0ca4");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.dance){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/dance");
            bundle.putString("name","\u0ca8\u0cc3\u0ca4\u0ccd\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.art){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/art");
            bundle.putString("name","\u0c95\u0cb2\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.farming){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/farming");
            bundle.putString("name","\u0cac\u0cc7\u0cb8\u0cbe\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.technology_agriculture){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/technology-agriculture");
            bundle.putString("name","\u0c95\u0cc3\u0cb7\u0cbf \u0ca4\u0c82\u0ca4\u0ccd\u0cb0\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.animal_husbandary){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/animal-husbandry");
            bundle.putString("name","\u0caa\u0cb6\u0cc1\u0cb8\u0c82\u0c97\u0ccb\u0caa\u0ca8\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.technology_news){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/technology-news");
            bundle.putString("name","\u0ca4\u0c82\u0ca4\u0ccd\u0cb0\u0c9c\u0ccd\u0c9e\u0cbe\u0ca8 \u0cb8\u0cc1\u0ca6\u0ccd\u0ca6\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.gadget_news){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/gadget-news");
            bundle.putString("name","\u0c97\u0ccd\u0caf\u0cbe\u0c9c\u0cc6\u0c9f\u0ccd \u0cb8\u0cc1\u0ca6\u0ccd\u0ca6\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.social_media){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/social-media");
            bundle.putString("name","\u0cb8\u0cbe\u0cae\u0cbe\u0c9c\u0cbf\u0c95 \u0cae\u0cbe\u0ca7\u0ccd\u0caf\u0cae");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.viral){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/viral");
            bundle.putString("name","\u0cb5\u0cc8\u0cb0\u0cb2\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.science){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/science");
            bundle.putString("name","\u0cb5\u0cc8\u0cb0\u0cb2\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // The resource id is used exactly as it is declared, so the comparison depends on that
        // spelling and not on the spelling of the address path.
        if(id==R.id.new_vechile){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/new-vehicle");
            bundle.putString("name","\u0cb9\u0cca\u0cb8\u0ca4\u0cc1");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.test_drive){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/test-drive");
            bundle.putString("name","\u0c9f\u0cc6\u0cb8\u0ccd\u0c9f\u0ccd \u0ca1\u0ccd\u0cb0\u0cc8\u0cb5\u0ccd");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.vechile_world){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/vehicle-world");
            bundle.putString("name","\u0cb5\u0cbe\u0cb9\u0ca8 \u0cb2\u0ccb\u0c95");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if(id==R.id.recipe){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/recipe");
            bundle.putString("name","\u0cb0\u0cc6\u0cb8\u0cbf\u0caa\u0cbf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.other_food){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/other-food");
            bundle.putString("name","\u0c87\u0ca4\u0cb0\u0cc60");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.animal_world){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/animal-world");
            bundle.putString("name","\u0cb5\u0ca8\u0ccd\u0caf\u0cb2\u0ccb\u0c95");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.climate){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/climate");
            bundle.putString("name","\u0cb9\u0cb5\u0cbe\u0cae\u0cbe\u0ca8");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.pollution){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/pollution");
            bundle.putString("name","\u0cae\u0cbe\u0cb2\u0cbf\u0ca8\u0ccd\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.conservation){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/conservation");
            bundle.putString("name","\u0cb8\u0c82\u0cb0\u0c95\u0ccd\u0cb7\u0ca3\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.education){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/education");
            bundle.putString("name","\u0cb6\u0cbf\u0c95\u0ccd\u0cb7\u0ca3");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.carrer){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/career");
            bundle.putString("name","\u0c89\u0ca6\u0ccd\u0caf\u0ccb\u0c97");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.health){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/health");
            bundle.putString("name","\u0c86\u0cb0\u0ccb\u0c97\u0ccd\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.beauty){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/beauty");
            bundle.putString("name","\u0ccc\u0c82\u0ca6\u0cb0\u0ccd\u0caf");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.women){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/women");
            bundle.putString("name","\u0cae\u0cb9\u0cbf\u0cb3\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.travel){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/travel");
            bundle.putString("name","\u0caa\u0ccd\u0cb0\u0cb5\u0cbe\u0cb8");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }  if(id==R.id.trekking){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/trekking");
            bundle.putString("name","\u0c9a\u0cbe\u0cb0\u0ca3");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // This is the last block checked. Any new item added after it must still come before the
        // shared steps below.
        if(id==R.id.district){
            Bundle bundle=new Bundle();
            bundle.putString("ananda_urls","https://www.prajavani.net/district");
            bundle.putString("name","\u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6");
            Intent intent =new Intent(this,Prajavani_activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }



        // Because this call comes after any startActivity above, the left-slide pair overrides the
        // launch transition of the section screen just started.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed after every tap, including a tap that matched no block, so the home
        // screen is uncovered when the user comes back to it.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells the navigation view that the tap was handled, so the item is shown
        // as selected.
        return true;
    }
}
