/*
 * Shows the settings screen: legal pages, customer service, the app version, and a header that
 * switches between a logged-in, VIP and logged-out layout. The screen layout is rebuilt from
 * cached values in UserPrefs, with no parameters. That rebuild runs on resume, after a server
 * fetch rewrites the VIP fields, on tab-change events, and after logout. While the view exists the
 * fragment is registered on the default EventBus, and it posts login requests there rather than
 * opening a login screen itself. Six quick taps on the version label open a password dialog whose
 * input is passed to the whitelist request.
 */
package com.beldemex.publics.ui;

import com.beldemex.gangqin.utils.helper.UserPrefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.hjq.toast.ToastUtils;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.AppConfig;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.dj.UserInfoWXBean;
import com.beldemex.gangqin.event.dj.LoginEvent;
import com.beldemex.gangqin.event.dj.TabChangeEvent;
import com.beldemex.gangqin.ui.activity.KINGVipActivity;
import com.beldemex.gangqin.ui.activity.KINGWSContactCustomerServiceActivity;
import com.beldemex.gangqin.ui.activity.PhonePay1WebViewActivity;
import com.beldemex.gangqin.ui.activity.PhonePay2WebViewActivity;
import com.beldemex.gangqin.ui.activity.WebViewActivity;
import com.beldemex.gangqin.utils.helper.AnalyticsTracker;
import com.beldemex.gangqin.utils.helper.ApiRequestUtil;
import com.beldemex.gangqin.utils.helper.DeviceInfoUtil;
import com.beldemex.gangqin.utils.helper.LoginStateChecker;
import com.beldemex.gangqin.utils.helper.LoginManager;
import com.beldemex.gangqin.utils.helper.DateUtils;
import com.beldemex.gangqin.widget.popup.dj.QNInputPasswordDialogPopup;
import com.beldemex.publics.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles its own child clicks through onClick; the header, VIP and logout buttons get lambda
 * listeners in updateUserInfo instead.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Written by getInstance on every call; holds the most recently created fragment.
     */
    private static volatile SettingFragment instance;

    /**
     * Static, so the last values given to getInstance are shared by every instance of this
     * fragment.
     */
    private static Activity activity;

    private static Context context;

    private LinearLayout tv_user_yxxx;

    private LinearLayout tv_user_yhxx;

    private LinearLayout tv_user_yhfk;

    private TextView tv_app_v_text;

    private LinearLayout login_ll_block;

    private LinearLayout login_ll;

    private TextView login_tv_phone;

    private ImageView login_iv_vip;

    private TextView login_tv_des;

    private TextView login_tv;

    private TextView zx_account;

    private LinearLayout vip_ll_block;

    private TextView lock_tv_des;

    private TextView open_tv_vip;

    private LinearLayout vip_ll_des;

    private TextView member_tv_date;

    private ImageView photo_iv_head;

    /**
     * Builds a new fragment on each call rather than reusing an existing one, and overwrites the
     * shared static context and activity.
     */
    public SettingFragment getInstance(Context context, Activity activity) {
        instance = new SettingFragment();
        SettingFragment.context = context;
        SettingFragment.activity = activity;
        return instance;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the four views registered in initView reach this method.
        if (v.getId() == R.id.tv_user_yxxx) {

            WebViewActivity.Companion.start(getContext(), getContext().getString(R.string.privacy_policy), AppConfig.PRIVACY_POLICY_URL);

        } else if (v.getId() == R.id.tv_user_yhxx) {
            WebViewActivity.Companion.start(getContext(), getContext().getString(R.string.user_agreement), AppConfig.USER_AGREEMENT_URL);

        } else if (v.getId() == R.id.tv_user_yhfk) {
            KINGWSContactCustomerServiceActivity.Companion.start(requireActivity());
        } else if (v.getId() == R.id.tv_app_v_text) {
            // Counts taps on the version label inside a window that the first tap opens.
            tapCount = tapCount + 1;
            Log.i("countDownTimerstat", String.valueOf(tapCount));
            // Only the first tap starts the three-second timer, so the window is measured from
            // that tap and not from the latest one.
            if (tapCount == 1) {
                //点击事件开始计时
                countDownTimer.start();
            }
            // Fires on the sixth tap. For example, six taps between 0 s and 2.5 s reset the count
            // and open the dialog. Five taps followed by the timer finishing at 3 s reset the
            // count with no dialog.
            if ((tapCount) > 5) {
                tapCount = 0;

                showInputPasswordDialog();

            }

        }
    }


    int tapCount = 0;//点击的次数
    /**
     * Three-second countdown with one-second ticks. Only onFinish does any work, so the ticks have
     * no effect.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Closes the tap window; any taps that did not reach six are discarded.
        @Override
        public void onFinish() {
            //计时结束之后次数清0
            tapCount = 0;
            Log.i("countDownTimerstat", String.valueOf(tapCount));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager attaches the returned view to
        // the container.
        return inflater.inflate(getResources().getLayout(
                R.layout.public_setting_fragment), container, false);

    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard prevents a second registration when the view is recreated; EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化视图
        initView(view);


    }

    @Override
    public void onResume() {
        // Starts an asynchronous fetch and renders cached values straight away. The fetch's
        // success callback renders again once fresh VIP data is stored.
        super.onResume();
        getUserInfo();
        updateUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so tab events are not delivered while no
        // view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onFinish cannot fire after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Does nothing unless the user is logged in.
     */
    private void exitLogin() {
        if (LoginManager.instance.isLoggedIn()) {
            // 清空本地登录信息
            UserPrefs.setIsLogin(false);
            UserPrefs.setIsVip(false);
            UserPrefs.setToken("");
            UserPrefs.setUserId("");
            UserPrefs.setNickname("");
            UserPrefs.setVipLevel(0);
            UserPrefs.setToken("");
            // Runs after the prefs are cleared, so getIsLogin() is now false and the header
            // switches to the logged-out layout with its login listeners.
            updateUserInfo();

            if (AppConfig.permission.isOneKeyEnabled()
                    && !UserPrefs.isPhoneNumberHidden()
                    && LoginStateChecker.isOneKeyLoginSupported(requireActivity())) {
                // 仅读取绑定手机号，结果未使用
                TextUtils.isEmpty(UserPrefs.getUserPhone());
            }
        }
    }

    /**
     * Refreshes the stored VIP flag, expiry time and VIP id from the server, then redraws the
     * screen. Nothing changes when the fetch fails.
     */
    private void getUserInfo() {

        ApiRequestUtil.instance.fetchUserInfo(new ApiRequestUtil.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object arg) {

                UserInfoWXBean data = (UserInfoWXBean) arg;

                if (data != null) {
                    // Only the exact string "1" counts as VIP; null, an empty string or any other
                    // value stores false.
                    if (!TextUtils.isEmpty(data.getIsVip()) && data.getIsVip().equals("1")) {
                        UserPrefs.setIsVip(true);
                    } else {
                        UserPrefs.setIsVip(false);
                    }
                    // An empty expiry from the server leaves the stored expiry unchanged, whereas
                    // an empty VIP id below clears the stored id.
                    if (!TextUtils.isEmpty(data.getExpiryTime())) {
                        UserPrefs.setExpiryTime(data.getExpiryTime());
                    }


                    if (!TextUtils.isEmpty(data.getUserVipId())) {
                        UserPrefs.setUserVipId(data.getUserVipId());
                    } else {
                        UserPrefs.setUserVipId("");
                    }

                    // Redraws only when data is non-null, so a null result leaves the screen as it
                    // was drawn on resume.
                    updateUserInfo();
                }
            }

            @Override
            public void onFault() {

            }
        });
    }

    /**
     * Delivered on the main thread, so the fetch and the view updates here run on the UI thread.
     * Logged-out users are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent event) {
        if (LoginManager.instance.isLoggedIn()) {
            getUserInfo();
            updateUserInfo();
        }
    }

    private void goLogin() {
        // Does nothing when the login manager reports that login is not possible.
        if (LoginManager.instance.canLogin()) {
            // Takes the one-key path only if it is enabled, the phone number is not hidden, the
            // device supports it, and no phone number is stored yet.
            if (AppConfig.permission.isOneKeyEnabled()
                    && !UserPrefs.isPhoneNumberHidden()
                    && LoginStateChecker.isOneKeyLoginSupported(requireActivity())
                    && TextUtils.isEmpty(UserPrefs.getUserPhone())) {
                // Asynchronous: the event below is posted from the listener, after the phone-info
                // query returns.
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        // Only status 1022 marks phone info as available; every other code clears
                        // the flag and records a tracking event and an analytics event.
                        if (code == 1022) {
                            AppConfig.permission.setPhoneInfoAvailable(true);
                        } else {
                            AppConfig.permission.setPhoneInfoAvailable(false);

                            ApiRequestUtil.instance.logBuryingPoint(
                                    "取号异常", "", "一键登录页", "取号异常"
                            );
                            AnalyticsTracker.trackEvent(APP.instance, "ticket_retrieval_error");
                        }
                        // Posted whatever the status was, so a login request of type 1 always
                        // follows a one-key query.
                        EventBus.getDefault().post(new LoginEvent(1, ""));
                    }
                });
            } else {
                // Every case that skips the one-key path posts a login request of type 2 instead,
                // with no query.
                EventBus.getDefault().post(new LoginEvent(2, ""));
            }
        }
    }

    /**
     * Must run before updateUserInfo, which dereferences these views without null checks;
     * onViewCreated runs before onResume, which keeps that order.
     */
    private void initView(View view) {

        tv_user_yxxx = view.findViewById(R.id.tv_user_yxxx);
        tv_user_yhxx = view.findViewById(R.id.tv_user_yhxx);
        tv_user_yhfk = view.findViewById(R.id.tv_user_yhfk);
        tv_app_v_text = view.findViewById(R.id.tv_app_v_text);
        login_ll_block = view.findViewById(R.id.login_ll_block);
        photo_iv_head = view.findViewById(R.id.photo_iv_head);
        login_ll = view.findViewById(R.id.login_ll);
        vip_ll_des = view.findViewById(R.id.vip_ll_des);
        login_tv_phone = view.findViewById(R.id.login_tv_phone);
        login_iv_vip = view.findViewById(R.id.login_iv_vip);
        login_tv_des = view.findViewById(R.id.login_tv_des);
        login_tv = view.findViewById(R.id.login_tv);
        zx_account = view.findViewById(R.id.zx_account);
        vip_ll_block = view.findViewById(R.id.vip_ll_block);
        lock_tv_des = view.findViewById(R.id.lock_tv_des);
        open_tv_vip = view.findViewById(R.id.open_tv_vip);
        member_tv_date = view.findViewById(R.id.member_tv_date);

        // 设置APP版本号
        tv_app_v_text.setText("当前版本:" + DeviceInfoUtil.getVersionName(requireContext()));


        // All four registrations route to onClick, which dispatches on the view id.
        tv_user_yxxx.setOnClickListener(this);

        tv_user_yhxx.setOnClickListener(this);

        tv_user_yhfk.setOnClickListener(this);


        tv_app_v_text.setOnClickListener(this);//3秒内连续点击6次 弹出白名单密码输入框

    }

    /**
     * Holds the dialog currently shown so that a repeat trigger can detect it and the ok callback
     * can dismiss it.
     */
    BasePopupView InputPopupView = null;

    private void showInputPasswordDialog() {
        // Stops a second dialog from stacking on one that is already open, for example when the
        // tap sequence is repeated.
        if (InputPopupView != null && InputPopupView.isShow()) return;
        QNInputPasswordDialogPopup popup = new QNInputPasswordDialogPopup(requireActivity());
        // 设置回调
        popup.setListener(new QNInputPasswordDialogPopup.PasswordInputListener() {
            @Override
            public void ok(@NonNull String password) {
                // The builder turns off automatic, back-press and outside-touch dismissal, so this
                // callback dismisses the dialog itself when the password is non-empty. An empty
                // password only shows a toast and leaves the dialog open.
                if (!TextUtils.isEmpty(password)) {
                    // Reads the field when the callback runs, by which time the show() below has
                    // assigned it.
                    InputPopupView.dismiss();
                    ApiRequestUtil.instance.setWhiteList(password);
                } else {
                    ToastUtils.show("请输入密码");
                }

            }

            @Override
            public void cancel() {
            }
        });

        // 使用XPopup显示弹窗
        InputPopupView = new XPopup.Builder(requireActivity())
                .autoOpenSoftInput(false)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup).show();
    }

    /**
     * Redraws the header and VIP card from UserPrefs alone and rebinds every listener. This makes
     * it safe to call repeatedly, from onResume, the fetch callback, tab events and logout.
     */
    private void updateUserInfo() {


        // 点击立即开通跳转到开通会员页面
        open_tv_vip.setClickable(true);
        // Resets the button to its clickable "open now" state on every call; only the VIP branches
        // below switch it to "opened" and disable it.
        open_tv_vip.setText("立即开通");
        open_tv_vip.setOnClickListener(v -> {
            // Ignores taps while logged out or once the fragment is detached, since
            // requireActivity() below would throw if the fragment were not added.
            if (LoginManager.instance.isLoggedIn() && isAdded()) {

                // All six conditions must hold. For example, a logged-in VIP with a stored VIP id,
                // a visible phone number, phone-valid equal to 1 and an expiry earlier than now
                // goes to the phone payment page; failing any one condition opens the VIP activity
                // instead.
                boolean shouldRenew = UserPrefs.getIsVip() &&
                        !UserPrefs.isPhoneNumberHidden() &&
                        !TextUtils.isEmpty(UserPrefs.getUserVipId()) &&
                        (UserPrefs.getExpiryMillis() < System.currentTimeMillis()) &&
                        UserPrefs.getIsLogin() &&
                        (UserPrefs.getPhoneValid() == 1);


                // The page title is a static in AppConfig, so the payment page and anything else
                // reading it see this value.
                if (shouldRenew) {
                    if (UserPrefs.getPhoneValid() == 1) {
                        AppConfig.pageTitle = "我的-立即开通";
                    } else {
                        AppConfig.pageTitle = "我的(未登录)-立即开通";
                    }
                    // Order type 1 selects the first phone-pay page; any other stored type selects
                    // the second. Both get the stored phone number and order URL.
                    if (UserPrefs.getOrderType() == 1) {
                        PhonePay1WebViewActivity.Companion.start(requireActivity(), UserPrefs.getUserPhone(), UserPrefs.getOrderUrl(), "我的", true);
                    } else {
                        PhonePay2WebViewActivity.Companion.start(requireActivity(), UserPrefs.getUserPhone(), UserPrefs.getOrderUrl(), "我的", true);
                    }
                } else {
                    Intent intent = new Intent((requireActivity()), KINGVipActivity.class);
                    startActivity(intent);
                }
            }

        });


        // Branches on the stored login flag, which exitLogin clears before calling this method.
        if (UserPrefs.getIsLogin()) {
            // Turning clickable off stops taps on the header from reaching the goLogin listeners
            // attached while the user was logged out.
            login_ll.setClickable(false);
            photo_iv_head.setClickable(false);
            photo_iv_head.setImageResource(R.mipmap.login_state);
            vip_ll_des.setVisibility(View.GONE);
            // 显示手机号
            if (!TextUtils.isEmpty(UserPrefs.getUserPhone())) {
                // If no phone number is stored, the label keeps whatever text it already had.
                login_tv_phone.setText((UserPrefs.getUserPhone()));
            }

            lock_tv_des.setVisibility(View.VISIBLE);

            login_tv.setVisibility(View.VISIBLE);

            zx_account.setVisibility(View.VISIBLE);

            // 显示会员状态
            if (UserPrefs.getIsVip()) {
                // Identical to the VIP block in the logged-out branch: it shows the VIP badge and
                // formatted expiry and disables the open button.
                login_tv_des.setText("已开通会员");
                vip_ll_des.setVisibility(View.VISIBLE);
                login_iv_vip.setVisibility(View.VISIBLE);
                lock_tv_des.setVisibility(View.GONE);
                login_tv_des.setVisibility(View.VISIBLE);
                open_tv_vip.setClickable(false);
                open_tv_vip.setText("已开通");
                // The stored expiry string goes to DateUtils for formatting, and the result is
                // shown after the expiry label.
                String dateStr = DateUtils.formatTimestampOrForever(UserPrefs.getExpiryTime());
                String date = "会员到期时间：" + dateStr;
                member_tv_date.setText(date);
            } else {
                login_tv_des.setText("开通会员，尊享更多特权");
                member_tv_date.setText("畅享高品质音乐体验");

            }

        } else {
            // Logged-out layout: hides the logout and account buttons and makes the avatar and
            // header row start the login flow.
            photo_iv_head.setImageResource(R.mipmap.login_head);
            vip_ll_des.setVisibility(View.VISIBLE);
            login_iv_vip.setVisibility(View.GONE);
            login_tv_phone.setText("点击登录");
            login_tv_des.setText("开通会员，尊享更多特权");
            member_tv_date.setText("畅享高品质音乐体验");
            lock_tv_des.setVisibility(View.VISIBLE);
            login_tv.setVisibility(View.GONE);
            zx_account.setVisibility(View.GONE);
            // 点击登录头像
            login_ll.setClickable(true);
            photo_iv_head.setClickable(true);
            // Setting a click listener also makes the view clickable again, so it undoes the
            // setClickable(false) from the logged-in branch.
            login_ll.setOnClickListener(v -> {
                goLogin();
            });
            photo_iv_head.setOnClickListener(v -> {
                goLogin();
            });
            // 显示会员状态
            if (UserPrefs.getIsVip()) {
                // A stale VIP flag can still be set while logged out, so the VIP card is shown
                // here too; exitLogin clears the flag, which prevents that after a logout.
                login_tv_des.setText("已开通会员");
                vip_ll_des.setVisibility(View.VISIBLE);
                login_iv_vip.setVisibility(View.VISIBLE);
                lock_tv_des.setVisibility(View.GONE);
                login_tv_des.setVisibility(View.VISIBLE);
                open_tv_vip.setClickable(false);
                open_tv_vip.setText("已开通");
                String dateStr = DateUtils.formatTimestampOrForever(UserPrefs.getExpiryTime());
                String date = "会员到期时间：" + dateStr;
                member_tv_date.setText(date);
            }

        }


        // Both this button and zx_account run the same exitLogin, and both are hidden while logged
        // out.
        login_tv.setOnClickListener(v -> {
            // 处理登出逻辑
            exitLogin();
        });


        zx_account.setOnClickListener(v -> {
            // 处理登出逻辑
            exitLogin();
        });

    }

}
