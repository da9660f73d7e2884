/*
 * Shared Robolectric helpers: open an activity fully set up, run the main looper while background
 * request threads finish, and read rows and texts from views.
 */
package net.duohuo.magappx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Robolectric hosts the app; requests answer on the main looper from their own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static <T extends Activity> T open(Class<T> page, Intent intent) {
        // setup runs create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Runs the main looper, its clock held, until done; then lays it out. */
    public static void until(BooleanSupplier done) {
        // Polls up to 250 times with 20 ms real sleeps, about 5 seconds, running the tasks posted
        // to the main looper each round so Net callbacks get delivered.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 250) throw new AssertionError("timed out");
            settle(0);
            LockSupport.parkNanos(20000000);
        }
        // A final 20 ms lets follow-up posts, such as layout, run.
        settle(20);
    }

    public static void settle(long ms) {
        // The real sleep lets worker threads make progress; idleFor then moves the paused looper
        // clock forward by the same time and runs the tasks due.
        LockSupport.parkNanos(ms * 1000000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static View row(ListView list, int position) {
        // A ListView's children are only its visible rows, so the adapter position is offset by
        // the first visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static String text(Object page, int... ids) {
        View v = page instanceof Activity ? ((Activity) page).getWindow().getDecorView() : (View) page;
        String s = "";
        // Texts are joined by single spaces in id order, and the trailing space is trimmed.
        for (int id : ids) s += ((TextView) v.findViewById(id)).getText() + " ";
        return s.trim();
    }
}
