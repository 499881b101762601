/*
 * Shows one Chantre row. updateView sets its text from a string the caller has already formatted,
 * and bind makes a tap anywhere on the row report the Chantre and its layout position to the
 * adapter's ChantreListener.
 */
package com.ralleria.prophetkacou.view.song;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.controller.adapter.song.ChantreAdapter;
import com.ralleria.prophetkacou.databinding.ChantreItemBinding;
import com.ralleria.prophetkacou.model.Chantre;

public class ChantreViewHolder extends RecyclerView.ViewHolder {

    private final ChantreItemBinding binding;

    public ChantreViewHolder(View itemView) {
        super(itemView);
        this.binding=ChantreItemBinding.bind(itemView);
    }


    public void updateView(String content) {
        this.binding.content.setText(content);
    }

    public void bind(Chantre chantre, final ChantreAdapter.ChantreListener listener) {
        // The position is read at click time.
        itemView.setOnClickListener(v ->
                listener.onClickOnItem(chantre, getLayoutPosition()));
    }
}
