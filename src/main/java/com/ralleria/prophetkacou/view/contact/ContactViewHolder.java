/*
 * Binds one contact row: an assembly's name and location, its ruler's name, and up to two phone
 * numbers made into tappable links. The YouTube and Facebook buttons are shown only when the ruler
 * has the matching link. Visibility is set both ways on every call because the row may be recycled
 * from another contact. Callers attach click handling through the two button getters.
 */
package com.ralleria.prophetkacou.view.contact;

import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;

import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.databinding.ContactItemBinding;
import com.ralleria.prophetkacou.model.Assemblee;
import com.ralleria.prophetkacou.model.Ruler;

import java.util.regex.Pattern;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    private final ContactItemBinding binding;

    public ContactViewHolder(View itemView) {
        super(itemView);

        binding = ContactItemBinding.bind(itemView);
    }


    public void updateViews(Assemblee assemblee, Ruler ruler){
        binding.assNameView.setText(assemblee.getName());
        binding.rulerNameView.setText(ruler.getName());
        // getTels() must return an array of at least two entries, because both index 0 and index 1
        // are read. The second entry may be null.
        binding.telView1.setText(ruler.getTels()[0]);


        LinkifyCompat.addLinks(binding.telView1,Linkify.PHONE_NUMBERS);
        LinkifyCompat.addLinks(binding.telView2,Linkify.PHONE_NUMBERS);
        String regex = "([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        LinkifyCompat.addLinks(binding.telView1, pattern, "tel://", null, null, null);


        // A null second number hides telView2 with GONE, so it takes no space in the row.
        if (ruler.getTels()[1] != null){
            binding.telView2.setVisibility(View.VISIBLE);
            binding.telView2.setText(ruler.getTels()[1]);
            LinkifyCompat.addLinks(binding.telView2, pattern, "tel://", null, null, null);
        }
        else binding.telView2.setVisibility(View.GONE);

        binding.geoSituationView.setText(assemblee.getGeoSituation());


        // Each button's visibility depends only on whether its link is non-null. The click actions
        // are set by whoever calls the getters.
        if (ruler.getYouTubePageLink() != null)binding.youtubeButton.setVisibility(View.VISIBLE);
        else binding.youtubeButton.setVisibility(View.GONE);

        if (ruler.getFaceBookPageLink() != null)binding.facebookButton.setVisibility(View.VISIBLE);
        else binding.facebookButton.setVisibility(View.GONE);

    }



    public Button getYouTubeButton(){return binding.youtubeButton;}

    public Button getFaceBookButton(){return binding.facebookButton;}
}
