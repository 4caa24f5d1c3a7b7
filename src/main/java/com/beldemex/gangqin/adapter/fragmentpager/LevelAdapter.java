/*
 * Drives a horizontal RecyclerView of meters, one rounded progress bar per meter. Item width is
 * the screen width split evenly between the meters, and the bar's fill shows the meter's level.
 * Tapping an item steps its level through a cycle and passes the same change to the pattern held
 * by the shared view model. setSelectedPosition highlights one item and redraws the previously
 * selected one so that only one item stays highlighted. The selected position and the meter list
 * are the state that binding and clicks share.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MeterBean;
import com.beldemex.gangqin.ui.viewmodel.MetronomeViewModel;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    /**
     * -1 matches no position, so no item is highlighted until a position is set.
     */
    int selectedPosition = -1;
    private List<MeterBean> meters;
    private Context context;

    public LevelAdapter(List<MeterBean> meters, Context context) {
        this.meters = meters;
        this.context = context;
    }

    // Gives the click listener access to the adapter's meter list
    public static List<MeterBean> getMeters(LevelAdapter adapter) {
        return adapter.meters;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 40 dp at density 2.75 gives 110.5,
     * which becomes 110 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only the new item and the one just before it are redrawn, which clears the old highlight
     * when the selection advances one step at a time. With 4 meters, selecting 0 redraws items 0
     * and 3.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // 刷新当前位置和前一个位置（位置 0 时为最后一个）
        notifyItemChanged(selectedPosition);
        if (selectedPosition == 0) {
            notifyItemChanged(meters.size() - 1);
        } else {
            notifyItemChanged(selectedPosition - 1);
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_item, parent, false);
        return new LevelViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return meters.size();
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        // screenWidth is split evenly with integer division: 1000 over 3 meters gives 333 px per
        // item.
        int itemWidth = MetronomeViewModel.screenWidth / meters.size();
        // Levels -1, 0, 1 and 2 map to fills of 0, about 33, about 67 and 100.
        holder.progressBar.setProgress((meters.get(position).getLevel() + 1) * 33.3333f);

        Log.d("TAG", "popop" + selectedPosition);

        ViewGroup.LayoutParams params = holder.progressBar.getLayoutParams();
        // The bar height is capped at 40 dp and otherwise equals the item width. At density 2.75
        // the cap is 110 px, so a 333 px item gets 110 px and a 90 px item gets 90 px.
        if (itemWidth > dpToPx(context, 40f)) {
            params.height = dpToPx(context, 40f);
        } else {
            params.height = (itemWidth);
        }
        Log.d("TAG", "设置3" + itemWidth);
        holder.progressBar.setLayoutParams(params);
        // The width is written straight into the existing layout params, which relies on the
        // inflated item already having params.
        holder.itemView.getLayoutParams().width = itemWidth;
        // Both branches set a colour because a recycled holder keeps the colour of the item it
        // showed before.
        if (selectedPosition == position) {
            holder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_34C1D6));


        } else {
            holder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.item));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level goes up by one and wraps from 3 to -1, so repeated taps cycle -1, 0,
                // 1, 2, -1.
                getMeters(LevelAdapter.this).get(holder.getPosition()).setLevel(getMeters(LevelAdapter.this).get(holder.getPosition()).getLevel() + 1);
                if (getMeters(LevelAdapter.this).get(position).getLevel() >= 3) {
                    getMeters(LevelAdapter.this).get(position).setLevel(-1);

                }
                // The view model's pattern gets the same step so it stays in line with the list
                // shown here.
                APP.instance.getOrCreateViewModel().getPattern().getValue().incrementMeterLevel(holder.getPosition());
                // Rebinding redraws this item's fill from its new level.
                LevelAdapter.this.notifyItemChanged(position);
            }
        });
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        // RecyclerView 也有自己的回收机制，所以便有了以下ViewHolder
        RoundCornerProgressBar progressBar;

        public LevelViewHolder(View v) {
            // findViewById 在此处进行
            super(v);

            progressBar = v.findViewById(R.id.roundCornerProgressBar);
        }
    }
}
