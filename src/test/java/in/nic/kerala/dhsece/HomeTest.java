/*
 * Robolectric tests for the home screen and the update screen, using TestSupport helpers to open
 * activities, click, read text and run local HTTP servers. They check the yearly button labels and
 * which lookup screen each button starts. They also cover the version check against a matching, a
 * newer and a failing server, the offline warning dialog, and the update button opening the store
 * address.
 */
package in.nic.kerala.dhsece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

    @Test
    public void buttonsOpenTheLookupScreens() {
        Home home = open(Home.class);
        // Labels end with the current year, so the expected text is built from the clock.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("Plus one  Results " + year, text(home, R.id.fce));
        assertEquals("Plus two  Results " + year, text(home, R.id.sce));
        assertEquals("SAY Results " + year, text(home, R.id.say));
        int[] buttons = {R.id.fce, R.id.sce, R.id.say};
        Class<?>[] screens = {firstyear.class, secondce.class, sayresclass.class};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(buttons[i]));
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // its own start.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertNotNull(open(firstyearcell.class).findViewById(R.id.gradetext2));
        assertNotNull(open(resultcell.class).findViewById(R.id.gradetext));
    }

    @Test
    public void versionCheck() throws Exception {
        // the stand-in publishes the manifest's version: Home stays
        Home same = open(Home.class);
        // Home must stay unfinished through the whole 2000 ms wait.
        assertFalse(waitFor(same::isFinishing, 2000));
        assertNull(shadowOf(same).getNextStartedActivity());

        HttpServer newer = serve("version|versionName=2.0");
        HttpServer failing = serve("version|error=Version Not Available");
        try {
            withSetting('J', address(newer, "/version"), () -> {
                Home home = open(Home.class);
                // A newer version makes Home finish and start update; an error reply shows its
                // text as a toast and Home stays open.
                assertTrue(waitFor(home::isFinishing, 10000));
                assertEquals(update.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            });
            withSetting('J', address(failing, "/version"), () -> {
                Home home = open(Home.class);
                assertTrue(waitFor(() -> "Version Not Available".equals(ShadowToast.getTextOfLatestToast()), 10000));
                assertFalse(home.isFinishing());
            });
        } finally {
            // Stopping the servers in finally frees both of them even when an assertion fails.
            newer.stop(0);
            failing.stop(0);
        }
    }

    @Test
    public void offlineWarning() {
        offline();
        open(Home.class);
        assertEquals("Warning / Please Check Your Internet Connection", alert());
        pressOk();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateButtonOpensTheStorePage() {
        update screen = open(update.class);
        // The button is taken by position, as the first child of the content root, not by id.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        click(layout.getChildAt(0));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.getString(R.string.updateurl), intent.getDataString());
    }
}
