/*
 * Checks, with Robolectric and a stub server, which screen ChoiceActivity opens for the server's
 * start value and when it opens. Each test sets the start value as a system property, builds the
 * activity, and runs the main looper until the answer has arrived. It then steps the clock to show
 * that nothing opens before 2 s and that the chosen screen opens soon after.
 */
package com.example.qdbwl;

import android.os.Looper;
import android.os.SystemClock;

import com.example.qdbwl.addfunction.SplashActivity;
import com.example.qdbwl.grounding.module.notes.main.GroundingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @After
    public void startAsInTheDataFile() {
        // Cleared after each test, so a later test gets the start value the data file holds.
        System.clearProperty("start");
    }

    /** Runs until the answer has arrived, which is once the 2 s wait is scheduled. */
    private static void answered() {
        // A last scheduled task about 2 s ahead marks that the answer came and the wait began;
        // 1900 ms leaves slack for time already spent.
        Ui.until(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= SystemClock.uptimeMillis() + 1900);
    }

    /** The screen ChoiceActivity opens for the server's start value, checked not before 2 s. */
    private static void opens(String start, Class<?> screen) {
        System.setProperty("start", start);
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        answered();
        // At 1900 ms no screen has opened yet. After 200 ms more, at 2100 ms, it has opened and
        // the chooser is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(choice).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(screen.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(choice.isFinishing());
    }

    @Test
    public void startZeroOpensTheNotes() {
        opens("0", GroundingActivity.class);
    }

    @Test
    public void otherStartOpensTheSplash() {
        opens("1", SplashActivity.class);
    }

    @Test
    public void leavingBeforeTheAnswerOpensNothing() {
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        // Back is pressed before the answer arrives, so even 2100 ms after the answer no screen
        // starts.
        choice.onBackPressed();
        answered();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(choice).getNextStartedActivity());
    }
}
