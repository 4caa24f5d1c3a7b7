/*
 * Shows the score list for source 5 and gates entry to the collected-scores screen behind
 * VipPayGuard. onCreateView inflates the binding. onViewCreated then builds the list adapter from
 * SheetMusicCatalog, publishes the content frame through a static field and wires two click
 * targets. Both targets go through runWithConsent, which hands the navigation to VipPayGuard as a
 * callback, so the activity starts only if the guard invokes it. onResume does not reload data; it
 * only refreshes the adapter that onViewCreated created.
 */
package com.beldemex.gangqin.ui.fragment;

import app.databinding.MainThreeFragmentBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldemex.gangqin.adapter.fragmentpager.ScoreListAdapter;
import com.beldemex.gangqin.ui.activity.CollectMusicActivity;
import com.beldemex.gangqin.ui.viewmodel.SheetMusicCatalog;
import com.beldemex.gangqin.utils.helper.VipPayGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainThreeFragment extends Fragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is null until the view has been
     * inflated.
     */
    MainThreeFragmentBinding binding;
    // 乐谱列表适配器（类型5）
    ScoreListAdapter adapter;

    // 静态内容容器引用
    public static FrameLayout contentFrame;

    /**
     * 创建视图，使用ViewBinding绑定布局
     * @param inflater 布局加载器
     * @param container 容器
     * @param savedInstanceState 保存的实例状态
     * @return 根视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        binding = MainThreeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * 恢复时的处理
     * 通知适配器数据变化，刷新列表
     */
    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before the first onResume, so the adapter is normally set by now; the
        // check covers a resume with no adapter built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 视图创建完成后的初始化操作
     * 设置乐谱列表数据，绑定点击事件
     * @param view 根视图
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取类型为5的乐谱列表
        SheetMusicCatalog catalog = new SheetMusicCatalog();

        // 创建适配器并设置给列表视图
        adapter =  new ScoreListAdapter(getContext(), catalog.getPiecesBySource(5), 5);
        // Static, so every new view overwrites it; with several instances it holds the frame of
        // the most recently created view.
        contentFrame = binding.contentFrame;
        // The adapter receives the same source value 5 that selected its data from the catalog.
        binding.list.setAdapter(adapter);

        // 设置点击事件：跳转到收藏乐谱页面
        binding.textView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到收藏乐谱页面
                MainThreeFragment.runWithConsent(MainThreeFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), CollectMusicActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // 设置点击事件：跳转到收藏乐谱页面
        binding.sc.setOnClickListener(new View.OnClickListener() {
            // Same guarded action as textView20, so both targets lead to CollectMusicActivity the
            // same way.
            @Override
            public void onClick(View v) {
                // 跳转到收藏乐谱页面
                MainThreeFragment.runWithConsent(MainThreeFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), CollectMusicActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * 经 VipPayGuard 校验通过后执行回调
     * @param fragment 当前Fragment
     * @param action 校验通过后要执行的操作
     */
    public static void runWithConsent(MainThreeFragment fragment, Runnable action) {
        // Forwards to the private instance method, so the anonymous listeners reach it by passing
        // the fragment explicitly.
        fragment.checkConsentThen(action);
    }

    private void checkConsentThen(Runnable action) {
        // requireContext throws IllegalStateException when the fragment has no attached host. The
        // action runs only from the callback in the last argument, never directly from this
        // method.
        VipPayGuard.INSTANCE.payWithLoginCheck(
                requireContext(),
                "",
                null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (action != null) action.run();
                        // Function0<Unit> is Kotlin's no-argument function type, so a Java
                        // implementation must return Unit.INSTANCE explicitly.
                        return Unit.INSTANCE;
                    }
                }
        );
    }



}
