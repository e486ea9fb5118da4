/*
 * Robolectric tests for the three result lookup screens: Plus one, Plus two and SAY. Each test
 * opens a screen, fills in the register number and date of birth through TestSupport's submit, and
 * waits for the answer. It then compares the shown name, year, table rows and result line. Other
 * tests cover the input checks, offline and server error messages, an unreachable or malformed
 * server, and the disclaimer dialog. After each shown result, the subject search button resets the
 * form, so one screen can run several lookups in turn.
 */
package in.nic.kerala.dhsece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LookupTest extends TestSupport {
    /**
     * The tests that loop over screens run them in this order.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(firstyear.class, secondce.class, sayresclass.class);
    /**
     * Current year as text, shown in each result's Year line.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    @Test
    public void plusOneShowsBothTables() throws Exception {
        firstyear screen = open(firstyear.class);
        click(screen.findViewById(R.id.dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens 16 years before the current year.
        assertEquals(Integer.parseInt(YEAR) - 16, picker.getDatePicker().getYear());
        picker.dismiss();
        // submit's month is zero-based: 4 is May, so the field shows 14/05/2009 and formattedDob
        // holds 2009/05/14.
        submit(screen, "10000001", 2009, 4, 14);
        assertEquals("14/05/2009", text(screen, R.id.dob));
        assertEquals("2009/05/14", screen.formattedDob);
        waitForAnswer();
        assertEquals("Student Name: ANU MATHEW", text(screen, R.id.stud));
        assertEquals("Year: " + YEAR, text(screen, R.id.year));
        // cardView rows read code, two marks and their sum, as 18 + 61 = 79 for ENG; cardView2
        // rows read code, subject name and two further numbers.
        assertEquals(Arrays.asList("ENG 18 61 79", "MAL 19 70 89", "PHY 17 52 69", "CHE 20 75 95", "MAT 16 48 64", "BIO 18 66 84"),
                rows(screen, R.id.cardView));
        assertEquals(Arrays.asList("ENG ENGLISH 20 80", "MAL MALAYALAM 20 80", "PHY PHYSICS 20 80", "CHE CHEMISTRY 20 80",
                "MAT MATHEMATICS 20 80", "BIO BIOLOGY 20 80"), rows(screen, R.id.cardView2));
        // A shown result leaves the form locked. Subject search unlocks it, empties the register
        // number and date, and hides the result parts.
        assertLocked(screen, true);

        click(screen.findViewById(R.id.subjectsearch));
        assertLocked(screen, false);
        assertEquals("", text(screen, R.id.regno) + text(screen, R.id.dob));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tophead).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.resultcontent1).getVisibility());
    }

    @Test
    public void plusTwoShowsGrades() throws Exception {
        secondce screen = submit(open(secondce.class), "20000001", 2008, 2, 21);
        assertEquals("PlusTwo Results " + YEAR, text(screen, R.id.title));
        waitForAnswer();
        assertEquals("Student Name: FATHIMA K", text(screen, R.id.stud));
        assertEquals("Year: " + YEAR, text(screen, R.id.year));
        // Plus two rows have three columns: subject, score and grade.
        assertEquals(Arrays.asList("ENGLISH 172 A", "MALAYALAM 181 A+", "PHYSICS 150 B+", "CHEMISTRY 143 B", "MATHEMATICS 166 A",
                "COMPUTER SCIENCE 190 A+"), rows(screen, R.id.cardView));
        assertEquals("Result: Eligible For Higher Studies", text(screen, R.id.resultdata));
        assertLocked(screen, true);
        click(screen.findViewById(R.id.subjectsearch));
        assertLocked(screen, false);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.resultcontent).getVisibility());
    }

    @Test
    public void plusTwoEmptySubjectShowsDashes() throws Exception {
        secondce screen = submit(open(secondce.class), "20000002", 2008, 7, 9);
        waitForAnswer();
        // The sixth subject comes back empty and shows one dash per column, three here.
        assertEquals("-- -- --", rows(screen, R.id.cardView).get(5));
        assertEquals("Result: Not Eligible For Higher Studies", text(screen, R.id.resultdata));
    }

    @Test
    public void sayShowsFewerSubjects() throws Exception {
        sayresclass screen = submit(open(sayresclass.class), "30000001", 2008, 0, 30);
        waitForAnswer();
        assertEquals("Student Name: MEERA S", text(screen, R.id.stud));
        // SAY returns five subjects here, so the sixth row of each table is dashes, four per row.
        assertEquals(Arrays.asList("ENG 18 61 79", "MAL 19 70 89", "PHY 17 52 69", "CHE 20 75 95", "MAT 16 48 64", "-- -- -- --"),
                rows(screen, R.id.cardView));
        assertEquals("MAT MATHEMATICS 20 80", rows(screen, R.id.cardView2).get(4));
        assertEquals("-- -- -- --", rows(screen, R.id.cardView2).get(5));
        assertEquals("Result: Eligible For Higher Studies", text(screen, R.id.resultdata));
        assertLocked(screen, true);
        click(screen.findViewById(R.id.subjectsearch));
        assertLocked(screen, false);
        assertEquals(View.GONE, screen.findViewById(R.id.resultcontent1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void sayResultLines() throws Exception {
        sayresclass screen = open(sayresclass.class);
        // Each case holds a register number, a day of birth and the expected result. Months 5, 8
        // and 11 are zero-based, so they stand for June, September and December 2008.
        String[][] cases = {{"30000002", "17", "Not Eligible For Higher Studies"}, {"30000003", "5", "To be Announced Later"},
                {"30000004", "12", "Improvement Candidate - NA"}};
        int[] months = {5, 8, 11};
        for (int i = 0; i < cases.length; i++) {
            submit(screen, cases[i][0], 2008, months[i], Integer.parseInt(cases[i][1]));
            waitForAnswer();
            assertEquals("Result: " + cases[i][2], text(screen, R.id.resultdata));
            // Subject search resets the form before the next case.
            click(screen.findViewById(R.id.subjectsearch));
        }
    }

    @Test
    public void inputChecks() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type);
            View button = screen.findViewById(R.id.subjectsearch);
            // The checks come in order: register number first, then date, and then the number
            // 1234567 is refused in a notice dialog.
            click(button);
            assertEquals("Please Enter Register Number", ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.regno)).setText("1234567");
            click(button);
            assertEquals("Please Enter Date of Birth", ShadowToast.getTextOfLatestToast());
            pickDate(screen, 2008, 1, 1);
            click(button);
            assertEquals("Notice / Invalid Register Number", alert());
            pressOk();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Offline, the connection toast appears even on an empty form, so the network check runs
        // before the input checks.
        offline();
        for (Class<? extends Activity> type : SCREENS) {
            click(open(type).findViewById(R.id.subjectsearch));
            assertEquals("No Internet Connection !!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void serverErrors() throws Exception {
        HttpServer unpublished = serve("version|versionName=1.0");
        try {
            for (Class<? extends Activity> type : SCREENS) {
                Activity screen = submit(open(type), "99999999", 2008, 1, 1);
                Dialog progress = waitForAnswer();
                // An unknown register number gives a notice and keeps the header hidden, and OK
                // closes every dialog without finishing the screen.
                assertEquals("Notice / Invalid Register Number or Date of Birth", alert());
                assertEquals(View.INVISIBLE, screen.findViewById(R.id.tophead).getVisibility());
                pressOk();
                assertFalse(progress.isShowing() || ShadowDialog.getLatestDialog().isShowing() || screen.isFinishing());

                // Against this server the lookup ends in Result Not Published, and OK finishes the
                // screen.
                withSetting('I', address(unpublished, "/result?regno="), () -> {
                    submit(screen, "99999999", 2008, 1, 1);
                    waitForAnswer();
                    assertEquals("Notice / Result Not Published.", alert());
                    pressOk();
                    assertTrue(screen.isFinishing());
                });
            }
        } finally {
            unpublished.stop(0);
        }
    }

    @Test
    public void unreachableAndUnreadable() throws Exception {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type);
            // With nothing listening at the address, the lookup shows Service Not Available and
            // the progress dialog is already gone.
            withSetting('I', closedAddress(), () -> {
                submit(screen, "10000001", 2009, 4, 14);
                Dialog progress = waitForAnswer();
                assertEquals("Notice / Service Not Available", alert());
                assertFalse(progress.isShowing());
                pressOk();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            });
            // the version address answers JSON without a result
            withSetting('I', System.getProperty("linker.J") + "?", () -> {
                submit(screen, "10000001", 2009, 4, 14);
                waitForAnswer();
                // A reply with no result gives a Please Try Again toast and leaves the header
                // hidden.
                assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
                assertEquals(View.INVISIBLE, screen.findViewById(R.id.tophead).getVisibility());
            });
        }
    }

    @Test
    public void disclaimerOpensAndCloses() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type);
            View button = screen.findViewById(R.id.subjectsearch);
            ViewGroup form = (ViewGroup) button.getParent();
            // The disclaimer button is not looked up by id; it is the next sibling after subject
            // search in the same parent.
            click(form.getChildAt(form.indexOfChild(button) + 1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog's txtclose view closes it.
            click(dialog.findViewById(R.id.txtclose));
            assertFalse(dialog.isShowing());
        }
    }
}
