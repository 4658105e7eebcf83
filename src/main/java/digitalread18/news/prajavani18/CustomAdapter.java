/*
 * Feeds a ListView from two parallel arrays of titles and image locations. Index 0 becomes a
 * header row, indexes 6 and 18 become ad slots, and every other index becomes a news row.
 * getItemViewType reports that kind, so the list only recycles a row into a view of the same kind.
 * getView inflates one of three layouts, caches its child views in a ViewHolder, then either binds
 * text and an image through Picasso or Glide, or starts a Google Mobile Ads medium-rectangle load.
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

public class CustomAdapter extends BaseAdapter {

    //declare the variablse
    private String[] titles;
    /**
     * Parallel to titles: imgs[i] is the image for titles[i]. It must be at least as long as
     * titles, or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private String[] imgs;
    private Activity activitys;
    /**
     * One entry per title, in the same order, built once in the constructor; getCount, getItem and
     * getItemViewType all index into it.
     */
    ArrayList<Singlerow> arrayList;
    private LayoutInflater layoutInflater;

    //    declare the three row types
    public static final int HEADER_ROW = 0;
    public static final int NEWS_ROW = 1;
    public static final int AD_ROW = 2;

    //    create a constuctor and pass the parameters
    public CustomAdapter(Activity activity, String[] titles, String[] imgs) {
        this.activitys = activity;
        this.titles = titles;
        this.imgs = imgs;

//      arraylist for  whole content of list which contains text and image correspondingly
        arrayList = new ArrayList<>();
        // Example with 10 titles: index 0 is the header, index 6 an ad slot, and 1-5 and 7-9 are
        // news rows. Index 18 is reached only with 19 or more titles. Ad rows keep their title and
        // image but never show them.
        for (int i = 0; i < this.titles.length; i++) {
            if (i == 0) {
                arrayList.add(new Singlerow(this.titles[i], this.imgs[i], HEADER_ROW));
            } else if (i == 6 || i == 18) {
                arrayList.add(new Singlerow(this.titles[i], this.imgs[i], AD_ROW));
            } else {
                arrayList.add(new Singlerow(this.titles[i], this.imgs[i], NEWS_ROW));
            }

        }
//      pass the context to access and initiate layout

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
    public int getViewTypeCount() {
        // Must stay 3 and match the constants 0, 1 and 2, because ListView requires every reported
        // type to lie in the range from 0 up to this count.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any i value other than NEWS_ROW or AD_ROW falls through to HEADER_ROW.
        Singlerow ssr = arrayList.get(position);
        if (ssr.i == NEWS_ROW) {
            return NEWS_ROW;
        } else if (ssr.i == AD_ROW) {
            return AD_ROW;
        }
        return HEADER_ROW;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {

        final ViewHolder vh;
//        inflate a new row layout for the item type, or reuse the recycled one
        if (convertview == null) {
            // Because the list only hands back a convertview of the same type, the ViewHolder
            // taken from its tag always has the fields this type set.
            if (getItemViewType(position) == NEWS_ROW) {
                convertview = layoutInflater.inflate(R.layout.activity_list, null);
                vh = new ViewHolder();
                vh.textView = convertview.findViewById(R.id.activity_text);
                vh.imageView = convertview.findViewById(R.id.activity_listimg);
                convertview.setTag(vh);
            } else if (getItemViewType(position) == AD_ROW)  /*for ad layout */ {
                convertview = layoutInflater.inflate(R.layout.adview, null);
                vh = new ViewHolder();
                vh.layouts = convertview.findViewById(R.id.adcontainers_y);
                // The AdView is built in code and placed in the layout's container, so a recycled
                // ad row keeps its AdView and only issues a new request.
                vh.adView = new AdView(activitys);
                vh.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                vh.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                vh.layouts.addView(vh.adView);
                convertview.setTag(vh);
            } else {
                convertview = layoutInflater.inflate(R.layout.position1, null);
                vh = new ViewHolder();
                vh.textView = convertview.findViewById(R.id.textView);
                vh.imageView = convertview.findViewById(R.id.imageView2);
                convertview.setTag(vh);
            }
        } else {
            vh = (ViewHolder) convertview.getTag();
        }
        final Singlerow ssr = arrayList.get(position);
        // Ad holders have null textView and imageView, so only header and news rows set text here.
        if (getItemViewType(position) == AD_ROW) {
            //request ad and start the ad process
            AdRequest adRequest = new AdRequest.Builder().build();
            vh.adView.loadAd(adRequest);
            vh.adView.setAdListener(new AdListener() {
                // A failed load is asked again at most three times for this binding of the row.
                int retries = 3;

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // retries-- tests the old value: failures seen at 3, 2 and 1 reload, and the
                    // fourth failure, seeing 0, stops.
                    if (retries-- > 0) {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        vh.adView.loadAd(adRequest1);
                    }
                }
            });
        } else {
            vh.textView.setText(ssr.title);
        }

        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//    use the getDrawable method with 2 parameter passing drawable id and theme
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar, null);
        } else {
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar);
        }
        // News rows get the placeholder and a Picasso resize to 85 by 85 pixels. Header rows go
        // through Glide with neither. Ad rows load no image.
        if (getItemViewType(position) == NEWS_ROW) {
            Picasso.with(activitys)
                    .load(ssr.img)
                    .placeholder(drawable)
                    .resize(85, 85)
                    .into(vh.imageView);

        } else if (getItemViewType(position) == HEADER_ROW) {
            Glide.with(activitys).load(ssr.img).into(vh.imageView);

        }

        return convertview;
    }

    /**
     * Caches a row's child views on its tag so rebinding skips findViewById; which fields are
     * filled depends on the row type that created it.
     */
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout layouts;
        AdView adView;
    }

}
