/*
 * Row holder for the flag list: binds a flag's image and name and reports clicks on the whole row
 * to the adapter's listener.
 */
package com.ralleria.prophetkacou.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.controller.adapter.FlagAdapter;
import com.ralleria.prophetkacou.databinding.FlagItemBinding;
import com.ralleria.prophetkacou.model.Flag;

public class FlagViewHolder extends RecyclerView.ViewHolder{

    private Flag mFlag;
    private final FlagAdapter.Listener mListener;
    private final FlagItemBinding binding;

    public FlagViewHolder(View itemView, FlagAdapter.Listener mListener) {
        super(itemView);

        this.mListener = mListener;
        binding = FlagItemBinding.bind(itemView);

        // The lambda reads mFlag when tapped, so it reports whichever flag updateUI bound last;
        // before the first bind it passes null.
        itemView.setOnClickListener(view -> this.mListener.onClick(mFlag));
    }

    public void updateUI(Flag flag){
        this.mFlag = flag;
        binding.ivFlagImage.setImageResource(mFlag.getIdImage());
        binding.tvTitleFlag.setText(mFlag.getName());
    }
}
