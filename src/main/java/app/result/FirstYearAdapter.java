/*
 * Shows a list of SubjectRow values as RecyclerView cards. onCreateViewHolder inflates one card
 * and its holder looks up the views once, then onBindViewHolder copies four string fields of the
 * row at each position into them. The adapter reads the same list object the caller holds, so
 * getItemCount and binding always see its current contents, but nothing here tells the
 * RecyclerView when that list changes.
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

/**
 * Shows one SubjectRow per card from activity_firstyearcell. ceMark, teMark and totalMark go to
 * mark, grade1 and grade2.
 */
public class FirstYearAdapter extends RecyclerView.Adapter<FirstYearAdapter.FirstYearViewHolder> 
{
    /**
     * The views are looked up once per inflated card; RecyclerView reuses the holder for other
     * positions and only rewrites the text.
     */
    public static class FirstYearViewHolder extends RecyclerView.ViewHolder 
    {
        public CardView card;
        public TextView subject, mark, grade1, grade2;

        public FirstYearViewHolder(View itemView) 
        {
            super(itemView);
            card = itemView.findViewById(R.id.cv);
            subject = itemView.findViewById(R.id.subjecttext);
            mark = itemView.findViewById(R.id.marktext);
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
    public FirstYearAdapter (List<SubjectRow> items, Context context) 
    {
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
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still lets the layout's size parameters resolve against it.
        View v = LayoutInflater.from (viewGroup.getContext()).inflate(R.layout.activity_firstyearcell, viewGroup, false);

        return new FirstYearViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FirstYearViewHolder firstYearViewHolder, int i) 
    {
        // Every bind rewrites all four views, so a recycled card never keeps text from an earlier
        // position.
        firstYearViewHolder.subject.setText(items.get(i).subjectCode);
        firstYearViewHolder.mark.setText(items.get(i).ceMark);
        firstYearViewHolder.grade1.setText(items.get(i).teMark);
        firstYearViewHolder.grade2.setText(items.get(i).totalMark);

    }
}
