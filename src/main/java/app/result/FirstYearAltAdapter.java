/*
 * Binds SubjectRow values into cards inflated from activity_firstyearcell2 and otherwise works
 * like FirstYearAdapter: the holder finds its views once, and each bind copies the row's subject
 * code and three string fields into them. ResultResponseHandler puts this adapter on cardView2
 * with its markRows list, built as SubjectRow(code, full slot text, CE maximum, TE maximum).
 */
package app.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.kerala.dhsece.R;

import java.util.List;

public class FirstYearAltAdapter extends RecyclerView.Adapter<FirstYearAltAdapter.FirstYearAltViewHolder> {
    /**
     * Shared with the caller, not copied; its size decides how many cards are shown.
     */
    public List<SubjectRow> items;

    public FirstYearAltAdapter(List<SubjectRow> items, Context context) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FirstYearAltViewHolder holder, int position) {
        // All four views are rewritten on each bind, so a recycled card carries no stale text.
        holder.subject.setText(items.get(position).subjectCode);
        holder.mark.setText(items.get(position).ceMark);
        holder.grade1.setText(items.get(position).teMark);
        holder.grade2.setText(items.get(position).totalMark);
    }

    @Override
    public FirstYearAltViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_firstyearcell2, parent, false);
        return new FirstYearAltViewHolder(v);

    }

    public static class FirstYearAltViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView subject, mark, grade1, grade2;

        public FirstYearAltViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv);
            subject = itemView.findViewById(R.id.subjecttext);
            mark = itemView.findViewById(R.id.marktext);
            grade1 = itemView.findViewById(R.id.gradetext1);
            grade2 = itemView.findViewById(R.id.gradetext2);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
