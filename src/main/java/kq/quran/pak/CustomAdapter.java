/*
 * Adapter behind BookRead1's list. Each row is an ImageView showing the bitmap at the same index,
 * and each id equals its position. Recycled rows are reused rather than rebuilt.
 */
package kq.quran.pak;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One list row a bitmap, in the order of the array. A null slot gives an empty row.
 */
public class CustomAdapter extends BaseAdapter {
    Context context;
    Bitmap[] bitmaps;

    public CustomAdapter(Context context, Bitmap[] bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.length;
    }

    @Override
    public Object getItem(int position) {
        return bitmaps[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only new views are configured here. A recycled convertView keeps setAdjustViewBounds
        // from its first use, so every row keeps the image's aspect ratio.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
        }
        // Called for recycled views too, so a null slot clears the old page instead of showing it
        // again.
        imageView.setImageBitmap(bitmaps[position]);
        return imageView;
    }
}
