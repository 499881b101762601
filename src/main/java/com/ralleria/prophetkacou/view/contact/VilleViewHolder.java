/*
 * Binds a city row by showing the city's name in its single text view.
 */
package com.ralleria.prophetkacou.view.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.VilleItemBinding;
import com.ralleria.prophetkacou.model.Ville;

public class VilleViewHolder extends RecyclerView.ViewHolder {

    private final VilleItemBinding binding;
    public VilleViewHolder(View itemView) {
        super(itemView);
        binding = VilleItemBinding.bind(itemView);
    }

    /**
     * Only the name is shown, so each call replaces whatever a recycled row showed before.
     */
    public void updateView(Ville ville){
        binding.contentView.setText(ville.getName());
    }
}
