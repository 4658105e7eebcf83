/*
 * Feeds a ListView where every row is the same layout of a title and an image, built from two
 * parallel arrays. Rows are wrapped once in the constructor. getView inflates or recycles the
 * layout, reads its views through a ViewHolder, sets the title and has Picasso load the image at
 * 160 by 120 behind a placeholder.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomAdapter2 extends BaseAdapter {

    //    declare the variablse
    private String[] titles;
    /**
     * imgs[i] pairs with titles[i]; it must be at least as long as titles, or the constructor's
     * loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] imgs;
    private Activity activitys;
    ArrayList<Singlerow2> arrayList;
    private LayoutInflater layoutInflater;

    public CustomAdapter2(Activity activity, String[] titles, String[] imgs) {
        this.activitys = activity;
        this.titles = titles;
        this.imgs = imgs;

//      arraylist for  whole content of list which contains text and image correspondingly
        arrayList = new ArrayList<>();
        // One row per title with no header or ad slots, so the adapter reports a single view type.
        for (int i = 0; i < this.titles.length; i++) {
            arrayList.add(new Singlerow2(this.titles[i], this.imgs[i]));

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
    public View getView(final int position, View convertview, ViewGroup parent) {
        final ViewHolder vh;
//        inflate a new row layout, or reuse the recycled one
        if (convertview == null) {
            // With only one layout, any recycled view has the same ViewHolder fields, so the tag
            // cast below is always to a matching holder.
            convertview = layoutInflater.inflate(R.layout.new_resource, null);
            vh = new ViewHolder();
            vh.textView = convertview.findViewById(R.id.text0);
            vh.imageView = convertview.findViewById(R.id.listimg0);
            convertview.setTag(vh);
        } else {
            vh = (ViewHolder) convertview.getTag();
        }
        final Singlerow2 ssr = arrayList.get(position);
        vh.textView.setText(ssr.title);
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//    use the getDrawable method with 2 parameter passing drawable id and theme
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar, null);
        } else {
            drawable = activitys.getResources().getDrawable(R.drawable.anandabazar);
        }
        // The placeholder shows until the download finishes; the resize fixes the decoded bitmap
        // at 160 by 120 pixels whatever the source size.
        Picasso.with(activitys)
                .load(ssr.img)
                .placeholder(drawable)
                .resize(160, 120)
                .into(vh.imageView);
        return convertview;
    }

    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
