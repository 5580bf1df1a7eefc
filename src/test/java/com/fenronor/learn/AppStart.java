/*
 * Drives the app under Robolectric from the command line: main runs StartRun through JUnit, prints
 * each failure's trace and exits with 0 only on success. StartRun launches the manifest's launcher
 * activity, then applies the steps property one step at a time, running the main looper and real
 * time after each until the screen is calm. It keeps its own stack of activity controllers, pushed
 * by start and pruned by follow. Every lookup, text dump and screenshot works on the top
 * controller's window and the shown windows it owns. After each step it prints that screen and
 * saves a numbered PNG.
 */
package com.fenronor.learn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric, follows the activities it starts and prints the screen:
 * mvn -q test-compile exec:java -Dsteps="click:rb_two;type:et_search=x;ime:et_search;back;wait:2000"
 * click:<id or text>, type:<id>=<text>, ime:<id> (search action), back, restart, rotate, wait:<ms>,
 * start:<activity class>?<key>=<value>, host:<fragment class>[=<arg>]; PNGs go to target/.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class StartRun {
        static final String APP = "com.jdsjqpfl.km";
        final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        Application app;
        Intent launch;
        int toasts;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(APP);
            var found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            System.out.println("== start");
            // The first launcher activity found is used, and the same intent is reused by the
            // restart step.
            launch = main.setClassName(APP, found.get(0).activityInfo.name);
            start(launch);
            settle(3000); // the launcher waits ~2 s of real time
            int n = 0;
            show(0);
            for (String step : System.getProperty("steps", "").split(";")) {
                // Blank entries are skipped, and once the stack is empty every remaining step is
                // skipped too, without being printed.
                if (step.isBlank() || stack.isEmpty()) continue;
                System.out.println("== " + step.trim());
                apply(step.trim());
                settle(1000);
                show(++n);
            }
            if (!stack.isEmpty()) png("target/screen.png");
        }

        /** Launches an activity of the app on top of the stack; any other intent is only printed. */
        void start(Intent intent) throws Exception {
            ComponentName c = intent.getComponent();
            // An intent with an explicit component is used as is, and an implicit one is resolved
            // through the package manager. If nothing resolves, c stays null.
            var r = c == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
            if (r != null) c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
            if (c == null || !APP.equals(c.getPackageName())) {
                System.out.println("started: " + intent);
                return;
            }
            // The old top is paused and stopped before the new activity is set up over it.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            var type = Class.forName(c.getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
        }

        /** Follows started activities and drops finished ones; true if the stack changed. */
        boolean follow() throws Exception {
            boolean changed = false;
            // Drains every start request recorded so far. Each one may push a controller, and the
            // loop's update marks the stack as changed.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) start(next);
            ActivityController<? extends Activity> top = stack.peek();
            // Walks a copy because finished controllers are removed from the stack itself, and
            // each removed one is closed.
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (!c.get().isFinishing() || !stack.remove(c)) continue;
                c.close();
                changed = true;
            }
            // When the head is no longer the controller that was on top before, the new head is
            // restarted and resumed.
            if (!stack.isEmpty() && stack.peek() != top) stack.peek().restart().resume();
            return changed;
        }

        /** Runs the main looper and real time (Rx threads) until the screen is calm for calmMs, 8 s at most. */
        void settle(long calmMs) throws Exception {
            long begin = System.currentTimeMillis(), calm = begin;
            String last = "";
            while (!stack.isEmpty() && System.currentTimeMillis() - begin < 8000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // runs what is due, lays out
                Thread.sleep(50);
                // The screen signature is the top class, its visible texts and the toast count. It
                // is empty after a stack change, so that change counts as a new screen.
                String now = follow() || stack.isEmpty() ? "" : stack.peek().get().getClass().getName()
                        + texts() + ShadowToast.shownToastCount();
                // With calmMs 1000 and the signature unchanged from 2.0 s on, the loop ends at
                // about 3.0 s.
                if (now.equals(last) && System.currentTimeMillis() - calm >= calmMs) break;
                if (!now.equals(last)) calm = System.currentTimeMillis();
                last = now;
            }
        }

        void apply(String step) throws Exception {
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("click:")) {
                View v = find(arg, true);
                // If the view sits inside an AdapterView, the list's item click is fired for the
                // row that holds it instead of a plain click.
                for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                    if (p.getParent() instanceof AdapterView) { // an entry of a list, e.g. a pick list
                        AdapterView<?> list = (AdapterView<?>) p.getParent();
                        int at = list.getPositionForView(p);
                        list.performItemClick(p, at, list.getItemIdAtPosition(at));
                        return;
                    }
                }
                View target = v; // the view or its first clickable parent (a list row)
                while (target.getParent() instanceof View && !target.isClickable()) target = (View) target.getParent();
                (target.isClickable() ? target : v).performClick();
            } else if (step.startsWith("type:")) {
                // The split uses limit 2 so the text may contain '=', and "type:et_search" on its
                // own sets empty text.
                String[] kv = arg.split("=", 2);
                ((TextView) find(kv[0], false)).setText(kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("ime:")) {
                ((TextView) find(arg, false)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else if (step.equals("back")) {
                var d = ShadowDialog.getLatestDialog();
                // Back goes to the latest dialog only while it shows over the top activity, and
                // otherwise the top activity handles it.
                if (d != null && d.isShowing() && owner(d.getWindow().getDecorView()) == stack.peek().get()) d.onBackPressed();
                else stack.peek().get().onBackPressed();
            } else if (step.startsWith("start:")) { // as another caller would: start:<class>?<key>=<value>
                // Splitting on '?' or '=' with limit 3 turns "Foo?k=v" into Foo, k and v, and any
                // other form starts Foo with no extra.
                String[] parts = arg.split("[?=]", 3);
                Intent intent = new Intent().setClassName(APP, parts[0]);
                start(parts.length == 3 ? intent.putExtra(parts[1], parts[2]) : intent);
            } else if (step.startsWith("host:")) { // hosts a fragment over the screen: host:<class>[=<arg>]
                String[] parts = arg.split("=", 2);
                Class<?> type = Class.forName(parts[0]);
                // The class needs a static newInstance(String) when an argument is given and a
                // static newInstance() otherwise. The top activity must be a FragmentActivity, and
                // commitNow adds the page before settle runs.
                Object page = parts.length == 2 ? type.getMethod("newInstance", String.class).invoke(null, parts[1])
                        : type.getMethod("newInstance").invoke(null);
                ((androidx.fragment.app.FragmentActivity) stack.peek().get()).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (androidx.fragment.app.Fragment) page).commitNow();
            } else if (step.equals("restart")) { // a later start of the app, its data kept
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                // Every controller is torn down from the top, then the launcher intent starts
                // afresh with the same longer calm period as the first launch.
                start(launch);
                settle(3000);
            } else if (step.equals("rotate")) { // the screen saved and made anew, as on a rotation
                stack.peek().recreate();
            } else if (step.startsWith("wait:")) {
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                // Main-thread work runs in 100 ms slices while real time passes, so both scheduled
                // and background work advance. A non-numeric wait throws NumberFormatException.
                for (; System.currentTimeMillis() < end; Thread.sleep(100)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            } else {
                // An unknown step throws, which fails the test and makes main exit with 1.
                throw new IllegalArgumentException("unknown step: " + step);
            }
        }

        /** The first visible view with that id name, else (byText) with that text; topmost window first. */
        View find(String key, boolean byText) {
            List<View> roots = roots();
            // Id names are tried on every window before texts, and texts are tried only when
            // byText allows. Within a pass, the last root, which is the topmost, comes first.
            for (int pass = 0; pass < (byText ? 2 : 1); pass++) {
                for (int r = roots.size() - 1; r >= 0; r--) {
                    for (View v : visible(roots.get(r), new ArrayList<>())) {
                        if (pass == 0 ? key.equals(idName(v))
                                : v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
                    }
                }
            }
            throw new AssertionError("no visible view: " + key);
        }

        /** The current activity's window, then the other shown windows (dialogs, popups) in order. */
        List<View> roots() {
            List<View> roots = new ArrayList<>(List.of(stack.peek().get().getWindow().getDecorView()));
            for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
                // Windows owned by activities lower in the stack are left out, so a screen behind
                // the top one is never searched or drawn.
                if (v.isShown() && owner(v) == stack.peek().get() && v != roots.get(0)) roots.add(v);
            }
            return roots;
        }

        /** The activity whose window, or dialog over it, the view belongs to. */
        Activity owner(View v) {
            for (ActivityController<? extends Activity> a : stack) {
                // An activity's own decor view maps straight to it. Other windows are traced
                // through their context by unwrapping ContextWrappers, and fall back to the top
                // activity.
                if (a.get().getWindow().getDecorView() == v) return a.get();
            }
            Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            return c instanceof Activity ? (Activity) c : stack.peek().get();
        }

        List<View> visible(View v, List<View> out) {
            if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return out;
            out.add(v);
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                visible(((ViewGroup) v).getChildAt(i), out);
            }
            return out;
        }

        String idName(View v) {
            int id = v.getId();
            try { // no name for no id or one made at run time
                // Resource ids carry a package in their top byte, so an id whose top byte is zero
                // has no entry name to look up.
                return id == View.NO_ID || id >>> 24 == 0 ? "" : v.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return "";
            }
        }

        /** Visible texts, one a line: "id: text". */
        List<String> texts() {
            List<String> lines = new ArrayList<>();
            for (View root : roots()) {
                for (View v : visible(root, new ArrayList<>())) {
                    boolean empty = v instanceof TextView && ((TextView) v).getText().length() == 0;
                    // Keeps every TextView with text and empty ones only if they are checkable, so
                    // an empty unchecked radio button still shows up.
                    if (!(v instanceof TextView) || empty && !(v instanceof Checkable)) continue;
                    String id = idName(v);
                    // A checked view gets " (checked)", an empty unchecked one gets "(off)" and
                    // any other gets nothing, so an empty unchecked rb_two prints "rb_two: (off)".
                    String checked = v instanceof Checkable ? ((Checkable) v).isChecked() ? " (checked)" : empty ? "(off)" : "" : "";
                    lines.add((id.isEmpty() ? "" : id + ": ") + ((TextView) v).getText() + checked);
                }
            }
            return lines;
        }

        void show(int n) throws Exception {
            if (stack.isEmpty()) {
                System.out.println("app finished");
                return;
            }
            System.out.println("activity: " + stack.peek().get().getClass().getName());
            for (String line : texts()) System.out.println("  " + line);
            // A toast is reported only if the count grew since the last show, so an old toast is
            // not printed twice.
            String toast = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
            if (toast != null) System.out.println("toast: " + toast);
            toasts = ShadowToast.shownToastCount();
            var clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
            if (clip != null) System.out.println("clipboard: " + clip.getItemAt(0).getText());
            png("target/screen-" + n + ".png");
        }

        /** Draws the current activity and the windows above it (dimmed behind dialogs) into a PNG. */
        void png(String file) throws Exception {
            View decor = stack.peek().get().getWindow().getDecorView();
            // Width and height are at least 1 because a bitmap cannot be made with a zero size, as
            // before the first layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots()) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if (root != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // The dim is painted over what was drawn so far and before the window itself,
                    // so a dimAmount of 0.6 gives alpha 153.
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                // Each window is drawn at its place on screen and the shift is then undone, so the
                // next window starts from the origin.
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.translate(-at[0], -at[1]);
            }
            try (var out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
