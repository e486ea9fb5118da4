package in.nic.kerala.dhsece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ResultsServer;

/** What the tests share: the results server stand-in, waiting for Volley, reading dialogs and tables. */
public abstract class TestSupport {
    static HttpServer server;

    // the stand-in with its own data, on the port that the linker settings name
    @BeforeClass
    public static void startServer() throws IOException {
        server = ResultsServer.start(URI.create(System.getProperty("linker.J")).getPort(), ResultsServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    // another stand-in serving these data lines, on a free port
    static HttpServer serve(String... lines) throws IOException {
        Path data = Files.createTempFile("results", ".txt");
        Files.write(data, Arrays.asList(lines));
        return ResultsServer.start(0, data);
    }

    static String address(HttpServer s, String path) {
        return "http://127.0.0.1:" + s.getAddress().getPort() + path;
    }

    static String closedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/result?regno=";
        }
    }

    // runs the app with linker's setting for this letter changed
    static void withSetting(char letter, String value, Body body) throws Exception {
        String key = "linker." + letter, old = System.getProperty(key);
        System.setProperty(key, value);
        try {
            body.run();
        } finally {
            System.setProperty(key, old);
        }
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // idles the main looper (where Volley delivers) until done or the time is up
    static boolean waitFor(Callable<Boolean> done, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // title and message of the dialog shown last
    static String alert() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText() + " / "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    static void pressOk() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // taps the date field and picks the date in the picker that opens (month from 0)
    static void pickDate(Activity screen, int year, int month, int day) {
        click(screen.findViewById(R.id.dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    // fills in the register number and date of birth and presses the button, as a user does
    static <T extends Activity> T submit(T screen, String regno, int year, int month, int day) {
        ((EditText) screen.findViewById(R.id.regno)).setText(regno);
        pickDate(screen, year, month, day);
        // no idling here: the answer is delivered in waitForAnswer
        assertTrue(screen.findViewById(R.id.subjectsearch).performClick());
        return screen;
    }

    // waits until the request that the progress dialog stands for is answered
    static Dialog waitForAnswer() throws Exception {
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != progress || !progress.isShowing(), 10000));
        return progress;
    }

    // each row of a result table as its texts joined by spaces
    static List<String> rows(Activity screen, int id) {
        RecyclerView table = screen.findViewById(id);
        table.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 800, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup cells = (ViewGroup) ((ViewGroup) table.getChildAt(i)).getChildAt(0);
            StringBuilder row = new StringBuilder();
            for (int j = 0; j < cells.getChildCount(); j++) {
                row.append(j > 0 ? " " : "").append(((TextView) cells.getChildAt(j)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    static void assertLocked(Activity screen, boolean locked) {
        assertEquals(locked ? "CHECK ANOTHER RESULT" : "SUBMIT", text(screen, R.id.subjectsearch));
        assertEquals(!locked, screen.findViewById(R.id.regno).isEnabled());
        assertEquals(!locked, screen.findViewById(R.id.dob).isEnabled());
    }

    interface Body {
        void run() throws Exception;
    }
}
