/*
 * Shows the score pieces for one level in a RecyclerView. The level is passed to the constructor,
 * stored in the arguments and read back in onViewCreated. onViewCreated builds the adapter from
 * the catalog's pieces for that level, and onResume asks the adapter to redraw every row when the
 * fragment comes back into view.
 */
package com.beldemex.gangqin.ui.fragment;

import app.databinding.LevelListFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldemex.gangqin.adapter.fragmentpager.ScoreListAdapter;
import com.beldemex.gangqin.ui.viewmodel.SheetMusicCatalog;

public class LevelListFragment extends Fragment {

    LevelListFragmentBinding binding;
    int level;
    ScoreListAdapter adapter;


    /**
     * The system uses this constructor when it recreates the fragment; level then comes back from
     * the arguments that the other constructor set.
     */
    public LevelListFragment() {
        // Required empty public constructor
    }

    /**
     * Also saves level in the arguments, so it survives the fragment being recreated through the
     * empty constructor.
     */
    public LevelListFragment(int level) {
        this.level = level;
        Bundle args = new Bundle();
        args.putInt("level", level);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LevelListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in onViewCreated, which runs before onResume, so it is already set
        // when the rows are refreshed on return.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments take precedence over the field so that a recreated fragment gets its level
        // back; without arguments, level keeps its constructor value or 0.
        if (getArguments() != null) {
            level = getArguments().getInt("level");
        }
        adapter = new ScoreListAdapter(getContext(), new SheetMusicCatalog().getPiecesBySource(level),level);
        binding.recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
    }
}
