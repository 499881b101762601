package com.ralleria.prophetkacou.controller.activity.ui.predication;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetkacou.controller.adapter.predication.PredicationAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentTabPredicationBinding;
import com.ralleria.prophetkacou.model.Predication;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.model.TypeAudio;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A fragment representing a list of Items.
 */
public class TabPredicationFragment extends Fragment {

    // Variables d'instance :
    private static final String TAG = "PredicationListFragment";

    // View binding
    private FragmentTabPredicationBinding binding;

    // Liste des prédications
    private ArrayList<Predication> mPredications;
    // Liste des titres des sermons
    private ArrayList<Song> mSongs;
    // Nom de la base de données utilisée
    private String mDbFileName;
    // Version de la base de données utilisée
    private int mDbVersion;
    // Version de la base de données commune
    private int mCommonDbVersion;

    // Variables nécessaires au téléchargement des sermons
    private ArrayList<Long> mFileDownloadedIds;
    /**
     * Each entry is the list position of the sermon whose download id sits at the same index in
     * mFileDownloadedIds. Both lists are appended together in prepareDownload, so index i in one
     * matches index i in the other.
     */
    private ArrayList<Integer> mSermonsPositions;
    private FileUtils mFileUtils;

    /**
     * Created in configureRecyclerView; the song thread and the download receiver both use it
     * afterwards.
     */
    private PredicationAdapter mPredicationAdapter;

    // SharedPreferences variables
    private SharedPreferences mPreferences;
    /**
     * Set to "gauche" at each database read; nothing in this class reads it.
     */
    private String mOrientation;

/**************************************************************************************************/
/***********************************           METHODES           *********************************/
/**************************************************************************************************/

    public static TabPredicationFragment newInstance() {
        return new TabPredicationFragment();
    }

