/*
 * Shows one sermon read from a per-language database: onCreate takes the sermon's data from the
 * intent extras, loads its verses with their concordance tokens and gives them to a VersetAdapter,
 * scrolling to a requested verse when asked. A second pane shows the same sermon from another
 * language database chosen through LanguageListSplitActivity. Both panes share the text size from
 * the seek bar and the public selection fields VersetAdapter reads. A single ActionMode handles
 * verse selection and belongs to one pane at a time. Audio plays in PlayerService, which is
 * started and bound only when there is a link or a downloaded file; the PDF export builds an iText
 * list for ExtractPDF.
 */
package com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred;

import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.adapter.predication.VersetAdapter;
import com.ralleria.prophetkacou.controller.asyncTask.ExtractPDF;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.controller.services.PlayerService;
import com.ralleria.prophetkacou.databinding.ActivityReadPredicationBinding;
import com.ralleria.prophetkacou.databinding.SermonPlayerControlViewBinding;
import com.ralleria.prophetkacou.model.Flag;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.model.TypeAudio;
import com.ralleria.prophetkacou.model.Verse;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one sermon: its verses with their concordances, the text size bar, the sermon's audio and
 * video, the PDF export, and a second pane with the same sermon in another language.
 */
public class ReadPredicationActivity extends AppCompatActivity {

    private static final String TAG = "ReadPredicationActivity";

    // Code de la demande faite à LanguageListSplitActivity
    private static final int REQUEST_CODE_SECOND_LANGUAGE = 1;
    // Tailles du texte des versets, en sp ; la barre va de 0 à MAX - MIN
    private static final int MIN_TEXT_SIZE = 10;
    private static final int MAX_TEXT_SIZE = 40;
    /**
     * With MIN 10 and MAX 40 the bar has 30 steps, and the default size 16 sits at progress 6.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    // Police du PDF, livrée dans les assets
    private static final String FONT_FOLDER = "fonts";
    private static final String FONT_FILE_NAME = "DejaVuSans.ttf";

    // Read by VersetAdapter: the selection mode and the selected positions of each pane
    public boolean is_in_action_mode1 = false;
    public boolean is_in_action_mode2 = false;
    /**
     * These hold adapter positions in mVerses or mVerses2, not verse numbers, in tap order;
     * getSelectedText sorts a copy.
     */
    public ArrayList<Integer> selected_position1 = new ArrayList<>();
    public ArrayList<Integer> selected_position2 = new ArrayList<>();

    private ActivityReadPredicationBinding binding;
    private SermonPlayerControlViewBinding bindingCtlr;

    // Données de la prédication
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    private String mTitle;
    private String mSubTitle;
    /**
     * Key of the sermon: it filters both verse queries through num_pred, names the PDF file and is
     * sent to LanguageListSplitActivity.
     */
    private int mSermonNumber;
    private String mSimilarSermon;
    private String mVideoLink;
    private String mAudioLink;
    private String mDuration;
    private String mAudioName;
    /**
     * Uri string of a downloaded audio file; getAudioLink prefers it to mAudioLink.
     */
    private String mLocalPath;
    private int mVerseNumber;
    /**
     * Only when this is true does mVerseNumber move the list; otherwise the list opens at the top.
     */
    private boolean mScrollTo;

    // Données de la prédication dans la seconde langue
    private String mDbFileName2;
    private int mDbVersion2;
    private String mTitle2;
    private String mSubTitle2;
    private String mSimilarSermon2;

    // Versets des deux volets
    private ArrayList<Verse> mVerses;
    private ArrayList<Verse> mVerses2;
    private VersetAdapter mVersetAdapter;
    private VersetAdapter mVersetAdapter2;
    /**
     * One size for both panes, passed to the second pane's adapter when it is created.
     */
    private int mTextSize = DEFAULT_TEXT_SIZE;

    // Sélection de versets en cours, dans un seul volet à la fois
    private ActionMode mActionMode;

