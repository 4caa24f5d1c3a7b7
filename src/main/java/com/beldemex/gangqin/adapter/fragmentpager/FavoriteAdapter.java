/*
 * Lists school records as rows, each showing the record's name and school, a rounded cover picked
 * by row position, and a heart icon that reflects whether the record is stored in the SchoolDb
 * favorites table. On every bind the heart state is read from the database. Tapping the heart
 * checks the database again at click time, then inserts or deletes the record and flips the icon.
 * Tapping anywhere else on the row opens MusicScoreActivity, passing the record's name, index and
 * column value as extras. Row views are recycled through a holder kept in each view's tag.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.beldemex.gangqin.R;
import app.storage.SchoolDb;
import app.storage.SchoolDb.SchoolRecord;
import com.beldemex.gangqin.ui.activity.MusicScoreActivity;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so changes to it show only after the adapter is told
     * its data changed.
     */
    private List<SchoolRecord> schools;
    private Context context;
    /**
     * One database helper per adapter, queried on every bind and every heart tap.
     */
    SchoolDb favorites;
    /**
     * Covers are picked by row position, not by record; past 20 rows they repeat.
     */
    int[] coverIds = new int[]{
            R.mipmap.g1,
            R. mipmap.g2,
            R. mipmap.g3,
            R. mipmap.g4,
            R. mipmap.g5,
            R. mipmap.g6,
            R.mipmap.g7,
            R. mipmap.g8,
            R. mipmap.g9,
            R. mipmap.g10,
            R. mipmap.g11,
            R. mipmap.g12,
            R. mipmap.g13,
            R. mipmap.g14,
            R. mipmap.g15,
            R. mipmap.g16,
            R. mipmap.g17,
            R. mipmap.g18,
            R. mipmap.g19,
            R. mipmap.g20
    };

    /**
     * The adapter builds its own SchoolDb from this context, so the context must support database
     * access for as long as the adapter is used.
     */
    public FavoriteAdapter(Context context, List<SchoolRecord> schools, int itemResId) {

        this.context = context;
        this.schools = schools;
        this.favorites = new SchoolDb(context);
    }

    /**
     * The extra keys "name", "index" and "a" must match the keys MusicScoreActivity reads, or the
     * score screen receives nothing.
     */
    private void openScore(SchoolRecord record, View v) {

        Intent i = new Intent(context, MusicScoreActivity.class);
        i.putExtra("name", record.name);
        i.putExtra("index", record.indexx);
        i.putExtra("a", record.columnA);
        context.startActivity(i);
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not record identities, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FavoriteViewHolder holder;

        // A new row is inflated only when there is no view to recycle; a recycled view already
        // carries its holder in its tag, which skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.level_item, viewGroup, false);
            holder = new FavoriteViewHolder();

            holder.title = view.findViewById(R.id.textView);
            holder.school = view.findViewById(R.id.school);
            holder.heart = view.findViewById(R.id.type);
            holder.root = view;
            holder.cover = view.findViewById(R.id.imageView24);
            view.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) view.getTag();
        }

        final SchoolRecord record = schools.get(i);
        holder.title.setText(record.name);
        holder.school.setText(record.school);

        // Example: row 23 loads coverIds[23 % 20], that is coverIds[3], which is g4.
        Glide.with(context)
                .load(coverIds[i % coverIds.length])
                .transform(new RoundedCorners(30))
                .into(holder.cover);

        // The icon is set in both branches because a recycled view still shows the previous row's
        // heart.
        if (favorites.findRecord(record.name, record.school) == null) {
            holder.heart.setImageResource(R.mipmap.heart_unselect);
        } else {
            holder.heart.setImageResource(R.mipmap.heart_select);
        }

        // A new listener is attached on each bind so it captures this row's record, not the record
        // the recycled view showed before. It reads the stored state at click time, so the toggle
        // follows the database even if the icon is stale.
        holder.heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (favorites.findRecord(record.name, record.school) == null) {
                    favorites.insertRecord(record.name, record.indexx, record.columnA, record.school);
                    holder.heart.setImageResource(R.mipmap.heart_select);
                } else {
                    holder.heart.setImageResource(R.mipmap.heart_unselect);
                    favorites.deleteRecord(record.name);
                }
            }
        });
        // The view argument is passed on but not used by openScore.
        holder.root.setOnClickListener(v -> openScore(record, v));
        return view;
    }

    /**
     * Caches the row's child views so getView looks each one up only once per inflated row.
     */
    public static class FavoriteViewHolder {
        TextView title;
        TextView school;
        ImageView heart;
        ImageView cover;
        View root;

    }
}