    /**********************************************************************************************/
    /*********************************** Cycle de vie du fragment *********************************/
    /**********************************************************************************************/

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentTabPredicationBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Initialisation des attributs
        mSongs = new ArrayList<>();
        // Download ids and their list positions must start empty and grow in step.
        mFileDownloadedIds = new ArrayList<>();
        mSermonsPositions = new ArrayList<>();
        // Récupération des préférences de l'application
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        // Récupération du nom de la base de données utilisée et de la version
        getDBFileNameAndDBVersionFromPreferences();
        // Récupération des données à partir de la base de données
        getDataFromDataBase();
        // Configuration du RecyclerView et des gestionnaires d'événements sur les items
        configureRecyclerView();
        // Création d'un Thread pour l'ajout des Song dans la listes après recherche à partir
        // de leurs noms
        newThreadPopulateSongs();

    }

    /**********************************************************************************************/
    /**************************** Création d'un Thread pour les Song ******************************/
    /**********************************************************************************************/

    private void newThreadPopulateSongs() {

        // Déclaration du Thread
        Thread t = new Thread(() -> {

            // Runs off the UI thread. A song with a null description, or whose file is not found,
            // gets an empty link. Elsewhere an empty link means "no local file": no deletion
            // before download, and a null "local path" extra.
            for (int i = 0; i < mSongs.size(); i++) {
                Uri uri = null;
                if (mSongs.get(i).getDescription() != null) {
                    uri = FileUtils.getAudioUri(getContext(),
                            TypeAudio.SERMON,
                            mSongs.get(i).getDescription());
                }
                mSongs.get(i).setLink(uri != null ? uri.toString() : "");
            }

            // The adapter gets the updated list before the refresh is posted to the UI thread.
            mPredicationAdapter.setSongs(mSongs);

            // Récupération de l'activity principale, puis mise à jour de l'interface graphique
            try {
                // requireActivity throws if the fragment is detached by the time the loop ends.
                // The catch then ends the thread without refreshing the list.
                requireActivity()
                        .runOnUiThread(() -> mPredicationAdapter.notifyDataSetChanged());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        t.start();
    }

    /**********************************************************************************************/
    /*************************************** Base de données **************************************/
    /**********************************************************************************************/

    private void getDBFileNameAndDBVersionFromPreferences() {

        // Récupération nom de la base de données et version contenus dans les préférences
        if (mPreferences != null) {

            // These defaults apply when a key was never stored.
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String language = mPreferences.getString("flag title selected", "Français");
            // The version is stored under a key equal to the selected language title, for example
            // "Français", not under a fixed key.
            mDbVersion = mPreferences.getInt(language, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);

        }
        else {

            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;

        }

    }

    // Méthode permettant de récupérer les données de la table predication se trouvant dans la
    // DataBase
    private void getDataFromDataBase() {

        // Initialisation de la liste de Predication
        mPredications = new ArrayList<>();

        // Any failure while opening or reading the database ends up in the catch below.
        try {

            // Création de la DataBase
            MyDataBase dataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);

            // Valeur de l'orientation par défaut
            mOrientation = "gauche";

            // Déclaration d'une instance de Cursor récupérant les valeurs souhaitées
            Cursor cursor = dataBase.getDataInTableByRequest("select "
                    + "numero, chapitre, titre, sous_titre, lien_audio, lien_video, nom_audio,"
                    + " duree, similar_sermon"
                    + " from predication");

            // Condition de la récupération des valeurs
            if (cursor.getCount() > 0) {

                // Positionnement du curseur sur le premier index
                cursor.moveToFirst();
                // Boucle sur les éléments dans la table
                while (cursor.isAfterLast() == false) {

                    // Initialisation d'un nouveau Predication
                    Predication predication = new Predication(cursor.getInt(0),
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), null, cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8));

                    // Ajout du Predication à la liste finale
                    mPredications.add(predication);

                    // Ajout du Song à la liste finale
                    mSongs.add(new Song(predication.getNumero(),
                            predication.getTitre(),
                            predication.getNomAudio(),
                            "pkp",
                            ""));

                    // Déplacement du curseur à l'index suivant
                    cursor.moveToNext();

                }

                // Ordonnancement par ordre croissant des listes
                Collections.sort(mPredications);
                // The two lists are sorted separately. Code that pairs a Predication with the Song
                // at the same index relies on both orderings keeping rows from the same database
                // row aligned.
                Collections.sort(mSongs);

            }

            // Fermeture du curseur
            cursor.close();

            // Fermeture de la DataBase
            dataBase.close();


        } // Cas où une erreur survient lors de la récupération des données associées aux
        // prédications
        catch (Exception e) {

            // On error the list is emptied, so the RecyclerView shows no items rather than a
            // partial list.
            mPredications.clear();

            e.printStackTrace();

        }

    }

    /**********************************************************************************************/
    /****************************** RecyclerView Configuration ************************************/
    /**********************************************************************************************/

    // Méthode permettant de configurer le RecyclerView
    private void configureRecyclerView() {

        // Chaque Item contient :
        // - un bouton contenant le numéro du sermon
        // - le titre du sermon
        // - un boutton Download permettant de télécharger le sermon
        // - un bouton "Share" permettant de partager le lien (lienPDF) par n'importe quel
        //   protocole

        // L'adapter de la liste des Predication
        mPredicationAdapter = new PredicationAdapter(getContext(),
                mDbFileName,
                mPredications,
                mSongs,
                new PredicationAdapter.Listener() {
                    // Opens ReadPredicationActivity. The extra keys below must match the ones that
                    // activity reads.
                    @Override
                    public void titleClickListener(Predication currentPredication, Song currentSong, int position) {

                        // Création de l'Intent permettant de lancer l'activity correspondante
                        Intent intent = new Intent(getActivity(),
                                ReadPredicationActivity.class);
                        // Ajout des valeurs de l'action à l'Intent
                        intent.putExtra("db file name", mDbFileName);
                        // Both versions are passed on so the reader opens the same database files
                        // as this list.
                        intent.putExtra("db version", mDbVersion);
                        intent.putExtra("common db version", mCommonDbVersion);
                        intent.putExtra("title",
                                currentPredication.getChapitre()
                                        + ":" + currentPredication.getTitre());
                        intent.putExtra("sub title", currentPredication.getSousTitre());
                        intent.putExtra("position", currentPredication.getNumero());
                        intent.putExtra("similar sermon", currentPredication.getSimilarSermon());
                        intent.putExtra("video link", currentPredication.getLienVideo());
                        intent.putExtra("audio link", currentPredication.getLienAudio());
                        intent.putExtra("duration", currentPredication.getDuree());
                        intent.putExtra("audio name", currentPredication.getNomAudio());
                        // An empty link becomes null, which tells the reader there is no
                        // downloaded file.
                        intent.putExtra("local path",
                                (!currentSong.getLink().equals("")) ? currentSong.getLink() : null);
                        // Lancement de l'activité
                        startActivity(intent);

                    }

                    // Any existing local copy is deleted inside prepareDownload before a new
                    // download starts.
                    @Override
                    public void downloadClickListener(Predication currentPredication,
                                                      Song currentSong,
                                                      int position) {

                        // Préparation du téléchargement
                        prepareDownload(currentPredication, currentSong, position);

                    }

                    // Shares the PDF link as plain text.
                    @Override
                    public void shareSermonClickListener(Predication currentPredication,
                                                         int position) {

                        // Définition du partage
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // Type du texte
                        shareIntent.setType("text/plain");
                        // Ajout du lien lancant la sermon à partager
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                currentPredication.getLienPDF());

                        // Appel de l'action résolvent l'Intent
                        if (shareIntent.resolveActivity(
                                requireContext().getPackageManager()) != null) {

                            // Only reached when some app can handle ACTION_SEND, which avoids
                            // ActivityNotFoundException.
                            startActivity(shareIntent);

                        }

                    }

                });

        // Ajout du LayoutManager au RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ajout de la méthode permettant d'ajouter des barres de séparation entre les items du
        // RecyclerView
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.divider_grey600));
        // Ajout de l'Adapter au RecyclerView
        binding.recyclerView.setAdapter(mPredicationAdapter);

    }

    /**********************************************************************************************/
    /************************************** Download a file ***************************************/
    /**********************************************************************************************/

    // Méthode préparant le téléchargement du sermon en délétant dans un premier temps le sermon
    // s'il a déjà été téléchargé
    private void prepareDownload(Predication predication, Song song, int position) {

        // If the user would overwrite a sermon
        if (!song.getLink().equals("")) {
            // An existing local file is removed first so the new download does not collide with
            // it. If deletion fails, the download is abandoned.
            try {
                FileUtils.deleteAudio(requireContext(), TypeAudio.SERMON, song);
            } catch (Exception e) {
                Toast.makeText(requireContext(), getString(R.string.deletion_failed), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        }

        // Création de la requête de téléchargement
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(predication.getLienAudio()));
        // Configuration des paramètres de l'objet Request
        request.setTitle(song.getTitle());
        // The description is the audio file name. The same value is used below as the destination
        // file name.
        request.setDescription(song.getDescription());
        // Both mobile data and Wi-Fi are allowed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Affichage d'un message indiquant le téléchargement du sermon en cours
        Toast.makeText(getContext(),
                getString(R.string.downloading) + " " + song.getTitle(),
                Toast.LENGTH_LONG).show();

        // Récupération du manager de téléchargement
        DownloadManager manager = (DownloadManager) requireContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Configuration de la requête de téléchargement
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only applied before Android Q (API 29); the method is deprecated from that version
            // on.
            request.allowScanningByMediaScanner();
        }                                         // Dossier
        // The file goes to Downloads/<predicationFolder>/<description>.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                getString(R.string.predicationFolder) + File.separator + song.getDescription());

        // Ajout de la requête dans le DownloadManager et ajout de l'id dans la liste de gestion
        // des téléchargement en cours
        try {
            if (manager != null) {
                // The id and the position are appended together so the receiver can find the
                // position by the id's index. Nothing is queued when the service is unavailable.
                mFileDownloadedIds.add(manager.enqueue(request));
                mSermonsPositions.add(position);
            }

            // Enregistrement du BroadCastReceiver
            requireContext().registerReceiver(onCompleted,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // Covers failures of enqueue and of receiver registration.
            Log.e(TAG, "Download failed");
            e.printStackTrace();
        }
    }

    // Le BroadCastReceiver handleant le téléchargement
    BroadcastReceiver onCompleted = new BroadcastReceiver() {
        // Matches the finished id against the pending ids. On success with a URI, it stores the
        // file URI as the link of the song at the recorded position and refreshes the list.
        @Override
        public void onReceive(Context context, Intent intent) {

            // Récupération de l'action associée à l'Intent
            String action = intent.getAction();
            // Condition selon la valeur de l'action
            switch(action) {
                // Cas où l'action est la fin d'un téléchargement
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE :
                    // Récupération de l'id du téléchargement, puis test de condition
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // Accès à la liste des téléchargements réalisés / en cours
                    ArrayList<Long> list = mFileDownloadedIds;
                    // Récupération de la position de l'id dans la liste via une boucle
                    for (int i = 0; i < list.size(); i++) {
                        // Id actuellement utilisé par la boucle for
                        long id = list.get(i);
                        // Condition de l'id récupéré
                        if (id == downloadId) {
                            // Suppression de l'id dans la liste mFileDownloadedIds
                            mFileDownloadedIds.remove(i);
                            // Création de la requête afin de savoir si le téléchargement a réussi
                            DownloadManager.Query query = new DownloadManager.Query();
                            // Queries only this download, to read its final status.
                            query.setFilterById(downloadId);
                            // Création du DownloadManager via la récupération du Service
                            DownloadManager manager = (DownloadManager) context
                                    .getSystemService(Context.DOWNLOAD_SERVICE);
                            // Récupération du Cursor via la requête précédente
                            Cursor cursor = manager.query(query);
                            // Si le Cursor contient des valeurs
                            if (cursor != null && cursor.moveToFirst()) {

                                // Si le statut du téléchargement est "success"
                                if (cursor.getInt(cursor
                                        .getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                                        DownloadManager.STATUS_SUCCESSFUL) {

                                    // Récupération des méta-données du sermon téléchargé
                                    Uri uri = manager.getUriForDownloadedFile(id);
                                    // A null URI leaves the song link unchanged.
                                    if (uri != null) {
                                        // p is the list position recorded at click time. For
                                        // example, the second pending download has i = 1, and p is
                                        // the row that was tapped for it.
                                        int p = mSermonsPositions.get(i);
                                        Song song = mSongs.get(p);
                                        // Removing the song and inserting it at the same index
                                        // keeps the list size and the order unchanged.
                                        mSongs.remove(p);
                                        song.setLink(uri.toString());
                                        mSongs.add(p, song);
                                        mSermonsPositions.remove(i);
                                        mPredicationAdapter.setSongs(mSongs);
                                        mPredicationAdapter.notifyDataSetChanged();
                                        cursor.close();
                                        // Stops here, since both parallel lists have just shrunk
                                        // at index i.
                                        return;
                                    } else {
                                        mSermonsPositions.remove(i);
                                        Log.i(TAG, "onReceive: uri is null");
                                    }

                                }// Sinon renvoie un message Toast
                                else {

                                    // The position is dropped on failure too, keeping the two
                                    // lists the same length.
                                    mSermonsPositions.remove(i);
                                    Toast.makeText(context, "Download failed",
                                            Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                // A cancelled download has no row left; its position goes too.
                                mSermonsPositions.remove(i);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    // Any other action is ignored.
                    break;
            }

        }
    };

    /**********************************************************************************************/
    /************************************** Fin de téléchargement *********************************/
    /**********************************************************************************************/

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if no download ever registered the receiver; that case is
        // caught here.
        try {
            requireContext().unregisterReceiver(onCompleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The receiver is unregistered before the fragment is destroyed.
        super.onDestroy();
    }

}
