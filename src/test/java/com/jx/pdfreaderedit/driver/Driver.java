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
 * tap TARGET, longtap TARGET, type TARGET TEXT, swipe TARGET X Y DX DY [MS], doubletap TARGET X Y,
 * back, choose N|TEXT, choose N LIST, wait MS, put FILE..., keys TEXT, delete N.
 * A TARGET is a view's id name (app or android) or a text shown on screen.
 */
public class Driver {
    static final String LAUNCHER = "com.jx.pdfreaderedit.activity.ActivityFirstStart";

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Integer> requestCodes = new ArrayList<>();
    final File out = new File(System.getProperty("driver.out", "target/driver"));
    final long pause = Long.getLong("driver.pause", 4000);
    int stepNo;
    int toastsSeen;

    public void run() throws Exception {
        out.mkdirs();
        for (File f : out.listFiles()) {
            if (f.getName().endsWith(".png")) {
                f.delete();
            }
        }
        startStubs();
        List<String> steps = new ArrayList<>();
        String script = System.getProperty("driver.script");
        if (script != null) {
            steps.addAll(Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("driver.steps");
        if (inline != null) {
            steps.addAll(Arrays.asList(inline.split(";")));
        }
        steps.removeIf(s -> s.trim().isEmpty() || s.trim().startsWith("#"));
        if (steps.isEmpty() || !steps.get(0).trim().startsWith("start")) {
            String first = "start " + System.getProperty("driver.activity", LAUNCHER);
            for (String key : new String[] {"action", "uri", "file", "type"}) {
                if (System.getProperty("driver." + key) != null) {
                    first += " " + key + "=" + System.getProperty("driver." + key);
                }
            }
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("driver.extra.")) {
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
        System.out.println("server: " + localserver.AppServer.start().url());
        // the phone's shared storage volume (the all-files access check asks for it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
    }

    void step(String step) throws Exception {
        stepNo++;
        System.out.println("\n== step " + stepNo + ": " + step);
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
                    String[] parts = arg.split("\\s+", 2);
                    TextView edit = (TextView) find(parts[0]);
                    edit.requestFocus();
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
                    ShadowLooper.idleMainLooper(Long.parseLong(arg), TimeUnit.MILLISECONDS);
                    break;
                case "put":
                    put(arg.split("\\s+"));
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
                default:
                    throw new IllegalArgumentException("unknown step: " + words[0]);
            }
            settle();
        } catch (Exception | Error e) {
            failure = e instanceof Exception ? (Exception) e : new RuntimeException(e);
            System.out.println("step failed: " + e);
        }
        report(step);
        if (failure != null) {
            throw failure;
        }
    }

    void start(String spec) throws Exception {
        String[] words = spec.split("\\s+");
        Intent intent = new Intent();
        String type = null;
        Uri data = null;
        for (int i = 1; i < words.length; i++) {
            String word = words[i].replace("%20", " ");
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
        intent.setDataAndType(data, type);
        intent.setClassName(app, words[0]);
        launch(intent, -1);
    }

    void launch(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            System.out.println("intent for another app (not started): " + intent);
            return;
        }
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build (see pom.xml excludes)");
        }
        if (Service.class.isAssignableFrom(cls)) {
            System.out.println("service started: " + name);
            Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
            return;
        }
        if (!stack.isEmpty()) {
            top().pause();
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        if (!stack.isEmpty()) {
            top().stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main thread for the pause between steps and follows what the app started or finished. */
    void settle() throws Exception {
        ShadowLooper.idleMainLooper(pause, TimeUnit.MILLISECONDS);
        for (int round = 0; round < 50; round++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ShadowApplication shadowApp = shadowOf(app);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            if (started.isEmpty()) {
                for (Intent i; (i = shadowApp.getNextStartedActivity()) != null; ) {
                    started.add(0, new ShadowActivity.IntentForResult(i, -1));
                }
            }
            shadowApp.clearNextStartedActivities();
            for (Intent i; (i = shadowApp.getNextStartedService()) != null; ) {
                launch(i, -1);
            }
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
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    top().restart();
                    if (requestCode >= 0) {
                        ShadowActivity shadow = shadowOf(done.get());
                        shadowOf(top().get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    top().resume();
                }
                continue;
            }
            if (started.isEmpty() && round >= 10) {
                break;
            }
        }
    }

    /**
     * swipe TARGET X Y DX DY [MS]: a finger down at X,Y (pixels in the view), moved by DX,DY over MS
     * (default 300; with DX DY 0 0 and MS 1000 a long press) and lifted; doubletap TARGET X Y.
     */
    void touch(String kind, String[] a) throws InterruptedException {
        View v = find(a[0]);
        float x = Float.parseFloat(a[1]);
        float y = Float.parseFloat(a[2]);
        boolean swipe = kind.equals("swipe");
        float dx = swipe ? Float.parseFloat(a[3]) : 0;
        float dy = swipe ? Float.parseFloat(a[4]) : 0;
        long ms = !swipe ? 50 : a.length > 5 ? Long.parseLong(a[5]) : 300;
        for (int tap = 0; tap < (swipe ? 1 : 2); tap++) {
            long down = android.os.SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                ShadowLooper.idleMainLooper(ms / 10, TimeUnit.MILLISECONDS);
                Thread.sleep(ms / 10); // the page's background work (e.g. a selection) runs meanwhile
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            }
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The input connection of the field that has the focus in the topmost window. */
    android.view.inputmethod.InputConnection focusedInput() {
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
     * Puts files on the phone as an app saving them would: each is added to the phone's media index
     * (MediaStore, images under Pictures, other files under Download) and its bytes written there.
     */
    void put(String[] paths) throws Exception {
        for (String path : paths) {
            File from = new File(path);
            String mime = java.net.URLConnection.guessContentTypeFromName(from.getName());
            boolean image = mime != null && mime.startsWith("image/");
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, from.getName());
            values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : from.getName().endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
            Uri uri = app.getContentResolver().insert(image ? android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try (java.io.OutputStream os = app.getContentResolver().openOutputStream(uri)) {
                Files.copy(from.toPath(), os);
            }
            System.out.println("on the phone: " + uri);
        }
    }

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
        if (popup != null && popup.isShowing() && popup.getContentView().getRootView() == topRoot) {
            popup.dismiss();
            return;
        }
        top().get().onBackPressed();
    }

    void choose(String item) {
        // choose N LIST: the Nth item of the list with that id (e.g. a list in a panel over the page)
        String[] inList = item.split("\\s+");
        if (inList.length == 2 && inList[0].matches("\\d+")) {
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
                View child = av.getChildAt(position - av.getFirstVisiblePosition());
                if (child == null) {
                    child = av.getAdapter().getView(position, null, av);
                }
                av.performItemClick(child, position, av.getItemIdAtPosition(position));
                return;
            } else if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                rv.scrollToPosition(position);
                ShadowLooper.idleMainLooper();
                layout(rv.getRootView());
                View row = rv.findViewHolderForAdapterPosition(position).itemView;
                // a row whose own view takes no clicks is tapped on the part that does (e.g. a swatch)
                View clickable = row.hasOnClickListeners() ? row : firstClickable(row);
                (clickable != null ? clickable : row).performClick();
                return;
            }
        }
        throw new IllegalStateException("no list on screen");
    }

    View firstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    View findList(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof AdapterView || v instanceof RecyclerView) {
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
        List<View> roots = screen();
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(target, "id", pkg);
            for (int i = roots.size() - 1; id != 0 && i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                if (v != null && v.isShown()) {
                    return v;
                }
            }
        }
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
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        Activity activity = top().get();
        int start = views.indexOf(activity.getWindow().getDecorView());
        for (int i = Math.max(start, 0); i < views.size(); i++) {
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

    static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    void report(String step) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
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
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView() == root) {
                    System.out.println("dialog: " + d.getClass().getName());
                }
            }
            if (lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                    || lp.type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL) {
                System.out.println("popup window:");
            }
            draw(canvas, root, lp.gravity, lp.x, lp.y);
            printTexts(root, "  ");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            View view = toast.getView();
            System.out.println("toast: " + (text != null ? text : view != null ? texts(view) : ""));
            if (view != null && toastsSeen == toasts.size() - 1) {
                draw(canvas, view, toast.getGravity() != 0 ? toast.getGravity() : Gravity.BOTTOM, 0, 0);
            }
        }
        String name = String.format("%02d-%s.png", stepNo, step.split("\\s+")[0]);
        try (FileOutputStream os = new FileOutputStream(new File(out, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + new File(out, name).getPath());
    }

    void draw(Canvas canvas, View root, int gravity, int x, int y) {
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            layout(root);
        }
        Rect frame = new Rect();
        Gravity.apply(gravity == 0 ? Gravity.TOP | Gravity.START : gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), x, y, frame);
        canvas.save();
        canvas.translate(frame.left, frame.top);
        root.draw(canvas);
        canvas.restore();
    }

    void layout(View root) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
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
            if (text.isEmpty() && t.getHint() != null) {
                text = "(hint) " + t.getHint();
            }
            if (!text.isEmpty()) {
                String kind = v instanceof EditText ? "edit " : v.isClickable() ? "button " : "";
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
            return "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
