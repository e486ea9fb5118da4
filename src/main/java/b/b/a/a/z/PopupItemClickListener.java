package b.b.a.a.z;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click in MaterialAutoCompleteTextView's popup: writes the picked item into the view, then
 * closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView view;

    public PopupItemClickListener(MaterialAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        MaterialAutoCompleteTextView.updateText(view, parent.getItemAtPosition(position));
        view.popup.dismiss();
    }
}
