package in.nic.kerala.dhsece;

import a.b.c.j;

import android.os.Bundle;

public class resultcell extends j
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resultcell);

    }

}
