/*
 * Shows one Testimony row by copying its title and content into two text views in updateViews. The
 * getters return those same views so calling code can act on them directly after binding.
 */
package com.ralleria.prophetkacou.view.testimony;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.TestimonyItemBinding;
import com.ralleria.prophetkacou.model.Testimony;

public class TestimonyViewHolder extends RecyclerView.ViewHolder {

    private final TestimonyItemBinding binding;

    public TestimonyViewHolder(View view) {
        super(view);
        this.binding=TestimonyItemBinding.bind(view);
    }

    public void updateViews(Testimony testimony) {
        this.binding.titleView.setText(testimony.getTitle());
        this.binding.contentView.setText(testimony.getContent());
    }

    public TextView getTitleView() {
        return binding.titleView;
    }

    public TextView getContentView() {
        return binding.contentView;
    }
}
