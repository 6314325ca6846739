/*
 * Runs the app inside Robolectric as a scripted phone session: run() gathers the steps, and step()
 * carries out each one through a small handler and then calls settle() and report(). settle()
 * plays the platform's part by turning the start requests the app queued into launch() calls, and
 * by popping finished activities and delivering their results. The stack of ActivityControllers,
 * kept in step with requestCodes, is the state that screen(), find(), back() and the others read.
 * screen() lists the window roots from the top activity upward, so each lookup walks them from the
 * last, topmost, window down. Counters such as toastsSeen and logsSeen make each report print only
 * what is new since the previous step.
 */
package com.jx.pdfreaderedit.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's part: starts activities and services the app asks for, keeps the back stack, taps,
 * types, presses back and chooses list items, and after each step writes target/driver/NN-step.png
 * and prints the activity on top, its dialogs, texts and toasts. Steps (one a line in a script, or
 * separated by ';' on the command line):
 * start CLASS [action=A] [uri=U] [file=PATH] [type=MIME] [KEY=VALUE | KEY=i:1 | KEY=b:true ...],
 * tap TARGET, longtap TARGET, type TARGET TEXT, swipe TARGET X Y DX DY [MS], longpress TARGET X Y
 * [DX DY], doubletap TARGET X Y, back, choose N|TEXT, wait MS,
 * choose N LIST, keys TEXT, delete N, code TARGET PHONE|EMAIL, wechat login|share|pay ERRCODE [CODE], js BRIDGE METHOD [ARG], open URL.
 * A TARGET is a view's id name (app or android) or a text shown on screen.
 */
public class Driver {
    /**
     * Class started by the made-up first step when neither driver.activity nor a leading start
     * step names another.
     */
    static final String LAUNCHER = "com.jx.pdfreaderedit.activity.ActivityFirstStart";

    /**
     * The Robolectric application, whose shadow hands out started activities, services, toasts and
     * popups.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Running activities, bottom first; the last entry is the top screen returned by top().
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Request code each stack entry was started with (-1 when no result is awaited), kept at the
     * same index as its activity in stack, so every push and pop touches both lists.
     */
    final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Folder for the screenshots and the camera picture; run() deletes its old .png files before
     * the first step.
     */
    final File out = new File(System.getProperty("driver.out", "target/driver"));
    /**
     * Milliseconds of main-looper time that settle() runs after each step; it defaults to 4000 and
     * can be set with driver.pause.
     */
    final long pause = Long.getLong("driver.pause", 4000);
    /**
     * Number of the current step, counted from 1; it goes into the output and into each
     * screenshot's file name.
     */
    int stepNo;
    /**
     * How many of the application's shown toasts have been printed already, so report() prints
     * only the later ones.
     */
    int toastsSeen;
    /**
     * Last URL reported for each WebView; weak keys let WebViews of destroyed screens drop out of
     * the map.
     */
    final java.util.Map<View, String> pages = new java.util.WeakHashMap<>();
    /**
     * Clipboard text at the previous report, so a clip is printed only when it changes.
     */
    String clipSeen;
    /**
     * How many of the server's log entries have been printed; reset to 0 when a new server starts,
     * because that server's list begins empty.
     */
    int logsSeen;
    // the last request for another app (a permission prompt or a settings screen) and who asked
    ShadowActivity.IntentForResult asked;
    /**
     * Top activity at the moment of the request, which later gets the permission result or
     * onActivityResult; null if the stack was empty.
     */
    Activity asker;
    /**
     * Permission names of the last runtime prompt; "permit allow" on a settings page grants these,
     * because that page carries no names of its own.
     */
    String[] prompted = new String[0];

    /**
     * Reads steps first from the driver.script file and then from driver.steps, and runs them in
     * order; a failing step throws, so later steps do not run.
     */
    public void run() throws Exception {
        // listFiles() below reads this folder, so it has to exist first.
        out.mkdirs();
        for (File f : out.listFiles()) {
            if (f.getName().endsWith(".png")) {
                f.delete();
            }
        }
        // The server, storage and cameras are set up before any activity starts, because the first
        // screen may use them as soon as it is created.
        startStubs();
        // Script lines come first and inline steps after them, in one list.
        List<String> steps = new ArrayList<>();
        String script = System.getProperty("driver.script");
        if (script != null) {
            steps.addAll(Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("driver.steps");
        if (inline != null) {
            steps.addAll(Arrays.asList(inline.split(";")));
        }
        // Blank lines and lines starting with '#' are left out before the first step is checked.
        steps.removeIf(s -> s.trim().isEmpty() || s.trim().startsWith("#"));
        // Every session needs a started activity, so a start step is built from system properties
        // when the first step is not one; for example driver.activity=X plus driver.extra.mode=i:2
        // gives "start X mode=i:2".
        if (steps.isEmpty() || !steps.get(0).trim().startsWith("start")) {
            String first = "start " + System.getProperty("driver.activity", LAUNCHER);
            for (String key : new String[] {"action", "uri", "file", "type"}) {
                if (System.getProperty("driver." + key) != null) {
                    first += " " + key + "=" + System.getProperty("driver." + key);
                }
            }
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("driver.extra.")) {
                    // 13 is the length of "driver.extra.", so what remains is the extra's key.
                    first += " " + name.substring(13) + "=" + System.getProperty(name);
                }
            }
            steps.add(0, first);
        }
        for (String step : steps) {
            step(step.trim());
        }
    }

