/*
 * Shows one verse in a search-result list, justified by word where the platform supports it. The
 * keyword is colored orange by one of two CustomTextView methods, picked by whether the search was
 * a single term.
 */
package com.ralleria.prophetkacou.view.predication;

import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.ResearchItemBinding;
import com.ralleria.prophetkacou.model.Verse;
import com.ralleria.prophetkacou.view.CustomTextView;

public class ResearchViewHolder extends RecyclerView.ViewHolder {

    private final ResearchItemBinding binding;

    public ResearchViewHolder(View itemView) {
        super(itemView);
        binding = ResearchItemBinding.bind(itemView);
    }


    public void updateView(Verse verse, String keyWord, boolean isSingle){

        String content = verse.getContent();
        binding.contentView.setText(content);

        // Inter-word justification is only available from Android 10 (API 29, Q). Older devices
        // keep the default alignment.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) binding.contentView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        // Both branches pass the same orange color and keyword. The isSingle flag only chooses
        // which CustomTextView method applies it.
        if (isSingle)binding.contentView.setColorSingleInResearchResult(Color.parseColor("#ED7F10"), keyWord);
        else binding.contentView.setColorInResearchResult(Color.parseColor("#ED7F10"), keyWord);
    }


    public CustomTextView getContentView() {
        return binding.contentView;
    }
}
