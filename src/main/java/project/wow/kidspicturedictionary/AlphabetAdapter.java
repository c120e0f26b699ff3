/*
 * Shows a list of AlphabetModel rows in a list view, one alphabet_item row per entry with the
 * word, its picture and a face marker. getCount takes its size from the list passed in. getView
 * reuses recycled row views through a ViewHolder kept in the view's tag. Pictures load through
 * ImageLoaderUniversal from URIs built with the letter given at construction.
 */
package project.wow.kidspicturedictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class AlphabetAdapter extends BaseAdapter {
    private String ALPHA = "A";
    AlphabetAdapter adapter;
    Context mContext;
    ViewHolder mHolder;
    ListView listView;
    LayoutInflater inflator;
    View view;
    ArrayList<AlphabetModel> list;

    public AlphabetAdapter(Context mContext, ArrayList<AlphabetModel> list, String alpha) {
        this.mContext = mContext;
        inflator = LayoutInflater.from(mContext);
        adapter = this;
        this.list = list;
        // The letter names the assets folder that every row's picture is read from.
        this.ALPHA = alpha;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // view and mHolder are fields that each call overwrites, so they only hold the current row
        // between calls.
        view = convertView;
        // Only a newly inflated row builds a holder and runs findViewById; a recycled row takes
        // its holder back from the tag.
        if (view == null) {
            view = inflator.inflate(R.layout.alphabet_item, parent, false);
            mHolder = new ViewHolder();
            mHolder.categoryImage = (ImageView) view.findViewById(R.id.image);
            mHolder.faceImage = (ImageView) view.findViewById(R.id.face_image);
            mHolder.categoryText = (TextView) view.findViewById(R.id.text);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        String uri = "assets://" + ALPHA + "/" + list.get(position).getImage().toLowerCase();
        ImageLoaderUniversal.ImageLoadSquare(mContext, uri, mHolder.categoryImage,
                ImageLoaderUniversal.option_normal_Image);

        String Faceuri = "drawable://" + R.drawable.face;

        // A record_sound of "NO", in any letter case, means no recording: the face is cleared and
        // shown on black. Any other value loads the round face on white.
        if (list.get(position).getRecord_sound().equalsIgnoreCase("NO")) {
            mHolder.faceImage.setImageBitmap(null);
            mHolder.faceImage.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        } else {
            ImageLoaderUniversal.ImageLoadRound(mContext, Faceuri, mHolder.faceImage,
                    ImageLoaderUniversal.option_Round_Image);
            mHolder.faceImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        mHolder.categoryText.setText(list.get(position).getWord());
        return view;
    }

    public class ViewHolder {
        ImageView categoryImage;
        ImageView faceImage;
        TextView categoryText;
    }
}
