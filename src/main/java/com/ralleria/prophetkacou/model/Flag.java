/*
 * Maps a language display name to three values: the drawable used as its flag, the name of the
 * database file for that language, and a writing-direction string. All the work happens once, in
 * the constructor's switch. The getters then return the stored values, and the setters can
 * overwrite each one on its own without touching the others.
 */
package com.ralleria.prophetkacou.model;

import com.ralleria.prophetkacou.R;

public class Flag {

    /**
     * Kept exactly as passed, even when it matched no case in the constructor.
     */
    private String name;
    private int idImage; //Identifiant de l'image contenue dans le dossier drawable
    /**
     * Every known name gives a file named matth25v6_ followed by a code and .db. Most codes have
     * two letters, but ktu, mos, alz, bci and abi have three.
     */
    private String dbName;
    private String ltr; //sens d'écriture : "LTR" ou "RTL"

    /**
     * A switch on a String throws NullPointerException when name is null. The match is exact, so
     * case, accents and any text in parentheses must be identical to the label.
     */
    public Flag(String name) {

        this.name = name;
        // Each case sets all three fields and then breaks. A new language needs all three values,
        // or the missing ones are left at their defaults.
        switch (name) {
            case "English":
                this.idImage = R.drawable.anglais;
                this.dbName = "matth25v6_en.db";
                this.ltr = "LTR";
                break;
            case "Deutsch":
                this.idImage = R.drawable.allemand;
                this.dbName = "matth25v6_de.db";
                this.ltr = "LTR";
                break;
            case "Portugu\u00eas":
                this.idImage = R.drawable.portugais;
                this.dbName = "matth25v6_pt.db";
                this.ltr = "LTR";
                break;
            case "Nederland":
                this.idImage = R.drawable.neerlandais;
                this.dbName = "matth25v6_nl.db";
                this.ltr = "LTR";
                break;
            case "italiano":
                this.idImage = R.drawable.italie;
                this.dbName = "matth25v6_it.db";
                this.ltr = "LTR";
                break;
            case "Fran\u00e7ais":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_fr.db";
                this.ltr = "LTR";
                break;
            case "\u4e2d\u56fd":
                this.idImage = R.drawable.chine;
                this.dbName = "matth25v6_zh.db";
                this.ltr = "LTR";
                break;
            case "Espa\u00f1ol":
                this.idImage = R.drawable.espagne;
                this.dbName = "matth25v6_es.db";
                this.ltr = "LTR";
                break;
            case "Polski":
                this.idImage = R.drawable.pologne;
                this.dbName = "matth25v6_pl.db";
                this.ltr = "LTR";
                break;
            // Korean content is selected by the label Koreen, spelled as written here.
            case "Koreen":
                this.idImage = R.drawable.coree;
                this.dbName = "matth25v6_ko.db";
                this.ltr = "LTR";
                break;
            case "\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)":
                this.idImage = R.drawable.russie;
                this.dbName = "matth25v6_ru.db";
                this.ltr = "LTR";
                break;
            case "Norsk":
                this.idImage = R.drawable.norway;
                this.dbName = "matth25v6_no.db";
                this.ltr = "LTR";
                break;
            // The Japanese entry is matched by this label, so a name written Japanese or in kana
            // falls through to the default.
            case "Japonais":
                this.idImage = R.drawable.japon;
                this.dbName = "matth25v6_ja.db";
                this.ltr = "LTR";
                break;
            case "Hebrew":
                this.idImage = R.drawable.israel;
                // This file code is iw, not the two letters used for Hebrew elsewhere, so renaming
                // the file means changing this string too.
                this.dbName = "matth25v6_iw.db";
                // Hebrew, Persian and Arabic are the only entries set to "RTL"; every other known
                // name gets "LTR".
                this.ltr = "RTL";
                break;
            case "Lingala":
                this.idImage = R.drawable.sayu;
                this.dbName = "matth25v6_ln.db";
                this.ltr = "LTR";
                break;
            case "Kirundi":
                this.idImage = R.drawable.burundi;
                this.dbName = "matth25v6_rn.db";
                this.ltr = "LTR";
                break;
            // Hausa and Yoruba both use R.drawable.nigeria. They differ only in their database
            // file, ha against yo.
            case "Hausa":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_ha.db";
                this.ltr = "LTR";
                break;
            // The zimbabwe drawable is shared with Shona, and the afriquesud drawable with Zulu,
            // Swati and Xhosa.
            case "Ndebele":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_nd.db";
                this.ltr = "LTR";
                break;
            case "Kituba":
                this.idImage = R.drawable.congo_braza;
                this.dbName = "matth25v6_ktu.db";
                this.ltr = "LTR";
                break;
            case "Wolof":
                this.idImage = R.drawable.senegal;
                this.dbName = "matth25v6_wo.db";
                this.ltr = "LTR";
                break;
            case "Zulu":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_zu.db";
                this.ltr = "LTR";
                break;
            case "Bambara":
                this.idImage = R.drawable.mali;
                this.dbName = "matth25v6_bm.db";
                this.ltr = "LTR";
                break;
            case "Kinyarwanda":
                this.idImage = R.drawable.rwanda;
                this.dbName = "matth25v6_rw.db";
                this.ltr = "LTR";
                break;
            case "M\u00f2ore":
                this.idImage = R.drawable.burkinafaso;
                this.dbName = "matth25v6_mos.db";
                this.ltr = "LTR";
                break;
            case "Yoruba":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_yo.db";
                this.ltr = "LTR";
                break;
            case "Alur":
                this.idImage = R.drawable.alur;
                this.dbName = "matth25v6_alz.db";
                this.ltr = "LTR";
                break;
            case "T\u00fcrk\u00e7e":
                this.idImage = R.drawable.turc;
                this.dbName = "matth25v6_tr.db";
                this.ltr = "LTR";
                break;
            // Baoulé and Abidji share the coteivoire drawable but open different files, bci and
            // abi.
            case "Baoul\u00e9":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_bci.db";
                this.ltr = "LTR";
                break;
            // The inde drawable is shared by five entries: this one, Kannada, Hindi, Tamil and
            // Malayalam.
            case "Telougou":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_te.db";
                this.ltr = "LTR";
                break;
            case "Tswana":
                this.idImage = R.drawable.tswana;
                this.dbName = "matth25v6_tn.db";
                this.ltr = "LTR";
                break;
            case "Swati":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_ss.db";
                this.ltr = "LTR";
                break;
            case "Rom\u00e2na":
                this.idImage = R.drawable.roumanie;
                this.dbName = "matth25v6_ro.db";
                this.ltr = "LTR";
                break;
            case "Thai":
                this.idImage = R.drawable.thailande;
                this.dbName = "matth25v6_th.db";
                this.ltr = "LTR";
                break;
            // Sesotho uses the code ls in its file name.
            case "Sesotho":
                this.idImage = R.drawable.lesotho;
                this.dbName = "matth25v6_ls.db";
                this.ltr = "LTR";
                break;
            case "Swahili":
                this.idImage = R.drawable.swahili;
                this.dbName = "matth25v6_sw.db";
                this.ltr = "LTR";
                break;
            case "Twi":
                this.idImage = R.drawable.ghana;
                this.dbName = "matth25v6_tw.db";
                this.ltr = "LTR";
                break;
            case "Bengali":
                this.idImage = R.drawable.bengladesh;
                this.dbName = "matth25v6_bn.db";
                this.ltr = "LTR";
                break;
            case "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 (Kannada)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_kn.db";
                this.ltr = "LTR";
                break;
            case "Chichewa":
                this.idImage = R.drawable.malawi;
                this.dbName = "matth25v6_ny.db";
                this.ltr = "LTR";
                break;
            case "\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_hi.db";
                this.ltr = "LTR";
                break;
            case "\u0641\u0627\u0631\u0633\u06cc (Persian)":
                this.idImage = R.drawable.persian;
                this.dbName = "matth25v6_fa.db";
                this.ltr = "RTL";
                break;
            case "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ta.db";
                this.ltr = "LTR";
                break;
            case "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 (Malayalam)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ml.db";
                this.ltr = "LTR";
                break;
            case "Shona":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_sn.db";
                this.ltr = "LTR";
                break;
            case "Xhosa":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_xh.db";
                this.ltr = "LTR";
                break;
            case "\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (Arabic)":
                this.idImage = R.drawable.arabe;
                this.dbName = "matth25v6_ar.db";
                this.ltr = "RTL";
                break;
            case "Abidji":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_abi.db";
                this.ltr = "LTR";
                break;
            // The Test label reuses the francais drawable but points to its own matth25v6_test.db
            // file.
            case "Test":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_test.db";
                this.ltr = "LTR";
                break;
            // An unknown name leaves idImage at 0 and dbName and ltr at null. Callers that load a
            // drawable or open a file must check for these defaults.
            default:
                break;
        }
    }

    public String getName() { return name; }

    /**
     * Changes only the name. The drawable, file and direction chosen by the constructor stay as
     * they were.
     */
    public void setName(String name) { this.name = name; }

    public int getIdImage() { return idImage; }

    public void setIdImage(int idImage) { this.idImage = idImage; }

    /**
     * Null for any name not listed in the constructor.
     */
    public String getDbName() { return dbName; }

    public void setDbName(String dbName) { this.dbName = dbName; }

    /**
     * Returns the string "LTR" or "RTL", not a boolean, and null for an unknown name. Compare it
     * with equals, not ==.
     */
    public String getLtr() {
        return ltr;
    }

    public void setLtr(String ltr) {
        this.ltr = ltr;
    }
}
