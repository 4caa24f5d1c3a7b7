/*
 * Bottom sheet for editing beat count and subdivision, backed by two stores: SettingsStore holds
 * saved values, while the app-wide view model holds live ones that the wheels change as they turn.
 * Only the ok view copies the live note, beat count and subdivision into SettingsStore; the close
 * view copies the saved values back, discarding wheel edits. The grid adapter is told of
 * subdivision changes directly, so it redraws while the user scrolls.
 */
package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.BottomTabAdapter;
import com.beldemex.gangqin.ui.viewmodel.SettingsStore;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义BottomPopup
 */
public class MainNBottomPopup extends BottomPopupView {
    public MainNBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.main_bottom_popup;
    }

    @Override
    public int getMaxHeight() {
        // Fixed cap on the sheet's height, replacing the base class limit.
        return 1500;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Read at creation for the initial wheel and grid state, and captured by the ok and close
        // listeners, which read and write it later.
        SettingsStore ss = new SettingsStore(getContext());

        GridView gridView = findViewById(R.id.grid);

        // The grid starts from the stored note and subdivision, not from any unsaved view-model
        // state.
        final BottomTabAdapter adapter = new BottomTabAdapter(getContext(), ss.getNote(), ss.getSubdivisions());
        gridView.setAdapter(adapter);
        WheelView wheel = findViewById(R.id.wheel_view);
        WheelView subdivisionWheel = findViewById(R.id.wheel_view2);
        // Beat-count choices 1 to 16 as strings; a selected position maps back by parsing, e.g.
        // position 3 gives "4" and so 4.
        final List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
        list.add("10");
        list.add("11");
        list.add("12");
        list.add("13");
        list.add("14");
        list.add("15");
        list.add("16");
        wheel.setData(list);
        wheel.setDefaultValue(ss.getBeatCount());

        // Subdivision choices are powers of two, so position and value differ: position 3 is "8",
        // not 4.
        final List<String> steps = new ArrayList<>();
        steps.add("1");
        steps.add("2");
        steps.add("4");
        steps.add("8");
        steps.add("16");
        subdivisionWheel.setData(steps);
        subdivisionWheel.setDefaultValue(ss.getSubdivisions());
        subdivisionWheel.setOnWheelChangedListener(new OnWheelChangedListener(){
            @Override
            public void onWheelScrolled(WheelView wv, int progress) {}

            @Override
            public void onWheelScrollStateChanged(WheelView wv, int state){}

            @Override
            public void onWheelLoopFinished(WheelView wv){}

            @Override
            public void onWheelSelected(WheelView wv, int position){
                // Sends the parsed value to both the live view model and the adapter, so the grid
                // follows the wheel before anything is saved.
                APP.instance.getOrCreateViewModel().getSubdivision().setValue(Integer.valueOf(steps.get(position)));
                adapter.setSubdivision(Integer.valueOf(steps.get(position)));
            }
        });


        wheel.setOnWheelChangedListener(new OnWheelChangedListener(){
            @Override
            public void onWheelScrolled(WheelView wv, int progress) {}

            @Override
            public void onWheelScrollStateChanged(WheelView wv, int state){}

            @Override
            public void onWheelLoopFinished(WheelView wv){}

            @Override
            public void onWheelSelected(WheelView wv, int position){
                // Unlike the subdivision wheel, this only updates the view model; the grid adapter
                // is not told of beat count changes.
                APP.instance.getOrCreateViewModel().getBeatCount().setValue(Integer.valueOf(list.get(position)));
            }
        });
        ImageView ok = findViewById(R.id.ok);
        ImageView close = findViewById(R.id.close);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists whatever the view model holds, including a note that nothing in this
                // popup sets, so a note changed elsewhere is saved too.
                ss.setNote(APP.instance.getOrCreateViewModel().getNote().getValue());
                ss.setBeatCount(APP.instance.getOrCreateViewModel().getBeatCount().getValue());
                ss.setSubdivisions(APP.instance.getOrCreateViewModel().getSubdivision().getValue());
                MainNBottomPopup.this.dismiss();
            }
        });
        // Cancel path: resets subdivision, beat count and note in the view model to the saved
        // values before dismissing, so no wheel edit outlives the popup.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restore the stored values
                APP.instance.getOrCreateViewModel().getSubdivision().setValue(ss.getSubdivisions());
                APP.instance.getOrCreateViewModel().getBeatCount().setValue(ss.getBeatCount());
                APP.instance.getOrCreateViewModel().getNote().setValue(ss.getNote());
                MainNBottomPopup.this.dismiss();
            }
        });
    }
}
