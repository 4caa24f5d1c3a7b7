/*
 * Supplies image URLs to a list-style widget, one row per URL, and loads each image with Glide
 * into an inflated item_image row.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldemex.gangqin.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty; URLs are added only through addImage.
     */
    private List<String> images;

    public ImageListAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<>();
    }

    /**
     * Appends the URL, logs it, and notifies the widget so it queries the count and rows again.
     */
    public void addImage(String url) {
        images.add(url);
        Log.d("TAG",url);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Logs the size each time the widget asks for the count.
        Log.d("TAG",""+images.size());
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so the layout is inflated only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }

        ImageView imageView = convertView.findViewById(R.id.image);
        // The load runs on every bind, so a recycled row's old image is replaced by the image at
        // this position.
        Glide.with(context)
                .load(images.get(position))
                .into(imageView);

        return convertView;
    }
}
