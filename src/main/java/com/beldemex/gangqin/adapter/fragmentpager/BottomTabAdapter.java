/*
 * Supplies a fixed set of fifteen tab views to an adapter-backed view, drawing each tab's icon
 * from one of five fifteen-entry arrays chosen by subdivision. Tapping a tab writes its position
 * into selectedIndex, triggers a full redraw so the highlight moves, and pushes the position into
 * the note value of the view model held by APP.instance. selectedIndex and subdivision are the
 * only mutable state: the click listener changes the first, setSubdivision the second, and both
 * then redraw every tab.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;

/**
 * This is a grid of 15 tab buttons in which only selectedIndex gets the bg_s1 background;
 * subdivision picks which icon set is drawn.
 */
public class BottomTabAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater for each tab view.
     */
    Context context;
    /**
     * Compared against each position while binding, so a value outside 0..14 leaves every tab on
     * bg_s2.
     */
    int selectedIndex;
    /**
     * Only the values 1, 2, 4 and 8 select their matching icon array; any other value falls
     * through to icons16.
     */
    int subdivision;
    /**
     * Each icon array is indexed directly by tab position, so every one of them needs at least as
     * many entries as getCount returns, or getView throws ArrayIndexOutOfBoundsException.
     */
    int[]icons1 = {
      R.mipmap.xifen1_1_white,
      R.mipmap.xifen1_2_white,
      R.mipmap.xifen1_3_white,
      R.mipmap.xifen1_4_white,
      R.mipmap.xifen1_5_white,
      R.mipmap.xifen1_6_white,
      R.mipmap.xifen1_7_white,
      R.mipmap.xifen1_8_white,
      R.mipmap.xifen1_9_white,
      R.mipmap.xifen1_10_white,
      R.mipmap.xifen1_11_white,
      R.mipmap.xifen1_12_white,
      R.mipmap.xifen1_13_white,
      R.mipmap.xifen1_14_white,
      R.mipmap.xifen1_15_white
    };
    int[]icons2 = {
            R.mipmap.xifen2_1_white,
            R.mipmap.xifen2_2_white,
            R.mipmap.xifen2_3_white,
            R.mipmap.xifen2_4_white,
            R.mipmap.xifen2_5_white,
            R.mipmap.xifen2_6_white,
            R.mipmap.xifen2_7_white,
            R.mipmap.xifen2_8_white,
            R.mipmap.xifen2_9_white,
            R.mipmap.xifen2_10_white,
            R.mipmap.xifen2_11_white,
            R.mipmap.xifen2_12_white,
            R.mipmap.xifen2_13_white,
            R.mipmap.xifen2_14_white,
            R.mipmap.xifen2_15_white
    };
    int[]icons4 = {
            R.mipmap.xifen4_1_white,
            R.mipmap.xifen4_2_white,
            R.mipmap.xifen4_3_white,
            R.mipmap.xifen4_4_white,
            R.mipmap.xifen4_5_white,
            R.mipmap.xifen4_6_white,
            R.mipmap.xifen4_7_white,
            R.mipmap.xifen4_8_white,
            R.mipmap.xifen4_9_white,
            R.mipmap.xifen4_10_white,
            R.mipmap.xifen4_11_white,
            R.mipmap.xifen4_12_white,
            R.mipmap.xifen4_13_white,
            R.mipmap.xifen4_14_white,
            R.mipmap.xifen4_15_white
    };
    int[]icons8 = {
            R.mipmap.xifen8_1_white,
            R.mipmap.xifen8_2_white,
            R.mipmap.xifen8_3_white,
            R.mipmap.xifen8_4_white,
            R.mipmap.xifen8_5_white,
            R.mipmap.xifen8_6_white,
            R.mipmap.xifen8_7_white,
            R.mipmap.xifen8_8_white,
            R.mipmap.xifen8_9_white,
            R.mipmap.xifen8_10_white,
            R.mipmap.xifen8_11_white,
            R.mipmap.xifen8_12_white,
            R.mipmap.xifen8_13_white,
            R.mipmap.xifen8_14_white,
            R.mipmap.xifen8_15_white
    };
    int[]icons16 = {
            R.mipmap.xifen16_1_white,
            R.mipmap.xifen16_2_white,
            R.mipmap.xifen16_3_white,
            R.mipmap.xifen16_4_white,
            R.mipmap.xifen16_5_white,
            R.mipmap.xifen16_6_white,
            R.mipmap.xifen16_7_white,
            R.mipmap.xifen16_8_white,
            R.mipmap.xifen16_9_white,
            R.mipmap.xifen16_10_white,
            R.mipmap.xifen16_11_white,
            R.mipmap.xifen16_12_white,
            R.mipmap.xifen16_13_white,
            R.mipmap.xifen16_14_white,
            R.mipmap.xifen16_15_white
    };
    /**
     * Neither value is range-checked here; both are read again on each getView call.
     */
    public BottomTabAdapter(Context context,int selectedIndex,int subdivision) {
        this.context = context;
        this.selectedIndex=selectedIndex;
        this.subdivision=subdivision;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        // 固定15个按钮
        return 15;
    }

    /**
     * No item object backs a tab, so callers must work from the position alone.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so the background,
        // listener and icon are always set from scratch for that position.
        View view=LayoutInflater.from(context).inflate(R.layout.main_bottom_item, parent, false);

        if(position==selectedIndex){
            view.setBackgroundResource(R.drawable.bg_s1);
        }else {
            view.setBackgroundResource(R.drawable.bg_s2);
        }

        // 点击按钮 背景更换
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex must change before notifyDataSetChanged, because the redraw reads
                // it to decide which tab gets bg_s1.
                selectedIndex=position;
                notifyDataSetChanged();
                // This runs on every tap, including a tap on the tab that is already selected.
                APP.instance.getOrCreateViewModel().getNote().setValue(position);
            }
        });

        // 设置显示内容
        ImageView icon=view.findViewById(R.id.image);
        // For example, subdivision 4 picks icons4, while subdivision 3 or 32 matches no test and
        // picks icons16.
        int[] icons=subdivision==1?icons1:(
          subdivision==2?icons2:(
                  subdivision==4?icons4:(
                          subdivision==8?icons8:icons16
                  )
          ));
        icon.setImageResource(icons[position]);

        return view;
    }

    /**
     * Redraws all tabs with the new icon set and keeps selectedIndex unchanged.
     */
    public void setSubdivision(int subdivision) {
        this.subdivision = subdivision;
        notifyDataSetChanged();
    }
}
