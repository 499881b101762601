package com.ralleria.prophetkacou.controller.activity.ui.predication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentReadPredBinding;
import com.ralleria.prophetkacou.model.Predication;
import com.ralleria.prophetkacou.model.TypeAudio;
import com.ralleria.prophetkacou.utility.FileUtils;

/**
 * Lets the user enter a sermon number (chapter) and a verse number. It checks that the verse
 * exists in the database, then opens ReadPredicationActivity scrolled to that verse.
 */
public class TabReadPassageFragment extends Fragment {

    // variables d'instance :

    private FragmentReadPredBinding binding;

    // SharedPreferences
    private SharedPreferences mPreferences;

    // l'instance de Predication
    private Predication predication;

    // Base de données
    private String mDbFileName;
    /**
     * Read from the preferences together with the file name; passed on to the reader.
     */
    private int mDbVersion;
    private int mCommonDbVersion;

    // Instance de TextWatcher pour le controle des données saisies par l'utilisateur et en
    // particulier pour s'assurer que la valeur contenu n'est pas inférieur à 1
    private final TextWatcher clickOnEditTextChapter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field is left as is so the user can clear it before typing.
            String stringInt = binding.champSaisieChapitre.getText().toString();
            if (stringInt.equalsIgnoreCase("")) return;
            int res = Integer.parseInt(stringInt);

            // setText triggers this watcher again. "1" passes the check, so it only runs one more
            // time.
            if (res < 1) binding.champSaisieChapitre.setText("1");

        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same rule for the verse field: a value below 1 is reset to "1".
     */
    private final TextWatcher clickOnEditTextVerse = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String stringInt = binding.champSaisieVerset.getText().toString();
            if (stringInt.equalsIgnoreCase("")) return;
            int res = Integer.parseInt(stringInt);

