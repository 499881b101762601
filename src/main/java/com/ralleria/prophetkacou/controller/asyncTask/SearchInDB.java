/*
 * Searches the verset table for a text and returns matching verses through a callback. The four
 * parameters are the search text, a flag, the database version and the database name.
 * doInBackground opens the database, then sends "true" to simpleResearch and anything else to
 * multipleSearch. simpleResearch matches the whole string and counts its occurrences.
 * multipleSearch pre-filters on the first word and keeps only rows containing every word. Each
 * path closes the database, and onPostExecute hands back the list, the original text and nbResult.
 */
package com.ralleria.prophetkacou.controller.asyncTask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.model.Verse;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CLASS AsyncTask SEARCH IN DATABASE
 */
public class SearchInDB extends AsyncTask<String, Void, ArrayList<Verse>> {
    private static final String TAG = SearchInDB.class.getName();
    private Callback mCallback;
    private MyDataBase mMyDataBase;
    private Context mContext;
    /**
     * The raw search text, used for the queries and returned unchanged to the callback.
     */
    private String mRegex;
    /**
     * After simpleResearch this is the total number of occurrences across all rows; multipleSearch
     * sets it to -1.
     */
    private int nbResult = 0;

    /**
     * CallBack étendu pour récupérer un ArrayList dans le onPostExecute
     */
    public interface Callback {
        void onFinished(ArrayList<Verse> result, String regex, int nbResult);
    }

