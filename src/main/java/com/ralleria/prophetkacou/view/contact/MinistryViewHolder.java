/*
 * Holds the views of one ministry row and fills none of them. The adapter reads the name view, the
 * two number views and the two buttons through the getters and sets their content and clicks
 * itself.
 */
package com.ralleria.prophetkacou.view.contact;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.MinistreItemBinding;

public class MinistryViewHolder extends RecyclerView.ViewHolder {

    private final MinistreItemBinding binding;

    public MinistryViewHolder(View itemView) {
        super(itemView);
        binding = MinistreItemBinding.bind(itemView);

    }

    public TextView getNameView(){return binding.nameView;}

    public TextView getNumberView(){return binding.numberView;}

    public TextView getNumberView2(){return binding.numberView2;}

    public Button getYouTubeButton(){return binding.youtubeButton;}

    public Button getFaceBookButton(){return binding.facebookButton;}
}
