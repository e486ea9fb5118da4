/*
 * RecyclerView adapter that shows one activity_resultcell card per GradeRow and writes its subject
 * code, marks and grade into the card's three text views. The row count is the list's size, and
 * the Context argument is not kept.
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

public class SecondCeAdapter extends RecyclerView.Adapter<SecondCeAdapter.ResultViewHolder> 
{
    public static class ResultViewHolder extends RecyclerView.ViewHolder 
    {
        public CardView cardView;
        public TextView subjectText;
        public TextView markText;
        public TextView gradeText;

        public ResultViewHolder (View itemView) 
        {
            super (itemView);
            // Views are looked up once per holder here, so binding only has to set text.
            cardView = itemView.findViewById(R.id.cv);
            subjectText = itemView.findViewById(R.id.subjecttext);
            markText = itemView.findViewById(R.id.marktext);
            gradeText = itemView.findViewById(R.id.gradetext);
            cardView.setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                }
            }
                                        );
        }
    }

    /**
     * The list passed in is stored as is, so edits to it appear only after the RecyclerView is
     * told of them.
     */
    public List<GradeRow> items;

    public SecondCeAdapter(List<GradeRow> items, Context context) 
    {
        this.items = items;
    }

    @Override
    public int getItemCount() 
    {
        return items.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        // attachToRoot is false because RecyclerView attaches the returned view itself; the parent
        // is still passed so layout params are built for it.
        View v = LayoutInflater.from (viewGroup.getContext()).inflate(R.layout.activity_resultcell, viewGroup, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder resultViewHolder, int i) 
    {
        resultViewHolder.subjectText.setText(items.get(i).subjectCode);
        resultViewHolder.markText.setText(items.get(i).marks);
        resultViewHolder.gradeText.setText(items.get(i).grade);

    }

}
