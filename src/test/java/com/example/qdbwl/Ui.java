package com.example.qdbwl;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: run the main looper until a condition holds (answers from the stand-in server
 * arrive on other threads and are posted to it), drag a view, find shown texts.
 */
public final class Ui {
    private Ui() {
    }

    /**
     * Runs the posted tasks first and then checks, polling every 20 ms for up to 10 s of real
     * time. until(() -> true) drains the looper exactly once.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown in a plain support FragmentActivity. */
    public static <F extends android.support.v4.app.Fragment> F host(F fragment) {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Lets whatever the fragment posted in its start run before the caller looks at it.
        until(() -> true);
        return fragment;
    }

    /**
     * As on a phone, the public folders lie in external storage; and FileProvider forgets the
     * folders of the test before (it keeps them in a static cache).
     */
    public static void phoneStorage() throws Exception {
        // The external storage root becomes the folder that holds the public directories.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
        // The field is found by name, so it must match the FileProvider in use; otherwise this
        // throws NoSuchFieldException.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The activity's fragment of the given class. */
    public static <F> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> type) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Lets the clock run on for a few frames, so that views are laid out again. */
    public static void frames() {
        // Advances the looper clock by 500 ms and runs every task that falls due by then,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** A finger dragged over the view by dy pixels (up when negative). */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The drag starts 5 px from the edge opposite its direction, so the whole path stays
        // inside the view. For example, dy = 300 starts at y = 5 and ends at y = 305.
        float y = dy > 0 ? 5 : view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 50 ms apart, each covering a tenth of dy, then the finger lifts at 600 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        until(() -> true);
    }

    /** Whether a TextView under the view shows the text. */
    public static boolean shows(View view, String text) {
        // The whole text must match exactly; a view that is hidden, or any of its parents hidden,
        // does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many requests the stand-in server received with the given fields (field, value, ...). */
    public static int asked(String... fieldsAndValues) {
        int n = 0;
        for (java.util.Map<String, String> request : stub.StubServer.requests) {
            boolean match = true;
            // Arguments come as field, value pairs; an odd count throws on the last field. A
            // request lacking a field never matches, and with no arguments every request counts.
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                match &= fieldsAndValues[i + 1].equals(request.get(fieldsAndValues[i]));
            }
            n += match ? 1 : 0;
        }
        return n;
    }

    /** The rows of the adapter that an LRecyclerView wraps. */
    public static int rows(RecyclerView list) {
        // The inner adapter leaves out the header and footer rows that the wrapper adds.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }
}
