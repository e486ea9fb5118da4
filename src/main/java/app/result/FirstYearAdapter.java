package app.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.nic.kerala.dhsece.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one SubjectRow per card from activity_firstyearcell. ceMark, teMark and totalMark go to
 * mark, grade1 and grade2.
 */
public class FirstYearAdapter extends RecyclerView.Adapter 
{
    public static class FirstYearViewHolder extends RecyclerView.ViewHolder 
    {
        public CardView card;
        public TextView subject, mark, grade1, grade2;

        public FirstYearViewHolder(View itemView) 
        {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.cv);
            subject = (TextView) itemView.findViewById(R.id.subjecttext);
            mark = (TextView) itemView.findViewById(R.id.marktext);
            grade1 = itemView.findViewById(R.id.gradetext1);
            grade2 = itemView.findViewById(R.id.gradetext2);
            card.setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                }
            }
                                   );
        }
    }

    public List<SubjectRow> items;

    /**
     * The given list is kept as is, not copied.
     */
    public FirstYearAdapter (List items, Context context) 
    {
        new ArrayList<>();
        this.items = new ArrayList<>();
        this.items = items;
    }

    @Override
    public int getItemCount() 
    {
        // This count includes "--" placeholder rows, so FirstYearResponseCallback always gives
        // six.
        return items.size();
    }

    @Override
    public FirstYearViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        View v = LayoutInflater.from (viewGroup.getContext()).inflate(R.layout.activity_firstyearcell, viewGroup, false);

        FirstYearViewHolder firstYearViewHolder = new FirstYearViewHolder(v);
        return firstYearViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) 
    {
        // The cast holds because onCreateViewHolder() only ever creates FirstYearViewHolder.
        FirstYearViewHolder firstYearViewHolder = (FirstYearViewHolder) viewHolder;
        firstYearViewHolder.subject.setText(items.get(i).subjectCode);
        firstYearViewHolder.mark.setText(items.get(i).ceMark);
        firstYearViewHolder.grade1.setText(items.get(i).teMark);
        firstYearViewHolder.grade2.setText(items.get(i).totalMark);

    }
}
