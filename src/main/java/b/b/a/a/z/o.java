package b.b.a.a.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click in p's popup: writes the picked item into the view, then closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {
    public final p view;

    public o(p view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        p.a(view, parent.getItemAtPosition(position));
        view.e.dismiss();
    }
}
