/*
 * Screen whose updateAction opens the updateurl string resource with an ACTION_VIEW intent,
 * letting the system choose the app.
 */
package in.nic.kerala.dhsece;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class update extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }
    /**
     * Has the View-parameter signature that a layout onClick attribute needs.
     */
    public void updateAction(View view) {
        Uri uri = Uri.parse(getString(R.string.updateurl));
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
}