            // Reset to "1" the same way as the chapter field; the re-triggered call stops because
            // "1" is not below 1.
            if (res < 1) binding.champSaisieVerset.setText("1");

        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

//                              ****************************
//******************************** METHODES **************************(
//                              ****************************

//                              ----------
//************************************) Cycle de vie du fragment (*********************************
//                              ----------

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentReadPredBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Récupération des préférences de l'application
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);

        // Must run after mPreferences is assigned, since it reads the database name and versions
        // from it.
        getDBFileNameAndDBVersionFromPreferences();

        // Sets all values of EditText to 1
        initialiseEditTextValues();

        // Callbacks Click Listener to control value of EditText
        binding.champSaisieChapitre.addTextChangedListener(clickOnEditTextChapter);
        // The watchers are attached after both fields are set to "1", so the initial values do not
        // pass through them.
        binding.champSaisieVerset.addTextChangedListener(clickOnEditTextVerse);

        // Callbacks du clique sur les boutons + et -
        binding.buttonMineChapitre.setOnClickListener(view1 -> clickOnButtonMineChapter());
        binding.buttonPlusChapitre.setOnClickListener(view1 -> clickOnButtonPlusChapter());
        binding.buttonMineVerset.setOnClickListener(view1 -> clickOnButtonMineVerse());
        binding.buttonPlusVerset.setOnClickListener(view1 -> clickOnButtonPlusVerse());
        // Callback du bouton Afficher la prédication dont l'index est contenu dans l'un des
        // EditText correspondant
        binding.buttonAfficher.setOnClickListener(view1 -> clickOnButtonShow());

    }

    /**********************************************************************************************/
    /*************************************** Base de données **************************************/
    /**********************************************************************************************/

    private void getDBFileNameAndDBVersionFromPreferences() {

        // Récupération nom de la base de données et version contenus dans les préférences
        if (mPreferences != null) {

            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String language = mPreferences.getString("flag title selected", "Français");
            // As in the list tab, the version is stored under the selected language title.
            mDbVersion = mPreferences.getInt(language, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);

        }
        else {

            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;

        }

    }

    // Méthodes clique sur les boutons + et -

    private void clickOnButtonMineChapter() {

        // Decrements without going below 1. Examples: "3" becomes "2", "1" stays "1", and an empty
        // field becomes "1".
        String stringInt = binding.champSaisieChapitre.getText().toString();
        if (stringInt.equalsIgnoreCase("")) {
            binding.champSaisieChapitre.setText("1");
        }
        else {
            int res = Integer.parseInt(stringInt);
            if (res > 1) {
                res--;
                binding.champSaisieChapitre.setText(String.valueOf(res));
            }
            else if (res < 1)
                binding.champSaisieChapitre.setText("1");
        }

    }

    /**
     * Increments. Examples: "1" becomes "2", and an empty field becomes "1".
     */
    private void clickOnButtonPlusChapter() {

        String stringInt = binding.champSaisieChapitre.getText().toString();
        if (stringInt.equalsIgnoreCase("")) {
            binding.champSaisieChapitre.setText("1");
        }
        else {
            int res = Integer.parseInt(stringInt);
            if (res >= 1) {
                res++;
                binding.champSaisieChapitre.setText(String.valueOf(res));
            }
            else {
                binding.champSaisieChapitre.setText("1");
            }
        }

    }

    /**
     * Same rules as the chapter minus button, applied to the verse field.
     */
    private void clickOnButtonMineVerse() {

        String stringInt = binding.champSaisieVerset.getText().toString();
        if (stringInt.equalsIgnoreCase("")) {
            binding.champSaisieVerset.setText("1");
        }
        else {
            int res = Integer.parseInt(stringInt);
            if (res > 1) {
                res--;
                binding.champSaisieVerset.setText(String.valueOf(res));
            }
            else if (res < 1)
                binding.champSaisieVerset.setText("1");
        }

    }

    /**
     * Same rules as the chapter plus button, applied to the verse field.
     */
    private void clickOnButtonPlusVerse() {

        String stringInt = binding.champSaisieVerset.getText().toString();
        if (stringInt.equalsIgnoreCase("")) {
            binding.champSaisieVerset.setText("1");
        }
        else {
            int res = Integer.parseInt(stringInt);
            if (res >= 1) {
                res++;
                binding.champSaisieVerset.setText(String.valueOf(res));
            }
            else {
                binding.champSaisieVerset.setText("1");
            }
        }

    }

    // Méthode récupération des valeurs du chapitre et verset puis vérification de leur présence
    // dans la DataBase
    private void clickOnButtonShow() {

        // Both fields must be non-empty and non-zero. Values below 1 are already reset by the
        // watchers.
        String chapter = binding.champSaisieChapitre.getText().toString();
        boolean correct = false;
        int intChapter = 0;
        int intVerse = 0;

        if (chapter.equalsIgnoreCase("")) {
            // Alerte
            showAlertBox("Valeurs saisies incorrectes");

        }
        else {

            intChapter = Integer.parseInt(chapter);

            if (intChapter == 0) {
                // Alerte
                showAlertBox("Valeurs saisies incorrectes");

            }
            else {

                String verse = binding.champSaisieVerset.getText().toString();

                if (verse.equalsIgnoreCase("")) {
                    // Alerte
                    showAlertBox("Valeurs saisies incorrectes");

                }
                else {

                    intVerse = Integer.parseInt(verse);

                    if (intVerse == 0) {
                        // Alerte
                        showAlertBox("Valeurs saisies incorrectes");

                    }
                    else {

                        correct = true;

                    }

                }

            }

        }

        // Si les valeurs sont sous le bon format
        if (correct) {

            // Récupération du chapitre demandé
            if (getDataInDB(intChapter, intVerse)) {

                Uri uri = null;

                // When there is no audio name or no local file, the uri stays null and "local
                // path" is sent as null.
                if (predication.getNomAudio() != null) {
                    uri = FileUtils.getAudioUri(getContext(),
                            TypeAudio.SERMON,
                            predication.getNomAudio());
                }

                // Lancement de l'activity pour le chapitre demandé
                Intent intent = new Intent(getContext(),
                        ReadPredicationActivity.class);
                // Ajout de la valeur du chapitre demandé
                intent.putExtra("position", intChapter);
                // Ajout de la valeur du verset demandé
                intent.putExtra("verse number", intVerse);
                // Tells the reader to scroll to "verse number" once it opens.
                intent.putExtra("scroll to", true);
                // Ajout des valeurs de l'action à l'Intent
                intent.putExtra("db file name", mDbFileName);
                intent.putExtra("db version", mDbVersion);
                intent.putExtra("common db version", mCommonDbVersion);
                intent.putExtra("title", predication.getChapitre()
                        + ":"
                        + predication.getTitre());
                intent.putExtra("sub title", predication.getSousTitre());
                intent.putExtra("similar sermon", predication.getSimilarSermon());
                intent.putExtra("video link", predication.getLienVideo());
                intent.putExtra("audio link", predication.getLienAudio());
                intent.putExtra("duration", predication.getDuree());
                intent.putExtra("audio name", predication.getNomAudio());
                // Null means no downloaded audio is available.
                intent.putExtra("local path", (uri != null) ? uri.toString() : null);
                // Lancement de l'activité
                startActivity(intent);

            }
            else {

                // Alerte
                showAlertBox(getString(R.string.availability));

            }

        }

    }

    // Alert box
    private void showAlertBox(String stringText) {

        // Création du boîte de dialogue
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Texte de l'alerte
        builder.setMessage(stringText);
        // Permettre à l'utilisateur d'annuler la boîte de dialogue
        builder.setCancelable(true);
        // Affichage de la boîte de dialogue d'alerte
        builder.create().show();

    }

    // Méthode permettant de récupérer les valeurs dans la DataBase
    private boolean getDataInDB(int chapterInt, int verseInt) {

        // Returns false when the verse query gives no rows, returns a null cursor, or fails before
        // its count is read. Once the verse is found, the result stays true.
        boolean predicationExists = true;
        // Indique si l'existence du verset a pu être vérifiée ; une erreur survenant ensuite
        // ne modifie plus le résultat
        boolean verseChecked = false;

        try {

            // Création de la DataBase
            MyDataBase dataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);

            // Only ints are joined into the SQL, so no quoting is needed.
            String predicationData = "select titre, sous_titre, similar_sermon, chapitre,"
                    + " lien_audio, lien_video, duree, nom_audio"
                    + " from predication WHERE numero = " + chapterInt;

            // Requête pour la verification de l'existence du verset dans la DataBase
            String verseExists = "select numero, contenu from verset where num_pred = "
                    + chapterInt
                    + " and numero = " + verseInt;
            // Obtention de la réponse
            Cursor cursor = dataBase.getDataInTableByRequest(verseExists);

            // Condition selon la donnée récupérée dans le Cursor
            if (cursor != null) {

                int count = cursor.getCount();
                // From here on, a later error no longer turns the result to false.
                verseChecked = true;

                // Si la donnée est pas nulle
                if (count > 0) {

                    // Récupération des donnees de la prédication à partir de son numéro
                    Cursor predicationCursor = dataBase.getDataInTableByRequest(predicationData);

                    if (predicationCursor != null) {

                        if (predicationCursor.getCount() > 0) {

                            // numero is set to 0 here; the sermon number is sent to the reader
                            // separately, as "position".
                            predicationCursor.moveToFirst();

                            // Création du Predication demandé
                            predication = new Predication(0,
                                    predicationCursor.getString(3),
                                    predicationCursor.getString(0),
                                    predicationCursor.getString(1),
                                    predicationCursor.getString(4),
                                    predicationCursor.getString(5),
                                    "",
                                    predicationCursor.getString(7),
                                    predicationCursor.getString(6),
                                    predicationCursor.getString(2));

                        }

                        predicationCursor.close();

                    }

                }
                else predicationExists = false;

                cursor.close();

            }
            else predicationExists = false;

            // Fermeture de la DataBase
            dataBase.close();


        } // Cas où une erreur survient lors de la récupération des données associées à la
        // prédication choisie par l'utilisateur
        catch (Exception e) {

            // An error after the verse check keeps the earlier result.
            if (!verseChecked) predicationExists = false;

            e.printStackTrace();

        }

        return predicationExists;

    }

    // Méthode remettant par défaut la valeur des EditText à 1
    private void initialiseEditTextValues() {

        // Both fields start at 1, the lowest valid value.
        binding.champSaisieChapitre.setText("1");
        binding.champSaisieVerset.setText("1");

    }

}
