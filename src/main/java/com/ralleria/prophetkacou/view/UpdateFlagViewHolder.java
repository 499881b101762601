/*
 * Row for one downloadable database: loads its flag and shows its title. It then chooses which of
 * the download, delete and update buttons to show, from whether the file is on the device and from
 * what FileUtils.versionIsGreaterThan reports.
 */
package com.ralleria.prophetkacou.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.prophetkacou.databinding.UpdateFlagItemBinding;
import com.ralleria.prophetkacou.model.LeanDatabase;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.lang.ref.WeakReference;

public class UpdateFlagViewHolder extends RecyclerView.ViewHolder {

    private UpdateFlagItemBinding mBinding;
    private int mPosition = 0;
    private LeanDatabase mLeanDatabase;
    private WeakReference<UpdateFlagAdapter.Listener> callback;

    public UpdateFlagViewHolder(View itemView) {
        super(itemView);

        mBinding = UpdateFlagItemBinding.bind(itemView);
        // Listeners are attached once and read mPosition and callback when tapped, so they act for
        // whatever updateUI bound last; callback stays null until the first bind.
        setOnClickListener();
    }

    private void setOnClickListener(){
        mBinding.downloadIB.setOnClickListener(view -> callback.get().onClickOnDownloadDB(mPosition));
        mBinding.deleteIB.setOnClickListener(view -> callback.get().onClickOnDeleteDB(mPosition));
        mBinding.updateIB.setOnClickListener(view -> callback.get().onClickOnUpdateDB(mPosition));
    }

    public void updateUI(RequestManager glide, int position, LeanDatabase leanDatabase, UpdateFlagAdapter.Listener callback) {
        this.mLeanDatabase = leanDatabase;
        this.mPosition = position;
        this.callback = new WeakReference<>(callback);
        glide.load(mLeanDatabase.getFlagLink())
                .apply(RequestOptions.centerInsideTransform())
                .into(mBinding.flagIV);
        mBinding.titleTV.setText(mLeanDatabase.getTitle());

        // Without a local file only download is offered; with one, delete is offered, and update
        // is added only when versionIsGreaterThan returns true. Each branch sets every button's
        // visibility, so a recycled row keeps none of its previous state.
        if (!FileUtils.dbFileExist(itemView.getContext(), leanDatabase.getFileName())) {
            mBinding.downloadIB.setVisibility(View.VISIBLE);
            mBinding.deleteIB.setVisibility(View.GONE);
            mBinding.updateIB.setVisibility(View.GONE);
        } else {
            mBinding.deleteIB.setVisibility(View.VISIBLE);
            mBinding.downloadIB.setVisibility(View.GONE);

            if (FileUtils.versionIsGreaterThan(itemView.getContext(), leanDatabase)) {
                mBinding.updateIB.setVisibility(View.VISIBLE);
            }else {
                mBinding.updateIB.setVisibility(View.GONE);
            }
        }
    }
}
