/*
 * Shows one Cantique row. updateViews draws the one-based number, the title, the download icon and
 * the selection highlight, and bind routes taps on the row or on the download icon to the
 * adapter's CantiqueListener.
 */
package com.ralleria.prophetkacou.view.song;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.song.CantiqueAdapter;
import com.ralleria.prophetkacou.databinding.CantiqueItemBinding;
import com.ralleria.prophetkacou.model.Cantique;
import com.ralleria.prophetkacou.model.Song;

public class CantiqueViewHolder extends RecyclerView.ViewHolder {
        private final CantiqueItemBinding binding;
        public CantiqueViewHolder(View itemView) {
                super(itemView);
                this.binding = CantiqueItemBinding.bind(itemView);
        }


        public void updateViews(Cantique cantique, int pos, int selectedPos, boolean current) {
                if (current)
                        this.binding.downloadImage.setImageResource(R.drawable.download_cantique_orange);
                else
                        this.binding.downloadImage.setImageResource(R.drawable.selector_download_cantique);

                // For example, pos 0 with title Amen is shown as 1 Amen.
                this.binding.contentView.setText(String.valueOf(pos+1 ).concat(" "+cantique.getTitle()));

                // The selected position is compared with this holder's current layout position
                // rather than pos. Both branches set the background and the play icon, so a
                // recycled row loses an old highlight.
                if (selectedPos == this.getLayoutPosition()) {
                        this.itemView.setBackgroundColor(this.itemView.getContext().getResources().getColor(R.color.backgroundCantiqueItem));
                        this.binding.logoPlayView.setVisibility(View.VISIBLE);
                } else {
                        this.itemView.setBackgroundColor(this.itemView.getContext().getResources().getColor(android.R.color.transparent));
                        this.binding.logoPlayView.setVisibility(View.INVISIBLE);
                }
        }

        public void bind(Cantique cantique, Song song, CantiqueAdapter.CantiqueListener listener) {
                // getLayoutPosition is read when the tap happens, not when bind runs, so the
                // listener gets the row's position at click time.
                this.itemView.setOnClickListener(v -> {
                        listener.onClickOnView(cantique, getLayoutPosition());
                });
                this.binding.downloadImage.setOnClickListener(v -> {
                        listener.onClickOnDownloadView(cantique, song, getLayoutPosition());
                });
        }


}
