/*
 * Activity that only inflates the activity_firstyearcell layout and has no further logic.
 */
package in.nic.kerala.dhsece;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public class firstyearcell extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstyearcell);
    }
}
