/*
 * Scrapes a news homepage into parallel arrays of links, headlines and image paths, and shows a
 * headline list that opens a detail screen on tap. onCreateView reads the host activity's intent
 * extras. A zero notification flag means list arrays are taken from the bundle and handed to the
 * adapter; any other flag, or a missing URL array, starts the Ananda task instead. Ananda fetches
 * and parses the page off the main thread and writes its arrays to the disk cache; it does not
 * touch the ListView. Taps map list positions to article positions and may show one interstitial
 * ad before the first detail launch. Swipe-to-refresh reruns the task, and onDestroyView cancels
 * it.
 */
package digitalread18.news.prajavani18;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Fragment_Prajvani extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * url_arrays, img_arrays, text_arrays and cata come from the extras and feed the adapter;
     * url_withoutad and text_withoutad are the arrays without ad rows that go to the detail
     * screen. url_final and text_final are built by Final() from those two with two entries
     * removed.
     */
    String[] url_arrays, text_arrays, cata,img_arrays,url_withoutad,text_withoutad,url_final,text_final;
    ListView listView;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    /**
     * Task for the first load, created in onCreateView; an AsyncTask instance can be executed only
     * once, so refreshes build their own task.
     */
    AsyncTask asyncTask;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Task started by the latest swipe refresh; stays null until the first refresh.
     */
    AsyncTask task ;
    private InterstitialAd mInterstitialAd;
    CacheManager cacheManager ;
    /**
     * Flag from the extras: 0 means the list arrays arrive in the bundle, any other value means
     * the page is fetched.
     */
    int Check_isNotification;
    /**
     * text, url and img are extra keys for the list arrays; the url key holds "url0", not the same
     * string as urlkey.
     */
    private final String text="text";
    private final String url="url0";
    private final String img="img";
    /**
     * Cache keys under which onPostExecute stores the ad-padded arrays.
     */
    private final String text_array="text_array";
    private final String url_array="url_array";
    private final String img_array="img_array";
    /**
     * Keys of the arrays passed to the detail activity.
     */
    private final String headlinekey="headline";
    private final String urlkey="url";
    /**
     * Used both as extra keys in onCreateView and as cache keys in onPostExecute, so the two sides
     * share the same names.
     */
    private final String Url_Pure="Url_Pure";
    private final String Text_Pure="Text_Pure";
    private final String Notification_Int="Notification_Int";
    /**
     * 0 until an interstitial has been shown from a tap; then 1, and later taps open the detail
     * screen at once.
     */
    int ads = 0;
    /**
     * Inflates the layout, wires the refresh listener, starts loading an ad, opens the disk cache,
     * then fills the list from the extras or starts a fetch.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anandabazar, container, false);
        listView = view.findViewById(R.id.listView2);
        progressBar = view.findViewById(R.id.p1);
        swipeRefreshLayout=view.findViewById(R.id.refreshlayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.black);
        // The extras are read without a null check, so the host intent must carry a bundle.
        Bundle bundle = getActivity().getIntent().getExtras();
        // Created here but executed only on the notification path or from Adapter() when no URL
        // array was passed.
        asyncTask=new Fragment_Prajvani.Ananda();
        // The ad starts loading now so that one may be ready by the first tap.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        // Bundle.getInt returns 0 for a missing key, so an absent flag takes the bundle path.
        Check_isNotification=bundle.getInt(Notification_Int);
        String filepath = getActivity().getCacheDir().getPath();
        File dir=new File(filepath + File.separator + "1.0.15");
        try{
            // The cache lives in a fixed subfolder of the app cache directory with a 10 MB limit;
            // if construction throws, the trace is printed and cacheManager stays null.
            cacheManager=CacheManager.getInstance(new DiskCache(dir, 16,1024 * 1024 * 10));//10 mb limit
        }catch(IOException e){
            e.printStackTrace();
        }
        if(Check_isNotification==0){
            url_arrays=bundle.getStringArray(url);
            img_arrays=bundle.getStringArray(img);
            text_arrays=bundle.getStringArray(text);
            cata=bundle.getStringArray("cata");
            url_withoutad=bundle.getStringArray(Url_Pure);
            text_withoutad=bundle.getStringArray(Text_Pure);
            // Final() needs at least 19 entries: removing index 6 shifts later entries down one,
            // so the second remove(17) drops the entry first at 18.
            if (url_withoutad != null) Final();
            // Called even when no URL array was passed; Adapter() then falls back to fetching.
            Adapter();
        }else {
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, hence the null check
            // before isAvailable.
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                asyncTask.execute();
            } else {
                Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        }

        return view;
    }
    /**
     * Builds a default request and loads it into the current mInterstitialAd; the retry listener
     * calls it again on failure.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Creates an interstitial tied to the host activity with a fixed ad unit id and a retry
     * listener; a tap later replaces that listener.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // A failed load immediately requests another ad, at most three times, so one may be ready
        // by the first list click.
        interstitialAd.setAdListener(new AdListener() {
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retries-- > 0) loadInterstitial();
            }
        });
        return interstitialAd;
    }

    /**
     * Background scraper: onPreExecute and onPostExecute run on the UI thread, doInBackground on a
     * worker thread. Its counters start at zero per instance, so each run needs a new Ananda.
     */
    public class Ananda extends AsyncTask {
        /**
         * One Elements list per CSS class on the page, filled in doInBackground.
         */
        Elements elements1, elements2, elements3, elements4, elements5, elements6, elements7, elements8, elements9,
                elements1_1, elements1_2, elements1_3;
        String[] urls,urls1,urls1_1,urls1_2,urls1_3, urls2, urls3, urls4, urls5, urls6, urls7, urls8, urls9,urls10,urls_preli,urls_ad;
        String[] texts,texts1,texts1_1,texts1_2,texts1_3,texts2, texts3, texts4, texts5, texts6, texts7, texts8, texts9,texts10,texts_preli,texts_ad;
        String[] imgs,imgs1,imgs1_1,imgs1_2,imgs1_3, imgs2, imgs3, imgs4, imgs5, imgs6, imgs7, imgs8, imgs9,imgs_ad,imgs10;
        /**
         * Each letter's three counters index one section's url, text and image arrays and advance
         * together, so index i in each of the three describes the same story.
         */
        int i1 = 0, i2 = 0, i3 = 0, j1 = 0, j2 = 0, j3 = 0, k1 = 0, k2 = 0, k3 = 0, l1 = 0, l2 = 0, l3 = 0, m1 = 0, m2 = 0, m3 = 0,
            n1 = 0, n2 = 0, n3 = 0, o1 = 0, o2 = 0, o3 = 0, p1 = 0, p2 = 0, p3 = 0, q1 = 0, q2 = 0, q3 = 0, r1 = 0, r2 = 0, r3 = 0,
            s1 = 0, s2 = 0, s3 = 0,t1 = 0, t2 = 0, t3 = 0,u1 = 0, u2 = 0, u3 = 0, ad1 = 0, ad2 = 0, ad3 = 0;
        /**
         * Stays null when the fetch throws, which onPostExecute uses to tell success from failure.
         */
        Document document;


        /**
         * The spinner is shown only for a non-swipe load, since a swipe shows the refresh layout's
         * own indicator.
         */
        @Override
        protected void onPreExecute() {
            if(!swipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Always returns true; success is signalled only through document being non-null.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            URL mUrl = null;
            try {
                mUrl = new URL("http://www.anandabazar.com/");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                // Jsoup.parse(URL, int) fetches and parses with a 90 second timeout; an
                // IOException here skips all the array building and leaves document null.
                document = Jsoup.parse(mUrl,90000);
                elements1 = document.getElementsByClass("abp-homepage-lead-story-wrap");//lead story
                elements2 = document.getElementsByClass("abp-homepage-section-story-wrap");
                elements3 = document.getElementsByClass("abp-homepage-main-story-wrap");//upper blocks
                elements4 = document.getElementsByClass("abp-homepage-9col-block");
                elements5 = document.getElementsByClass("abp-homepage-3col-block");
                elements6 = document.getElementsByClass("abp-homepage-photogallery-block");
                elements7 = document.getElementsByClass("abp-homepage-photo-story-wrap");
                elements8 = document.getElementsByClass("abp-homepage-editors-wrap-main");//editor picks main
                elements9 = document.getElementsByClass("abp-homepage-editor-story-wrap");//editor picks
                elements1_1 = document.getElementsByClass("abp-homepage-bottom-story-container");
                elements1_2 = document.getElementsByClass("abp-homepage-top-right-story-wrap");
                elements1_3 = document.getElementsByClass("abp-homepage-right-below-ad-story-wrap");


                // Lead story arrays are sized to the match count. Each entry takes the first
                // anchor href, the element's full text, and the first img src with its first two
                // characters cut, e.g. "//img.example/a.jpg" becomes "img.example/a.jpg"; elements
                // whose HTML has no "img" get the string "NULL".
                urls1 = new String[elements1.size()];
                texts1 = new String[elements1.size()];
                imgs1 = new String[elements1.size()];
                for (Element e1: elements1) {
                    urls1[i1++] = e1.select("a").first().attr("href");
                    texts1[i2++] = e1.text();
                    if (e1.toString().contains("img")) {
                        imgs1[i3++] = e1.select("img").first().attr("src").substring(2);
                    } else {
                        imgs1[i3++] = "NULL";
                    }

                }

                // Exactly one slot: with no match it stays null, and a second match would throw
                // ArrayIndexOutOfBoundsException.
                urls1_1 = new String[1];
                texts1_1 = new String[1];
                imgs1_1 = new String[1];
                for(Element e1_1 : elements1_1){
                    urls1_1[s1++] = e1_1.select("a").first().attr("href");
                    texts1_1[s2++] = e1_1.text();
                    if (e1_1.toString().contains("img")) {
                        imgs1_1[s3++] = e1_1.select("img").first().attr("src").substring(2);
                    } else {
                        imgs1_1[s3++] = "NULL";
                    }
                }

                // Two fixed slots; unmatched slots stay null and a third match would overflow the
                // array.
                urls1_2 = new String[2];
                texts1_2 = new String[2];
                imgs1_2 = new String[2];
                for(Element e1_2 : elements1_2){
                    urls1_2[t1++] = e1_2.select("a").first().attr("href");
                    texts1_2[t2++] = e1_2.text();
                    if (e1_2.toString().contains("img")) {
                        imgs1_2[t3++] = e1_2.select("img").first().attr("src").substring(2);
                    } else {
                        imgs1_2[t3++] = "NULL";
                    }
                }

                // Same two-slot layout as the top-right section.
                urls1_3 = new String[2];
                texts1_3 = new String[2];
                imgs1_3 = new String[2];
                for(Element e1_3 : elements1_3){
                    urls1_3[u1++] = e1_3.select("a").first().attr("href");
                    texts1_3[u2++] = e1_3.text();
                    if (e1_3.toString().contains("img")) {
                        imgs1_3[u3++] = e1_3.select("img").first().attr("src").substring(2);
                    } else {
                        imgs1_3[u3++] = "NULL";
                    }
                }

                // Five extra slots hold header rows. At counter 0, 5, 10, 15 and 20 a header is
                // written first, so stories fill 1-4, 6-9, 11-14, 16-19 and 21-24. A 21st story
                // finds the counter at 25, matches no branch and is dropped; with 3 stories the
                // array has 8 slots and 4-7 stay null.
                urls2 = new String[elements2.size() + 5];
                texts2 = new String[elements2.size() + 5];
                imgs2 = new String[elements2.size() + 5];
                for (Element e2 : elements2) {
                    // Header rows carry the string "NULL" as their URL.
                    if (j1 < 5) {
                        if (j1 == 0) {
                            urls2[j1++] = "NULL";
                        }
                        urls2[j1++] = e2.select("a").first().attr("href");
                    } else if (j1 > 4 && j1 < 10) {
                        if (j1 == 5) {
                            urls2[j1++] = "NULL";
                        }
                        urls2[j1++] = e2.select("a").first().attr("href");
                    } else if (j1 > 9 && j1 < 15) {
                        if (j1 == 10) {
                            urls2[j1++] = "NULL";
                        }
                        urls2[j1++] = e2.select("a").first().attr("href");
                    } else if (j1 > 14 && j1 < 20) {
                        if (j1 == 15) {
                            urls2[j1++] = "NULL";
                        }
                        urls2[j1++] = e2.select("a").first().attr("href");
                    } else if (j1 > 19 && j1 < 25) {
                        if (j1 == 20) {
                            urls2[j1++] = "NULL";
                        }
                        urls2[j1++] = e2.select("a").first().attr("href");
                    }
                    // Header rows carry a fixed heading string as their text, one per block of
                    // five.
                    if (j2 < 5) {
                        if (j2 == 0) {
                            texts2[j2++] = "দেশ";
                        }
                        texts2[j2++] = e2.text();

                    } else if (j2 > 4 && j2 < 10) {
                        if (j2 == 5) {
                            texts2[j2++] = "রাজ্য ";
                        }
                        texts2[j2++] = e2.text();

                    } else if (j2 > 9 && j2 < 15) {
                        if (j2 == 10) {
                            texts2[j2++] = "\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995";
                        }
                        texts2[j2++] = e2.text();

                    } else if (j2 > 14 && j2 < 20) {
                        if (j2 == 15) {
                            texts2[j2++] = "\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09af\u09bc";
                        }
                        texts2[j2++] = e2.text();

                    } else if (j2 > 19 && j2 < 25) {
                        if (j2 == 20) {
                            texts2[j2++] = "কলকাতা";
                        }
                        texts2[j2++] = e2.text();
                    }
                    // Header rows get "NULL" as image; select("img") on an element without images
                    // prints as an empty string, so the test fails and "NULL" is stored.
                    if (j3 < 5) {
                        if (j3 == 0) {
                            imgs2[j3++] = "NULL";
                        }
                        if (e2.select("img").toString().contains("img")) {
                            imgs2[j3++] = e2.select("img").first().attr("src").substring(2);
                        } else {
                            imgs2[j3++] = "NULL";
                        }
                    } else if (j3 > 4 && j3 < 10) {
                        if (j3 == 5) {
                            imgs2[j3++] = "NULL";
                        }
                        if (e2.select("img").toString().contains("img")) {
                            imgs2[j3++] = e2.select("img").first().attr("src").substring(2);
                        } else {
                            imgs2[j3++] = "NULL";
                        }

                    } else if (j3 > 9 && j3 < 15) {
                        if (j3 == 10) {
                            imgs2[j3++] = "NULL";
                        }
                        if (e2.select("img").toString().contains("img")) {
                            imgs2[j3++] = e2.select("img").first().attr("src").substring(2);
                        } else {
                            imgs2[j3++] = "NULL";
                        }

                    } else if (j3 > 14 && j3 < 20) {
                        if (j3 == 15) {
                            imgs2[j3++] = "NULL";
                        }
                        if (e2.select("img").toString().contains("img")) {
                            imgs2[j3++] = e2.select("img").first().attr("src").substring(2);
                        } else {
                            imgs2[j3++] = "NULL";
                        }

                    } else if (j3 > 19 && j3 < 25) {
                        if (j3 == 20) {
                            imgs2[j3++] = "NULL";
                        }
                        if (e2.select("img").toString().contains("img")) {
                            imgs2[j3++] = e2.select("img").first().attr("src").substring(2);
                        } else {
                            imgs2[j3++] = "NULL";
                        }

                    }
                }

                urls3 = new String[4];
                texts3 = new String[4];
                imgs3 = new String[4];

                // The first four matches go to urls3 and the rest to urls8. With fewer than four,
                // urls8 is empty and urls3 keeps null slots.
                urls8 = new String[Math.max(elements3.size()-4, 0)];
                texts8 = new String[Math.max(elements3.size()-4, 0)];
                imgs8 = new String[Math.max(elements3.size()-4, 0)];
                // The k counters fill urls3 while below four; later matches go through the p
                // counters into urls8.
                for (Element e3 : elements3) {
                    if (k1 < 4) {
                        urls3[k1++] = e3.select("a").first().attr("href");
                        texts3[k2++] = e3.text();
                        if (e3.toString().contains("img")) {
                            imgs3[k3++] = e3.select("img").first().attr("src").substring(2);
                        } else {
                            imgs3[k3++] = "NULL";
                        }

                    }else{
                            urls8[p1++] = e3.select("a").first().attr("href");
                            texts8[p2++] = e3.text();
                        if (e3.toString().contains("img")) {
                            imgs8[p3++] = e3.select("img").first().attr("src").substring(2);
                        } else {
                            imgs8[p3++] = "NULL";
                        }

                    }

                }
                // Unlike other sections this one reads an image without testing for one, so each
                // matched block must contain an img and an anchor.
                urls4 = new String[elements4.size()];
                texts4 = new String[elements4.size()];
                imgs4 = new String[elements4.size()];
                for (Element e4 : elements4) {
                    urls4[l1++] = e4.select("a").first().attr("href");
                    texts4[l2++] = e4.text();
                    imgs4[l3++] = e4.select("img").first().attr("src").substring(2);
                }
                urls5 = new String[elements5.size()];
                texts5 = new String[elements5.size()];
                imgs5 = new String[elements5.size()];
                for (Element e5 : elements5) {
                    urls5[m1++] = e5.select("a").first().attr("href");
                    texts5[m2++] = e5.text();
                    if (e5.toString().contains("img")) {
                        imgs5[m3++] = e5.select("img").first().attr("src").substring(2);
                    } else {
                        imgs5[m3++] = "NULL";
                    }
                }

                urls6 = new String[elements6.size()];
                texts6 = new String[elements6.size()];
                imgs6 = new String[elements6.size()];
                for (Element e6 : elements6) {
                    urls6[n1++] = e6.select("a").first().attr("href");
                    texts6[n2++] = e6.text();
                    if (e6.toString().contains("img")) {
                        imgs6[n3++] = e6.select("img").first().attr("src").substring(2);
                    } else {
                        imgs6[n3++] = "NULL";
                    }
                }
                urls7 = new String[elements7.size()];
                texts7 = new String[elements7.size()];
                imgs7 = new String[elements7.size()];
                for (Element e7 : elements7) {
                    urls7[o1++] = e7.select("a").first().attr("href");
                    texts7[o2++] = e7.text();
                    if (e7.toString().contains("img")) {
                        imgs7[o3++] = e7.select("img").first().attr("src").substring(2);
                    } else {
                        imgs7[o3++] = "NULL";
                    }
                }

                // Each entry's text is the combined text of every element with the
                // editor-main-story class, not of e8, so all entries of texts9 hold the same
                // string.
                urls9 = new String[elements8.size()];
                texts9 = new String[elements8.size()];
                imgs9 = new String[elements8.size()];
                for (Element e8 : elements8) {
                    urls9[q1++] = e8.select("a").first().attr("href");
                    texts9[q2++] = document.getElementsByClass("abp-homepage-editor-main-story").text();
                    if (e8.toString().contains("img")) {
                        imgs9[q3++] = e8.select("img").first().attr("src").substring(2);
                    } else {
                        imgs9[q3++] = "NULL";
                    }
                }
                urls10 = new String[elements9.size()];
                texts10 = new String[elements9.size()];
                imgs10 = new String[elements9.size()];
                for (Element e9 : elements9) {
                    urls10[r1++] = e9.select("a").first().attr("href");
                    texts10[r2++] = e9.text();
                    if (e9.toString().contains("img")) {
                        imgs10[r3++] = e9.select("img").first().attr("src").substring(2);
                    } else {
                        imgs10[r3++] = "NULL";
                    }
                }
                // All three lists are joined in the same order (lead, bottom, top right, right
                // below ad, first four main, section blocks, 9-column, editor main, editor picks,
                // 3-column, photo gallery, photo stories, remaining main), keeping index i aligned
                // across urls_preli, texts_preli and imgs.
                List<String> list_url = new ArrayList<>(Arrays.asList(urls1));
                list_url.addAll(Arrays.asList(urls1_1));
                list_url.addAll(Arrays.asList(urls1_2));
                list_url.addAll(Arrays.asList(urls1_3));
                list_url.addAll(Arrays.asList(urls3));
                list_url.addAll(Arrays.asList(urls2));
                list_url.addAll(Arrays.asList(urls4));
                list_url.addAll(Arrays.asList(urls9));
                list_url.addAll(Arrays.asList(urls10));
                list_url.addAll(Arrays.asList(urls5));
                list_url.addAll(Arrays.asList(urls6));
                list_url.addAll(Arrays.asList(urls7));
                list_url.addAll(Arrays.asList(urls8));
                urls_preli = list_url.toArray(new String[0]);

                List<String> list_text = new ArrayList<>(Arrays.asList(texts1));
                list_text.addAll(Arrays.asList(texts1_1));
                list_text.addAll(Arrays.asList(texts1_2));
                list_text.addAll(Arrays.asList(texts1_3));
                list_text.addAll(Arrays.asList(texts3));
                list_text.addAll(Arrays.asList(texts2));
                list_text.addAll(Arrays.asList(texts4));
                list_text.addAll(Arrays.asList(texts9));
                list_text.addAll(Arrays.asList(texts10));
                list_text.addAll(Arrays.asList(texts5));
                list_text.addAll(Arrays.asList(texts6));
                list_text.addAll(Arrays.asList(texts7));
                list_text.addAll(Arrays.asList(texts8));
                texts_preli = list_text.toArray(new String[0]);

                List<String> list_img = new ArrayList<>(Arrays.asList(imgs1));
                list_img.addAll(Arrays.asList(imgs1_1));
                list_img.addAll(Arrays.asList(imgs1_2));
                list_img.addAll(Arrays.asList(imgs1_3));
                list_img.addAll(Arrays.asList(imgs3));
                list_img.addAll(Arrays.asList(imgs2));
                list_img.addAll(Arrays.asList(imgs4));
                list_img.addAll(Arrays.asList(imgs9));
                list_img.addAll(Arrays.asList(imgs10));
                list_img.addAll(Arrays.asList(imgs5));
                list_img.addAll(Arrays.asList(imgs6));
                list_img.addAll(Arrays.asList(imgs7));
                list_img.addAll(Arrays.asList(imgs8));
                String[] list4 = list_img.toArray(new String[0]);
                imgs = new String[list4.length];
                int l=0;
                for(String str:list4){
                    // This swaps a thumbnail size token in the image path for the larger 182_137
                    // one. For example, ".../96_64/x.jpg" becomes ".../182_137/x.jpg". Only the
                    // first token that matches in this order is replaced; paths without any of
                    // these tokens pass through unchanged, and so does the null of an unfilled
                    // slot.
                    if (str == null) {
                        imgs[l++] = null;
                    } else if (str.contains("96_64")) {
                        imgs[l++] =str.replace("96_64", "182_137");
                    } else if (str.contains("66_44")) {
                        imgs[l++] =str.replace("66_44", "182_137");
                    } else if (str.contains("81_54")) {
                        imgs[l++] =str.replace("81_54", "182_137");
                    } else {
                        imgs[l++] =str;
                    }
                }
                // Each remove shifts later entries down one, so the five calls drop original
                // indices 10, 15, 20, 25 and 30. With one lead story, the fixed sections before
                // the section blocks total ten entries, so those are exactly the five header rows.
                // The list must hold at least 31 entries.
                List<String> list_url_ad = new ArrayList<>(Arrays.asList(urls_preli));
                list_url_ad.remove(10);
                list_url_ad.remove(14);
                list_url_ad.remove(18);
                list_url_ad.remove(22);
                list_url_ad.remove(26);
                urls = list_url_ad.toArray(new String[list_url_ad.size()]);

                List<String> list_text_ad = new ArrayList<>(Arrays.asList(texts_preli));
                list_text_ad.remove(10);
                list_text_ad.remove(14);
                list_text_ad.remove(18);
                list_text_ad.remove(22);
                list_text_ad.remove(26);
                texts = list_text_ad.toArray(new String[list_url_ad.size()]);

                // Six extra slots receive a lowercase "null" string, unlike the uppercase "NULL"
                // of header rows and missing images.
                texts_ad = new String[texts_preli.length+6];
                imgs_ad = new String[imgs.length+6];
                urls_ad = new String[urls_preli.length+6];
                // The marker is written when the output index reaches 6, 13, 24, 35, 41 or 49,
                // before the next input item. Items 0-5 land at 0-5, item 6 at 7, item 12 at 14.
                // All six markers appear only when the input has at least 45 items; otherwise
                // trailing slots stay Java null.
                for(String str1:urls_preli) {
                    if (ad1 == 6 || ad1 == 13 || ad1 == 24 || ad1 == 35 || ad1 == 41 || ad1 == 49) {
                        urls_ad[ad1++] = "null";
                    }
                    urls_ad[ad1++] = str1;
                }
                for(String str:texts_preli) {
                    if (ad2 == 6 || ad2 == 13 || ad2 == 24 || ad2 == 35 || ad2 == 41 || ad2 == 49) {
                        texts_ad[ad2++] = "null";
                    }
                    texts_ad[ad2++] = str;
                }

                for(String str2:imgs) {
                    if (ad3 == 6 || ad3 == 13 || ad3 == 24 || ad3 == 35 || ad3 == 41 || ad3 == 49) {
                        imgs_ad[ad3++] = "null";
                    }
                    imgs_ad[ad3++] = str2;
                }



            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Only one indicator was shown in onPreExecute, so only that one is cleared.
            if(swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }else{
                progressBar.setVisibility(View.GONE);
            }

            // Results go only to the cache under the shared keys; the visible list is not rebuilt
            // here.
            if (document != null) {
                cacheManager.put(text_array,texts_ad);
                cacheManager.put(url_array,urls_ad);
                cacheManager.put(img_array,imgs_ad);
                cacheManager.put(Url_Pure,urls_preli);
                cacheManager.put(Text_Pure,texts_preli);


            } else {
                Toast.makeText(getContext(), "Please try letter", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Drops two entries from the ad-free URL and headline arrays; as the first removal shifts the
     * list, the original entries at 6 and 18 go.
     */
    public void Final(){
        List<String> list_withoutad_url = new ArrayList<>(Arrays.asList(url_withoutad));
        list_withoutad_url.remove(6);
        list_withoutad_url.remove(17);
        url_final = list_withoutad_url.toArray(new String[list_withoutad_url.size()]);

        List<String> list_withoutad_text = new ArrayList<>(Arrays.asList(text_withoutad));
        list_withoutad_text.remove(6);
        list_withoutad_text.remove(17);
        text_final = list_withoutad_text.toArray(new String[list_withoutad_url.size()]);

    }
    /**
     * With a URL array present, binds the passed arrays to the list and handles taps; without one,
     * fetches the page if a network is available.
     */
    public void Adapter() {
        if(url_arrays!=null) {
            CustomAdapter1 customAdapter = new CustomAdapter1(getActivity(), text_arrays, img_arrays,cata);
            listView.setAdapter(customAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 6 and 18 only mark the row clickable and open nothing.
                    if (position == 6) {
                        view.setClickable(true);
                    }else {
                        if (position == 18) {
                            view.setClickable(true);
                        }else {
                            // Maps a list position to an article index by skipping the rows before
                            // it: tapping 10 gives 9, tapping 20 gives 18, and taps below 6 keep
                            // their value.
                            if (position >= 6) {
                                if (position > 6 && position < 18) {
                                    position = position - 1;
                                } else if (position > 18) {
                                    position = position - 2;
                                } else {
                                    position = 0;
                                }
                            }
                            Bundle bundle = new Bundle();
                            // The detail screen gets the ad-free arrays, so the mapped position
                            // must index into them.
                            bundle.putStringArray(urlkey, url_withoutad);
                            bundle.putStringArray(headlinekey, text_withoutad);
                            bundle.putInt("position", position);
                            bundle.putString("Toolbar", "ಉನ್ನತ ಸುದ್ದಿ");
                            final Intent intent = new Intent(getActivity(), Prajavanidetailnews.class);
                            intent.putExtras(bundle);
                            // Before any ad has been shown, a loaded interstitial is shown and the
                            // detail screen opens only when it closes. Setting a new listener here
                            // replaces the retry listener from newInterstitialAd.
                            if(ads==0) {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    ads = 1;
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                        }
                                    });

                                } else {
                                    // No ad was ready, so ads stays 0 and a later tap may still
                                    // show one.
                                    ads = 0;
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                }
                            }else{
                                // An ad has already been shown once, so every later tap opens the
                                // detail screen directly.
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                            }


                        }

                    }
                }
            });
        }else {
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                asyncTask.execute();
            } else {
                Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onRefresh() {
        // A new task is needed each time because an AsyncTask instance cannot be executed twice.
        task=new Fragment_Prajvani.Ananda();
        task.execute();
        Toast.makeText(getContext(),"Refreshing",Toast.LENGTH_LONG).show();

    }

    @Override
    public void onDestroyView() {
        // A swipe refresh runs the task in task, while the first load runs asyncTask. During a
        // refresh both are cancelled, as the first load may still be running.
        if(swipeRefreshLayout.isRefreshing()){
            // cancel(true) interrupts the worker thread, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so no UI or cache update follows.
            task.cancel(true);
            asyncTask.cancel(true);
        }else{
            asyncTask.cancel(true);
        }
        super.onDestroyView();

    }
}