    /** Starts the replacement server (stubs/) on 127.0.0.1; start() also points the app at it. */
    void startStubs() throws Exception {
        // The server is started again by a "server start" step; its URL is printed so the run's
        // output shows where the app is sent.
        System.out.println("server: " + localserver.AppServer.start().url());
        // the phone's shared storage volume (the all-files access check asks for it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        // and a camera (the camera stand-in takes the picture named by camera.photo, else a plain sheet of its own)
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        // Without a given photo, a 1200x1600 dark picture holding a white rectangle is written to
        // the output folder and named in camera.photo.
        if (System.getProperty("camera.photo") == null) {
            File sheet = new File(out, "camera.jpg");
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(1200, 1600, android.graphics.Bitmap.Config.ARGB_8888);
            shot.eraseColor(android.graphics.Color.DKGRAY);
            android.graphics.Paint white = new android.graphics.Paint();
            white.setColor(android.graphics.Color.WHITE);
            new android.graphics.Canvas(shot).drawRect(200, 250, 1000, 1350, white);
            try (java.io.FileOutputStream jpeg = new java.io.FileOutputStream(sheet)) {
                shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
            }
            System.setProperty("camera.photo", sheet.getPath());
        }
        // its two cameras (back "0", front "1") as Camera2 lists them, with their JPEG sizes
        for (String id : new String[] {"0", "1"}) {
            // Each camera gets its own characteristics, with the same three JPEG sizes for both.
            android.hardware.camera2.CameraCharacteristics c = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
            org.robolectric.shadows.StreamConfigurationMapBuilder sizes = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder();
            for (android.util.Size size : new android.util.Size[] {new android.util.Size(4032, 3024), new android.util.Size(1920, 1080), new android.util.Size(640, 480)}) {
                sizes.addOutputSize(0x21, size);   // HAL_PIXEL_FORMAT_BLOB: JPEG, as the map keeps it
            }
            ((org.robolectric.shadows.ShadowCameraCharacteristics) Shadow.extract(c)).set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            ((org.robolectric.shadows.ShadowCameraCharacteristics) Shadow.extract(c)).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, id.equals("0") ? 1 : 0);
            ((org.robolectric.shadows.ShadowCameraManager) Shadow.extract(app.getSystemService(android.hardware.camera2.CameraManager.class))).addCamera(id, c);
        }
        // driver.allfiles defaults to true; only an explicit false resets the all-files switch, so
        // the app has to ask for it.
        if (!Boolean.parseBoolean(System.getProperty("driver.allfiles", "true"))) {
            allFiles(android.app.AppOpsManager.MODE_DEFAULT);
        }
    }

    /** Sets the phone's all-files access for the app (the system settings switch). */
    void allFiles(int mode) {
        // The shadowed AppOpsManager keeps the mode per operation, uid and package, which is what
        // the app's all-files check reads.
        android.app.AppOpsManager appOps = app.getSystemService(android.app.AppOpsManager.class);
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * permit allow|deny: the user answers the last permission prompt, or, in the settings screen
     * the app opened, switches on (allow) what it asked for, and comes back.
     */
    void permit(boolean allow) {
        // Only a request recorded by launch() can be answered, and each one can be answered once.
        if (asked == null) {
            throw new IllegalStateException("the app asked for nothing");
        }
        ShadowActivity.IntentForResult request = asked;
        // Cleared first, so a second permit without a new request throws instead of answering the
        // old one again.
        asked = null;
        // A runtime permission prompt, as Activity.requestPermissions sends it, carries its names
        // in this extra.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) {
            String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            prompted = names;
            // A new int array is all zeros, which equals PERMISSION_GRANTED, so allowing needs no
            // fill and denying sets every entry to PERMISSION_DENIED.
            int[] results = new int[names.length];
            if (allow) {
                shadowOf(app).grantPermissions(names);
            } else {
                Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            // The result goes straight to the asking activity under the prompt's request code, as
            // the system's permission screen would deliver it.
            asker.onRequestPermissionsResult(request.requestCode, names, results);
            return;
        }
        if (allow && android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(request.intent.getAction())) {
            allFiles(android.app.AppOpsManager.MODE_ALLOWED);
        } else if (allow) {
            // the app's details page: the user switches on what the last prompt asked for
            shadowOf(app).grantPermissions(prompted);
        }
        // A settings screen started for a result reports RESULT_CANCELED, whether or not anything
        // was switched on, and the app then checks the switch itself.
        if (request.requestCode >= 0) {
            shadowOf(asker).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Runs one step, then settle() and report(); a failure is kept so the screenshot and texts are
     * still written, and is thrown after them.
     */
    void step(String step) throws Exception {
        stepNo++;
        System.out.println("\n== step " + stepNo + ": " + step);
        // Only the first word names the step; the rest is passed on unsplit, so "type" and "keys"
        // keep the spaces of their text.
        String[] words = step.split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        Exception failure = null;
        try {
            switch (words[0]) {
                case "start":
                    start(arg);
                    break;
                case "tap":
                    click(find(arg), false);
                    break;
                case "longtap":
                    click(find(arg), true);
                    break;
                case "type":
                    // The first word is the field and the rest is its new text; "type name" alone
                    // empties the field.
                    String[] parts = arg.split("\\s+", 2);
                    TextView edit = (TextView) find(parts[0]);
                    edit.requestFocus();
                    // setText replaces the text at once, with no key events, and the cursor is
                    // then put at the end, as after typing.
                    edit.setText(parts.length > 1 ? parts[1] : "");
                    if (edit instanceof EditText) {
                        ((EditText) edit).setSelection(edit.getText().length());
                    }
                    break;
                case "search":
                    // the keyboard's search key on an edit field
                    ((TextView) find(arg)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                    break;
                case "swipe":
                case "longpress":
                case "doubletap":
                    touch(words[0], arg.split("\\s+"));
                    break;
                case "back":
                    back();
                    break;
                case "choose":
                    choose(arg);
                    break;
                case "wait":
                    // the app's background threads get the same time, in real time
                    for (int i = 0; i < 10; i++) {
                        Thread.sleep(Long.parseLong(arg) / 10);
                        ShadowLooper.idleMainLooper(Long.parseLong(arg) / 10, TimeUnit.MILLISECONDS);
                    }
                    break;
                case "done":
                    // the keyboard's done key on an edit field (a number picker takes the typed value)
                    ((TextView) find(arg)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                    break;
                case "drag":
                    String[] ends = arg.split("\\s+");
                    drag(Integer.parseInt(ends[0]), Integer.parseInt(ends[1]));
                    break;
                case "keys":
                    // the keyboard types into the focused field, as an input method does
                    focusedInput().commitText(arg.replace("%20", " "), 1);
                    break;
                case "delete":
                    // the keyboard's delete key, N times
                    for (int i = 0; i < Integer.parseInt(arg); i++) {
                        android.view.inputmethod.InputConnection input = focusedInput();
                        input.sendKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
                        input.sendKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
                        settle(); // a key at a time, as a person presses it
                    }
                    break;
                case "keyboard":
                    // keyboard show|hide: the window's visible frame shrinks by a keyboard height (280 dp) or is whole again
                    ShadowKeyboardView.keyboard = arg.equals("show") ? Math.round(280 * app.getResources().getDisplayMetrics().density) : 0;
                    // A new layout pass makes the window read the changed height.
                    top().get().getWindow().getDecorView().requestLayout();
                    break;
                case "permit":
                    permit(arg.equals("allow"));
                    break;
                case "server":
                    // server stop|start: the replacement server goes away (no server) or a new one starts
                    localserver.AppServer.stop();
                    if (arg.equals("start")) {
                        logsSeen = 0;
                        System.out.println("server: " + localserver.AppServer.start().url());
                    }
                    break;
                case "put":
                    put(arg.split("\\s+"));
                    break;
                case "pull":
                    pull(android.os.Environment.getExternalStorageDirectory(), new File(arg));
                    break;
                case "code":
                    // the login code the replacement server logged for that phone or e-mail
                    String[] to = arg.split("\\s+");
                    // The second word is the phone or e-mail the code was sent to, and the first
                    // is the field that gets it.
                    String code = localserver.AppServer.get().lastCode(to[1]);
                    System.out.println("code from the server's log: " + code);
                    ((TextView) find(to[0])).setText(code);
                    break;
                case "wechat":
                    wechat(arg.split("\\s+"));
                    break;
                case "js":
                    js(arg.split("\\s+", 3));
                    break;
                case "open":
                    // a link or a (GET) form of the page in the top screen's WebView, relative to the page
                    android.webkit.WebView page = (android.webkit.WebView) findView(screen(), android.webkit.WebView.class);
                    // The argument is resolved against the last loaded URL; "c.html" against a
                    // page at /a/b.html loads /a/c.html on the same host. loadPages() reports it
                    // in the next settle().
                    page.loadUrl(new java.net.URL(new java.net.URL(shadowOf(page).getLastLoadedUrl()), arg).toString());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + words[0]);
            }
            // The app gets its pause time and its start requests are followed before the screen is
            // reported.
            settle();
        } catch (Exception | Error e) {
            // Errors such as a failed cast are wrapped, so that one throws clause covers them.
            failure = e instanceof Exception ? (Exception) e : new RuntimeException(e);
            System.out.println("step failed: " + e);
        }
        report(step);
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * The first word is the activity class; every later word is KEY=VALUE, with "%20" for a space
     * inside a value.
     */
    void start(String spec) throws Exception {
        String[] words = spec.split("\\s+");
        Intent intent = new Intent();
        String type = null;
        Uri data = null;
        for (int i = 1; i < words.length; i++) {
            String word = words[i].replace("%20", " ");
            // A word without '=' makes indexOf return -1 and substring throw, so every parameter
            // needs one.
            String key = word.substring(0, word.indexOf('='));
            String value = word.substring(key.length() + 1);
            if (key.equals("action")) {
                intent.setAction(value);
            } else if (key.equals("uri")) {
                data = Uri.parse(value);
            } else if (key.equals("file")) {
                data = Uri.fromFile(new File(value).getAbsoluteFile());
            } else if (key.equals("type")) {
                type = value;
            } else if (value.startsWith("i:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(2)));
            } else if (value.startsWith("l:")) {
                intent.putExtra(key, Long.parseLong(value.substring(2)));
            } else if (value.startsWith("b:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
            } else {
                intent.putExtra(key, value);
            }
        }
        // setDataAndType is called with both values together; setting data and type apart would
        // have each clear the other.
        intent.setDataAndType(data, type);
        intent.setClassName(app, words[0]);
        // -1: the first activity waits for no result.
        launch(intent, -1);
    }

    /** The WeChat app's reply (login, share or pay result), sent to the app as WeChat sends it. */
    void wechat(String[] args) {
        // The reply class follows the kind: pay, login, and otherwise a share result.
        com.tencent.mm.opensdk.modelbase.BaseResp resp = args[0].equals("pay")
                ? new com.tencent.mm.opensdk.modelpay.PayResp()
                : args[0].equals("login") ? new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp()
                : new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        // The error code is parsed from the second word.
        resp.errCode = Integer.parseInt(args[1]);
        // A third word is the login's authorization code, which only SendAuth.Resp carries.
        if (args.length > 2) {
            ((com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp).code = args[2];
        }
        com.tencent.mm.opensdk.channel.MMessageActV2.Args reply = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        reply.bundle = new android.os.Bundle();
        // The response writes its fields into the bundle the app's handler reads back.
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        reply.targetPkgName = app.getPackageName();
        // Pay results go to the app's WXPayEntryActivity and all other kinds to WXEntryActivity.
        reply.targetClassName = app.getPackageName() + (args[0].equals("pay") ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        reply.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, reply);
    }

    /**
     * The WebView engine's part, which Robolectric's WebView leaves out: a page newly loaded in a
     * WebView on screen is fetched and reported to its client (started, error if it cannot be
     * reached, finished).
     */
    void loadPages() {
        // findView() returns the first WebView in the lowest window on screen.
        android.webkit.WebView web = (android.webkit.WebView) findView(screen(), android.webkit.WebView.class);
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        android.webkit.WebViewClient client = web == null ? null : shadowOf(web).getWebViewClient();
        // pages.put returns the URL reported before, so an unchanged URL is skipped and each newly
        // loaded page is reported once.
        if (url == null || client == null || url.equals(pages.put(web, url))) {
            return;
        }
        // Every new page gets onPageStarted and onPageFinished, whether or not it is fetched; only
        // http and https pages are fetched.
        client.onPageStarted(web, url, null);
        if (url.startsWith("http")) {
            try {
                // characters a URL may not hold are percent-encoded, as the WebView does
                // (a '%' already there stays, so an encoded query is not encoded twice)
                StringBuilder ascii = new StringBuilder();
                for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
                    // Bytes are signed, so every UTF-8 byte of a non-ASCII character is negative
                    // and fails b > ' '; it is written as "%XX" from b & 0xff. A space gives "%20"
                    // and 'é' gives "%C3%A9".
                    ascii.append(b > ' ' && b < 0x7f && "\"<>\\^`{|}".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
                }
                // The request is made only to print the page's status and text; nothing fetched
                // reaches the WebView.
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ascii.toString()).openConnection();
                c.setConnectTimeout(3000);
                System.out.println("page " + url + ": HTTP " + c.getResponseCode());
                // Status 400 and above carries its body on the error stream, so the text of error
                // pages is printed as well.
                String text = new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("  page text: " + text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
                c.disconnect();
            } catch (java.io.IOException e) {
                System.out.println("page " + url + ": " + e);
                // An unknown host is reported as a lookup error and any other failure as a connect
                // error; HTTP error statuses do not call onReceivedError.
                client.onReceivedError(web, e instanceof java.net.UnknownHostException
                        ? android.webkit.WebViewClient.ERROR_HOST_LOOKUP : android.webkit.WebViewClient.ERROR_CONNECT, e.toString(), url);
            }
        }
        client.onPageFinished(web, url);
    }

    /** A button of the page in the top screen's WebView calls its bridge's method (on the WebView's own thread). */
    void js(String[] args) throws Exception {
        // The first argument is the name the bridge was added under, the second its method, and an
        // optional third a single string argument.
        android.webkit.WebView web = (android.webkit.WebView) findView(screen(), android.webkit.WebView.class);
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
        Object bridge = shadow.getJavascriptInterface(args[0]);
        // With an argument a method taking one String is looked up, otherwise a method taking
        // none.
        java.lang.reflect.Method method = args.length > 2
                ? bridge.getClass().getMethod(args[1], String.class) : bridge.getClass().getMethod(args[1]);
        // The bridge method runs on a separate thread, as the WebView calls it off the main
        // thread, and join() waits until it has returned.
        Thread thread = new Thread(() -> {
            try {
                method.invoke(bridge, args.length > 2 ? new Object[] {args[2]} : new Object[0]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        thread.join();
    }

    /**
     * Depth-first search over the given roots in list order, returning the first view of that
     * type; null when none is found.
     */
    View findView(List<View> roots, Class<?> type) {
        for (View root : roots) {
            if (type.isInstance(root)) {
                return root;
            }
            if (root instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    children.add(((ViewGroup) root).getChildAt(i));
                }
                View found = findView(children, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Carries out one start request; an intent naming no component is recorded for permit()
     * instead of started.
     */
    void launch(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT); // a chooser's (share) intent
            System.out.println("intent for another app (not started): " + intent
                    + (inner != null ? " for " + inner + " text=" + inner.getStringExtra(Intent.EXTRA_TEXT) : ""));
            // Kept as the last request, with the top activity as asker; a later one replaces it.
            asked = new ShadowActivity.IntentForResult(intent, requestCode);
            asker = stack.isEmpty() ? null : top().get();
            return;
        }
        Class<?> cls;
        try {
            // The class has to be in the test classpath; a declared but excluded activity ends the
            // step with this message.
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build (see pom.xml excludes)");
        }
        if (Service.class.isAssignableFrom(cls)) {
            System.out.println("service started: " + name);
            // A service is created and given one start command with start id 1; it is not kept on
            // the stack.
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            return;
        }
        // An activity missing from the manifest gets the default launch mode, which always makes a
        // new instance.
        int mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // not declared: started as a new one
        }
        for (int i = stack.size() - 1; i >= 0 && mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE; i--) {
            // singleTop reuses only an instance on top; singleTask and singleInstance reuse any
            // instance in the stack.
            if (stack.get(i).get().getClass() == cls && (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || i == stack.size() - 1)) {
                // the running one takes the intent (onNewIntent), after those above it close
                boolean covered = i < stack.size() - 1;
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                    requestCodes.remove(requestCodes.size() - 1);
                }
                if (!covered) {
                    // An instance already on top is paused and stopped first, so the restart that
                    // follows is a legal lifecycle step.
                    top().pause().stop();
                }
                top().newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            // As on the platform, the old screen pauses before the new one is created and resumed,
            // and stops only after.
            top().pause();
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        if (!stack.isEmpty()) {
            top().stop();
        }
        stack.add(controller);
        // The request code is pushed with its activity so the two lists stay the same length.
        requestCodes.add(requestCode);
    }

    /**
     * Throws when the stack is empty, so callers check stack.isEmpty() first where the app may
     * have closed.
     */
    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main thread for the pause between steps and follows what the app started or finished. */
    void settle() throws Exception {
        // Runs the main looper for the step's pause; the rounds below then deal with what that
        // time set off.
        ShadowLooper.idleMainLooper(pause, TimeUnit.MILLISECONDS);
        boolean drain = true;
        // At most 50 rounds of 20 ms each; a quiet round ends the loop from round 10 on, while a
        // round that started something or closed the top screen keeps it going.
        for (int round = 0; round < 50; round++) {
            Thread.sleep(20);
            // Once a drain times out, && skips draining in later rounds, so a stuck background
            // thread costs 10 seconds only once per settle.
            drain = drain && drainBackground();
            ShadowLooper.idleMainLooper();
            ShadowApplication shadowApp = shadowOf(app);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; ) {
                // Each request is put at the front, so the list holds them in the reverse of the
                // order the shadow hands them out.
                started.add(0, r);
            }
            // Plain starts are read only when the for-result queue gave nothing.
            if (started.isEmpty()) {
                for (Intent i; (i = shadowApp.getNextStartedActivity()) != null; ) {
                    started.add(0, new ShadowActivity.IntentForResult(i, -1));
                }
            }
            // Anything left in either queue is dropped so the next round does not start it again.
            shadowApp.clearNextStartedActivities();
            loadPages();
            // Services are started before the activities of the same round.
            for (Intent i; (i = shadowApp.getNextStartedService()) != null; ) {
                launch(i, -1);
            }
            // launch() may push new screens, so the finish checks below look at the stack as it is
            // after these starts.
            for (ShadowActivity.IntentForResult r : started) {
                launch(r.intent, r.requestCode);
            }
            // An activity that finished under another one (e.g. a start page that opened the home
            // page) leaves the stack at once.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).destroy();
                    requestCodes.remove(i);
                }
            }
            if (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                // The finished screen goes through pause, stop and destroy; the one below restarts
                // and gets the result before it resumes, the platform's order.
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    top().restart();
                    // Result code and data are the ones the finished activity set with setResult;
                    // a start without a result (-1) gets none.
                    if (requestCode >= 0) {
                        ShadowActivity shadow = shadowOf(done.get());
                        shadowOf(top().get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    top().resume();
                }
                // Skips the quiet check, so the uncovered screen gets another round to act.
                continue;
            }
            if (started.isEmpty() && round >= 10) {
                break;
            }
        }
    }

    /**
     * swipe TARGET X Y DX DY [MS]: a finger down at X,Y (pixels in the view), moved by DX,DY over MS
     * (default 300) and lifted; longpress TARGET X Y [DX DY]: held still for a second, then dragged
     * by DX,DY; doubletap TARGET X Y.
     */
    void touch(String kind, String[] a) throws InterruptedException {
        // a[0] is the target; the coordinates are pixels inside that view, not on the screen.
        View v = find(a[0]);
        float x = Float.parseFloat(a[1]);
        float y = Float.parseFloat(a[2]);
        // DX and DY are read only when five or more words were given; "longpress v 10 20" holds
        // still and does not move.
        float dx = a.length > 4 ? Float.parseFloat(a[3]) : 0;
        float dy = a.length > 4 ? Float.parseFloat(a[4]) : 0;
        // Each of the first ten moves waits a tenth of hold: 100 ms apiece for a longpress, 5 ms
        // for a doubletap, none for a swipe.
        long hold = kind.equals("longpress") ? 1000 : kind.equals("doubletap") ? 50 : 0;
        // Moves take the given MS, 300 by default for a swipe, and 500 ms when a longpress drags.
        long move = kind.equals("swipe") ? (a.length > 5 ? Long.parseLong(a[5]) : 300) : dx != 0 || dy != 0 ? 500 : 0;
        // A doubletap repeats the whole down, moves and up sequence twice.
        for (int tap = 0; tap < (kind.equals("doubletap") ? 2 : 1); tap++) {
            long down = android.os.SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                // Moves 1 to 10 stay at the down point; moves 11 to 20 go a tenth of DX,DY further
                // each, so swipe v 0 0 100 0 passes x 10, 20 ... 100.
                float part = i <= 10 ? 0 : (i - 10) / 10f;
                ShadowLooper.idleMainLooper(i <= 10 ? hold / 10 : move / 10, TimeUnit.MILLISECONDS);
                drainBackground(); // e.g. a selection worked out on the page's thread while the finger is down
                // Every event keeps the same down time, so the view sees one gesture.
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_MOVE, x + dx * part, y + dy * part, 0));
            }
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            // The main looper runs 100 ms after each lift, the gap between the two taps of a
            // doubletap.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits (up to 10 s) until the app's background looper threads (e.g. page rendering) have run what they were given. */
    boolean drainBackground() throws InterruptedException {
        // Copied, because the filter below must not change the shadow's own collection.
        List<android.os.Looper> loopers = new ArrayList<>(ShadowLooper.getAllLoopers());
        // Only live threads other than the main thread are waited for; a dead thread would never
        // run the posted task.
        loopers.removeIf(l -> l == android.os.Looper.getMainLooper() || !l.getThread().isAlive());
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(loopers.size());
        for (android.os.Looper l : loopers) {
            // post returns false when the looper is quitting, so its count is taken off at once
            // rather than awaited.
            if (!new android.os.Handler(l).post(done::countDown)) {
                done.countDown();
            }
        }
        // With no such loopers the latch starts at zero and this returns true at once; false means
        // the 10 s ran out.
        return done.await(10, TimeUnit.SECONDS);
    }

    /** The phone's media index (MediaStore): the files put on the phone, newest first. */
    public static class MediaIndex extends android.content.ContentProvider {
        /**
         * Shared by every instance; put() adds to it in the order the files were copied.
         */
        public static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // Walks the list from its end, so the last file put comes first.
            for (int i = files.size() - 1; i >= 0; i--) {
                File f = files.get(i);
                String mime = f.getName().endsWith(".pdf") ? "application/pdf" : java.net.URLConnection.guessContentTypeFromName(f.getName());
                // A path with "/images/" lists only image files, and any other path lists only
                // non-images.
                if (uri.getPath().contains("/images/") != mime.startsWith("image/") || (args != null && !Arrays.asList(args).contains(mime))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // _id is the list index plus one, so a file keeps the same id from query
                        // to query.
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = f.getPath(); break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "mime_type": row[c] = mime; break;
                        case "_size": row[c] = f.length(); break;
                        // Any other column gets a number that grows with the index, so a later
                        // file compares as newer.
                        default: row[c] = 1700000000L + i;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Copies files onto the phone (its Download folder) and into its media index. */
    void put(String[] paths) throws Exception {
        // Files go into Download on the shadowed external storage, which pull() copies back.
        File download = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        for (String path : paths) {
            File f = new File(download, new File(path).getName());
            // A file of the same name is overwritten, but it is added to the media list again.
            Files.copy(new File(path).toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            MediaIndex.files.add(f);
            System.out.println("on the phone: " + f);
        }
        // True only when the list was empty before this call, so the provider is registered once,
        // at the first put.
        if (MediaIndex.files.size() == paths.length) {
            Robolectric.setupContentProvider(MediaIndex.class, android.provider.MediaStore.AUTHORITY);
        }
    }

    /** Copies the phone's shared storage to a folder of this machine. */
    void pull(File from, File to) throws Exception {
        // Recurses into folders; each subfolder is created on this machine before its contents are
        // copied.
        for (File f : from.listFiles()) {
            File dest = new File(to, f.getName());
            if (f.isDirectory()) {
                dest.mkdirs();
                pull(f, dest);
            } else {
                // The destination folder is created only when a file is copied into it.
                to.mkdirs();
                Files.copy(f.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                System.out.println("pulled: " + dest + " (" + f.length() + " bytes)");
            }
        }
    }

    /**
     * Long-presses the item at adapter position from of the topmost list that can be dragged and
     * drags it over its neighbours to position to, as ItemTouchHelper reports a finger's drag.
     */
    void drag(int from, int to) {
        // Lists are gathered topmost window first, so the list in the highest window with a drag
        // helper is used.
        List<View> roots = screen();
        List<RecyclerView> lists = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            allLists(roots.get(i), lists);
        }
        for (RecyclerView rv : lists) {
            for (int d = 0; d < rv.getItemDecorationCount(); d++) {
                // ItemTouchHelper attaches itself as an item decoration, which is how its list is
                // recognised.
                if (!(rv.getItemDecorationAt(d) instanceof androidx.recyclerview.widget.ItemTouchHelper)) {
                    continue;
                }
                // The helper does not expose its callback, so the field is read by reflection.
                androidx.recyclerview.widget.ItemTouchHelper.Callback callback = ReflectionHelpers.getField(rv.getItemDecorationAt(d), "mCallback");
                if (!callback.isLongPressDragEnabled()) {
                    throw new IllegalStateException("the list's items cannot be dragged now");
                }
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(from);
                // The same calls the helper makes: select for drag, one onMove per neighbour
                // crossed, then clearView when the finger is lifted.
                callback.onSelectedChanged(holder, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
                // Dragging 1 to 3 calls onMove with the holders at 2 and then 3; 3 to 1 uses 2 and
                // then 1.
                for (int p = from; p != to; p += from < to ? 1 : -1) {
                    callback.onMove(rv, holder, rv.findViewHolderForAdapterPosition(from < to ? p + 1 : p - 1));
                    ShadowLooper.idleMainLooper();
                    // A layout after each move lets the next lookup by adapter position find the
                    // holder in its new place.
                    layout(rv.getRootView());
                }
                callback.clearView(rv, holder);
                return;
            }
        }
        throw new IllegalStateException("no list with draggable items on screen");
    }

    /**
     * Collects shown RecyclerViews in depth-first order; a hidden view's whole subtree is skipped.
     */
    void allLists(View v, List<RecyclerView> found) {
        if (v instanceof RecyclerView && v.isShown()) {
            found.add((RecyclerView) v);
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            allLists(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** The input connection of the field that has the focus in the topmost window. */
    android.view.inputmethod.InputConnection focusedInput() {
        // The topmost window holding a focused text editor wins; the connection is made anew on
        // each call.
        List<View> roots = screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View focused = roots.get(i).findFocus();
            if (focused != null && focused.onCheckIsTextEditor()) {
                return focused.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
            }
        }
        throw new IllegalStateException("no field has the focus");
    }

    /**
     * Back goes to the topmost window: a dialog, else a popup, else the top activity; settle()
     * then handles any activity that finished.
     */
    void back() {
        List<View> roots = screen();
        View topRoot = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView() == topRoot) {
                d.onBackPressed();
                return;
            }
        }
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Only the latest popup window is checked, and it is dismissed only while its view is the
        // topmost window.
        if (popup != null && popup.isShowing() && popup.getContentView().getRootView() == topRoot) {
            popup.dismiss();
            return;
        }
        top().get().onBackPressed();
    }

    /**
     * "choose 3" picks position 3 of the first list in the topmost window, "choose 3 LIST" looks
     * inside that view, and anything else is tapped as a target.
     */
    void choose(String item) {
        // choose N LIST: the Nth item of the list with that id (e.g. a list in a panel over the page)
        String[] inList = item.split("\\s+");
        if (inList.length == 2 && inList[0].matches("\\d+")) {
            // With a list named, the number is split off; two words not starting with a number
            // stay a text to tap.
            item = inList[0];
        }
        if (!item.matches("\\d+")) {
            click(find(item), false);
            return;
        }
        int position = Integer.parseInt(item);
        List<View> roots = inList.length == 2 ? Arrays.asList(find(inList[1])) : screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View list = findList(roots.get(i));
            if (list instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) list;
                // A visible row is clicked as it is; a position off screen is built by the adapter
                // for the click.
                View child = av.getChildAt(position - av.getFirstVisiblePosition());
                if (child == null) {
                    child = av.getAdapter().getView(position, null, av);
                }
                av.performItemClick(child, position, av.getItemIdAtPosition(position));
                return;
            } else if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                // The scroll and the layout after it bind the row, so the holder at that position
                // exists.
                rv.scrollToPosition(position);
                ShadowLooper.idleMainLooper();
                layout(rv.getRootView());
                View row = rv.findViewHolderForAdapterPosition(position).itemView;
                clickable(row, row).performClick(); // the row, else the first clickable view in it
                return;
            }
        }
        throw new IllegalStateException("no list on screen");
    }

    /**
     * Top level passes the row as the fallback; the recursive calls pass null, so a child subtree
     * with nothing clickable returns null and the search goes on to the next child.
     */
    static View clickable(View v, View row) {
        if (v.isClickable() || !(v instanceof ViewGroup)) {
            return v.isClickable() ? v : row;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i), null);
            if (found != null) {
                return found;
            }
        }
        return row;
    }

    /**
     * Depth-first search for the first shown AdapterView or RecyclerView; hidden subtrees are
     * skipped.
     */
    View findList(View v) {
        if (!v.isShown()) {
            return null;
        }
        // a ViewPager2's own RecyclerView holds pages, not items: the list is inside the page
        if (v instanceof AdapterView || v instanceof RecyclerView && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void click(View v, boolean longClick) {
        // A view inside a row of an AdapterView is clicked as that item; a long click calls the
        // long-click listener only if one is set, and otherwise does nothing.
        for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView av = (AdapterView) item.getParent();
                int position = av.getPositionForView(item);
                if (!longClick) {
                    av.performItemClick(item, position, av.getItemIdAtPosition(position));
                } else if (av.getOnItemLongClickListener() != null) {
                    av.getOnItemLongClickListener().onItemLongClick(av, item, position, av.getItemIdAtPosition(position));
                }
                return;
            }
        }
        View target = v;
        // Climbs to the nearest ancestor that takes this kind of click; if none does, the view
        // itself is clicked.
        while (!(longClick ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!(longClick ? target.isLongClickable() : target.isClickable())) {
            target = v;
        }
        if (longClick) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    /** A view on screen by id name (the app's, then android's), else by its text, topmost window first. */
    View find(String target) {
        // Windows are searched from the topmost down in every form of target.
        List<View> roots = screen();
        // "name:2" is the third shown view with that app id, counted through the windows topmost
        // first; too few matches throw.
        if (target.matches(".+:\\d+")) {
            // NAME:N, the Nth (from 0) view on screen with that id, topmost window first
            List<View> found = new ArrayList<>();
            int id = app.getResources().getIdentifier(target.substring(0, target.lastIndexOf(':')), "id", app.getPackageName());
            for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
                byId(roots.get(i), id, found);
            }
            return found.get(Integer.parseInt(target.substring(target.lastIndexOf(':') + 1)));
        }
        // Ids of the app come before android's; a view with the id that is not shown is passed
        // over.
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(target, "id", pkg);
            for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                if (v != null && v.isShown()) {
                    return v;
                }
            }
        }
        // All windows are searched for the exact text before any window is searched for text that
        // only contains it.
        for (boolean exact : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = byText(roots.get(i), target, exact);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view with id or text '" + target + "' on screen");
    }

    /**
     * Pre-order, so a parent comes before its children; a hidden view's subtree is skipped.
     */
    static void byId(View v, int id, List<View> found) {
        if (v.isShown() && v.getId() == id) {
            found.add(v);
        }
        if (v.isShown() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                byId(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Depth-first, returning the first shown TextView that matches; buttons count because they are
     * TextViews.
     */
    View byText(View v, String text, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows on screen, bottom first: the top activity's and those opened after it. */
    List<View> screen() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        // The window manager's list of root views is read by reflection; its order is the order
        // the windows were added.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        Activity activity = top().get();
        // indexOf gives -1 when the top activity's window is not in the list, and every window is
        // then taken from index 0.
        int start = views.indexOf(activity.getWindow().getDecorView());
        for (int i = Math.max(start, 0); i < views.size(); i++) {
            // Only windows that are visible count; a hidden root is left out of the screen.
            if (views.get(i).getVisibility() == View.VISIBLE) {
                roots.add(views.get(i));
                if (i == start) {
                    // a dialog the activity showed while it was being created: its window came first
                    for (int j = 0; j < start; j++) {
                        for (Dialog d : ShadowDialog.getShownDialogs()) {
                            if (d.isShowing() && d.getWindow().getDecorView() == views.get(j) && owner(d) == activity) {
                                roots.add(views.get(j));
                            }
                        }
                    }
                }
            }
        }
        return roots;
    }

    /**
     * Follows the chain of base contexts, such as a dialog's themed wrapper, until an Activity is
     * found; null if the chain holds none.
     */
    static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    void report(String step) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        // The screenshot is the display's size, white where no window is drawn.
        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        if (stack.isEmpty()) {
            System.out.println("no activity: the app has closed");
        } else {
            System.out.println("activity on top: " + top().get().getClass().getName());
        }
        for (View root : screen()) {
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            // The dim is laid over what is drawn so far, before the window itself: a dimAmount of
            // 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView() == root) {
                    System.out.println("dialog: " + d.getClass().getName());
                }
            }
            // Panel window types mark popups, as PopupWindow shows them.
            if (lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                    || lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL) {
                System.out.println("popup window:");
            }
            // The window's gravity and x,y offsets place it on the canvas, as on a screen.
            draw(canvas, root, lp.gravity, lp.x, lp.y);
            printTexts(root, "  ");
        }
        android.content.ClipData clip = ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String clipText = clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
        // Printed only when the text differs from the last report's, so an unchanged clip is not
        // repeated every step.
        if (clipText != null && !clipText.equals(clipSeen)) {
            System.out.println("clipboard: \"" + clipText + "\"");
        }
        clipSeen = clipText;
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        // Every notification still posted is printed at every step, not only new ones.
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)
                    + (n.extras.containsKey(android.app.Notification.EXTRA_PROGRESS) ? " / progress " + n.extras.getInt(android.app.Notification.EXTRA_PROGRESS) : ""));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            // A toast made with text keeps it in its shadow; one with a custom view has its view's
            // texts printed instead.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            View view = toast.getView();
            System.out.println("toast: " + (text != null ? text : view != null ? texts(view) : ""));
            // Only the newest toast of this step is drawn, and only when it has a view; without a
            // gravity it sits at the bottom.
            if (view != null && toastsSeen == toasts.size() - 1) {
                draw(canvas, view, toast.getGravity() != 0 ? toast.getGravity() : Gravity.BOTTOM, 0, 0);
            }
        }
        localserver.AppServer server = localserver.AppServer.get();
        // A stopped server leaves get() null, and its logs are then skipped.
        for (; server != null && logsSeen < server.logs.size(); logsSeen++) {
            System.out.println("server got log: " + server.logs.get(logsSeen));
        }
        // Step 3 "tap ok" becomes 03-tap.png; past step 99 the number gets three digits.
        String name = String.format("%02d-%s.png", stepNo, step.split("\\s+")[0]);
        try (FileOutputStream os = new FileOutputStream(new File(out, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + new File(out, name).getPath());
    }

    void draw(Canvas canvas, View root, int gravity, int x, int y) {
        // A window never laid out, or with a layout pending, is measured and laid out before
        // drawing.
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            layout(root);
        }
        Rect frame = new Rect();
        // Gravity.apply places the window's box in the canvas: a 300x100 toast at bottom gravity
        // on a 1080x1920 canvas gets left 0 and top 1820.
        Gravity.apply(gravity == 0 ? Gravity.TOP | Gravity.START : gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), x, y, frame);
        // The canvas is restored after each window, so the next one starts at the origin again.
        canvas.save();
        canvas.translate(frame.left, frame.top);
        root.draw(canvas);
        canvas.restore();
    }

    void layout(View root) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A MATCH_PARENT side is measured at exactly the display's size; any other side at most
        // that size.
        int w = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        int h = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, w), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, h));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    void printTexts(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // An empty field shows its hint instead, marked "(hint)".
            if (text.isEmpty() && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
            if (!text.isEmpty()) {
                // Edit fields and clickable text views are tagged so a script can tell them from
                // plain labels.
                String kind = v instanceof EditText ? "edit " : v.isClickable() ? "button " : "";
                // Newlines are written as \n so each view stays on one output line.
                System.out.println(indent + kind + idName(v) + "\"" + text.replace("\n", "\\n") + "\"");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = texts(((ViewGroup) v).getChildAt(i));
                // The texts of the children are joined with single spaces, and empty ones add no
                // space.
                sb.append(sb.length() > 0 && !s.isEmpty() ? " " : "").append(s);
            }
        }
        return sb.toString();
    }

    String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            // Ids made at run time have no resource name; the lookup then throws and the view is
            // printed without one.
            return "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
