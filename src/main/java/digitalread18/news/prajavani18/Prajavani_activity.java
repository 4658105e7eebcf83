/*
 * Shows a list of news cards scraped from the page whose address arrives in the "ananda_urls"
 * extra, and opens a detail screen for a tapped card. The Ananda task fetches and parses the page
 * off the main thread and merges the main cards with the trending cards. It pads the arrays with
 * marker rows at list positions 6 and 18, caches them under keys built from the page address, and
 * binds them to the list. Without a network, the same cached arrays feed the list. Both click
 * handlers map a list row back to an article index, and the first tap after an interstitial has
 * loaded shows the ad before navigating.
 */
package digitalread18.news.prajavani18;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Prajavani_activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    ListView listView;
    String titles;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    SwipeRefreshLayout refreshLayout;
    String url_string;
    /**
     * asyncTask runs the first load started in onCreate, and task holds the latest swipe-refresh
     * load.
     */
    AsyncTask asyncTask;
    AsyncTask task;
    CacheManager cacheManager;
    Document document;
    /**
     * Cache key suffixes, each appended to url_string so every source page gets its own entries.
     * The *_array keys hold the padded arrays that drive the list, and the pure keys hold the
     * unpadded arrays passed to the detail screen.
     */
    private final String text_array = "Ananda" + "text_array";
    private final String url_array = "Ananda" + "url_array";
    private final String img_array = "Ananda" + "img_array";
    private final String headlinekey="headline";
    private final String urlkey="url";
    private final String text_pure_array="Ananda" + "text_Pure_Array";
    private final String url_pure_array="Ananda" + "url_Pure_Array";
    Activity activity;
    ProgressBar progressBar;
    AdView adView;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays 0 until an interstitial has been shown in this activity. Once it is 1, taps navigate
     * without trying to show another ad.
     */
    int ads=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prajavani_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // The launching intent must carry the "name" extra, used as the toolbar title, and the
        // "ananda_urls" extra. url_string is both the fetch address and the prefix of every cache
        // key.
        Bundle bundle = getIntent().getExtras();
        titles = bundle.getString("name");
        getSupportActionBar().setTitle(titles);
        url_string = bundle.getString("ananda_urls");

        // Cached lists live in a subdirectory of the app cache dir. If the DiskCache cannot be
        // opened, the exception is only printed and cacheManager stays null.
        String dirPath = getCacheDir().getPath();
        File cachedirectory = new File(dirPath + File.separator + "1.0.15");
        try {
            cacheManager = CacheManager.getInstance(new DiskCache(cachedirectory, 16, 10 * 1024 * 1024));
        } catch (IOException e) {
            e.printStackTrace();
        }

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network state is read only here. It decides between a live fetch and the cached
        // lists and is not checked again.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        refreshLayout = findViewById(R.id.ananda_layout);
        refreshLayout.setOnRefreshListener(this);
        progressBar=findViewById(R.id.p3);
        listView = findViewById(R.id.listView3);
        activity = this;
        asyncTask = new Ananda();
        // A Gson TypeToken for String[], passed to every cacheManager.get so that cached entries
        // are read back as string arrays.
        final Type type = new TypeToken<String[]>(){}.getType();
        //AdView
        adView=findViewById(R.id.activity_uttarrbanga_ad);
        loadBannerad();
        // A failed banner load triggers another request, at most three times.
        adView.setAdListener(new AdListener(){
            int retries = 3;
            public void onAdFailedToLoad(int errorcode){
                if (retries-- > 0) loadBannerad();
            }
        });
        //intersitialad
        mInterstitialAd=newInterstitialAd();
        // mInterstitialAd must already be assigned at this point, because loadInterstitial loads
        // into that field.
        loadInterstitial();
        // With a network, the Ananda task fetches the page and its onPostExecute caches and binds
        // the results. Offline, only the cached text array is checked for presence before the
        // image and category arrays are read for the list.
        if (networkInfo != null && networkInfo.isAvailable()) {
            asyncTask.execute();
        } else {
            if (cacheManager.get(url_string + text_array, String[].class, type) != null) {
                CustomAdapter1 listadapter=new CustomAdapter1(activity, cacheManager.get(url_string + text_array, String[].class, type), cacheManager.get(url_string + img_array, String[].class, type),cacheManager.get(url_string+"cata",String[].class,type));
                listView.setAdapter(listadapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                        // Rows 6 and 18 hold ad markers and open nothing. Every other row maps to
                        // the unpadded index by subtracting the markers above it: row 4 opens
                        // article 4, row 10 opens article 9, and row 20 opens article 18.
                        int position=0;
                        if(positions==6){
                            view.setClickable(true);
                        }else if(positions==18) {
                            view.setClickable(true);
                        }else{
                            if(positions<6){
                            position=positions;
                            }else if(positions>6 && positions<18){
                            position=positions-1;
                            }else{
                            position=positions-2;
                            }
                            Bundle b = new Bundle();
                            // The detail screen receives the unpadded url and headline arrays, so
                            // position indexes them directly.
                            b.putStringArray("url", cacheManager.get(url_string+url_pure_array, String[].class, type));
                            b.putStringArray("headline", cacheManager.get(url_string+text_pure_array, String[].class, type));
                            b.putInt("position", position);
                            b.putString("Toolbar", titles);
                            final Intent intent = new Intent(activity, Prajavanidetailnews.class);
                            intent.putExtras(b);
                            // On the first tap with a loaded interstitial, the ad is shown and the
                            // detail screen starts only from onAdClosed. This listener replaces
                            // the retry listener set in newInterstitialAd. If no ad has loaded
                            // yet, navigation happens at once and ads stays 0, so a later tap can
                            // still show one.
                            if (ads == 0) {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    ads = 1;
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    });
                                } else {
                                    ads = 0;
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            } else {
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        }
                    }
                });
            }else {
                Toast.makeText(getBaseContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        }
    }private void loadBannerad(){
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Builds the interstitial with its ad unit id and a listener that reloads it after a failed
     * load, at most three times per listener. The click handlers later replace this listener with
     * one that navigates when the ad closes.
     */
    private InterstitialAd newInterstitialAd(){
        InterstitialAd interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener(){
            int retries = 3;
            public void onAdFailedToLoad(int errorCode){
                if (retries-- > 0) loadInterstitial();
            }
        });
        return interstitialAd;
    }
    /**
     * Requests a new interstitial into mInterstitialAd, which must already be assigned.
     */
    private void loadInterstitial(){
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onDestroy() {
        // Cancels whichever fetch may be running. The task field is set only by onRefresh, so it
        // is used only while a refresh is in progress, when the first load may still run too.
        if (refreshLayout.isRefreshing()) {
            task.cancel(true);
            asyncTask.cancel(true);
        } else {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays the right-slide transition when the activity comes back into view, the counterpart
        // of the left slide used when opening detail news.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onRefresh() {
        // Each refresh needs a new Ananda because an AsyncTask instance can be executed only once.
        // task keeps the instance so that onDestroy can cancel it.
        task = new Ananda();
        task.execute();
        Toast.makeText(getBaseContext(), "Refreshing", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the page in doInBackground and binds the results in onPostExecute. The index fields
     * are write cursors into the arrays; they start at 0 on each new instance and are not reset
     * inside doInBackground.
     */
    public class Ananda extends AsyncTask {
        URL url;
        String[] urls;
        String[] texts;
        String[] imgs;
        String[] catas;
        String[] catas_withad;
        String[] urlswith_ad;
        String[] textswith_ad;
        String[] imgswith_ad;
        int urlIndex = 0;
        int titleIndex = 0;
        int imageIndex = 0;
        int trendingImageIndex=0;
        int trendingUrlIndex=0;
        int trendingTitleIndex=0;
        int cardCategoryIndex=0;
        int categoryIndex=0;
        int urlAdIndex=0;
        int textAdIndex=0;
        int imageAdIndex=0;
        int categoryAdIndex=0;


        @Override
        protected void onPreExecute() {
            // Only a non-swipe load shows the progress bar, since a swipe refresh already shows
            // the layout's spinner. onPostExecute hides whichever indicator is active.
            if(!refreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {

            try {
                // If url_string is malformed, the exception is printed and url stays null for the
                // parse below.
                url = new URL(url_string);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                // Fetch and parse the page with a 90-second timeout. A failed fetch leaves document
                // null, not the page of an earlier load.
                document = null;
                document = Jsoup.parse(url, 90000);
                // Each main card yields a link, a title taken from the image's title attribute, a
                // fixed category label and an image URL. All four arrays are sized to the card
                // count, so the cursors stay in bounds.
                Elements articels=document.getElementsByClass("pj-global-card__image-wrapper");
                //creating array of the the size that is required for base catagory of prajavani
                urls = new String[articels.size()];
                texts = new String[articels.size()];
                imgs = new String[articels.size()];
                catas = new String[articels.size()];
                //now storing data in or array
                for (Element element : articels) {
                    //url
                    urls[urlIndex++] = element.select("a").attr("href");
                    //text
                    texts[titleIndex++] = element.select("img").attr("title");
                    //category
                    catas[cardCategoryIndex++] = "ಉನ್ನತ ಸುದ್ದಿ";
                    //image
                    if(imageIndex==0){
                        // The first card's image path has its historysmall style segment removed,
                        // and every later card swaps that segment for newpv_big_thumb. Both prefix
                        // the src attribute with the site origin.
                        imgs[imageIndex++] = "https://www.prajavani.net"+element.select("img").attr("src").replace("/styles/historysmall/public","");
                    } else{
                        imgs[imageIndex++] = "https://www.prajavani.net"+element.select("img").attr("src").replace("/styles/historysmall/public","/styles/newpv_big_thumb/public");
                    }
                }
                // Trending cards fill three parallel arrays the same way, with their trending
                // style segment swapped for newpv_big_thumb.
                Elements trendingarticles = document.getElementsByClass("pj-top-trending__img-wrapper");
                //creating array of that of trendling tag size
                String[] trendingurls=new String[trendingarticles.size()];
                String[] trendingtitles=new String[trendingarticles.size()];
                String[] trendingimages=new String[trendingarticles.size()];
                //storing trending data inside array
                for(Element element1:trendingarticles){
                    //url
                    trendingurls[trendingUrlIndex++] = element1.select("a").attr("href");
                    //text
                    trendingtitles[trendingTitleIndex++] = element1.select("img").attr("title");
                    //image
                    trendingimages[trendingImageIndex++] = "https://www.prajavani.net"+element1.select("img").attr("src").replace("/styles/trending/public","/styles/newpv_big_thumb/public");
                }
                // Category labels come from the text of every pj-category element and are appended
                // after the fixed labels of the main cards.
                Elements categoryElements=document.getElementsByClass("pj-category");
                String[] categories=new String[categoryElements.size()];
                for(Element element2:categoryElements){
                    categories[categoryIndex++] = element2.text();
                }
                // The merged url, text and image arrays list the main cards first and the trending
                // entries after them, so index i refers to the same article in each of the three.
                List<String> list=new ArrayList<String>(Arrays.asList(urls));
                list.addAll(Arrays.asList(trendingurls));
                urls = list.toArray(new String[0]);

                List<String> list1=new ArrayList<String>(Arrays.asList(texts));
                list1.addAll(Arrays.asList(trendingtitles));
                texts = list1.toArray(new String[0]);

                List<String> list2=new ArrayList<String>(Arrays.asList(imgs));
                list2.addAll(Arrays.asList(trendingimages));
                imgs = list2.toArray(new String[0]);

                List<String> list3=new ArrayList<String>(Arrays.asList(catas));
                list3.addAll(Arrays.asList(categories));
                catas = list3.toArray(new String[0]);
                //+2 is for add the AD
                urlswith_ad=new String[urls.length+2];
                // Each padded array has two extra slots for the "null" text markers at rows 6 and
                // 18, which are distinct from Java null. With 20 urls, urls[0..5] go to 0..5, a
                // marker to 6, urls[6..16] to 7..17, a marker to 18, and urls[17..19] to 19..21,
                // filling all 22 slots. With fewer than 18 entries the second marker is never
                // written and the last slot stays Java null. With 6 or fewer entries, neither
                // marker is written.
                textswith_ad =new String[texts.length+2];
                imgswith_ad=new String[imgs.length+2];
                catas_withad=new String[catas.length+2];
                // reserving positions 6 and 18 for ads
                for(String url:urls){
                    if(urlAdIndex==6||urlAdIndex==18){
                        urlswith_ad[urlAdIndex++]="null";
                    }urlswith_ad[urlAdIndex++]=url;
                }
                for(String text:texts){
                    if(textAdIndex==6||textAdIndex==18){
                        textswith_ad[textAdIndex++]="null";
                    }textswith_ad[textAdIndex++]=text;
                }
                for(String img:imgs){
                    if(imageAdIndex==6||imageAdIndex==18){
                        imgswith_ad[imageAdIndex++]="null";
                    }imgswith_ad[imageAdIndex++]=img;
                }
                for(String cata: catas){
                    if(categoryAdIndex==6||categoryAdIndex==18){
                        catas_withad[categoryAdIndex++]="null";
                    }catas_withad[categoryAdIndex++]=cata;
                }

            } catch (IOException e) {
                // An I/O failure is printed and leaves document null, which onPostExecute treats
                // as a failed load.
                e.printStackTrace();
            }
            // The result is ignored, because onPostExecute decides success by checking document.
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            if(refreshLayout.isRefreshing()){
                refreshLayout.setRefreshing(false);
            }else{
                progressBar.setVisibility(View.GONE);
            }
            // A parsed page overwrites this page's cached arrays, so the offline path in onCreate
            // later shows the latest successful load. The list is bound to the padded arrays,
            // while clicks pass the unpadded ones.
            if (document != null) {
                cacheManager.put(url_string + text_array, textswith_ad);
                cacheManager.put(url_string + url_array, urlswith_ad);
                cacheManager.put(url_string + img_array, imgswith_ad);
                cacheManager.put(url_string + "cata", catas_withad);
                cacheManager.put(url_string + text_pure_array, texts);
                cacheManager.put(url_string + url_pure_array, urls);
                CustomAdapter1 listadapter = new CustomAdapter1(activity, textswith_ad, imgswith_ad, catas_withad);
                listView.setAdapter(listadapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                        // Uses the same mapping as the offline handler: rows 6 and 18 are markers,
                        // rows 7 to 17 shift back by one, and rows after 18 by two, so row 12
                        // opens urls[11].
                        int position=0;
                        if(positions==6){
                            view.setClickable(true);
                        }else if(positions==18) {
                            view.setClickable(true);
                        }else{
                            if(positions<6){
                                position=positions;
                            }else if(positions>6 && positions<18){
                                position=positions-1;
                            }else{
                                position=positions-2;
                            }
                            //go for detail news
                            Bundle b = new Bundle();
                            b.putStringArray("url", urls);
                            b.putStringArray("headline", texts);
                            b.putInt("position", position);
                            b.putString("Toolbar", titles);
                            final Intent intent = new Intent(activity, Prajavanidetailnews.class);
                            intent.putExtras(b);
                            // Uses the same interstitial gating as the offline handler. The first
                            // eligible tap waits for the ad to close before starting the detail
                            // screen.
                            if (ads == 0) {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    ads = 1;
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    });
                                } else {
                                    ads = 0;
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            } else {
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }
                        }
                    }
                });
                //when document is null
            } else {
                // When the fetch fails, only this toast appears and any list already bound stays
                // in place.
                Toast.makeText(getBaseContext(), "please try letter", Toast.LENGTH_LONG).show();
            }
        }
    }
}
