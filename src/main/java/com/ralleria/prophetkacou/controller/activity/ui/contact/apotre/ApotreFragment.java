/*
 * Lists the ministers of one country, read from two SQLite files, with buttons that open their web
 * pages. newInstance stores the database file name, its version, the common.db version and a
 * country code as arguments, and onViewCreated reads them back. onViewCreated then runs
 * getMinistryFromDB to fill mMinistres, and only after that configRecyclerViewApo, because the
 * adapter is built on whatever list mMinistres holds at that moment. Each row of the ministre
 * table in common.db is joined by hand with the charge table of the file named in the arguments,
 * so that a title can be put before the name.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact.apotre;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.contact.MinistryAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ApotreFragmentBinding;
import com.ralleria.prophetkacou.model.Ministre;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;

public class ApotreFragment extends Fragment {

    private ApotreViewModel mViewModel;
    private ApotreFragmentBinding mBinding;
    private MinistryAdapter mMinistryAdapter;

    /**
     * These are copied from the argument bundle in onViewCreated. If no bundle was set, they keep
     * null or zero.
     */
    private String mDbFileName;
    private int mDbVersion;
    private String mInitialPays;
    /**
     * This is the version of common.db. It is kept apart from mDbVersion, which belongs to
     * mDbFileName.
     */
    private int mCommonDbVersion;

    /**
     * Filled by getMinistryFromDB and handed to the adapter. It is created before the try block,
     * so a failed load leaves it empty rather than null.
     */
    private ArrayList<Ministre> mMinistres;

    /**
     * Returns a new instance holding these arguments. These keys must match the ones read in
     * onViewCreated.
     */
    public static ApotreFragment newInstance(String dbFileName, int dbVersion, int commonDbVersion, String initial) {
        ApotreFragment instance = new ApotreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("db version", dbVersion);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", initial);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = ApotreFragmentBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(ApotreViewModel.class);

        //getData from bundle
        Bundle bundle = getArguments();
        // Without arguments the query below compares sigle_pays with the text "null", because
        // string concatenation turns a null into that word.
        if (bundle != null) {
            mDbFileName = bundle.getString("db file name");
            mDbVersion = bundle.getInt("db version");
            mCommonDbVersion = bundle.getInt("common db version");
            mInitialPays = bundle.getString("initial");
        }

        // The load must come first: configRecyclerViewApo passes mMinistres to the adapter, and
        // that list is created here.
        getMinistryFromDB();
        configRecyclerViewApo();
    }

    //From DB
    private void getMinistryFromDB() {

        mMinistres = new ArrayList<>();
        MyDataBase commonBase;
        MyDataBase base;

        try {
            commonBase = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);
            // The query selects every column, so the indexes used below follow the column order of
            // the ministre table. Column 0 is the id, 1 the name, 2 and 3 the links and 5 the
            // charge number; columns 4, 8 and 7 go into the constructor in that order.
            Cursor cursorMinistre = commonBase.getDataInTableByRequest("SELECT * FROM ministre WHERE sigle_pays = \"" + mInitialPays + "\"");
            if (cursorMinistre != null) {
                if (cursorMinistre.getCount() > 0) {
                    // The second database is opened only when there is at least one minister row,
                    // and it is closed after the loop.
                    base = new MyDataBase(requireContext(), mDbFileName, mDbVersion);
                    cursorMinistre.moveToFirst();
                    while (!cursorMinistre.isAfterLast()) {

                        //Les liens internet pour acceder au page sur les réseaux sociaux
                        String[] socialNetworksLinks = new String[2]; //positions: 0: YouTube - 1: FaceBook

                        socialNetworksLinks[0] = cursorMinistre.getString(2);
                        socialNetworksLinks[1] = cursorMinistre.getString(3);


                        // This looks up the title for this minister's charge number. When no
                        // charge row matches, the minister is left out of the list instead of
                        // being added without a title.
                        Cursor cursorCharge = base.getDataInTableByRequest("SELECT titre FROM charge WHERE numero = " + cursorMinistre.getInt(5));
                        if (cursorCharge != null) {
                            if (cursorCharge.getCount() > 0) {
                                cursorCharge.moveToFirst();
                                // The displayed name is the charge title, a space, then column 1.
                                // For example, title "X" and name "Y" give "X Y".
                                Ministre ministre = new Ministre(cursorMinistre.getInt(0),
                                        cursorCharge.getString(0) + " " + cursorMinistre.getString(1),
                                        socialNetworksLinks,
                                        cursorMinistre.getString(4),
                                        cursorMinistre.getInt(5),
                                        mInitialPays,
                                        cursorMinistre.getString(8),
                                        cursorMinistre.getString(7));
                                mMinistres.add(ministre);
                            }
                            cursorCharge.close();
                        }
                        cursorMinistre.moveToNext();
                    }
                    base.close();
                }
                cursorMinistre.close();
            }
            commonBase.close();
        } catch (Exception e) {
            // Any exception is only printed. Ministers added before the failure stay in the list,
            // and the screen shows them.
            e.printStackTrace();

        }
    }


    private void configRecyclerViewApo() {

        mMinistryAdapter = new MinistryAdapter(mMinistres, new MinistryAdapter.MinistryListener() {
            @Override
            public void clickOnYouTubeButton(Ministre ministre, int position) {
                Uri webPageUri;
                // The stored link must be a full URI that some installed app can view, or
                // startActivity throws ActivityNotFoundException.
                webPageUri = Uri.parse(ministre.getYouTubePageLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, webPageUri);
                startActivity(intent);
            }

            @Override
            public void clickOnFaceBookButton(Ministre ministre, int position) {
                Uri webPageUri;
                webPageUri = Uri.parse(ministre.getFaceBookPageLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, webPageUri);
                startActivity(intent);
            }

            @Override
            public void clickOnNumber1(Ministre ministre, int position) {

            }

            @Override
            public void clickOnNumber2(Ministre ministre, int position) {

            }
        });

        mBinding.recyclerViewApo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A grey divider separates the rows of the vertical list.
        mBinding.recyclerViewApo.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerViewApo.setAdapter(mMinistryAdapter);
    }
}
