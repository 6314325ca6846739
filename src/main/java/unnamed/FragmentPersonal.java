/*
 * Runs the personal account tab. It inflates the view binding, wires every click handler, and
 * keeps the header and VIP banner in step with whether stored user info exists. updateLoginState
 * reads UserManager and pushes a boolean into the shared UserViewModel. The LiveData observer
 * registered in onCreateView then calls onLoginStateChanged, which either fills in profile and VIP
 * views or clears the stored login, and in both cases saves the user cache on a background task.
 * The check re-runs on resume and whenever the tab is shown again; the other handlers open
 * screens, copy text or run a bottom share sheet.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.FragmentPersonalBinding;
import com.jx.pdfreaderedit.other.ActivityAboutUs;
import com.jx.pdfreaderedit.other.ActivityHelpCenter;
import com.jx.pdfreaderedit.other.ActivitySetting;
import com.jx.pdfreaderedit.user.exchangevip.ExchangeVIPActivity;
import com.jx.pdfreaderedit.user.login.LoginActivity;
import com.jx.pdfreaderedit.user.pay.PayVIPActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class FragmentPersonal extends Fragment {
  public FragmentPersonalBinding binding;
  public Context context;
  public Tencent tencent;
  /**
   * Static so other screens can reach it; it is replaced every time onCreateView runs, so it holds
   * the model of the most recently created view.
   */
  public static UserViewModel userViewModel;
  // The tab as last created, for the pay and account screens that change the login state
  public static FragmentPersonal instance;


  public FragmentPersonal() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instance = this;
    PermissionHelper.makeStatusBarTranslucent(getActivity());
    // With a retained instance, onCreate and onDestroy are not repeated across configuration
    // changes while the view is rebuilt, so instance stays set.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The model must exist before updateLoginState below writes into it; the observer is attached
    // afterwards, and LiveData hands a newly attached observer the latest value once the view
    // lifecycle starts, so the first state is still delivered.
    userViewModel = new ViewModelHelper(this).get(UserViewModel.class);
    binding = FragmentPersonalBinding.inflate(inflater, container, false);
    context = getContext();

    // 初始化监听器
    initListeners();

    // 检查登录状态
    updateLoginState();

    // 注册登录状态观察者
    userViewModel.getLoginState().observe(getViewLifecycleOwner(), this::onLoginStateChanged);

    return binding.getRoot();
  }

  /**
   * Besides the listeners, this fills the fixed version label and the contact number from
   * AppConfig; the three QQ views all lead to openQqService.
   */
  public final void initListeners() {
    TextView appVersion = binding.tvMineShowVersion;
    String version = "版本2.0.2";
    appVersion.setText(version);
    binding.tvMineQq2.setText(AppConfig.getInstance().getQqNumber());
    binding.mineIdPart.setOnClickListener(this::onLoginClick);
    binding.mineIvPayBg.setOnClickListener(this::onVipBannerClick);
    binding.tvMineService.setOnClickListener(this::onServiceClick);
    binding.tvMineAbout.setOnClickListener(this::onAboutClick);
    binding.ivQq.setOnClickListener(this::onQqClick);
    binding.tvMineQq2.setOnClickListener(this::onQqTwoClick);
    binding.tvMineQq1.setOnClickListener(this::onQqOneClick);
    binding.tvMineShare.setOnClickListener(this::onShareClick);
    binding.tvMineHelp.setOnClickListener(this::onHelpClick);
    binding.tvMineSetting.setOnClickListener(this::onSettingClick);
    binding.mineId.setOnClickListener(this::onCopyIdClick);
    binding.tvMineExchange.setOnClickListener(this::onExchangeClick);
    binding.tvMineGood.setOnClickListener(this::openMarket);
  }


  @Override
  public void onDestroy() {
    // 清理绑定
    binding = null;
    // Cleared only when it still points at this object, so a newer tab's reference is not wiped by
    // an older one being destroyed.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Show and hide transactions do not call onResume, so the login check is repeated here when
    // the tab becomes visible.
    if (!hidden) {
      // 当Fragment重新显示时，重新检查登录状态
      updateLoginState();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // 重新检查登录状态
    updateLoginState();
  }

  /**
   * Logged in means only that UserManager holds non-null user info; the view model value then
   * drives onLoginStateChanged through the observer.
   */
  public final void updateLoginState() {
    UserManager storage = UserManager.getInstance();
    userViewModel.setLoginState(storage.getUserInfo() != null);
  }

  public void onLoginStateChanged(Boolean isLoggedIn) {
    if (isLoggedIn) {
      // 已登录
      refreshUserInfo();
    } else {
      // 未登录状态
      clearLoginState();
    }

    // Queued after either branch, so the cache is also saved after a logout; it uses the context
    // captured in onCreateView.
    BackgroundTask.getInstance().execute(new BackgroundTask.TaskCallback<Void>() {
      @Override
      public Void call() {
        // 更新用户缓存
        MyApplication.saveUserCache(CacheUtils.getCacheKey(context));
        return null;
      }
    });
  }

  /**
   * Sets the login state the tab shows; false (the account was deleted) also clears the stored login.
   */
  public void setRefreshEnabled(boolean loggedIn) {
    // The stored ID and UserManager are emptied before the new state reaches the observer, whose
    // false branch clears the views again.
    if (!loggedIn) {
      clearLoginState();
    }
    userViewModel.setLoginState(loggedIn);
  }

  public final void refreshUserInfo() {
    UserManager userManager = UserManager.getInstance();
    // Without both a user ID and an avatar URL the method returns early and leaves the views as
    // they were, for example the logged-out header.
    if (userManager.getUserId() == null || userManager.getAvatarUrl() == null) {
      return;
    }
    ImageRequest.with(context).load(userManager.getAvatarUrl())
      .apply(ImageOptions.circleCrop(new CircleCropTransform())).into(binding.mineHeadImage);
    binding.mineUnsignTv.setVisibility(View.GONE);
    binding.mineLoginGroup.setVisibility(View.VISIBLE);
    binding.mineUserName.setText(userManager.getNickname());
    binding.mineId.setText(userManager.getUserId());

    // Only a user type equal to the string "1" counts as a member here; any other value shows the
    // non-member banner.
    updateVipState(userManager.getUserType().equals("1"));
  }

  /**
   * Three banner states: non-member (exchange entry and pay button shown), member for whom
   * UserManager.isVip() is true (exchange and pay button hidden), and other members (expiry text
   * and a renewal button).
   */
  public final void updateVipState(boolean isMember) {
    if (!isMember) {
      binding.tvMineExchange.setVisibility(View.VISIBLE);
      binding.mineUserStateIv.setVisibility(View.INVISIBLE);
      binding.tvVipBannerTitle.setText("开通会员权益");
      binding.tvVipBannerContent.setText("不限制保存导出文件、去除广告");
      binding.tvVipPayBtn.setVisibility(View.VISIBLE);
      binding.tvVipPayBtn.setText("立即开通");
    } else {
      binding.mineUserStateIv.setVisibility(View.VISIBLE);
      binding.tvVipBannerTitle.setText("已享全部专属特权");
      if (UserManager.isVip()) {
        binding.tvMineExchange.setVisibility(View.GONE);
        binding.mineUserStateIv.setImageResource(R.drawable.icon_vip_type_4);
        binding.tvVipBannerContent.setText("不限制保存导出文件、去除广告");
        binding.tvVipPayBtn.setVisibility(View.GONE);
      } else {
        binding.tvMineExchange.setVisibility(View.VISIBLE);
        binding.mineUserStateIv.setImageResource(R.drawable.icon_vip_type_3);
        String expireTime = UserManager.getInstance().getVipExpireTime();
        // Each dash becomes a slash and the expiry suffix is appended, so a-b-c shows as a/b/c
        // followed by the suffix; text without any dash shows the fetch-failure message instead.
        if (expireTime.contains("-")) {
          expireTime = expireTime.replace("-", "/") + "到期";
        } else {
          expireTime = "获取到期时间失败";
        }
        binding.tvVipBannerContent.setText(expireTime);
        binding.tvVipPayBtn.setVisibility(View.VISIBLE);
        binding.tvVipPayBtn.setText("会员续费");
      }
    }
  }

  /**
   * When the fragment is detached from its activity, nothing happens: neither preferences,
   * UserManager nor the views are touched.
   */
  public final void clearLoginState() {
    // 未登录状态
    if (getActivity() != null) {
      SharedPreferences sharedPref = getActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE);
      String userId = sharedPref.getString("user_id", null);
      if (userId != null) {
        // Only the user_id key of the userdata preferences is removed; other keys in that file
        // stay.
        sharedPref.edit().remove("user_id").apply();
      }
      UserManager.getInstance().clear();
      updateVipState(false);
      binding.mineUnsignTv.setVisibility(View.VISIBLE);
      binding.mineLoginGroup.setVisibility(View.GONE);
      binding.mineHeadImage.setImageResource(R.drawable.moren);
    }

  }

  // 登录方法
  private void onLoginClick(View view) {
    // The header click does nothing once user info exists.
    if (UserManager.getInstance().getUserInfo() == null) {
      ActivityNavigator.open(getActivity(), LoginActivity.class);
    }
  }

  private void onSettingClick(View view) {
    Intent intent = new Intent(context, ActivitySetting.class);
    startActivity(intent);
  }

  private void onVipBannerClick(View view) {
    PayVIPActivity.launch(getContext(), "Personal", "Personal", true);
  }

  private void onServiceClick(View view) {
    StatisticsHelper.openCustomerService(requireActivity(), "android_button");
  }

  private void onAboutClick(View view) {
    Intent i_about = new Intent(getActivity(), ActivityAboutUs.class);
    startActivity(i_about);
  }

  private void onQqClick(View view) {
    openQqService();
  }

  private void onQqTwoClick(View view) {
    openQqService();
  }

  private void onQqOneClick(View view) {
    openQqService();
  }

  private void onShareClick(View view) {
    showShareDialog();
  }

  private void onHelpClick(View view) {
    Intent intent = new Intent(context, ActivityHelpCenter.class);
    startActivity(intent);
  }

  // 点击会员兑换
  private void onExchangeClick(View view) {
    // Order of checks: offline shows a toast; a user for whom isVip() is true gets a toast; if
    // canExchange() is true the exchange screen opens; otherwise login opens with startExchange as
    // its callback.
    if (PermissionHelper.isNetworkAvailable(context)) {
      if (UserManager.isVip()) {
        new CustomToast(context, "账号类型已是永久会员，无需使用兑换").show(Toast.LENGTH_SHORT, Gravity.CENTER);
      } else if (UserManager.canExchange()) {
        Intent intent = new Intent(context, ExchangeVIPActivity.class);
        startActivity(intent);
      } else {
        // Both static fields are set before the login screen starts, so it can call startExchange
        // afterwards; the callback keeps a reference to this fragment.
        LoginActivity.fromExchange = true;
        LoginActivity.loginCallback = this::startExchange;
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
      }
    } else {
      // 网络不可用，显示错误提示
      new CustomToast(context, "打开失败，请检查您的网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }
  }

  /**
   * isVip() is checked again because the account that just logged in may already have that status.
   */
  private void startExchange() {
    if (UserManager.isVip()) {
      new CustomToast(context, "账号类型已是永久会员，无需使用兑换").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    } else {
      Intent intent = new Intent(context, ExchangeVIPActivity.class);
      startActivity(intent);
    }
  }

  private void onCopyIdClick(View view) {
    ClipboardManager intent = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    intent.setText(UserManager.getInstance().getUserId());
    // Copies the same user ID that the header shows through mineId.
    new CustomToast(requireActivity(), "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
  }

  public final void showShareDialog() {
    //先得到构造器
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    //创建对话框
    AlertDialog dialog = builder.create();
    // Inflated with no parent, so the layout root's own params are ignored; size and position come
    // from the window settings below.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_app, null);
    dialog.setView(view, 0, 0, 0, 0);

    //window在底部，同时修改整个Dialog 的水平宽度
    Window window = dialog.getWindow();
    //去除边距
    window.setBackgroundDrawable(new ColorDrawable(0));
    // The transparent background and zero decor padding remove the default dialog inset, so the
    // MATCH_PARENT width below really spans the screen at the bottom.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setGravity(Gravity.BOTTOM);
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // The attributes are applied before show so the first frame already has the bottom, full-width
    // layout.
    window.setAttributes(lp);
    dialog.show();
    // Each share action dismisses the dialog before doing its work.
    RelativeLayout friend = view.findViewById(R.id.share_wc);
    friend.setOnClickListener((v) -> {
      onShareMomentsClick(dialog, v);
    });
    RelativeLayout friendGroup = view.findViewById(R.id.share_wc_group);
    friendGroup.setOnClickListener((v) -> {
      onShareWeChatClick(dialog, v);
    });
    RelativeLayout qq = view.findViewById(R.id.share_qq);
    qq.setOnClickListener((v) -> {
      onShareQqClick(dialog, v);
    });
    RelativeLayout copylink = view.findViewById(R.id.share_link);
    copylink.setOnClickListener((v) -> {
      onCopyShareTextClick(dialog, v);
    });
    TextView cancel = view.findViewById(R.id.share_cancel);
    cancel.setOnClickListener((v) -> {
      dismissDialog(dialog, v);
    });
    // Back presses and outside taps do not close the sheet; only the cancel text or a share action
    // do.
    dialog.setCancelable(false);
  }

  public static void onShareMomentsClick(AlertDialog dialog, View v) {
    dialog.dismiss();
    WeChatHelper.shareWebpage(1);
  }

  public static void onShareWeChatClick(AlertDialog dialog, View v) {
    dialog.dismiss();
    WeChatHelper.shareWebpage(0);
  }

  private void onShareQqClick(AlertDialog dialog, View v) {
    dialog.dismiss();
    shareToQq();
  }

  private void onCopyShareTextClick(AlertDialog dialog, View v) {
    dialog.dismiss();
    ClipboardManager intent = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    String productName = "PDF阅读编辑大师";
    String title = "全能PDF 转换编辑神器";
    String productUrl = "https://www.pdfapp.example/pdf";
    // Builds the product name and title joined by a dash, then the download label and URL, all
    // wrapped in corner brackets.
    String content = "【" + productName + "-" + title + "，下载地址：" + productUrl + "】";
    intent.setText(content);
    new CustomToast(context, "已复制到剪切板").show(Toast.LENGTH_SHORT, Gravity.CENTER);
  }

  public static void dismissDialog(AlertDialog dialog, View v) {
    dialog.dismiss();
  }

  public final void shareToQq() {
    // Created lazily on the first share and kept in the field for later shares, using the
    // application context.
    if (tencent == null) {
      tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", context.getApplicationContext());
    }
    // When QQ is missing, a toast is shown and no share is attempted.
    boolean tencentQQ = tencent.isQQInstalled(context);
    Log.d("FragmentPersonal", "设备是否安装qq：" + tencentQQ);
    if (!tencentQQ) {
      new CustomToast(context, "QQ未安装，请安装后重试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    } else {
      Bundle bundle = new Bundle();
      bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
        QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
      bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "PDF阅读编辑大师");  // 标题
      bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "全能PDF 转换编辑神器");// 摘要
      bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "https://res.pdfapp.example/images/share.png");// 分享图片网络链接
      bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.pdfapp.example/pdf"); // 跳转地址
      // The outcome is reported through QqShareListener, which shows a toast for success, error or
      // cancel.
      tencent.shareToQQ(getActivity(), bundle, new QqShareListener());
    }
  }

  public void openQqService() {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The device ID from AppConfig is appended as the final, already-encoded query value of the
    // link.
    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq"
      + ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + AppConfig.getInstance().getDeviceId()));
    try {
      // If no app handles the link, startActivity throws; the catch shows a toast instead of
      // crashing.
      startActivity(intent);
    } catch (Exception e) {
      new CustomToast(context, "您的手机没有安装QQ或安装的版本不支持").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }
  }

  /**
   * An inner, non-static class, so its toasts use the fragment's context field.
   */
  public class QqShareListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
      new CustomToast(context, "分享成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void onError(UiError e) {
      Log.w("QQ分享", "QQ分享失败：code:" + e.errorCode + "message:" + e.errorMessage + "detail:" + e.errorDetail);
      new CustomToast(context, "分享失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void onCancel() {
      Log.w("QQ分享", "取消分享");
      new CustomToast(context, "取消分享").show(Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void onWarning(int p1) {
      // Warnings are only logged; no toast is shown.
      Log.w("QQ分享", "警告");
    }
  }

  private void openMarket(View view) {
    try {
      // Opens the store page for this app's own package; with no store app installed,
      // startActivity throws and the catch shows a toast.
      Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } catch (Exception e) {
      new CustomToast(getContext(), "您的手机没有安装Android应用市场").show(Toast.LENGTH_SHORT, Gravity.CENTER);
      e.printStackTrace();
    }
  }


}
