/*
 * Shows a splash screen with today's date, loads settings from Firebase Remote Config, then
 * scrapes the news site's home page on a background AsyncTask into parallel arrays of links,
 * headlines, images and categories. onCreate starts a config fetch, and whether it succeeds or
 * fails it executes one Ananda task. That task's onPostExecute does one of four things: it caches
 * the arrays and hands them to MainActivity in a Bundle, shows an update dialog when the
 * configured version code is above 16, shows a retry dialog when nothing was parsed, or replays
 * cached arrays when no usable network was seen. The config callbacks write activity fields that
 * the task later reads, so the task must start only after those callbacks have stored their
 * values. i_control tells the dialog callbacks whether the positive button retries through Fetch
 * or opens the store link.
 */
package digitalread18.news.prajavani18;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Splash extends AppCompatActivity implements Dialog.NoticeDialogListener {
    /**
     * The first scrape task, created in onCreate and executed from the first config callback;
     * onDestroy always cancels it.
     */
    AsyncTask asyncTask;
    /**
     * Holds the task started by each retry through Fetch; it stays null until then, which is why
     * onDestroy checks retried first.
     */
    AsyncTask task_ananda;
    CacheManager cacheManager;
    FirebaseRemoteConfig remoteConfig;
    TextView cal;
    /**
     * Ad text and link from Remote Config, plus the store link that the update dialog's positive
     * button opens.
     */
    String adtext,Play_Store_Url,adurl;
    int date,month_index,day_of_week;
    String day=null;
    String month=null;
    /**
     * Keys under which the scraped arrays are stored in cacheManager; onPostExecute writes them
     * when online and reads them back when offline.
     */
    private final String text_array="text_array";
    private final String url_array="url_array";
    private final String img_array="img_array";
    private final String textad_array="textad_array";
    private final String urlad_array="urlad_array";
    /**
     * Keys of Bundle extras handed to MainActivity; the url constant names the extra "url0".
     */
    private final String text="text";
    private final String url="url0";
    private final String img="img";
    private final String Notification_Int="Notification_Int";
    private final String Url_Pure="Url_Pure";
    private final String Text_Pure="Text_Pure";
    /**
     * Version_Code from Remote Config; it stays 0.0 when the fetch fails, which passes the version
     * <= 16 check in onPostExecute.
     */
    Double version= 0.0;
    String Option_One_Title,Option_Two_Title;
    String Option_One_Url,Option_Two_Url;
    /**
     * i_control is 0 while a shown dialog is the retry dialog and is set to 1 only before the
     * update dialog, steering onDialogPositiveClick; retried becomes 1 once Fetch has created
     * task_ananda.
     */
    int i_control=0,retried=0;
    /**
     * Stay false unless a successful fetch sets them; the matching titles and links go into the
     * Bundle only when their flag is true.
     */
    boolean Option_One_Boolean=false,Option_Two_Boolean=false;
    String isad;
    ProgressBar progressBar;
    Calendar c;
    /**
     * networkInfo is sampled at the start of doInBackground, before the download, and this
     * snapshot picks online or offline handling in onPostExecute.
     */
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar=findViewById(R.id.pr);
        String cacheDir= getCacheDir().getPath();
        // The cache lives in a subfolder of the app cache directory named by this string literal,
        // so changing the literal starts from an empty cache.
        File myCacheDir = new File(cacheDir + File.separator + "1.0.15");
        try {
            // 1 << 4 evaluates to 16 and 10 << 20 to 10,485,760.
            cacheManager = CacheManager.getInstance(new DiskCache(myCacheDir, 1 << 4, 10 << 20));
        } catch (IOException e) {
            e.printStackTrace();
        }
        remoteConfig=FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);
        // Created here but executed only from the fetch callback, after the config fields are
        // filled.
        asyncTask=new Ananda();

        // Names are picked by comparing with Calendar constants; DAY_OF_WEEK runs from 1 for
        // Sunday to 7, and MONTH is zero-based, 0 for January.
        c = Calendar.getInstance();
        day_of_week= c.get(Calendar.DAY_OF_WEEK);
        date=c.get(Calendar.DAY_OF_MONTH);
        month_index=c.get(Calendar.MONTH);
        if(day_of_week==Calendar.MONDAY)
        {
            day="Monday";
        }
        else if(day_of_week==Calendar.TUESDAY)
        {
            day="Tuesday";
        }
        else if(day_of_week==Calendar.WEDNESDAY)
        {
            day="Wednesday";
        }
        else if(day_of_week==Calendar.THURSDAY)
        {
            day="Thursday";
        }
        else if(day_of_week==Calendar.FRIDAY)
        {
            day="Friday";
        }
        else if(day_of_week==Calendar.SATURDAY)
        {
            day="Saturday";
        }
        else if(day_of_week==Calendar.SUNDAY)
        {
            day="Sunday";
        }
        if(month_index==Calendar.FEBRUARY)
        {
            month="February";
        }
        else if(month_index==Calendar.MARCH)
        {
            month="March";
        }
        else if(month_index==Calendar.APRIL)
        {
            month="April";
        }
        else if(month_index==Calendar.MAY)
        {
            month="May";
        }
        else if(month_index==Calendar.JUNE)
        {
            month="June";
        }
        else if(month_index==Calendar.JULY)
        {
            month="July";
        }
        else if(month_index==Calendar.AUGUST)
        {
            month="August";
        }
        else if(month_index==Calendar.SEPTEMBER)
        {
            month="September";
        }
        else if(month_index==Calendar.OCTOBER)
        {
            month="October";
        }
        else if(month_index==Calendar.NOVEMBER)
        {
            month="November";
        }
        else if(month_index==Calendar.DECEMBER)
        {
            month="December";
        }else if(month_index==Calendar.JANUARY)
        {
            month="January";
        }
        cal=findViewById(R.id.calender);
        // append adds to any text the layout already gives the view; on Tuesday 5 March it appends
        // "Tuesday, 5  March", with two spaces before the month.
        cal.append(day+", "+date+"  "+month);
        // fetch(0) sets a cache expiration of zero seconds, so a fresh fetch is requested; binding
        // the listener to this activity detaches it when the activity stops.
        remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    // Values must be activated before the getters below read them, or the getters
                    // return the previously active set.
                    remoteConfig.activateFetched();
                     version=remoteConfig.getDouble("Version_Code");
                    Play_Store_Url=remoteConfig.getString("Play_Store_Url");
                    Option_One_Boolean=remoteConfig.getBoolean("Option_One_Boolean");
                    Option_Two_Boolean=remoteConfig.getBoolean("Option_Two_Boolean");
                    Option_One_Title=remoteConfig.getString("Option_One_Title");
                    Option_One_Url=remoteConfig.getString("Option_One_Url");
                    Option_Two_Title=remoteConfig.getString("Option_Two_Title");
                    Option_Two_Url=remoteConfig.getString("Option_Two_Url");

                    isad=remoteConfig.getString("Isad");
                    adtext=remoteConfig.getString("Adtext");
                    adurl=remoteConfig.getString("Adurl");
                    Toast.makeText(getBaseContext(),"Loading..",Toast.LENGTH_LONG).show();
                    // Both branches start the same task; on failure the config fields keep their
                    // defaults, so the scrape still runs with version 0.0 and both options off.
                    asyncTask.execute();

                }
                else{
                    asyncTask.execute();

                }
            }
        });
    }


    /**
     * This is the retry path. It fetches Remote Config again and always starts a new Ananda, since
     * an AsyncTask instance can be executed only once. retried records that task_ananda exists.
     */
    public void Fetch(){
        remoteConfig.fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    remoteConfig.activateFetched();
                    version=remoteConfig.getDouble("Version_Code");
                    Play_Store_Url=remoteConfig.getString("Play_Store_Url");
                    Option_One_Boolean=remoteConfig.getBoolean("Option_One_Boolean");
                    Option_Two_Boolean=remoteConfig.getBoolean("Option_Two_Boolean");
                    Option_One_Title=remoteConfig.getString("Option_One_Title");
                    Option_One_Url=remoteConfig.getString("Option_One_Url");
                    Option_Two_Title=remoteConfig.getString("Option_Two_Title");
                    Option_Two_Url=remoteConfig.getString("Option_Two_Url");

                    isad=remoteConfig.getString("Isad");
                    adtext=remoteConfig.getString("Adtext");
                    adurl=remoteConfig.getString("Adurl");
                    // A fresh instance also starts with empty arrays and zeroed cursors, so
                    // results from an earlier run never mix in.
                    task_ananda=new Ananda();
                    task_ananda.execute();
                    retried=1;
                }
                else{

                    task_ananda=new Ananda();
                    task_ananda.execute();
                    retried=1;

                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // cancel(true) interrupts a running download, and a cancelled AsyncTask gets onCancelled
        // instead of onPostExecute, so no dialog or activity start reaches the destroyed splash.
        asyncTask.cancel(true);
        // task_ananda is null until the first retry; retried guards against that.
        if(retried==1){

            task_ananda.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // 0 means the retry dialog was answered, so a new fetch and scrape start; 1 means the
        // update dialog was answered, so the store link opens through a VIEW intent and the splash
        // closes.
        if(i_control==0){
            Fetch();
        }
        else {
            Intent i2=new Intent("android.intent.action.VIEW");
            i2.setData(Uri.parse(Play_Store_Url));
            startActivity(i2);
            finish();
        }

    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {

        // Both dialogs treat the negative button as exit.
        finish();
    }

    /**
     * Runs the scrape off the main thread; onPreExecute and onPostExecute run on the main thread,
     * so only they touch views. Every cursor and array starts fresh per instance.
     */
    public class Ananda extends AsyncTask {
        Document document;
        Elements elements1,elements1_1,elements1_2,elements1_3;
        Elements elements2;
        Elements elements3;
        Elements elements4,elements5;
        Elements elements6;
        Elements elements7,elements8,elements9;
        String[] cata;
        String[] cata_ad;
        String[] cata1;
        String[] cata2;
        String[] cata3;
        String[] time;
        String[] urls;
        String[] urls_ad;
        String[] urls1,urls2,urls3,urls4,urls5,urls6,urls7,urls8,urls9,urls10;
        String[] urls1_3,urls2_1;
        String[] texts;
        String[] texts_ad;
        String[] texts1,texts2,texts3,texts4,texts5,texts6,texts7,texts8,texts9,texts10;
        String[] texts1_3,texts2_1;
        String[] imgs;
        String[] imgs_ad;
        String[] imgs_ad_new;
        String[] imgs1,imgs2,imgs3,imgs4,imgs5,imgs6,imgs7,imgs8,imgs9,imgs10;
        String[] imgs1_3,imgs2_1;
        /**
         * Write cursors, one per array, each advanced by post-increment as elements are copied.
         */
        int i1 =0,i2=0,i3=0,j1 =0,j2=0,j3=0,k1 =0,k2=0,k3=0,l1 =0,l2=0,l3=0,m1 =0,m2=0,m3=0,n1 =0,n2=0,n3=0,o1 =0,o2=0,o3=0,p1 =0,p2=0,p3=0,q1 =0,q2=0,q3=0,r1 =0,r2=0,r3=0;
        int s1 =0,s2=0,s3=0,t1 =0,t2=0,t3=0,u1 =0,u2=0,u3=0,ad1=0,ad2=0,ad3=0,ad4=0;
        @Override
        protected void onPreExecute() {
            Toast.makeText(getBaseContext(),"Loading...",Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Network state is captured here before the download; onPostExecute trusts this
            // snapshot and does not check again.
            connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo=connectivityManager.getActiveNetworkInfo();
            URL url= null;
            try {
                url = new URL("https://www.prajavani.net/");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                // The timeout is 90000 ms, or 90 seconds; an IOException here leaves document
                // null, which onPostExecute reports with the retry dialog.
                document= Jsoup.parse(url,90000);
                // Removing posted time and small-card titles from the page

                elements1 = document.getElementsByClass("pj-top-story-small-image-card__image");
                // Selected before the titles are removed below, so texts1 still reads headline
                // text from the detached elements.
                elements1_1 = document.getElementsByClass("pj-top-story-small-image-card__content__title");
                elements1_2 = document.getElementsByClass("pj-global-card__content-time-posted-dis");
                // Removing the posted-time nodes keeps their text out of every text() read further
                // down.
                elements1_2.remove();
                elements1_3 = document.getElementsByClass("pj-top-story-small-image-card__content__title");
                elements1_3.remove();
                elements6 = document.getElementsByClass("pj-global-card__content-head");
                elements3 = document.getElementsByClass("pj-top-trending__content-wrapper");
                elements4 = document.getElementsByClass("thumb-h-big");
                elements5 = document.getElementsByClass("pj-top-trending__img-wrapper");
                elements2=document.getElementsByClass("pj-global-card--vertical");
                elements7=document.getElementsByClass("pj-global-card__image-wrapper");
                elements8=document.getElementsByClass("pj-top-story-small-image-card__content");
                elements9=document.getElementsByClass("pj-time");

                cata1=new String[elements8.size()];
                for(Element e:elements8){
                    // With the titles detached, first() finds the first remaining anchor in each
                    // content block.
                    cata1[r1++]=e.select("a").first().text();
                }
                urls1 = new String[elements1.size()];
                texts1 = new String[elements1_1.size()];
                imgs1=new String[elements1.size()];
                for (Element e : elements1) {
                    // i1 and i3 advance together, so urls1[k] and imgs1[k] come from the same
                    // card; texts1 is sized from a separate selection and can differ in length.
                    urls1[i1++]=e.select("a").attr("href");
                    // The site origin is prefixed to the data-src value, and replace strips that
                    // style segment from the path.
                    imgs1[i3++]="https://www.prajavani.net"+e.select("img").attr("data-src").replace("/styles/newpvtophorizontalbig/public","");
                }
                for (Element e : elements1_1) {
                    texts1[i2++]=e.text();

                }

                urls2 = new String[elements2.size()];
                texts2 = new String[elements2.size()];
                imgs2=new String[elements2.size()];
                cata2=new String[elements2.size()];
                urls2_1 = new String[elements6.size()];
                texts2_1 = new String[elements6.size()];
                imgs2_1=new String[elements6.size()];
                for (Element e : elements2) {
                    // The last anchor of a vertical card supplies link and headline, and the first
                    // anchor holds the image; every item in this section gets the same fixed
                    // category label.
                    urls2[j1++]=e.select("a").last().attr("href");
                    texts2[j2++]=e.select("a").last().text();
                    cata2[r2++]="ಉನ್ನತ ಸುದ್ದಿ";

                        imgs2[j3++]="https://www.prajavani.net"+e.select("a").first().select("img").attr("data-src");
                    q2++;
                }

                for (Element e : elements6) {
                    urls2_1[t1++]=e.select("a").attr("href");
                    texts2_1[t2++]=e.select("a").text();
                    // This parallel set gets the literal "NULL" as the image of each head entry.
                    imgs2_1[t3++]="NULL";


                }

                urls3 = new String[elements3.size()];
                texts3 = new String[elements3.size()];
                cata3=new String[elements3.size()];
                for (Element e : elements3) {
                    // Last anchor gives link and headline; first anchor gives the category text.
                    urls3[k1++]=e.select("a").last().attr("href");
                    texts3[k2++]=e.select("a").last().text();
                    cata3[r3++]=e.select("a").first().text();


                }
                imgs4 = new String[elements4.size()];
                for (Element e : elements4) {
                    imgs4[l3++]="https://www.prajavani.net"+e.select("img").attr("data-src");
                }
                // Trending images: first 9, a middle part, and the last 51; with fewer than 60 the
                // middle part is empty and the last part takes the rest.
                int t=Math.max(elements5.size()-60, 0);
                imgs5=new String[9];
                imgs6=new String[t];
                imgs7=new String[51];
                // Example: 70 trending items give t = 10, so items 0 to 8 fill imgs5, items 9 to
                // 18 fill imgs6, and items 19 to 69 fill all 51 slots of imgs7.
                for (Element e : elements5) {
                    if(q3<9){
                        // Every branch applies the same transform: the site origin is prefixed and
                        // the small-thumbnail segment is swapped for the big one.
                        imgs5[m3++]="https://www.prajavani.net"+ e.select("img").attr("data-src").replace("newpv_small_thumb","newpv_big_thumb");

                    }
                    else if(q3>8 && q3<9+t){
                        imgs6[n3++]="https://www.prajavani.net"+ e.select("img").attr("data-src").replace("newpv_small_thumb","newpv_big_thumb");
                    }
                    else{
                        imgs7[o3++]="https://www.prajavani.net"+ e.select("img").attr("data-src").replace("newpv_small_thumb","newpv_big_thumb");
                    }
                    q3++;
                }
                imgs8=new String[9];
                imgs9=new String[3];
                imgs10=new String[12];

                // Filler entries holding the string "Null", 9, 3 and 12 of them, placed between
                // image groups below.
                for(int i=0;i<9;i++){
                    imgs8[i]="Null";
                }
                for(int i=0;i<3;i++){
                    imgs9[i]="Null";
                }
                for(int i=0;i<12;i++){
                    imgs10[i]="Null";
                }
                // Links, headlines and categories follow the same section order (small cards,
                // trending, vertical cards), so index k names the same story in each list when the
                // per-section counts agree.
                List<String> listOne=new ArrayList<>(Arrays.asList(urls1));
                listOne.addAll(Arrays.asList(urls3));

                listOne.addAll(Arrays.asList(urls2));

                urls=listOne.toArray(new String[0]);
                List<String> listTwo=new ArrayList<>(Arrays.asList(texts1));
                listTwo.addAll(Arrays.asList(texts3));

                listTwo.addAll(Arrays.asList(texts2));

                texts=listTwo.toArray(new String[0]);
                // Image order is separate: small-card images, imgs4, first 9 trending, 9 fillers,
                // middle trending, 3 fillers, last 51 trending, 12 fillers, then vertical-card
                // images. The block between imgs4 and imgs2 always holds 84 + t entries.
                List<String> listThree=new ArrayList<>(Arrays.asList(imgs1));
                listThree.addAll(Arrays.asList(imgs4));
                listThree.addAll(Arrays.asList(imgs5));
                listThree.addAll(Arrays.asList(imgs8));
                listThree.addAll(Arrays.asList(imgs6));
                listThree.addAll(Arrays.asList(imgs9));
                listThree.addAll(Arrays.asList(imgs7));
                listThree.addAll(Arrays.asList(imgs10));
                listThree.addAll(Arrays.asList(imgs2));


                imgs=listThree.toArray(new String[0]);
                List<String> listFour=new ArrayList<>(Arrays.asList(cata1));
                listFour.addAll(Arrays.asList(cata3));

                listFour.addAll(Arrays.asList(cata2));


                cata=listFour.toArray(new String[0]);
                // Each ad-spaced array gets two extra slots for the "null" marker strings.
                urls_ad=new String[urls.length+2];
                texts_ad=new String[texts.length+2];
                imgs_ad=new String[imgs.length+2];
                cata_ad=new String[cata.length+2];

                // Insert ad placeholders at positions 6 and 18
                for (String string : urls) {
                    // The check runs before each item, so markers land at output slot 6, before
                    // item 6, and slot 18, before item 17. With 20 items the result fills all 22
                    // slots; with 17 or fewer the second marker is never written and the last
                    // slots stay Java null.
                    if(ad1==6 || ad1==18){
                        urls_ad[ad1++]="null";
                    }
                    urls_ad[ad1++]=string;

                }
                // The same insertion repeats for headlines, images and categories, each with its
                // own cursor.
                for (String string : texts) {
                    if(ad2==6 || ad2==18){
                        texts_ad[ad2++]="null";
                    }
                    texts_ad[ad2++]=string;
                }
                for (String string : imgs) {
                    if(ad3==6 || ad3==18){
                        imgs_ad[ad3++]="null";
                    }
                    imgs_ad[ad3++]=string;
                }
                for (String string : cata) {
                    if(ad4==6 || ad4==18){
                        cata_ad[ad4++]="null";
                    }
                    cata_ad[ad4++]=string;
                }



            } catch (IOException e) {
                e.printStackTrace();
            }


            return true;

        }

        @Override
        protected void onPostExecute(Object o) {
            progressBar.setVisibility(View.GONE);
            // Order of checks: no usable network snapshot replays the cache; a null document gives
            // the retry dialog; a version code above 16 gives the update dialog; otherwise the
            // results are cached and passed on.
            if(networkInfo!=null && networkInfo.isAvailable()) {

                if(document!=null) {

                    if(version <=16){

                        // text_array and url_array store the plain lists, while img_array stores
                        // the ad-spaced images, matching what the Bundle carries under img; the
                        // offline branch reads them back into the same Bundle slots.
                        cacheManager.put(text_array,texts);
                        cacheManager.put(url_array,urls);
                        cacheManager.put(img_array,imgs_ad);
                        cacheManager.put(textad_array,texts_ad);
                        cacheManager.put(urlad_array,urls_ad);
                        cacheManager.put("cata_ad_key",cata_ad);


                        cacheManager.put("Isad",isad);
                        // The literal comes first, so a null isad simply fails the test.
                        if("true".equals(isad)) {
                            cacheManager.put("Adtext",adtext);
                            cacheManager.put("Adurl",adurl);
                        }



                        Bundle bundle = new Bundle();

                        // MainActivity gets the ad-spaced arrays together with the plain link and
                        // headline lists; Notification_Int is 0 on this path.
                        bundle.putStringArray(text,texts_ad);
                        bundle.putStringArray(url,urls_ad);
                        bundle.putStringArray(img, imgs_ad);
                        bundle.putStringArray("cata",cata_ad);
                        bundle.putStringArray(Url_Pure,urls);
                        bundle.putStringArray(Text_Pure,texts);
                        bundle.putInt(Notification_Int, 0);
                        bundle.putBoolean("Option_One_Boolean",Option_One_Boolean);
                        bundle.putBoolean("Option_Two_Boolean",Option_Two_Boolean);
                        if(Option_One_Boolean){
                        bundle.putString("Option_One_Title",Option_One_Title);
                        bundle.putString("Option_One_Url",Option_One_Url);
                        }
                        if(Option_Two_Boolean){
                            bundle.putString("Option_Two_Title",Option_Two_Title);
                            bundle.putString("Option_Two_Url",Option_Two_Url);
                        }


                        Intent i = new Intent(Splash.this, MainActivity.class);

                        i.putExtras(bundle);
                        startActivity(i);
                        // Called right after startActivity, so the slide animation applies to this
                        // transition; finish removes the splash from the back stack.
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                        finish();

                    }
                    else {
                        Dialog dialog=new Dialog();
                        Bundle bundle=new Bundle();
                        bundle.putString("header","Update App");
                        bundle.putString("body","New version is available.This version can not be used anymore");
                        bundle.putString("positive","Update");
                        bundle.putString("negative","Exit");
                        dialog.setArguments(bundle);
                        // Set before showing, so that a positive click opens Play_Store_Url
                        // instead of retrying.
                        i_control=1;
                        dialog.show(getSupportFragmentManager(),"ok");
                    }
                }
                else {
                    // Reached when the page could not be downloaded or parsed even though the
                    // network was reported available.
                    Dialog dialog=new Dialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("header","Do you want to retry");
                    bundle.putString("body","No data downloaded");
                    bundle.putString("positive","Ok");
                    bundle.putString("negative","Cancel");
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(),"ok");
                }
        }
            else {
                // Gson type for String[], used to read each cached array back.
                Type ty = new TypeToken<String[]>(){}.getType();
            // Only the cached headline array is checked; when it exists, the other cached arrays
            // are read without checks.
            if(cacheManager.get(text_array,String[].class, ty)!=null){
                Bundle bundle1= new Bundle();
                bundle1.putStringArray(text,cacheManager.get(textad_array,String[].class, ty));
                bundle1.putStringArray(url,cacheManager.get(urlad_array,String[].class, ty));
                bundle1.putStringArray(img,cacheManager.get(img_array,String[].class, ty));
                bundle1.putStringArray(Url_Pure,cacheManager.get(url_array,String[].class, ty));
                bundle1.putStringArray(Text_Pure,cacheManager.get(text_array,String[].class, ty));
                bundle1.putStringArray("cata",cacheManager.get("cata_ad_key",String[].class, ty));

                // Option flags are forced off offline, and no ad values are read here.
                bundle1.putBoolean("Option_One_Boolean",false);
                bundle1.putBoolean("Option_Two_Boolean",false);
                bundle1.putInt(Notification_Int,0);

                Intent i1=new Intent(Splash.this,MainActivity.class);
                i1.putExtras(bundle1);
                startActivity(i1);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();

            }
            else {
                // No network snapshot and no cached headlines, so the retry dialog is shown; its
                // buttons go through the same callbacks as the other retry dialog.
                Dialog dialog=new Dialog();
                Bundle bundle=new Bundle();
                bundle.putString("header","Do you want to retry");
                bundle.putString("body","No internet connection");
                bundle.putString("positive","Ok");
                bundle.putString("negative","Cancel");
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(),"ok");
            }

            }
        }


    }

}
