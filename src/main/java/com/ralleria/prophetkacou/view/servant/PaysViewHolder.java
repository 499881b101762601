/*
 * Shows one Pays in a RecyclerView row: the constructor binds the item view once, and updateView
 * writes the Pays name into its single text field.
 */
package com.ralleria.prophetkacou.view.servant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.PaysItemBinding;
import com.ralleria.prophetkacou.model.Pays;

public class PaysViewHolder extends RecyclerView.ViewHolder {

    private final PaysItemBinding binding;

    public  PaysViewHolder(View itemView) {
        super(itemView);
        binding = PaysItemBinding.bind(itemView);
    }

    public void updateView(Pays item) {
        this.binding.contentPays.setText(item.getName());
    }
}
