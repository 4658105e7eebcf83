/*
 * Turns two parallel arrays, titles and image URLs, into list rows that each show a caption and an
 * image. The constructor pairs titles[i] with imgs[i] into Singlerows objects. getView binds one
 * pair to a row, reusing a recycled row when the list supplies one and inflating a new one
 * otherwise.
 */
package digitalread18.news.prajavani18;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter
{
    private Activity activitys;
    private LayoutInflater layoutInflater;
    private String[] titles;
    private String[] imgs;
    ArrayList<Singlerows> arrayList;

    /**
     * img needs at least as many entries as wordset. Extra images are ignored, and a shorter img
     * array makes the loop throw ArrayIndexOutOfBoundsException.
     */
    public PhotoAdapter(Activity activity, String[] wordset, String[] img) {
        activitys = activity;
        titles = wordset;
        imgs = img;
        arrayList=new ArrayList<>();

        for(int i=0;i<titles.length;i++){
            arrayList.add(new Singlerows(titles[i],imgs[i]));
        }
        layoutInflater =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated and its two child views
        // are stored in a ViewHolder tag; recycled rows then skip findViewById.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.anandabazar_photogallery, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.photodescriptiontextview);
            viewHolder.imageView = view.findViewById(R.id.imagephotogallery);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Singlerows s1;
        s1=arrayList.get(i);
        viewHolder.textView.setText(s1.title);
        // Glide loads s1.img into the holder's ImageView, so a recycled row is rebound to the
        // image for its new position.
        Glide.with(activitys).load(s1.img).into(viewHolder.imageView);
        return view;
    }
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
