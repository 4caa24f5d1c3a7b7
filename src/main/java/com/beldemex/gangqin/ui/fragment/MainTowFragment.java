/*
 * Lists local recordings and offers recording, collection and MIDI selection, each gated by
 * VipPayGuard. onCreateView inflates the binding. onViewCreated creates the permission popup,
 * publishes the recording frame statically, fills the list and wires three buttons. onResume
 * reloads recordings from AudioRecorder and installs a fresh adapter and layout manager, so on
 * first display the list is built twice, once in each method. The record button shows the popup,
 * requests RECORD_AUDIO and hides the popup in both callbacks; only after a full grant does it
 * pass the MIDI selection launch to runWithConsent.
 */
package com.beldemex.gangqin.ui.fragment;

import app.databinding.MainTowBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldemex.gangqin.adapter.fragmentpager.RecordingAdapter;
import com.beldemex.gangqin.bean.lzy.RecordingFile;
import com.beldemex.gangqin.ui.activity.CollectActivity;
import com.beldemex.gangqin.ui.activity.MidiSelectActivity;
import com.beldemex.gangqin.ui.fragment.beat.PermissionDescriptionPopup;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.beldemex.gangqin.utils.helper.VipPayGuard;
import com.beldemex.gangqin.utils.display.AudioRecorder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 录音页面Fragment
 * 功能：展示本地录音文件列表，并提供录音入口
 */
public class MainTowFragment extends Fragment {
    // 静态录音容器引用
    public static FrameLayout recordingFrame;
    // 布局绑定对象
    MainTowBinding binding;

    // 录音权限说明弹窗
    private PermissionDescriptionPopup permissionPopup = null;

    /**
     * 经 VipPayGuard 校验通过后执行回调
     *
     * @param fragment 当前Fragment
     * @param action 校验通过后要执行的操作
     */
    public static void runWithConsent(MainTowFragment fragment, Runnable action) {
        // Forwards to the private instance method, so the anonymous listeners, which only hold the
        // fragment as MainTowFragment.this, can reach it.
        fragment.checkConsentThen(action);
    }

    /**
     * 获取权限说明弹窗实例
     *
     * @return 当前Fragment的权限说明弹窗实例
     */
    public static PermissionDescriptionPopup getPermissionPopup(MainTowFragment fragment) {
        // Returns null until onViewCreated has created the popup; the record button's listener
        // calls it only after that point.
        return fragment.permissionPopup;
    }

    /**
     * 创建视图，使用ViewBinding绑定布局
     * 初始化布局绑定，加载视图资源
     * @param inflater 布局加载器
     * @param container 父容器
     * @param savedInstanceState 保存的Fragment状态
     * @return 创建完成的视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载布局
        binding = MainTowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * 当Fragment恢复时调用
     * 每次返回该页面时刷新录音列表，保证显示最新数据
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new AudioRecorder and adapter are built on every resume instead of refreshing the old
        // adapter, so files added while the fragment was hidden appear when it returns.
        AudioRecorder recManager = new AudioRecorder(getContext());
        List<RecordingFile> fileList = recManager.getRecordings();
        RecordingAdapter adapter = new RecordingAdapter(getContext(), fileList);
        // The layout manager is replaced along with the adapter each time, not kept from the
        // previous pass.
        binding.recyclerView.setAdapter(adapter);
        // 设置列表布局管理器（垂直线性布局）
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 视图创建完成后的初始化操作
     *
     * @param view               根视图
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化录音管理器，用于获取本地录音文件
        AudioRecorder recModel = new AudioRecorder(getContext());
        // 创建权限说明弹窗
        permissionPopup = new PermissionDescriptionPopup();
        // The popup above is created before any button can be clicked. The static frame is
        // overwritten by each new view, so with several instances it refers to the latest one.
        recordingFrame = binding.recordingFrame;
        // 获取本地录音文件列表
        List<RecordingFile> fileList = recModel.getRecordings();

        // 创建录音列表适配器，绑定到列表视图中
        RecordingAdapter adapter = new RecordingAdapter(getContext(), fileList);
        binding.recyclerView.setAdapter(adapter);
        // 设置列表布局管理器（垂直线性布局）
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // 设置"收藏"按钮点击事件：跳转到录音收藏页面
        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The collect and more buttons share this action: CollectActivity opens only when
                // VipPayGuard calls back.
                MainTowFragment.runWithConsent(MainTowFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), CollectActivity.class);
                        // Every launch in this fragment passes the same "type" extra of 3.
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
            }
        });

        // 设置"更多"点击事件：同"收藏"按钮逻辑，跳转到录音收藏页面
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Identical to the collect button's guarded navigation.
                MainTowFragment.runWithConsent(MainTowFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), CollectActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
            }
        });

        // 设置"开始录制"按钮点击事件：请求录音权限并处理权限结果
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示录音权限说明弹窗
                getPermissionPopup(MainTowFragment.this).show(getActivity(),
                        "权限说明", "由于录音功能需要使用到音频录制(麦克风)权限,拒绝授权可以导致录音功能无法使用");

                // 请求麦克风录音权限
                XXPermissions.with(getContext()).permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
                    // 权限被拒绝时的处理
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // The stored flag is overwritten on each denial, so it reflects only the
                        // most recent one, true or false.
                        UserPrefs.putBoolean("doNotAskAgain", doNotAskAgain);
                        // A plain denial only closes the popup. The toast appears only on a
                        // permanent denial, and only while the fragment still has a context.
                        if (doNotAskAgain && getContext() != null) {
                            Toast.makeText(getContext(), "您已拒绝该权限，请前往设置授权", Toast.LENGTH_SHORT).show();
                        }
                        // 隐藏权限说明弹窗
                        getPermissionPopup(MainTowFragment.this).hidePopup();
                    }

                    // 权限被授予时的处理
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A full grant goes on to VipPayGuard before MIDI selection opens. A
                        // partial grant shows a toast instead, and in either case the popup is
                        // hidden afterwards.
                        if (allGranted) {

                            MainTowFragment.runWithConsent(MainTowFragment.this, new Runnable() {
                                @Override
                                public void run() {
                                    // 跳转到MIDI选择页面
                                    Intent intent = new Intent(getContext(), MidiSelectActivity.class);
                                    // MIDI selection is opened with the same type extra as the
                                    // collection screen.
                                    intent.putExtra("type", 3);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "未授予权限", Toast.LENGTH_SHORT).show();
                        }
                        // 隐藏权限说明弹窗
                        getPermissionPopup(MainTowFragment.this).hidePopup();
                    }
                });
            }
        });
    }
    /**
     * 经 VipPayGuard 校验通过后执行回调
     *
     * @param action 校验通过后要执行的代码
     */
    private void checkConsentThen(Runnable action) {
        // The permission callback can arrive after the user has left the page; a detached
        // fragment then does nothing.
        if (!isAdded()) return;
        // Reached only when isAdded is true, so requireContext has an attached host to return. The
        // empty string and null go to the guard unchanged, and the action runs only from the
        // callback.
        VipPayGuard.INSTANCE.payWithLoginCheck(
                requireContext(),
                "",
                null,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (action != null) action.run();
                        // Kotlin's Function0<Unit> requires a Java implementation to return
                        // Unit.INSTANCE explicitly.
                        return Unit.INSTANCE;
                    }
                }
        );
    }
}
