/*
 * Volley error listener for Home requests that only prints "ho" and the error message to standard
 * output.
 */
package app.result;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nic.kerala.dhsece.Home;

public class HomeErrorCallback implements Response.ErrorListener 
{
   public HomeErrorCallback(final Home home) {
   }

   @Override
   public void onErrorResponse(VolleyError error) 
   {
      System.out.println("ho" + error.getMessage());
   }
}
