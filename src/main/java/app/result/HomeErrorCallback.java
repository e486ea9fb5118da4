package app.result;

import in.nic.kerala.dhsece.Home;

public class HomeErrorCallback implements b.a.b.p.a_2 
{
   /**
    * The Home argument is not kept, and failures are only printed.
    */
   public HomeErrorCallback(final Home home) {
   }

   @Override
   public void a(b.a.b.t error) 
   {
      System.out.println("ho" + error.getMessage());
   }
}
