package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.ixtero.framework.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

import app.dialog.MessageStore;

/**
 * Device, screen, version and intent helpers used all over the app (dp conversion, liveness
 * checks of screens, clipboard, soft keyboard, outside apps).
 */
public class DimenUtils {

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    private static DisplayMetrics metrics() {
        Context context = context();
        return context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    // ---------- dp ----------

    public static int dp(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    /**
     * Width and height of the screen in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = metrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int[] screenSize() {
        return getScreenSize();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /**
     * "width*height" in pixels.
     */
    public static String getDisplayMetrics() {
        DisplayMetrics dm = metrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    // ---------- liveness of screens ----------

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityUsable(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isFragmentActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached()
                && isActivityAlive(fragment.getActivity());
    }

    public static boolean isFragmentReady(Fragment fragment) {
        return isFragmentActive(fragment);
    }

    public static boolean isFragmentAttached(Fragment fragment) {
        return isFragmentActive(fragment);
    }

    /**
     * An activity or fragment is checked as one; any other view object only has to be there.
     */
    public static boolean isAlive(Object view) {
        if (view instanceof Activity) {
            return isActivityAlive((Activity) view);
        }
        if (view instanceof Fragment) {
            return isFragmentActive((Fragment) view);
        }
        return view != null;
    }

    public static boolean isValid(Object view) {
        return isAlive(view);
    }

    public static boolean isActive(Object view) {
        return isAlive(view);
    }

    // ---------- keyboard ----------

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void dismissKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    // ---------- clipboard ----------

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void copyToClipboard(String text) {
        copyText(text);
    }

    // ---------- outside apps ----------

    private static void startView(String uri) {
        try {
            if (!TextUtils.isEmpty(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(String url) {
        startView(url);
    }

    public static void openBrowser(String url) {
        startView(url);
    }

    public static void openLink(String url) {
        startView(url);
    }

    public static void callPhone(String phoneNumber) {
        try {
            if (!TextUtils.isEmpty(phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the QQ group of that key in the QQ app.
     */
    public static void joinQqGroup(String key, String groupNumber) {
        if (TextUtils.isEmpty(key)) return;
        startView("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
    }

    public static void joinQQGroup(String groupNumber, String key) {
        joinQqGroup(key, groupNumber);
    }

    /**
     * Opens a chat with that QQ number in the QQ app.
     */
    public static void openQqChat(String qqNumber, String name) {
        if (TextUtils.isEmpty(qqNumber)) return;
        startView("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber);
    }

    public static void openQQChat(String qqNumber, String name) {
        openQqChat(qqNumber, name);
    }

    public static void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------- packages ----------

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        return !TextUtils.isEmpty(packageName) && getPackageInfo(context(), packageName) != null;
    }

    /**
     * The package info of an apk file, or null when the file is no readable apk.
     */
    public static PackageInfo getArchiveInfo(Context context, String apkPath) {
        try {
            return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    // ---------- versions and device ----------

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo(context(), context().getPackageName());
        return info != null ? info.versionCode : 0;
    }

    public static int getVersionCodeInt() {
        return getVersionCode();
    }

    public static int getBuildCode() {
        return getVersionCode();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo(context(), context().getPackageName());
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The install channel; this package is built for the one default channel.
     */
    public static int getChannelId() {
        return 0;
    }

    public static String getChannel() {
        return String.valueOf(getChannelId());
    }

    /**
     * The app that a channel package opens for download on first start (its manifest's meta-data
     * DEFAULT_APP_ID); this package names none.
     */
    public static String getDefaultAppId() {
        return getMetaData("DEFAULT_APP_ID");
    }

    /**
     * The login argument (a ticket) a channel package carries for the automatic first login (its
     * manifest's meta-data AUTO_LOGIN_ARG); this package carries none.
     */
    public static String getAutoLoginArg() {
        return getMetaData("AUTO_LOGIN_ARG");
    }

    /**
     * A value of the package's own manifest meta-data, "" when it has none (aapt may store a
     * number as one).
     */
    private static String getMetaData(String name) {
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Apps cannot read the IMEI on current Android versions: empty.
     */
    public static String getImei() {
        return "";
    }

    /**
     * Apps cannot read the MAC address on current Android versions: empty.
     */
    public static String getMac() {
        return "";
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * The id of this install: made once and kept.
     */
    public static String getMid() {
        SharedPreferences sp = context().getSharedPreferences("device", Context.MODE_PRIVATE);
        String mid = sp.getString("mid", null);
        if (TextUtils.isEmpty(mid)) {
            mid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("mid", mid).apply();
        }
        return mid;
    }

    // ---------- privacy ----------

    public static boolean isPrivacyAgreed() {
        return MessageStore.getInstance().isPrivacyAgreed();
    }

    public static boolean isAgreePrivacy() {
        return isPrivacyAgreed();
    }

    /**
     * Files are written only after the user agreed to the privacy terms.
     */
    public static boolean isStorageEnabled() {
        return isPrivacyAgreed();
    }

    // ---------- files ----------

    /**
     * The file path of a picked image: a file: uri gives its path, a content: uri the path the
     * media store keeps for it; null when there is none.
     */
    public static String getPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context().getContentResolver().query(uri,
                new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file's bytes as Base64 text, or "" when it cannot be read.
     */
    public static String toFileStream(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
