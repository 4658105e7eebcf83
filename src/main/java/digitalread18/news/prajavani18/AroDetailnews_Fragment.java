/*
 * Shows one news article from prajavani.net, picked by a position into the url and headline arrays
 * passed in its arguments. onCreateView first looks in a disk cache keyed by the article address:
 * on a hit every view is filled from the cache, otherwise the AnandaDetails task downloads the
 * page with Jsoup, fills the views and writes each field back to the cache. The article body is
 * rendered with Html.fromHtml through Imageget, which returns a placeholder for each image and
 * starts an Imageload task that swaps in the downloaded bitmap. All article views sit in a header
 * of the ListView, along with an ad banner and a WebView for an embedded video, and onResume
 * applies the text size chosen in preferences.
 */
package digitalread18.news.prajavani18;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class AroDetailnews_Fragment extends Fragment{
    /**
     * asyncTask runs the article download; imagegettertask is replaced by each new image download,
     * so it holds only the latest one.
     */
    AsyncTask asyncTask, imagegettertask;
    Fragment fragment;
    TextView textView, text, headline, imagetext, Reporter, Update;

    ImageView imageView;
    ProgressBar progressBar;
    String youtubelink;
    /**
     * Title is the headline array from the arguments, indexed by position for the header text and
     * the share text.
     */
    String[] Title, url_photo, text_photo, photourl, photodescription;
    /**
     * images and youtube are written by the background task and read in its onPostExecute;
     * imagelink is filled only on the cache path.
     */
    String images, story_type, Urls, actionbar, youtube, imagelink;
    /**
     * Set by the background task; it stays null when the download fails, and onPostExecute shows a
     * retry toast in that case.
     */
    Document document;
    String path;
    ImageView imageButton;

    CacheManager cacheManager;
    WebView webView;


    int position;
    LinearLayout fb_linear_layout, admob_linear_layout;
    ListView listView;
    /**
     * Read by Imageload so that image downloads finishing after onDestroyView leave the views
     * alone.
     */
    boolean viewDestroyed;
    /**
     * One-entry arrays holding null, passed to every PhotoAdapter this fragment creates.
     */
    String[] no_titles = {null};
    String[] no_images = {null};
    AdView admob_adview;

    /**
     * Suffixes appended to Urls to form the cache keys. The key built from date_detail_aro also
     * decides whether the article counts as cached.
     */
    private final String date_detail_aro = "date_detail_aro";
    private final String update_detail = "update_detail";
    private final String repoter_detail = "repoter_detail";
    private final String imagetext_detail_aro = "imagetext_detail_aro";
    private final String news_detail_aro = "news_detail_aro";
    private final String youtube_detail_aro = "youtube_aro";
    private final String image_detail_aro = "image_aro";
    private final String headlinekey = "headline";
    private final String urlkey = "url";
    private final String photourl_photo_aro = "photourl_photo_aro";
    private final String photodescription_photo_aro = "photodescription_photo_aro";
    private final String Sending_Video_Url = "Sending_Video_Url";

    Bundle arguments, bundle;


    public AroDetailnews_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 is the id that onOptionsItemSelected checks for.
        menu.add(0, 1, 1, "Share");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        // The shared text is the headline, a newline, then the full article address.
        if (item.getItemId() == 1) {
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("text/plain");
            shareintent.putExtra(Intent.EXTRA_TEXT, Title[position] + "\n" + Urls);
            startActivity(Intent.createChooser(shareintent, "Share Article: " + Title[position]));
        }
        return super.onOptionsItemSelected(item);
    }





    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {


        arguments = this.getArguments();
        // The arguments must carry "url" and "headline" arrays, a "Toolbar" title and a "posi"
        // index.
        String[] urls = arguments.getStringArray("url");
        Title = arguments.getStringArray("headline");
        actionbar = arguments.getString("Toolbar");
        // position indexes both the url and headline arrays, so the two must line up.
        position = arguments.getInt("posi");

        if (urls != null) {
            path = urls[position];
        }


        // Urls is both the address that is fetched and the prefix of every cache key for this
        // article. If the url array is absent, path stays null.
        Urls = "https://www.prajavani.net" + path;

        getActivity().setTitle(actionbar);

        // The detail layout is inflated without a parent because it becomes the list's header view
        // at addHeaderView below.
        View rootView = layoutInflater.inflate(R.layout.fragment_photogallery_image_ananda, viewGroup, false);
        View detailView = layoutInflater.inflate(R.layout.photogallery_listview_header_ananda, null);
        textView = detailView.findViewById(R.id.newsdetails);
        text = detailView.findViewById(R.id.Publish_Date);
        Update = detailView.findViewById(R.id.Update_Date);
        Reporter = detailView.findViewById(R.id.reporter);
        headline = detailView.findViewById(R.id.Headline);
        imagetext = detailView.findViewById(R.id.imagetexts);
        imageView = detailView.findViewById(R.id.imagenews);
        webView = detailView.findViewById(R.id.webView);
        admob_linear_layout = detailView.findViewById(R.id.admob_banner);

        // Returning false lets the WebView itself load any link clicked inside the embedded video
        // page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        listView = rootView.findViewById(R.id.listView6);
        listView.setVerticalScrollBarEnabled(false);

        progressBar = detailView.findViewById(R.id.progressbar);
        listView.addHeaderView(detailView);

        viewDestroyed = false;
        fragment = this;

        headline.setText(Title[position]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setLinkTextColor(getResources().getColor(R.color.blue, null));
        } else {
            textView.setLinkTextColor(getResources().getColor(R.color.blue));
        }
        asyncTask = new AnandaDetails();

        // The cache lives in a folder named "1.0.15" under the app cache directory.
        File httpCacheDirectory = new File(getActivity().getCacheDir().getPath() + File.separator + "1.0.15");
        try {
            cacheManager = CacheManager.getInstance(new DiskCache(httpCacheDirectory, 16, 10 * 1024 * 1024));
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The token describes String, and it is passed to every cache read below.
        Type string_type = new TypeToken<String>() {
        }.getType();


        load_admob_ad();


        // A stored date is enough to take the cache path; the other fields are then read without
        // checking that each was stored.
        if (cacheManager.get(Urls + date_detail_aro, String.class, string_type) != null) {

            if (cacheManager.get(Urls + "Story_Type", Integer.class, string_type) != null) {
                story_type = cacheManager.get(Urls + "Story_Type", Integer.class, string_type);

            }

            text.setText(cacheManager.get(Urls + date_detail_aro, String.class, string_type));
            imagetext.setText(cacheManager.get(Urls + imagetext_detail_aro, String.class, string_type));

            Spanned newss = Html.fromHtml(cacheManager.get(Urls + news_detail_aro, String.class, string_type), new Imageget(), null);
            textView.setText(newss);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            Update.setText(cacheManager.get(Urls + update_detail, String.class, string_type));
            Reporter.setText(cacheManager.get(Urls + repoter_detail, String.class, string_type));

            // "Null" is the marker the background task stores when the page had no lead image, so
            // no Glide load is started for it.
            imagelink = cacheManager.get(Urls + image_detail_aro, String.class, string_type);

            if (!imagelink.contentEquals("Null")) {
                Glide.with(getActivity()).load(imagelink).into(imageView);
            }

            admob_linear_layout.setVisibility(View.VISIBLE);
            // Setting an adapter makes the ListView show its header, which holds all the article
            // views.
            PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
            listView.setAdapter(photoAdapter);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            // Leaves 300 px of bottom margin under the list.
            mlp.setMargins(0, 0, 0, 300);


            // The video key is written only when the page had an iframe, so null here means no
            // video.
            youtubelink = cacheManager.get(Urls + youtube_detail_aro, String.class, string_type);
            if (youtubelink != null) {

                webView.setVisibility(View.VISIBLE);
                webView.loadData("<html><body>" + youtubelink + "</body></html>", "text/html", "utf-8");
            }
        } else {
            asyncTask.execute();
        }
        return rootView;
    }

    @Override
    public void onPause() {
        // Reloading the embedded page returns any playing video to its starting state when the
        // fragment leaves the foreground.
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

        // Sizes are in sp. Any stored value other than "medium" or "big" gets the small sizes.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String textsize = prefs.getString("pref_ananda_textsize", "medium");
        if (textsize.contentEquals("medium")) {
            setMediumTextSize();

        } else if (textsize.contentEquals("big")) {
            setBigTextSize();

        } else {
            setSmallTextSize();

        }
        super.onResume();
    }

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
        viewDestroyed = true;

        // Only the article task is cancelled. Running image downloads are left to finish and are
        // screened by viewDestroyed instead.
        asyncTask.cancel(true);


        super.onDestroyView();
    }

    private void loadRectAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admob_adview.loadAd(adRequest);
    }


    /**
     * The banner is added to admob_linear_layout, which both content paths make visible once the
     * article is shown.
     */
    public void load_admob_ad() {
        admob_adview = new AdView(getActivity());
        admob_adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
        admob_adview.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        admob_linear_layout.addView(admob_adview);
        loadRectAd();

        // A failed load requests another ad, at most three times.
        admob_adview.setAdListener(new AdListener() {
            // Post-decrement: the checks at 3, 2 and 1 pass and the one at 0 fails, giving three
            // reloads.
            int retries = 3;

            @Override
            public void onAdFailedToLoad(int error) {
                if (retries-- > 0) loadRectAd();
            }
        });
    }


    /**
     * Downloads and parses the article page in the background, then shows and caches it on the
     * main thread. Its results pass through the fragment fields document, images and youtube.
     */
    public class AnandaDetails extends AsyncTask {
        Elements elements, date, update, textphoto;
        Element Extra_Text;
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        Elements report, head;
        int index = 0, index1 = 0, index2 = 0, index3 = 0;
        String photo_date, photo_by;

        @Override
        protected void onPreExecute() {
            // Shows the header with its progress bar while the page loads.
            PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
            listView.setAdapter(photoAdapter);
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected Object doInBackground(Object[] params) {

            // Network state is sampled here but only checked in onPostExecute, so a page that
            // downloads while offline is still treated as a failure.
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            URL url = null;
            try {

                url = new URL(Urls);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {


                // 90000 ms is a 90-second timeout. On IOException, document keeps its earlier
                // value, null on a first load.
                document = Jsoup.parse(url, 90000);
                elements = document.getElementsByClass("field-name-body");
                date = document.getElementsByClass("pj-article__detail__date-published");
                update = document.getElementsByClass("pj-article__detail__date-updated");
                report = document.getElementsByClass("pj-article__author-name");
                textphoto = document.getElementsByClass("kicker_head");

                Elements imageelement = document.getElementsByClass("field-name-field-image").select("img");
                // Only the first matching img element's src is taken; without one the "Null"
                // marker is stored instead.
                if (imageelement.hasAttr("src")) {
                    images = imageelement.attr("src");
                } else {
                    images = "Null";
                }

                String a = document.getElementsByClass("articleBody").toString();
                // The test runs on the whole markup string, so any occurrence of "iframe" in it
                // leads to selecting the iframe elements.
                if (a.contains("iframe")) {
                    youtube = document.getElementsByClass("articleBody").select("iframe").toString();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // The result is ignored; onPostExecute reads only the fields set above.
            return true;
        }


        @Override
        protected void onPostExecute(Object result) {
            progressBar.setVisibility(View.GONE);
            // Caching happens only on this path, so a failed or offline load leaves no date key,
            // and the next onCreateView tries the network again.
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (document != null) {
                    cacheManager.put(Urls + "Story_Type", story_type);
                    text.setText(date.text());
                    cacheManager.put(Urls + date_detail_aro, date.text());
                    Reporter.setText(report.text());
                    cacheManager.put(Urls + repoter_detail, report.text());
                    Update.setText(update.text());
                    cacheManager.put(Urls + update_detail, update.text());
                    // From here on, text means this local HTML string, not the date TextView,
                    // which was already filled above.
                    String text = elements.toString();
                    // The raw HTML is cached, not the Spanned, so the cache path parses it again
                    // with a new Imageget, which downloads the inline images again.
                    Spanned newss = Html.fromHtml(text, new Imageget(), null);
                    textView.setText(newss);
                    cacheManager.put(Urls + news_detail_aro, text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    Glide.with(getActivity()).load(images).into(imageView);
                    cacheManager.put(Urls + image_detail_aro, images);
                    imagetext.setText(textphoto.text());
                    cacheManager.put(Urls + imagetext_detail_aro, textphoto.text());
                    admob_linear_layout.setVisibility(View.VISIBLE);
                    PhotoAdapter photoAdapter = new PhotoAdapter(getActivity(), no_titles, no_images);
                    listView.setAdapter(photoAdapter);
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                    mlp.setMargins(0, 0, 0, 300);
                    if (youtube != null) {
                        String youtube1 = "<html><body>" + youtube + "</body></html>";
                        webView.setVisibility(View.VISIBLE);
                        webView.loadData(youtube1, "text/html", "utf-8");
                        // The cached value already includes the html and body wrapper built above.
                        cacheManager.put(Urls + youtube_detail_aro, youtube1);
                    }
                } else {
                    Toast.makeText(getContext(), "Please try letter", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Html.fromHtml calls this once for each img tag in the body.
     */
    public class Imageget
            implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // The drawable starts at level 0 showing the app icon. Imageload later adds the photo
            // as level 1 and switches to it.
            LevelListDrawable mdrawble = new LevelListDrawable();

            Drawable iconDrawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconDrawable = getResources().getDrawable(R.drawable.anandabazar, null);
            } else {

                iconDrawable = getResources().getDrawable(R.drawable.anandabazar);
            }


            mdrawble.addLevel(0, 0, iconDrawable);

            // Bounds must be set before returning, or the placeholder takes no space in the text.
            mdrawble.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());

            imagegettertask = new Imageload();
            // The arguments must come in this order: Imageload reads the source from index 0 and
            // the drawable from index 1.
            imagegettertask.execute(source, mdrawble);

            return mdrawble;
        }


    }

    /**
     * Downloads one inline image with Picasso and scales it to the screen width for the drawable
     * that Imageget handed to the TextView.
     */
    class Imageload extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mdrawble;
        String source;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // As in DetailnewsFragment, a source without the site root is a path on that site.
            this.source = ((String) params[0]).contains("https://www.prajavani.net") ? (String) params[0] : "https://www.prajavani.net" + params[0];
            this.mdrawble = (LevelListDrawable) params[1];


            try {
                Bitmap bitmap = Picasso
                        .with(getActivity())
                        .load(source)
                        .get();
                int height = bitmap.getHeight();
                int width = Resources.getSystem().getDisplayMetrics().widthPixels - 64;
                // Width is fixed to screen width minus 64 px, and the height follows it. On a
                // 1080 px wide screen a 600 x 400 image becomes 1016 x 677.
                return Bitmap.createScaledBitmap(bitmap, width, height * width / bitmap.getWidth(), false);

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }


        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // viewDestroyed turns true in onDestroyView, so a download that finishes after the view
            // is gone never touches its drawable or text.
            if (bitmap != null && !viewDestroyed) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // Level 1 holds the photo, and setLevel switches the drawable from the icon to it,
                // with new bounds matching the scaled bitmap.
                mdrawble.addLevel(1, 1, drawable);
                mdrawble.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mdrawble.setLevel(1);
                CharSequence c = textView.getText();
                // Setting the same text again makes the TextView lay out again, so the line takes
                // the photo's new height.
                textView.setText(c);


            }
        }

    }




}