    // Lecteur audio
    private Song mSong;
    private Intent serviceIntent;
    /**
     * Null until onServiceConnected runs.
     */
    PlayerService mPlayerService;
    private boolean mBound = false;
    /**
     * Makes setListenersAndAttachPlayer attach the player view and the notification listener only
     * once per screen.
     */
    private boolean mPlayerAndListenerSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadPredicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The control layout lives inside playerView, so it can only be bound after
        // setContentView.
        bindingCtlr = SermonPlayerControlViewBinding.bind(findViewById(R.id.cardViewPlayerSermon));

        // getDataFromBundle must run first because every later step reads its fields; the verses
        // are loaded before configRecyclerView because the adapter and the audio-only label use
        // that list.
        getDataFromBundle();
        configToolbar();
        mVerses = getVersesInDB(mDbFileName, mDbVersion);
        configRecyclerView();
        configSeekBar();
        configVideo();
        configAudio();
    }

    private void getDataFromBundle() {
        // The keys are the ones TabPredicationFragment, TabReadPassageFragment and
        // getIntentForVerse put.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the intent has no extras at all, every field keeps its Java default (null, 0 or
            // false), and mSermonNumber 0 then matches no verse.
            mDbFileName = extras.getString("db file name", "matth25v6_fr.db");
            mDbVersion = extras.getInt("db version", 1);
            mCommonDbVersion = extras.getInt("common db version", 1);
            mTitle = extras.getString("title");
            mSubTitle = extras.getString("sub title");
            mSermonNumber = extras.getInt("position", 1);
            mSimilarSermon = extras.getString("similar sermon");
            mVideoLink = extras.getString("video link");
            mAudioLink = extras.getString("audio link");
            mDuration = extras.getString("duration");
            mAudioName = extras.getString("audio name");
            mLocalPath = extras.getString("local path");
            mVerseNumber = extras.getInt("verse number", 1);
            mScrollTo = extras.getBoolean("scroll to", false);
        }
    }

    private void configToolbar() {
        setSupportActionBar(binding.toolbar);
        // The action bar exists here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setTitle(mTitle);
        binding.subTitle.setText(mSubTitle);
    }

    /**********************************************************************************************/
    /*************************************** Base de données **************************************/
    /**********************************************************************************************/

    /**
     * The verses of the sermon in order, each with its concordance tokens (several rows of a verse
     * are joined by a space). An unreadable database gives an empty list.
     */
    private ArrayList<Verse> getVersesInDB(String dbFileName, int dbVersion) {
        ArrayList<Verse> verses = new ArrayList<>();
        // One argument array binds num_pred in both queries.
        String[] sermon = new String[]{String.valueOf(mSermonNumber)};
        try {
            MyDataBase dataBase = new MyDataBase(this, dbFileName, dbVersion);

            HashMap<Integer, String> concordances = new HashMap<>();
            Cursor concordanceCursor = dataBase.getDataInTableByRequest(
                    "SELECT num_verset, concordance FROM concordance WHERE num_pred = ?", sermon);
            // Several rows for one verse are joined in row order; for example rows (3, A) and (3,
            // B) map verse 3 to "A B".
            while (concordanceCursor.moveToNext()) {
                String previous = concordances.get(concordanceCursor.getInt(0));
                concordances.put(concordanceCursor.getInt(0), previous == null
                        ? concordanceCursor.getString(1)
                        : previous + " " + concordanceCursor.getString(1));
            }
            concordanceCursor.close();

            Cursor cursor = dataBase.getDataInTableByRequest(
                    "SELECT numero, contenu, info FROM verset WHERE num_pred = ? ORDER BY numero + 0 ASC", sermon);
            while (cursor.moveToNext()) {
                verses.add(new Verse(cursor.getInt(0), cursor.getString(1), mSermonNumber,
                        cursor.getString(2), concordances.get(cursor.getInt(0))));
            }
            cursor.close();

            dataBase.close();
        } catch (Exception e) {
            // An exception partway returns the verses added before it.
            e.printStackTrace();
        }
        return verses;
    }

    /**
     * The intent that opens this screen at a verse of a sermon, with the sermon's other extras read
     * from table predication. Null when the sermon is not in the database.
     */
    public static Intent getIntentForVerse(Context context, String dbFileName, int dbVersion,
                                           int commonDbVersion, int sermonNumber, int verseNumber) {
        Intent intent = null;
        try {
            MyDataBase dataBase = new MyDataBase(context, dbFileName, dbVersion);
            // The column order fixes the indexes read below: 0 chapter, 1 title, 2 subtitle and up
            // to 7 for the audio name.
            Cursor cursor = dataBase.getDataInTableByRequest("SELECT chapitre, titre, sous_titre,"
                    + " similar_sermon, lien_video, lien_audio, duree, nom_audio"
                    + " FROM predication WHERE numero = ?", new String[]{String.valueOf(sermonNumber)});
            if (cursor.moveToFirst()) {
                // As in the passage tab, "local path" is null when no downloaded file is found.
                Uri uri = null;
                // Without an audio name there is no file to look for, so the uri stays null.
                if (cursor.getString(7) != null) {
                    uri = FileUtils.getAudioUri(context, TypeAudio.SERMON, cursor.getString(7));
                }
                intent = new Intent(context, ReadPredicationActivity.class);
                intent.putExtra("position", sermonNumber);
                intent.putExtra("verse number", verseNumber);
                intent.putExtra("scroll to", true);
                intent.putExtra("db file name", dbFileName);
                intent.putExtra("db version", dbVersion);
                intent.putExtra("common db version", commonDbVersion);
                // The title is built as "chapitre:titre", the same form this screen shows in its
                // toolbar.
                intent.putExtra("title", cursor.getString(0) + ":" + cursor.getString(1));
                intent.putExtra("sub title", cursor.getString(2));
                intent.putExtra("similar sermon", cursor.getString(3));
                intent.putExtra("video link", cursor.getString(4));
                intent.putExtra("audio link", cursor.getString(5));
                intent.putExtra("duration", cursor.getString(6));
                intent.putExtra("audio name", cursor.getString(7));
                intent.putExtra("local path", (uri != null) ? uri.toString() : null);
            }
            // Closed whether or not a row was found; the intent stays null when the sermon is
            // missing.
            cursor.close();
            dataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**********************************************************************************************/
    /*************************************** Versets **********************************************/
    /**********************************************************************************************/

    private void configRecyclerView() {
        // The listener is built for the first pane, so its taps and concordances use this pane's
        // fields.
        mVersetAdapter = new VersetAdapter(mVerses, mSimilarSermon, mTextSize, this, true,
                new VerseListener(true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mVersetAdapter);

        // From the passage tab, a search result or a concordance: the asked verse comes first.
        if (mScrollTo) {
            // Searched by verse number because positions need not match numbers; the first match
            // wins and no match leaves the list at the top.
            for (int i = 0; i < mVerses.size(); i++) {
                if (mVerses.get(i).getNumber() == mVerseNumber) {
                    // Offset 0 puts the verse at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }

        // A sermon without text that can still be heard.
        binding.labelAudioOnly.setVisibility(mVerses.isEmpty() && getAudioLink() != null
                ? View.VISIBLE : View.GONE);
    }

    private void configSeekBar() {
        // The bar runs from 0 to 30, each step one sp.
        binding.seekBar.setMax(MAX_TEXT_SIZE - MIN_TEXT_SIZE);
        // For example the default size 16 gives progress 6.
        binding.seekBar.setProgress(mTextSize - MIN_TEXT_SIZE);
        binding.sizeOfTextLabel.setText(String.valueOf(mTextSize));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both panes keep the same size.
                mTextSize = progress + MIN_TEXT_SIZE;
                // For example progress 14 gives size 24, shown in the label and passed to each
                // adapter, which redraws every row.
                binding.sizeOfTextLabel.setText(String.valueOf(mTextSize));
                mVersetAdapter.setProgressSeekBarTextSize(mTextSize);
                mVersetAdapter.notifyDataSetChanged();
                // The second pane exists only after a language was chosen.
                if (mVersetAdapter2 != null) {
                    mVersetAdapter2.setProgressSeekBarTextSize(mTextSize);
                    mVersetAdapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Listens to the verses of one pane; isForLayoutManager1 tells which.
     */
    private class VerseListener implements VersetAdapter.Listener {

        private final boolean isForLayoutManager1;

        VerseListener(boolean isForLayoutManager1) {
            this.isForLayoutManager1 = isForLayoutManager1;
        }

        // In selection mode, a tap adds or removes the verse; the mode ends with the last one.
        @Override
        public void onClickListener(TextView textView, Verse verse, int position) {
            // Outside selection mode a tap on a verse does nothing here.
            if (isForLayoutManager1 ? is_in_action_mode1 : is_in_action_mode2) {
                ArrayList<Integer> selected = isForLayoutManager1 ? selected_position1 : selected_position2;
                if (selected.contains(position)) {
                    // remove(Integer) removes the position by value; remove(int) would remove the
                    // element at that index.
                    selected.remove(Integer.valueOf(position));
                } else {
                    selected.add(position);
                }
                if (selected.isEmpty()) {
                    // finish runs onDestroyActionMode, which resets the flag, clears the list and
                    // refreshes the adapter, so no refresh is needed here.
                    mActionMode.finish();
                } else {
                    // The selection bar's title is the number of selected verses.
                    mActionMode.setTitle(String.valueOf(selected.size()));
                    notifyVersetAdapter(isForLayoutManager1);
                }
            }
        }

        // A long press starts selecting in this pane, ending a selection in the other one.
        @Override
        public boolean longClickOnVerse(Verse verse, int position) {
            if (!(isForLayoutManager1 ? is_in_action_mode1 : is_in_action_mode2)) {
                // Only one ActionMode exists; finishing the other pane's mode clears its selection
                // through onDestroyActionMode before this pane's flag is set.
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                if (isForLayoutManager1) {
                    is_in_action_mode1 = true;
                } else {
                    is_in_action_mode2 = true;
                }
                // The flag is set before the mode starts so that the following tap is counted as a
                // selection.
                mActionMode = startSupportActionMode(new SelectionCallback(isForLayoutManager1));
            }
            // The long-pressed verse is toggled like a tap, so it joins the new selection, or
            // leaves it if it was already selected.
            onClickListener(null, verse, position);
            return true;
        }

        // A token reads "Kc.<sermon>:<verse>"; the sermon opens in this pane's language.
        @Override
        public void onClickConcordance(String concordance) {
            // Only the first "digits:digits" pair is used; for example "Kc.12:4" opens sermon 12
            // at verse 4, and a token without such a pair does nothing.
            Matcher matcher = Pattern.compile("(\\d+):(\\d+)").matcher(concordance);
            if (matcher.find()) {
                // The second pane uses its own database name and version, so the sermon opens in
                // that pane's language.
                Intent intent = getIntentForVerse(ReadPredicationActivity.this,
                        isForLayoutManager1 ? mDbFileName : mDbFileName2,
                        isForLayoutManager1 ? mDbVersion : mDbVersion2,
                        mCommonDbVersion,
                        Integer.parseInt(matcher.group(1)),
                        Integer.parseInt(matcher.group(2)));
                // Null when the referenced sermon is not in that database.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onClickImageViewListener(Verse verse, ImageView imageView, int position) {
            showImage(imageView);
        }

        @Override
        public void onClickImageBelowListener(Verse verse, ImageView imageViewBelow, int position) {
            showImage(imageViewBelow);
        }
    }

    /**
     * The selection bar of one pane: copy or share the selected verses.
     */
    private class SelectionCallback implements ActionMode.Callback {

        private final boolean isForLayoutManager1;

        SelectionCallback(boolean isForLayoutManager1) {
            this.isForLayoutManager1 = isForLayoutManager1;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.verse_selection, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False: the menu does not change after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The text is built before the item is checked, from the pane this mode belongs to.
            String text = getSelectedText(isForLayoutManager1);
            if (item.getItemId() == R.id.action_copy_verses) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.verse_copy), text));
            } else if (item.getItemId() == R.id.action_share_verses) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, getString(R.string.verse_share)));
            } else {
                // An unknown item leaves the mode, and the selection, open.
                return false;
            }
            // Finishing the mode ends the selection through onDestroyActionMode.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (isForLayoutManager1) {
                is_in_action_mode1 = false;
                selected_position1.clear();
            } else {
                is_in_action_mode2 = false;
                selected_position2.clear();
            }
            // Cleared so a later long press does not finish a mode that has already ended.
            mActionMode = null;
            notifyVersetAdapter(isForLayoutManager1);
        }
    }

    /**
     * The pane's title, then each selected verse as "number content", in the sermon's order.
     */
    private String getSelectedText(boolean isForLayoutManager1) {
        // A copy is sorted so the shared list VersetAdapter reads keeps its order; a selection [5,
        // 2] is written as 2 then 5.
        ArrayList<Integer> positions = new ArrayList<>(isForLayoutManager1 ? selected_position1 : selected_position2);
        Collections.sort(positions);
        ArrayList<Verse> verses = isForLayoutManager1 ? mVerses : mVerses2;
        StringBuilder text = new StringBuilder(isForLayoutManager1 ? mTitle : mTitle2);
        for (int position : positions) {
            // For example the title T with the single position 0, verse 1 "Text", gives "T\n1
            // Text".
            text.append("\n").append(verses.get(position).getNumber())
                    .append(" ").append(verses.get(position).getContent());
        }
        return text.toString();
    }

    private void notifyVersetAdapter(boolean isForLayoutManager1) {
        if (isForLayoutManager1) {
            mVersetAdapter.notifyDataSetChanged();
        } else {
            mVersetAdapter2.notifyDataSetChanged();
        }
    }

    // VerseViewHolder keeps the image's resource id in the tag.
    private void showImage(ImageView imageView) {
        ImageView image = new ImageView(this);
        // The tag must hold an Integer resource id, or the cast fails.
        image.setImageResource((Integer) imageView.getTag());
        new AlertDialog.Builder(this).setView(image).show();
    }

    /**********************************************************************************************/
    /*************************************** Menu *************************************************/
    /**********************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.read_predication, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_second_language) {
            Intent intent = new Intent(this, LanguageListSplitActivity.class);
            intent.putExtra("position", mSermonNumber);
            // The request code lets onActivityResult recognise the reply.
            startActivityForResult(intent, REQUEST_CODE_SECOND_LANGUAGE);
            return true;
        } else if (item.getItemId() == R.id.action_export_pdf) {
            exportPdf();
            return true;
        } else if (item.getItemId() == R.id.action_text_size) {
            // The size bar is shown or hidden on each press.
            binding.sizeOfTextLayout.setVisibility(
                    binding.sizeOfTextLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**********************************************************************************************/
    /*************************************** Seconde langue ***************************************/
    /**********************************************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LanguageListSplitActivity gives the same sermon in the chosen language.
        if (requestCode == REQUEST_CODE_SECOND_LANGUAGE && resultCode == RESULT_OK && data != null) {
            mDbFileName2 = data.getStringExtra("db file name");
            // A missing version falls back to 1, as in the first pane.
            mDbVersion2 = data.getIntExtra("db version", 1);
            mTitle2 = data.getStringExtra("title");
            mSubTitle2 = data.getStringExtra("sub title");
            mSimilarSermon2 = data.getStringExtra("similar sermon");
            showSecondPane();
        }
    }

    private void showSecondPane() {
        // A selection in the replaced pane would point at the old verses.
        if (is_in_action_mode2) {
            // mActionMode belongs to the second pane here, since only one pane has a mode at a
            // time.
            mActionMode.finish();
        }
        mVerses2 = getVersesInDB(mDbFileName2, mDbVersion2);
        binding.toolbar2.setTitle(mTitle2);
        binding.subTitle2.setText(mSubTitle2);
        // A new adapter is built each time, starting at the current text size.
        mVersetAdapter2 = new VersetAdapter(mVerses2, mSimilarSermon2, mTextSize, this, false,
                new VerseListener(false));
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setAdapter(mVersetAdapter2);
        binding.groupPart2.setVisibility(View.VISIBLE);
    }

    /**********************************************************************************************/
    /*************************************** Vidéo ************************************************/
    /**********************************************************************************************/

    private void configVideo() {
        // isEmpty covers both null and "", so the video button shows only for a real link.
        if (TextUtils.isEmpty(mVideoLink)) {
            binding.lienVideoView.setVisibility(View.GONE);
        } else {
            binding.lienVideoView.setVisibility(View.VISIBLE);
            binding.lienVideoView.setOnClickListener(view -> {
                Intent intent = new Intent(this, YoutubePlayerActivity.class);
                intent.putExtra("video link", mVideoLink);
                startActivity(intent);
            });
        }
    }

    /**********************************************************************************************/
    /*************************************** Audio ************************************************/
    /**********************************************************************************************/

    /**
     * The downloaded file comes before the link; a sermon without audio has the link "null".
     */
    @Nullable
    private String getAudioLink() {
        // The downloaded file wins even if a link also exists.
        if (mLocalPath != null) {
            return mLocalPath;
        }
        // The string "null" is stored in the database for sermons without audio and counts as no
        // audio.
        if (TextUtils.isEmpty(mAudioLink) || mAudioLink.equals("null")) {
            return null;
        }
        return mAudioLink;
    }

    private void configAudio() {
        String link = getAudioLink();
        if (link == null) {
            binding.playerView.setVisibility(View.GONE);
            return;
        }
        mSong = new Song(mSermonNumber, mTitle, mAudioName, "pkp", link);
        binding.playerView.setVisibility(View.VISIBLE);
        // A non-positive timeout keeps the player controls visible.
        binding.playerView.setShowTimeoutMs(-1);
        bindingCtlr.audioTitle.setText(mTitle);
        bindingCtlr.audioDuration.setText(mDuration);
        bindingCtlr.customPlay.setOnClickListener(view -> clickOnPlay());
        bindingCtlr.stopPlaySermon.setOnClickListener(view -> clickOnStop());
        // Only sermons with audio start the service, so mBound stays false otherwise and onDestroy
        // skips unbinding.
        startAndBindToPlayerService();
    }

    private void startAndBindToPlayerService() {
        serviceIntent = new Intent(getBaseContext(), PlayerService.class);
        // Marks this player as the sermon player, not the cantique one.
        serviceIntent.putExtra("is cantique player", false);
        // As in CantiqueActivity: a started service keeps playing after unbinding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
        // Binding after starting gives this screen the service's player while the started service
        // outlives the binding.
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) service;
            mPlayerService = binder.getService();
            mBound = true;
            // The service may still be playing this sermon from an earlier visit.
            if (mPlayerService.getSingerName().equalsIgnoreCase(mTitle)) {
                setListenersAndAttachPlayer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    /**
     * The service's playlist becomes this sermon alone, unless it holds it already.
     */
    private void clickOnPlay() {
        // The first press attaches the player view if the service is bound.
        setListenersAndAttachPlayer();
        if (!mPlayerService.getSingerName().equalsIgnoreCase(mTitle)) {
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(mSong);
            // The media sources are rebuilt from the new one-song playlist, and the title is
            // recorded so later visits and stop recognise it.
            mPlayerService.setSongs(songs);
            mPlayerService.initMediaSources();
            mPlayerService.setSingerName(mTitle);
        }
        // Always index 0, the only song this screen puts in the playlist.
        mPlayerService.playSongAtIndex(0);
    }

    private void clickOnStop() {
        // Stop only affects the player when it is playing this sermon.
        if (mPlayerService.getSingerName().equalsIgnoreCase(mTitle)) {
            // Pauses and rewinds to the start but keeps the song loaded in the service.
            mPlayerService.getPlayer().setPlayWhenReady(false);
            mPlayerService.getPlayer().seekTo(0);
        }
    }

    private void setListenersAndAttachPlayer() {
        // Runs only once the service is bound, and only once.
        if (mBound && !mPlayerAndListenerSet) {
            // The view shows and controls the service's player, so playback continues when the
            // view goes away.
            binding.playerView.setPlayer(mPlayerService.getPlayer());
            mPlayerService.setNotificationListener(mNotificationListener);
            mPlayerAndListenerSet = true;
        }
    }

    private PlayerNotificationManager.NotificationListener mNotificationListener = new PlayerNotificationManager.NotificationListener() {
        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {

        }

        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            // When the user dismisses the notification, the service is unbound and stopped.
            if (dismissedByUser) {
                // mBound is cleared so onDestroy does not unbind a second time.
                unbindService(connection);
                mBound = false;
                stopService(serviceIntent);
            }
        }
    };

    private void unBindAndOrStopService() {
        // A service that is not playing is stopped; a playing one keeps playing without this
        // screen's listener.
        if (!mPlayerService.getPlayer().isPlaying()) {
            unbindService(connection);
            stopService(serviceIntent);
        } else {
            // The listener is removed because it refers to this screen, which is being destroyed.
            mPlayerService.setNotificationListener(null);
            unbindService(connection);
        }
    }

    /**********************************************************************************************/
    /*************************************** PDF **************************************************/
    /**********************************************************************************************/

    private void exportPdf() {
        try {
            // iText reads the font from a file, so the one shipped in the assets is copied out
            // first, to "<external files>/fonts".
            FileUtils.copyAssets(this, FONT_FOLDER, FONT_FOLDER);
            String fontPath = new File(getExternalFilesDir(null),
                    FONT_FOLDER + File.separator + FONT_FILE_NAME).getPath();
            // The file is named from the book name string followed by the sermon number, in the
            // app's external downloads folder.
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    getString(R.string.nom_livre) + mSermonNumber + ".pdf");
            String language = getSharedPreferences("pkp_app", MODE_PRIVATE)
                    .getString("flag title selected", "Français");
            // The language's direction decides whether ExtractPDF writes the text right to left.
            boolean isRTL = "RTL".equals(new Flag(language).getLtr());

            binding.pbCycle.setVisibility(View.VISIBLE);
            // The verse list is built now, on this thread; ExtractPDF gets it together with the
            // strings below and reports a success flag and the written file.
            new ExtractPDF(this, getPdfList(fontPath), isRTL, mSermonNumber, (result, resultPath) -> {
                binding.pbCycle.setVisibility(View.GONE);
                if (result) {
                    sharePdf(resultPath);
                } else {
                    Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
                }
            }).execute(mTitle, mSubTitle, mSimilarSermon, getString(R.string.nom_livre),
                    pdfFile.getPath(), fontPath);
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The verses as ExtractPDF adds them: a bold number, then the content and its concordance.
     */
    private com.itextpdf.text.List getPdfList(String fontPath) throws IOException, DocumentException {
        // IDENTITY_H lets the font write any Unicode glyph, and EMBEDDED puts the font in the PDF
        // so readers need not have it.
        BaseFont baseFont = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        Font numberFont = new Font(baseFont, 12, Font.BOLD);
        Font contentFont = new Font(baseFont, 12, Font.NORMAL);

        com.itextpdf.text.List list = new com.itextpdf.text.List();
        // An empty symbol: each item starts with its verse number instead of a bullet.
        list.setListSymbol("");
        for (Verse verse : mVerses) {
            Paragraph paragraph = new Paragraph();
            paragraph.add(new Chunk(verse.getNumber() + " ", numberFont));
            // The concordance follows the content after a space, as in the list.
            paragraph.add(new Chunk(verse.getConcordance() != null
                    ? verse.getContent() + " " + verse.getConcordance()
                    : verse.getContent(), contentFont));
            paragraph.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            ListItem item = new ListItem();
            item.add(paragraph);
            list.add(item);
        }
        return list;
    }

    private void sharePdf(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUriForFile(this, file));
        // The receiving app gets read access to the shared file's uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, mTitle));
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when the service is still bound; a dismissed notification has already
        // unbound it.
        if (mBound) {
            unBindAndOrStopService();
            mBound = false;
        }
        super.onDestroy();
    }
}