    public SearchInDB(Context context, Callback callback) {
        mCallback = callback;
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Verse> doInBackground(String... param) {

        // param[2] must be a decimal integer, otherwise parseInt throws and the task fails.
        int versionDB = Integer.parseInt(param[2]);
        String nomDB = param[3];
        try {
            // A failure is only logged, leaving mMyDataBase null; the later query call then
            // throws, is caught, and the search returns an empty list.
            mMyDataBase = new MyDataBase(mContext, nomDB, versionDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRegex = param[0];

        // Boolean.parseBoolean returns true only for "true", ignoring case, so any other value
        // selects multipleSearch.
        if (Boolean.parseBoolean(param[1])) {
            return simpleResearch();
        } else {
            return multipleSearch();
        }
    }

    /**
     * Each vowel, together with any literal dots directly around it, is replaced by a bracket
     * class of its accented forms; "[*]" and "[?]" are turned back into bare characters.
     */
    private String saddTildeOptions(String regex) {
        regex = regex.toLowerCase();
        regex = regex.replaceAll("\\.*[a\u00e1\u00e0\u00e4\u00e2\u00e3]\\.*", "[a\u00e1\u00e0\u00e4\u00e2\u00e3]");
        regex = regex.replaceAll("\\.*[e\u00e9\u00e8\u00eb\u00ea]\\.*", "[e\u00e9\u00e8\u00eb\u00ea]");
        regex = regex.replaceAll("\\.*[i\u00ed\u00ec\u00ee]\\.*", "[i\u00ed\u00ec\u00ee]");
        regex = regex.replaceAll("\\.*[o\u00f3\u00f2\u00f6\u00f4\u00f5]\\.*", "[o\u00f3\u00f2\u00f6\u00f4\u00f5]");
        regex = regex.replaceAll("\\.*[u\u00fa\u00f9\u00fc\u00fb]\\.*", "[u\u00fa\u00f9\u00fc\u00fb]");
        regex = regex.replace("[*]", "*");
        regex = regex.replace("[?]", "?");
        return regex;
    }

    /**
     * Lower-cases the text and turns every vowel into a class of its accented forms, so "été"
     * becomes "[eéèëê]t[eéèëê]". Star and question mark are wrapped in brackets so they match
     * literally.
     */
    private String addTildeOptions(String regex) {
        regex = regex.toLowerCase();
        regex = regex.replaceAll("[a\u00e1\u00e0\u00e4\u00e2\u00e3]", "\\[a\u00e1\u00e0\u00e4\u00e2\u00e3\\]");
        regex = regex.replaceAll("[e\u00e9\u00e8\u00eb\u00ea]", "\\[e\u00e9\u00e8\u00eb\u00ea\\]");
        regex = regex.replaceAll("[i\u00ed\u00ec\u00ee]", "\\[i\u00ed\u00ec\u00ee\\]");
        regex = regex.replaceAll("[o\u00f3\u00f2\u00f6\u00f4\u00f5]", "\\[o\u00f3\u00f2\u00f6\u00f4\u00f5\\]");
        regex = regex.replaceAll("[u\u00fa\u00f9\u00fc\u00fb]", "\\[u\u00fa\u00f9\u00fc\u00fb\\]");
        regex = regex.replace("*", "[*]");
        regex = regex.replace("?", "[?]");
        return regex;
    }

    private ArrayList<Verse> multipleSearch() {
        ArrayList<Verse> arrayListVerset = new ArrayList<>();
        // Splitting on single spaces leaves empty words wherever spaces repeat. An empty word is
        // contained in every verse, and if it is first the LIKE term becomes '%%', which matches
        // every row.
        String[] words = mRegex.split(" ");
        boolean isContained = false;
        ArrayList<String> listEscape = new ArrayList<>();
        // Apostrophes are doubled so each word can sit inside an SQL string literal.
        for (int i = 0; i < words.length; i++)
            listEscape.add(words[i].replaceAll("'", "''"));

        for (int i = 0; i < listEscape.size(); i++) {
            // Each "[" gets a backslash prefix, the escape character declared in the query.
            listEscape.set(i, listEscape.get(i).replaceAll("\\[", "\\\\["));
        }
        // on ne teste que le premier terme afin de limiter la requête
        String query = "SELECT numero, contenu, num_pred, info FROM verset WHERE " +
                "contenu LIKE '%" + listEscape.get(0) + "%' ESCAPE '\\' ORDER BY num_pred + 0 ASC";
        // "num_pred + 0" in the query forces a numeric sort, so 10 comes after 9 rather than after
        // 1.
        try {
            Cursor cursor = mMyDataBase.getDataInTableByRequest(query);
            try {
                if (cursor != null) {
                    // On an empty result moveToFirst fails and isAfterLast is already true, so the
                    // loop body never runs.
                    cursor.moveToFirst();
                    while (cursor.isAfterLast() == false) {

                        String sqlResult = cursor.getString(1);
                        // NFD splits an accented letter into its base letter plus a combining
                        // mark, and the next line removes the marks: "é" becomes "e".
                        String contenu_verset = Normalizer.normalize(sqlResult, Normalizer.Form.NFD);
                        contenu_verset = contenu_verset.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                        // Reset for each row, then cleared by the first word the verse lacks.
                        isContained = true;

                        // All words must occur, as substrings, ignoring case and accents, so
                        // "pain" also matches "pains".
                        for (int i = 0; i < words.length; i++) {
                            String word = Normalizer.normalize(words[i], Normalizer.Form.NFD);
                            word = word.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            if (!(contenu_verset.toLowerCase().contains(word.toLowerCase()))) {
                                isContained = false;
                                break;
                            }
                        }
                        if (isContained) {
                            // ajout
                            String texte = "Kc." + cursor.getInt(2) + ":" + cursor.getInt(0) + " " + sqlResult;
                            // Column order follows the SELECT: 0 numero, 1 contenu, 2 num_pred, 3
                            // info. With num_pred 12 and numero 3 the text reads "Kc.12:3 "
                            // followed by the content.
                            Verse verse = new Verse(cursor.getInt(0),
                                    texte,
                                    cursor.getInt(2),
                                    cursor.getString(3),
                                    null);

                            arrayListVerset.add(verse);
                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // plus autre chose à afficher
        nbResult = -1;
        // nbResult was just fixed at -1, so this mode never reports an occurrence count.
        try {
            mMyDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayListVerset;
    }

    private ArrayList<Verse> simpleResearch() {
        ArrayList<Verse> arrayListVerset = new ArrayList<>();

        // recup pattern pour recherche invariable
        String regexNormalized = Normalizer.normalize(mRegex, Normalizer.Form.NFD);
        regexNormalized = regexNormalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        // The search text, stripped of accents, is matched literally. Adding the
        // two flags equals OR-ing them, because they are distinct bits.
        Pattern pattern = Pattern.compile(Pattern.quote(regexNormalized), Pattern.CASE_INSENSITIVE + Pattern.UNICODE_CASE);

        // échappe les "'" pour SQL
        String regexWithApos = mRegex.replaceAll("'", "''");

        // échappe les crochets utilisés en REGEX
        regexWithApos = regexWithApos.replaceAll("\\[", "\\\\[");

        // The whole string is a single LIKE term, escaped for apostrophes and brackets as in
        // multipleSearch and sorted the same way.
        String query = "SELECT numero, contenu, num_pred, info FROM verset WHERE contenu LIKE '%" + regexWithApos + "%'" +
                " COLLATE NOACCENTS ESCAPE '\\' ORDER BY num_pred + 0 ASC";

        try {
            Cursor cursor = mMyDataBase.getDataInTableByRequest(query);
            try {
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (cursor.isAfterLast() == false) {
                        String sqlResult = cursor.getString(1);

                        String contenu_verset = Normalizer.normalize(sqlResult, Normalizer.Form.NFD);
                        contenu_verset = contenu_verset.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                        // recherche des patterns
                        Matcher matcherRes = pattern.matcher(contenu_verset);
                        // Counts every non-overlapping occurrence in this verse and adds it to the
                        // running total across rows. For example, "dieu" in a verse containing
                        // "Dieu ... dieu" adds 2.
                        while (matcherRes.find()) {
                            nbResult++;
                        }
                        String texte = "Kc." + cursor.getInt(2) + ":" + cursor.getInt(0) + " " + sqlResult;
                        Verse verse = new Verse(cursor.getInt(0),
                                texte,
                                cursor.getInt(2),
                                cursor.getString(3),
                                null);
                        // Every row returned by SQL is kept, even when the Java pattern found no
                        // occurrence in it.
                        arrayListVerset.add(verse);

                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mMyDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayListVerset;
    }

    /**
     * Callback onPostExecute of SearchInDB class
     */
    @Override
    protected void onPostExecute(ArrayList<Verse> result) {
        super.onPostExecute(result);
        // Runs on the main thread and passes back the original text param[0] along with the final
        // count.
        mCallback.onFinished(result, mRegex, nbResult);
    }
}
