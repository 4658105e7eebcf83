/*
 * Feeds a ListView from three parallel arrays of titles, image locations and category labels.
 * Index 0 becomes a header row, indexes 6 and 18 become ad slots, and every other index becomes a
 * news row. getItemViewType returns that kind so recycled views only come back to rows of the same
 * kind. getView inflates the matching layout, caches its views in a ViewHolder, then binds title,
 * category and image, or starts a medium-rectangle ad load.
 */
package digitalread18.news.prajavani18;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapter1 extends BaseAdapter {
    //declare the variablse
    private String[] titles;
    private String[] imgs;
    /**
     * Third parallel array: catas[i] is the category text for titles[i]. Like imgs, it must be at
     * least as long as titles, or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private String[] catas;
    private Activity activitys;
    /**
     * Built once in the constructor with one entry per title; every count, item and type lookup
     * reads from it.
     */
    ArrayList<Singlerow1> arrayList;
    private LayoutInflater layoutInflater;
    //    declare the three row types
    public static final int HEADER_ROW = 0;
    public static final int NEWS_ROW = 1;
    public static final int AD_ROW = 2;
    //    create a constuctor and pass the parameters
    public CustomAdapter1(Activity activity, String[] titles, String[] imgs, String[] catas) {
        this.activitys = activity;
        this.titles = titles;
        this.imgs = imgs;
        this.catas = catas;
//      arraylist for  whole content of list which contains text and image correspondingly
        arrayList = new ArrayList<>();
        // Example with 20 titles: 0 is the header, 6 and 18 are ad slots, and the other 17 are
        // news rows. Ad entries still store title, image and category, which are never displayed.
        for (int i = 0; i < this.titles.length; i++) {
            if (i == 0) {
                arrayList.add(new Singlerow1(this.titles[i], this.imgs[i], this.catas[i], HEADER_ROW));
            } else if (i == 6 || i == 18) {
                arrayList.add(new Singlerow1(this.titles[i], this.imgs[i], this.catas[i], AD_ROW));
            } else {
                arrayList.add(new Singlerow1(this.titles[i], this.imgs[i], this.catas[i], NEWS_ROW));
            }
        }
//      pass the context to access and initiate layout
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getViewTypeCount() {
        // Three kinds, numbered 0 to 2 by the constants. ListView rejects a type outside the range
        // from 0 up to this count, so adding a kind means raising it.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Values other than NEWS_ROW and AD_ROW fall through to HEADER_ROW.
        Singlerow1 ssr = arrayList.get(position);
        if (ssr.i == NEWS_ROW) {
            return NEWS_ROW;
        } else if (ssr.i == AD_ROW) {
            return AD_ROW;
        }
        return HEADER_ROW;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {
        final ViewHolder vh;

//        inflate a new row layout for the item type, or reuse the recycled one
        if (convertview == null) {
            // Both the news layout and the header layout fill textView, imageView and catageory.
            // The bind step below relies on all three for every non-ad row.
            if (getItemViewType(position) == NEWS_ROW) {
                convertview = layoutInflater.inflate(R.layout.anandabazar_list, null);
                vh = new ViewHolder();
                vh.textView = convertview.findViewById(R.id.text);
                vh.imageView = convertview.findViewById(R.id.listimg);
                vh.catageory = convertview.findViewById(R.id.text_cata);
                convertview.setTag(vh);
            } else if (getItemViewType(position) == AD_ROW) {
                convertview = layoutInflater.inflate(R.layout.adview, null);
                vh = new ViewHolder();
                vh.layouts = convertview.findViewById(R.id.adcontainers_y);
                // Created once per inflated ad row and added to its container; when an ad view is
                // recycled, only a fresh request is made for it.
                vh.adView = new AdView(activitys);
                vh.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                vh.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
                vh.layouts.addView(vh.adView);
                convertview.setTag(vh);
            } else {
                convertview = layoutInflater.inflate(R.layout.position1, null);
                vh = new ViewHolder();
                vh.textView = convertview.findViewById(R.id.textView);
                vh.imageView = convertview.findViewById(R.id.imageView2);
                vh.catageory = convertview.findViewById(R.id.textView_catageory);
                convertview.setTag(vh);
            }
        } else {
            vh = (ViewHolder) convertview.getTag();
        }
        final Singlerow1 ssr = arrayList.get(position);
        // Ad holders have null text and image fields, so the text binding is limited to non-ad
        // rows.
        if (getItemViewType(position) == AD_ROW) {
            //request ad and start the ad process
            AdRequest adRequest = new AdRequest.Builder().build();
            vh.adView.loadAd(adRequest);
            vh.adView.setAdListener(new AdListener() {
                // A failed load is asked again at most three times for this binding of the row.
                int retries = 3;

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The counter is checked before it drops: failures at 3, 2 and 1 trigger a
                    // reload, and the one at 0 does not.
                    if (retries-- > 0) {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        vh.adView.loadAd(adRequest1);
                    }
                }
            });
        } else {
            vh.textView.setText(ssr.title);
            // The category label is filled for both header and news rows, since both layouts
            // supply a catageory view.
            vh.catageory.setText(ssr.cata);
        }
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//    use the getDrawable method with 2 parameter passing drawable id and theme
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar, null);
        } else {
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar);
        }
        // News images are resized by Picasso to 160 by 120 with the placeholder shown until they
        // load. The header image goes through Glide unresized. Ad rows skip images.
        if (getItemViewType(position) == NEWS_ROW) {
            Picasso.with(activitys)
                    .load(ssr.img)
                    .placeholder(drawable)
                    .resize(160, 120)
                    .into(vh.imageView);

        } else if (getItemViewType(position) == HEADER_ROW) {
            Glide.with(activitys).load(ssr.img).into(vh.imageView);
        }
        return convertview;
    }

    /**
     * catageory is set only for header and news holders; for ad holders it stays null.
     */
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout layouts;
        AdView adView;
        TextView catageory;
    }
}
