/*
 * RecyclerView adapter for a leaderboard of User objects, shown in the list's own order. Each
 * bound row gets a striped background, and either a medal image for the first three positions or a
 * rank number for the rest. It also shows the name, year and level in the given typeface, plus a
 * last field whose content depends on the user's level.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import trieu.phu.modes.User;
import trieu.phu.tv.R;

public class RankAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<User> users;
    public Typeface typeface;

    public RankAdapter(Context context, ArrayList<User> users, Typeface typeface) {
        this.context = context;
        this.users = users;
        this.typeface = typeface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params, while RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_user,parent,false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankHolder rankHolder = (RankHolder) holder;
        User user=users.get(position);

        // Even and odd adapter positions get two fixed colours, so the stripes follow list order
        // and do not depend on the data.
        if (position%2==0)
            rankHolder.layout.setBackgroundColor(Color.parseColor("#f8e6c0"));
        else
            rankHolder.layout.setBackgroundColor(Color.parseColor("#fef1e0"));

        rankHolder.nameText.setText(user.getName());

        // Recycled holders keep state from rows bound earlier, so every branch sets the visibility
        // of both topImage and topText.
        if (position==0){
            rankHolder.topImage.setVisibility(View.VISIBLE);
            rankHolder.topText.setVisibility(View.GONE);
            rankHolder.topImage.setImageResource(R.drawable.btn_rank);
            rankHolder.yearText.setText("" + user.getYearBird());
        } else if (position==1){
            rankHolder.topImage.setVisibility(View.VISIBLE);
            rankHolder.topText.setVisibility(View.GONE);
            rankHolder.topImage.setImageResource(R.drawable.top2);
            rankHolder.yearText.setText("" + user.getYearBird());
        }else if (position==2){
            rankHolder.topImage.setVisibility(View.VISIBLE);
            rankHolder.topText.setVisibility(View.GONE);
            rankHolder.topImage.setImageResource(R.drawable.top3);
            rankHolder.yearText.setText("" + user.getYearBird());
        } else {
            rankHolder.topImage.setVisibility(View.GONE);
            rankHolder.topText.setVisibility(View.VISIBLE);
            // The rank is one-based: position 3 shows "4".
            rankHolder.topText.setText(""+(position+1));
            rankHolder.yearText.setText("" + user.getYearBird());
        }
        rankHolder.levelText.setText(""+user.getLevel());
        rankHolder.nameText.setTypeface(typeface);
        rankHolder.yearText.setTypeface(typeface);
        rankHolder.levelText.setTypeface(typeface);
        rankHolder.topText.setTypeface(typeface);

        // Users at level 15 or above show getNumbermax with a trophy; lower levels show getReview
        // with a clock. For example, level 14 takes the getReview branch.
        if (user.getLevel() >= 15) {
            rankHolder.reviewText.setText(user.getNumbermax() + " 🏆");
        } else {
            rankHolder.reviewText.setText(user.getReview() + " ⏰");
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Finds the row's views once per holder, so each bind does no view lookups.
     */
    public class RankHolder extends RecyclerView.ViewHolder{
        public LinearLayout layout;
        public ImageView topImage;
        public TextView topText, nameText, levelText, reviewText, yearText;
        public RankHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_item);
            topImage = itemView.findViewById(R.id.iv_item_top);
            topText = itemView.findViewById(R.id.tv_item_top);
            nameText = itemView.findViewById(R.id.tv_item_name);
            levelText = itemView.findViewById(R.id.tv_item_level_second);
            reviewText = itemView.findViewById(R.id.tv_item_review);
            yearText = itemView.findViewById(R.id.tv_item_year);
        }


    }
}
