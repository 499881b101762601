package com.ralleria.prophetkacou.controller.adapter.contact;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Ministre;
import com.ralleria.prophetkacou.view.contact.MinistryViewHolder;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class MinistryAdapter extends RecyclerView.Adapter<MinistryViewHolder> {

    private ArrayList<Ministre> mMinistres;
    private MinistryListener mListener;

    public MinistryAdapter(ArrayList<Ministre> mMinistres, MinistryListener mListener) {
        this.mMinistres = mMinistres;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MinistryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ministre_item, parent, false);
        return new MinistryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MinistryViewHolder holder, int position) {
        if (mMinistres.size() > 0){

            Pattern phone_pattern = Pattern.compile("([\\d|\\(][\\h|\\(\\d{3}\\)|\\.|\\-|\\d]{4,}\\d{4,})",
                    Pattern.CASE_INSENSITIVE);
            Ministre ministre = mMinistres.get(position);

            holder.getNameView().setText(ministre.getName());

            // getTels() is indexed at 0 and 1, so the array needs at least two slots. For example,
            // with tels {"0102", null}, the first number view shows "0102" and the second is GONE.
            if (ministre.getTels()[0] != null){
                holder.getNumberView().setVisibility(View.VISIBLE);
                holder.getNumberView().setText(ministre.getTels()[0]);
                // setText must run before addLinks, because linkifying works on the text already
                // in the view.
                LinkifyCompat.addLinks(holder.getNumberView(), Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView(), phone_pattern, "tel://", null, null, null);
            }else {
                holder.getNumberView().setVisibility(View.GONE);
            }

            if (ministre.getTels()[1] != null){
                holder.getNumberView2().setVisibility(View.VISIBLE);
                holder.getNumberView2().setText(ministre.getTels()[1]);
                LinkifyCompat.addLinks(holder.getNumberView2(), Linkify.PHONE_NUMBERS);
                LinkifyCompat.addLinks(holder.getNumberView2(), phone_pattern, "tel://", null, null, null);
            }else {
                holder.getNumberView2().setVisibility(View.GONE);
            }

            // The button is shown and its click listener set only when a YouTube link exists;
            // otherwise the button is hidden.
            if (ministre.getYouTubePageLink() != null){
                holder.getYouTubeButton().setVisibility(View.VISIBLE);
                holder.getYouTubeButton().setOnClickListener(view -> mListener.clickOnYouTubeButton(ministre, position));
            }else {
                holder.getYouTubeButton().setVisibility(View.GONE);
            }

            if (ministre.getFaceBookPageLink() != null){
                holder.getFaceBookButton().setVisibility(View.VISIBLE);
                holder.getFaceBookButton().setOnClickListener(view -> mListener.clickOnFaceBookButton(ministre, position));
            }else {
                holder.getFaceBookButton().setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {
        return this.mMinistres.size();
    }

    /**
     * The adapter calls only the two button callbacks; the number callbacks are part of the
     * contract the host implements.
     */
    public interface MinistryListener{
        void clickOnNumber1(Ministre ministre, int position);
        void clickOnNumber2(Ministre ministre, int position);
        void clickOnYouTubeButton(Ministre ministre, int position);
        void clickOnFaceBookButton(Ministre ministre, int position);


    }
}
