/*
 * Shows a searchable song list with a favorite heart, a three-star level and a play button on each
 * row. Keeps two copies of the input: allSongs as the fixed source and displayedSongs as what the
 * widget shows, which filter rebuilds. Each bind looks the song up by name in MidiInfoDb to decide
 * the heart icon; tapping it inserts or deletes the entry and rebinds. Tapping play writes the
 * song path into the shared view model before starting targetActivity.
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

import app.storage.MidiInfoDb;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MidiSongListAdapter extends BaseAdapter {

    private Context context;
    private List<MidiInfoBean> allSongs;
    private List<MidiInfoBean> displayedSongs;
    private MidiInfoDb favoriteStore;
    private Class<?> targetActivity;

    public MidiSongListAdapter(Context context, List<MidiInfoBean> songs, Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        this.context = context;
        // Both lists are copied, so filtering never changes the caller's list, and allSongs keeps
        // every song for later searches.
        this.displayedSongs = new ArrayList<>(songs);
        this.allSongs = new ArrayList<>(songs);
        this.favoriteStore = new MidiInfoDb(context);
    }

    @Override
    public int getCount() {
        return displayedSongs.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedSongs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // The holder caches the row's views in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.song_list_item, parent, false);
            holder = new ViewHolder();

            holder.nameText = convertView.findViewById(R.id.textView10);
            holder.durationText = convertView.findViewById(R.id.textView11);
            holder.favoriteIcon = convertView.findViewById(R.id.imageView11);
            holder.starOne = convertView.findViewById(R.id.s1);
            holder.starTwo = convertView.findViewById(R.id.s2);
            holder.starThree = convertView.findViewById(R.id.s3);
            holder.playText = convertView.findViewById(R.id.go);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions refer to the filtered list, not to allSongs.
        final MidiInfoBean currentSong = displayedSongs.get(position);

        holder.nameText.setText(currentSong.getName());
        holder.durationText.setText(formatDuration(currentSong.getDuration()));

        // Favorite state is read from the store on every bind, matched by name, so two songs with
        // the same name share one heart state.
        final MidiInfoBean existingFavorite = favoriteStore.findByName(currentSong.getName());
        final boolean isFavorited = (existingFavorite != null);

        holder.favoriteIcon.setImageResource(isFavorited ? R.mipmap.heart_select : R.mipmap.heart_unselect);
        // The lambda captures the state as of this bind; the rebind that follows a tap refreshes
        // it.
        holder.favoriteIcon.setOnClickListener(v -> onFavoriteClicked(isFavorited, existingFavorite, holder, currentSong, v));

        // All stars are reset first because a recycled row may still show the previous song's
        // stars.
        holder.starOne.setImageResource(R.mipmap.star_unselect);
        holder.starTwo.setImageResource(R.mipmap.star_unselect);
        holder.starThree.setImageResource(R.mipmap.star_unselect);

        // Level 2 fills the first two stars; 0 or below fills none; anything above 3 fills all
        // three.
        final int rating = currentSong.getLevel();
        if (rating >= 1) holder.starOne.setImageResource(R.mipmap.star_select);
        if (rating >= 2) holder.starTwo.setImageResource(R.mipmap.star_select);
        if (rating >= 3) holder.starThree.setImageResource(R.mipmap.star_select);

        holder.playText.setOnClickListener(v -> openSongActivity(currentSong, v));

        return convertView;
    }

    // Toggles the favorite state: removes the stored entry or stores the current song.
    private void onFavoriteClicked(boolean isFavorited, MidiInfoBean existingFavorite, ViewHolder holder, MidiInfoBean currentSong, View view) {
        // The entry is deleted by the stored record's id, not by the displayed song's.
        if (isFavorited) {
            favoriteStore.deleteById(existingFavorite.getId());
            holder.favoriteIcon.setImageResource(R.mipmap.heart_unselect);
        } else {
            favoriteStore.insertMidiInfo(currentSong);
            holder.favoriteIcon.setImageResource(R.mipmap.heart_select);
        }
        // The rebind re-queries the store, so every row showing a song with this name updates too.
        notifyDataSetChanged();
    }

    /**
     * Whole seconds split into minutes and seconds, with minutes not capped at 59: 125000 ms gives
     * 125 s and "02:05", while 3700000 ms gives "61:40".
     */
    private String formatDuration(long durationMs) {
        return String.format("%02d:%02d",
                (durationMs / 1000L) / 60L,
                (durationMs / 1000L) % 60L);
    }

    private void openSongActivity(MidiInfoBean currentSong, View view) {
        Intent intent = new Intent(context, targetActivity);
        // The path is set before startActivity so that targetActivity can read it from the shared
        // view model.
        APP.instance.getOrCreateViewModel().getMidiPath().setValue(currentSong.getPath());
        context.startActivity(intent);
    }

    public void filter(String keyword) {
        displayedSongs.clear();
        // A null, empty or all-whitespace keyword restores the full list.
        if (keyword == null || keyword.trim().isEmpty()) {
            displayedSongs.addAll(allSongs);
        } else {
            // Matching is a case-insensitive substring test; the keyword is trimmed only for the
            // empty check, so " ab" matches only names that contain " ab" with its space.
            String lowerKeyword = keyword.toLowerCase();
            for (MidiInfoBean song : allSongs) {
                if (song.getName().toLowerCase().contains(lowerKeyword)) {
                    displayedSongs.add(song);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Caches one row's views; it is stored as the row's tag and read back when the row is
     * recycled.
     */
    public static class  ViewHolder {
        TextView nameText;
        TextView durationText;
        TextView playText;
        ImageView favoriteIcon;
        ImageView starOne, starTwo, starThree;
    }
}
