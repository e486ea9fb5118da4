/*
 * Handles the version-check response for Home, a JSON array whose first object carries either an
 * "error" text or a "versionName". The error text is shown as a long toast. The versionName is
 * compared with the installed package's versionName: equal strings only log a match, and any
 * difference opens the update activity and finishes Home. Parsing and lookup failures are printed
 * to standard output and leave Home as it is.
 */
package app.result;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.android.volley.Response;

import in.nic.kerala.dhsece.Home;
import in.nic.kerala.dhsece.update;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeVersionCallback implements Response.Listener<String> 
{
    public final Home home;

    public HomeVersionCallback(final Home home) 
    {
        this.home = home;
    }

    @Override
    public void onResponse(String response) 
    {
        try 
        {
            JSONArray responseArray = new JSONArray (response);
            JSONObject projJsonObj = responseArray.getJSONObject(0);
            if (projJsonObj.has("error")) 
            {
                String error = projJsonObj.getString("error");
                Toast.makeText (home, error, Toast.LENGTH_LONG).show();
            }
            else
            {
                try
                {
                    String apiPublicRevision = projJsonObj.getString("versionName");
                    PackageManager manager = home.getPackageManager();
                    PackageInfo info = null;
                    try 
                    {
                        // Flag 0 requests no extra package details; only versionName is read.
                        info = manager.getPackageInfo(home.getPackageName(), 0);
                    } 
                    catch (PackageManager.NameNotFoundException e) 
                    {
                        e.printStackTrace();
                    }
                    final String applicationPublicRevision = info.versionName;
                    // The comparison is exact string equality, so "1.2" and "1.2.0" count as
                    // different and open the update screen.
                    if (apiPublicRevision.equals(applicationPublicRevision))
                    {
                        System.out.println("VERSION MATCH");
                    }
                    else 
                    {
                        Intent topIntent = new Intent(home, update.class);
                        home.startActivity(topIntent);
                        // Finishing Home after starting update removes it from the back stack, so
                        // Back from update does not return to it.
                        home.finish();
                    }
                }
                catch (Exception e) 
                {
                    System.out.println("ho" + e.getMessage());
                }
            }
        } 
        catch (Exception e) 
        {
            System.out.println("ho" + e.getMessage());
        }
    }
}
