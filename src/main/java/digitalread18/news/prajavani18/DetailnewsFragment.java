/*
 * Shows one news article inside a ListView. The article body, dates, reporter, caption, main image
 * and any embedded video sit in a header view, and related-article rows fill the list below it.
 * onCreateView builds the article address from the argument arrays and the position. On a cache
 * hit it fills every view from a disk cache keyed by that address plus a suffix; otherwise it runs
 * AnandaDetails, which downloads and parses the page with Jsoup off the main thread, then fills
 * the views and writes the same keys. Inline body images go through Imageget, which returns a
 * placeholder and starts Imageload to swap in a scaled bitmap later.
 */
package digitalread18.news.prajavani18;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailnewsFragment extends Fragment {
    Bundle arguments;
    ProgressBar progressBar;
    String actionbar;
    ImageView imageView,imageButton;
    TextView text, headline, imagetext, Reporter, Update, Aro_khobor, Ads;
    String path;
    Document document;
    ListView listView;
    /**
     * asyncTask holds the page download so onDestroyView can cancel it. imagegettertask keeps only
     * the most recent image task, because each body image overwrites it.
     */
    AsyncTask asyncTask, imagegettertask;
    /**
     * Set false when the view is built and true in onDestroyView. Imageload reads it before it
     * touches textView.
     */
    boolean viewDestroyed;
    /**
     * images and youtube are written by AnandaDetails on its background thread and read in its
     * onPostExecute. Isad, Adtext and Adurl are read from the cache in onCreateView.
     */
    String images, youtubelink, youtube, Adtext, Adurl, Isad, imagelink;
    String[] Title;
    Fragment fragment;
    Bundle savedBundle;
    int position;
    WebView webView;
    String[] photourl, photodescription, text_photo, url_photo;
    /**
     * Passed to PhotoAdapter wherever there are no related articles to list.
     */
    String[] no_titles = {null};
    String[] no_images = {null};
    CacheManager cacheManager;
    LinearLayout admob_linear_layout;
    AdView admob_adview;

    /**
     * Each suffix is appended to Urls to form a cache key, so every field of one article is stored
     * under its own key.
     */
    private final String date_detail = "date_detail";
    private final String update_detail = "update_detail";
    private final String repoter_detail = "repoter_detail";
    private final String imagetext_detail = "imagetext_detail";
    private final String news_detail = "news_detail";
    private final String youtube_detail = "youtube";
    private final String image_detail = "image";
    private final String headlinekey = "headline";
    private final String urlkey = "url";


    private final String photourl_photo = "photourl_photo";
    private final String photodescription_photo = "photodescription_photo";
    private final String Sending_Video_Url = "Sending_Video_Url";
    /**
     * The full article address: the download target, the link in the share text and the prefix of
     * every cache key.
     */
    String Urls;
    TextView textView;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * exist.
     */
    public DetailnewsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the Share item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 is the value onOptionsItemSelected tests for.
        menu.add(0, 1, 1, "Share");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares the headline at the current position and the full address on the next line as
        // plain text, through a chooser dialog.
        if (item.getItemId() == 1) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, Title[position]+"\n"+Urls);
            Intent j=Intent.createChooser(sendIntent, "Share Article: " + Title[position]);
            startActivity(j);
        }

        // Every item, the share item included, still falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The arguments must carry the "url" and "headline" string arrays, the "Toolbar" title and
        // the "posi" index. position indexes both arrays, and Title must be present because the
        // headline is read from it below.
        arguments = getArguments();
        String[] urls = arguments.getStringArray(urlkey);
        Title = arguments.getStringArray(headlinekey);
        actionbar = arguments.getString("Toolbar");
        position = arguments.getInt("posi");

        if (urls != null) {
            path = urls[position];
        }
        // The array holds relative paths, so the fixed site address is prefixed to build the
        // address used everywhere else.
        Urls="https://www.prajavani.net" +path;

        getActivity().setTitle(actionbar);
        // The header is inflated with no parent and added to the list, so the article and the
        // related rows scroll as one list.
        final View rootview = inflater.inflate(R.layout.fragment_photogallery_image_ananda, container, false);
        View header = inflater.inflate(R.layout.photogallery_listview_header_ananda, null);
        textView = header.findViewById(R.id.newsdetails);
        text = header.findViewById(R.id.Publish_Date);
        Update = header.findViewById(R.id.Update_Date);
        Reporter = header.findViewById(R.id.reporter);
        headline = header.findViewById(R.id.Headline);
        imagetext = header.findViewById(R.id.imagetexts);
        imageView = header.findViewById(R.id.imagenews);
        webView = header.findViewById(R.id.webView);
        admob_linear_layout = header.findViewById(R.id.admob_banner);
        Aro_khobor = header.findViewById(R.id.Aro_Khobor);
        Ads = header.findViewById(R.id.new_Item);
        // Returning false makes the WebView load every navigation itself instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // JavaScript is enabled so that embedded iframe players can run.
        webView.getSettings().setJavaScriptEnabled(true);
        listView = rootview.findViewById(R.id.listView6);
        listView.setVerticalScrollBarEnabled(false);
        progressBar = header.findViewById(R.id.progressbar);
        // The header is added before any setAdapter call, which older platform versions require
        // for addHeaderView.
        listView.addHeaderView(header);
        viewDestroyed = false;
        fragment = this;

        headline.setText(Title[position]);
        // getColor(int, Theme) exists only from API 23. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setLinkTextColor(getResources().getColor(R.color.blue, null));
        } else
            textView.setLinkTextColor(getResources().getColor(R.color.blue));
        // The task is created here but only executed on a cache miss.
        asyncTask = new AnandaDetails();
        File cacheDir = getActivity().getCacheDir();
        String loc = cacheDir.getPath();
        // The cache lives in a subfolder of the app's cache directory, named by that fixed string.
        // An IOException while opening it is only printed.
        File myCache = new File(loc + File.separator + "1.0.15");
        try {
            cacheManager = CacheManager.getInstance(new DiskCache(myCache, 1 << 4, 10485760));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These Gson TypeTokens give the runtime Type of String and String[], which
        // CacheManager.get takes alongside the class.
        Type type1 = new TypeToken<String>() {
        }.getType();
        Type type2 = new TypeToken<String[]>() {
        }.getType();
        // Only the exact string "true" turns the text ad on. A missing entry returns null, and
        // "true".equals(null) is false.
        Isad = cacheManager.get("Isad", String.class, type1);
        if ("true".equals(Isad)) {
            Adtext = cacheManager.get("Adtext", String.class, type1);
            Adurl = cacheManager.get("Adurl", String.class, type1);
        }
        // The banner is requested on both the cache path and the network path.
        load_admob_ad();
        // The date entry decides the whole path. If it exists, every other field is read from the
        // cache with no network use; otherwise the download task runs.
        if (cacheManager.get(Urls + date_detail, String.class, type1) != null) {
            text.setText( cacheManager.get(Urls + date_detail, String.class, type1));
            Update.setText( cacheManager.get(Urls + update_detail, String.class, type1));
            Reporter.setText( cacheManager.get(Urls + repoter_detail, String.class, type1));
            imagetext.setText( cacheManager.get(Urls + imagetext_detail, String.class, type1));
            // The body is stored as raw HTML and parsed again on each display. Imageget starts one
            // asynchronous load for every img tag it meets.
            Spanned spanned = Html.fromHtml( cacheManager.get(Urls+ news_detail,String.class,type1), new Imageget(), null);
            textView.setText(spanned);
            // LinkMovementMethod makes the links inside the spanned text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            if ("true".equals(Isad)) {
                Ads.setVisibility(View.VISIBLE);
                Ads.setText(Adtext);
                Ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(Adurl));
                        startActivity(i);
                    }
                });
            }
            imagelink = cacheManager.get(Urls + image_detail, String.class, type1);
            // "Null" is the marker AnandaDetails stores when the article image had no src
            // attribute.
            if (!imagelink.contentEquals("Null"))
                Glide.with(getActivity()).load(imagelink).into(imageView);
            Aro_khobor.setText("ಈ ವಿಭಾಗದಿಂದ ಇನ್ನಷ್ಟು");
            admob_linear_layout.setVisibility(View.VISIBLE);


            // AnandaDetails caches the related lists only when there was more than one entry. A
            // cache hit without them therefore falls to the empty adapter below.
            if (cacheManager.get(Urls + "Aro_Url", String[].class, type2) != null) {
                String[] aro_u = cacheManager.get(Urls + "Aro_Url", String[].class, type2);
                String[] aro_t = cacheManager.get(Urls+"Aro_Text", String[].class, type2);
                String[] ss2 = cacheManager.get(Urls + "Aro_Img", String[].class, type2);
                CustomAdapter2 adapter = new CustomAdapter2(getActivity(), aro_t, ss2);
                listView.setAdapter(adapter);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                // Sets a 280 px bottom margin on the list's current layout params. The network
                // path uses 300 px when there are no related rows.
                marginParams.setMargins(0, 0, 0, 280);

                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.black));
                listView.setDivider(colorDrawable);
                listView.setDividerHeight(5);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Row 0 is the header, so i - 1 maps a tap to an index in aro_u and aro_t.
                        // For example, tapping the first related row gives i = 1, which sends
                        // position 0.
                        if (i > 0) {
                            Bundle bundle = new Bundle();
                            // The whole arrays travel with the index, not only the tapped item.
                            bundle.putStringArray(urlkey, aro_u);
                            bundle.putStringArray(headlinekey, aro_t);
                            bundle.putInt("position", i - 1);
                            bundle.putString("Toolbar", "ಇನ್ನಷ್ಟು ಸುದ್ದಿ");
                            Intent intent = new Intent(getActivity(), AroDEtailnews_activity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                        }
                    }
                });
            } else {
                // A ListView shows its header only once an adapter is set; no_titles and no_images
                // are one-element arrays holding null.
                PhotoAdapter mphotoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
                listView.setAdapter(mphotoAdapter);
            }
            // This entry exists only when the article held an iframe at download time.
            youtubelink = cacheManager.get(Urls + youtube_detail, String.class, type1);
            if (youtubelink != null) {
                webView.setVisibility(View.VISIBLE);
                String video = "<html><body>" + youtubelink + "</body></html>";
                webView.loadData(video, "text/html", "utf-8");
            }
        } else {
            // Cache miss: the page is fetched and parsed, and the views are filled when the task
            // finishes.
            asyncTask.execute();
        }
        return rootview;
    }

    /**
     * Html.fromHtml calls getDrawable once per img tag. Each call returns a LevelListDrawable
     * whose level 0 is the placeholder, sized to the placeholder's intrinsic size. The same
     * drawable goes to a new Imageload, which later adds the bitmap as level 1.
     */
    public class Imageget implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String s) {
            LevelListDrawable d = new LevelListDrawable();
            Drawable empty;
            // getDrawable(int, Theme) exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                empty = getResources().getDrawable(R.drawable.anandabazar, null);
            } else {
                empty = getResources().getDrawable(R.drawable.anandabazar);
            }
            d.addLevel(0, 0, empty);
            d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            imagegettertask = new Imageload();

            imagegettertask.execute(s, d);
            return d;
        }
    }

    /**
     * Takes two arguments, the image source string and the LevelListDrawable to fill. It downloads
     * in the background and updates the drawable on the main thread.
     */
    class Imageload extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mdrawble;
        String source;

        @Override
        protected Bitmap doInBackground(Object... objects) {
            String temp_source = (String) objects[0];
            // A source that already contains the site address is kept as is; any other source gets
            // the address prefixed.
            if (temp_source.contains("https://www.prajavani.net"))
                source = temp_source;
            else
                source = "https://www.prajavani.net" + temp_source;
            mdrawble = (LevelListDrawable) objects[1];
            try {
                // Picasso's get() blocks until the image arrives, so it may only run off the main
                // thread, as doInBackground does.
                Bitmap bitmap = Picasso.with(getActivity()).load(source).get();
                int height = bitmap.getHeight();
                // System display metrics give the full screen width in pixels, not the width of
                // the TextView.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The width is set to the screen width minus 64 px and the height follows it, so
                // the aspect ratio is kept. For example, a 600×400 image on a 1080 px screen
                // becomes 1016×677.
                bitmap = Bitmap.createScaledBitmap(bitmap, width - 64, height * (width - 64) / bitmap.getWidth(), false);
                return bitmap;
            } catch (IOException e) {
                // On a failed download the task returns null, and the placeholder stays in place.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // viewDestroyed is set in onDestroyView, so an image arriving after the view is gone is
            // dropped instead of touching a detached TextView.
            if (bitmap != null && !viewDestroyed) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // Adding the bitmap as level 1 and switching to that level replaces the
                // placeholder. The bounds grow to the bitmap's size.
                mdrawble.addLevel(1, 1, drawable);
                mdrawble.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mdrawble.setLevel(1);
                // Setting the same text again makes the TextView lay out its spans anew, so the
                // larger bounds take effect.
                CharSequence t = textView.getText();
                textView.setText(t);
            }
        }
    }

    @Override
    public void onPause() {

        // Reloading the WebView on pause, and again on stop, resets whatever content it was
        // playing.
        webView.reload();
        super.onPause();
    }

    @Override
    public void onStop() {
        webView.reload();
        super.onStop();
    }

    @Override
    public void onResume() {
        // "medium" is the default. "big" picks the large sizes, and any other stored value picks
        // the small ones. The setting is applied on every resume, so a change shows as soon as the
        // user returns.
        SharedPreferences pSharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String mtext = pSharedPref.getString("pref_ananda_textsize", "medium");
        if (mtext.contentEquals("medium")) {
            setMediumTextSize();
        } else if (mtext.contentEquals("big")) {
            setBigTextSize();
        } else {
            setSmallTextSize();
        }
        super.onResume();
    }

    /**
     * setTextSize(float) takes scaled pixels, so the user's font scale still applies on top of
     * these values.
     */
    public void setMediumTextSize() {
        headline.setTextSize(30);
        textView.setTextSize(20);
        imagetext.setTextSize(15);
    }

    public void setBigTextSize() {
        headline.setTextSize(40);
        textView.setTextSize(25);
        imagetext.setTextSize(20);
    }

    public void setSmallTextSize() {
        headline.setTextSize(20);
        textView.setTextSize(15);
        imagetext.setTextSize(10);
    }

    @Override
    public void onDestroyView() {
        // The flag is set before the cancel. cancel(true) interrupts the download thread if it is
        // running. Image tasks are not cancelled here and rely on the flag instead.
        viewDestroyed = true;
        asyncTask.cancel(true);
        super.onDestroyView();
    }

    /**
     * onPreExecute shows the spinner and sets an empty adapter so the header is visible.
     * doInBackground fetches the page and extracts the fields. onPostExecute writes them to the
     * views and to the cache on the main thread.
     */
    public class AnandaDetails extends AsyncTask {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        Elements elements, date, update, report, head, Aro_khabor_element,textphoto;
        String[] Aro_url, Aro_text, Aro_img;
        String photo_date, photo_by;
        Element Extra_Text;
        /**
         * These indexes advance together, one step per related element, to fill the three arrays
         * in parallel.
         */
        int urlIndex = 0, textIndex = 0, imageIndex = 0;
        int counter = 0, counter1 = 0, counter2 = 0, counter3 = 0;

        @Override
        protected void onPreExecute() {

            PhotoAdapter mphotoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
            listView.setAdapter(mphotoAdapter);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {


            // The network state is captured here but only checked in onPostExecute. The page fetch
            // is attempted either way.
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
                                URL url = null;
                                try {
                                    url = new URL(Urls);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Jsoup fetches and parses the page with a 90000 ms timeout.
                                    // document stays null if the fetch fails, and onPostExecute
                                    // uses that to detect the failure.
                                    document= Jsoup.parse(url,90000);
                                    elements = document.getElementsByClass("field-name-body");
                                    date = document.getElementsByClass("pj-article__detail__date-published");
                                    update = document.getElementsByClass("pj-article__detail__date-updated");
                                    report = document.getElementsByClass("pj-article__author-name");
                                    textphoto = document.getElementsByClass("kicker_head");
                                     Elements imageelement=document.getElementsByClass("field-name-field-image").select("img");
                                    // Elements.hasAttr is true when any matched image has a src,
                                    // and attr returns the first such value. Otherwise the "Null"
                                    // marker is stored.
                                    if(imageelement.hasAttr("src"))
                                        images=imageelement.attr("src");
                                    else
                                        images="Null";
                                    Aro_khabor_element = document.getElementsByClass("pj-fixed-tabs__image");
                                    // The arrays are sized to the matched count, so the loop fills
                                    // every slot.
                                    Aro_url = new String[Aro_khabor_element.size()];
                                    Aro_img = new String[Aro_khabor_element.size()];
                                    Aro_text = new String[Aro_khabor_element.size()];
                                    for (Element related : Aro_khabor_element) {

                                        Aro_url[urlIndex++] = related.select("a").attr("href");
                                        Aro_text[textIndex++] = related.select("img").attr("title");
                                        // The image path gets the site address prefixed, and one
                                        // path segment is swapped for another before use.
                                        Aro_img[imageIndex++] = ("https://www.prajavani.net" +related.select("img").attr("src").replace("columninstsmall","newpv_big_thumb"));

                                    }
                                    // youtube is set only when the article body contains an
                                    // iframe. It then holds the HTML of every iframe found there.
                                    if(document.getElementsByClass("articleBody").toString().contains("iframe"))
                                    {
                                        youtube=document.getElementsByClass("articleBody").select("iframe").toString();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
            // Always returns true. Success or failure is judged in onPostExecute from networkInfo
            // and document.
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            progressBar.setVisibility(View.GONE);
            // No active network shows the offline toast. A network with no parsed document shows
            // the other toast.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (document != null) {
                    text.setText(date.text());
                    // Each shown value is also cached under its key. The date key written here is
                    // the one onCreateView checks for a cache hit.
                    cacheManager.put(Urls + date_detail, date.text());

                    Reporter.setText(report.text());
                    cacheManager.put(Urls + repoter_detail, report.text());

                    Update.setText(update.text());
                    cacheManager.put(Urls + update_detail, update.text());


                    // The outer HTML of every matched body element becomes both the displayed text
                    // and the cached body.
                    String temp_text = elements.toString();
                    Spanned spanned = Html.fromHtml(temp_text, new Imageget(), null);
                    textView.setText(spanned);
                    cacheManager.put(Urls + news_detail, temp_text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                    if ("true".equals(Isad)) {
                        Ads.setVisibility(View.VISIBLE);
                        Ads.setText(Adtext);
                        Ads.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(Adurl));
                                startActivity(i);
                            }
                        });
                    }
                    Glide.with(getActivity()).load(images).into(imageView);
                    // The image value is cached even when it is the "Null" marker, so the cache
                    // path can tell that no image existed.
                    cacheManager.put(Urls + image_detail, images);
                    imagetext.setText(textphoto.text());
                    cacheManager.put(Urls + imagetext_detail, textphoto.text());
                    Aro_khobor.setText("ಈ ವಿಭಾಗದಿಂದ ಇನ್ನಷ್ಟು");
                    admob_linear_layout.setVisibility(View.VISIBLE);
                    // Related rows are shown and cached only when there are two or more. With zero
                    // or one, the empty adapter is used and nothing is cached.
                    if (Aro_url.length > 1) {
                        CustomAdapter2 adapter = new CustomAdapter2(getActivity(), Aro_text, Aro_img);
                        listView.setAdapter(adapter);
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                        marginParams.setMargins(0, 0, 0, 280);

                        ColorDrawable colorDrawable = new ColorDrawable(getActivity().getResources().getColor(R.color.black));
                        listView.setDivider(colorDrawable);
                        listView.setDividerHeight(5);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Row 0 is the article header, as on the cache path: it opens nothing.
                                if (i == 0) return;
                                Bundle bundle = new Bundle();
                                // The listener captures this task's arrays, so taps still work
                                // after the task has finished.
                                bundle.putStringArray(urlkey, Aro_url);
                                bundle.putStringArray(headlinekey, Aro_text);
                                bundle.putInt("position", i - 1);
                                bundle.putString("Toolbar", "ಇನ್ನಷ್ಟು ಸುದ್ದಿ");
                                Intent intent = new Intent(getActivity(), AroDEtailnews_activity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                            }
                        });
                        cacheManager.put(Urls + "Aro_Url", Aro_url);
                        cacheManager.put(Urls + "Aro_Text", Aro_text);
                        cacheManager.put(Urls + "Aro_Img", Aro_img);
                    } else {
                        PhotoAdapter mphotoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
                        listView.setAdapter(mphotoAdapter);
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                        // A 300 px bottom margin here, against 280 px when related rows are shown.
                        marginParams.setMargins(0, 0, 0, 300);
                    }
                    if (youtube != null) {
                        String video = "<html><body>" + youtube + "</body></html>";
                        webView.setVisibility(View.VISIBLE);
                        webView.loadData(video, "text/html", "utf-8");
                        // The cached value already carries the html and body wrapper built just
                        // above.
                        cacheManager.put(Urls + youtube_detail, video);
                    }

                } else {
                    Toast.makeText(getContext(), "Please try letter", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_LONG).show();

            }
        }
    }


    private void loadRectAd() {
        // A fresh default request is built on every call, including each retry.
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_adview.loadAd(adRequest);
    }

    public void load_admob_ad() {
        // The ad view is created in code rather than inflated from a layout. Its size and unit id
        // are set before the first loadAd, as the ads SDK requires.
        admob_adview = new AdView(getActivity());
        admob_adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
        admob_adview.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        loadRectAd();
        // The view is added to the layout only after an ad first loads; a refresh finds it there
        // already. A failed load is retried at once, at most three times.
        admob_adview.setAdListener(new AdListener() {
            // retries belongs to this listener. retries-- compares the old value, so 3, 2 and 1
            // each allow a reload and 0 stops it.
            int retries = 3;

            @Override
            public void onAdLoaded() {
                // The parent check keeps the view from being added a second time; a view can have
                // only one parent, and adding it again would throw.
                if (admob_adview.getParent() == null) admob_linear_layout.addView(admob_adview);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retries-- > 0) loadRectAd();
            }
        });
    }
}
