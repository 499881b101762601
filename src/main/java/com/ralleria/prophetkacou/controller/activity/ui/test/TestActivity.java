/*
 * Builds an A4 PDF named test.pdf in the app's external Downloads folder when the convert button
 * is tapped. It holds a centered title and subtitle, an image from resources, then the verses with
 * num_pred 147 from matth25v6_fr.db as an unbulleted list. onClickConvertButton creates the list
 * field and only then calls getDataInDB, which fills it. In the reverse order the first verse
 * would throw on the null list, and getDataInDB's catch-all would leave the PDF without verses.
 * mVerseArrayList collects the same verses as Verse objects while the PDF items are built.
 */
package com.ralleria.prophetkacou.controller.activity.ui.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.List;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityTestBinding;
import com.ralleria.prophetkacou.model.Verse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TestActivity extends AppCompatActivity {

    /* Data */
    private static final String TAG = "TestActivity";
    private ActivityTestBinding mBinding;
    /**
     * Shared by both methods: created in onClickConvertButton, filled by getDataInDB, then added
     * to the document.
     */
    com.itextpdf.text.List list;
    ArrayList<Verse> mVerseArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.convertButton.setOnClickListener(view -> onClickConvertButton());
    }

    private void onClickConvertButton() {
        try{
            // We create the pdf file
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
            // Removes the output of an earlier tap, so each tap writes a new file.
            if(pdfFile.exists()){ pdfFile.delete(); }
            FileOutputStream fos = new FileOutputStream(pdfFile);

            // We create the writer
            Document document = new Document(PageSize.A4);
            // The writer must be attached before document.open(); it streams everything added to
            // the document into fos.
            PdfWriter pdfWriter = PdfWriter.getInstance(document, fos);

            // We set the document
            document.open();
            document.setPageSize(PageSize.A4);

            // Fonts
            BaseColor colorAccent = BaseColor.BLUE;
            Font title = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
            Font subtitle = new Font(Font.FontFamily.TIMES_ROMAN, 10.5f, Font.ITALIC, BaseColor.BLACK);
            Font titleVerse = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
            Font bodyVerse = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
            Font bodyVerseRed = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, colorAccent);
            Font bodyVerseUnderline = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLDITALIC, colorAccent);

            // We create the header
            String header = getString(R.string.nom_livre).replace("\n", " ");
            Chunk title_paragraph = new Chunk("KACOU 147 : MON ANGE IRA DEVANT TOI, MON NOM EST EN LUI.\n", title);
            Chunk subtitle_paragraph = new Chunk("Paroles que le prophète Kacou Philippe a prononcées de Katadji, son village, le 08 juillet 2021*", subtitle);
            Paragraph p1 = new Paragraph(title_paragraph);
            p1.add(subtitle_paragraph);
            p1.setAlignment(Element.ALIGN_CENTER);
            // Line spacing is 1.2 times the font size, e.g. 14 × 1.2 = 16.8 points for the title.
            p1.setMultipliedLeading(1.2f);
            document.add(p1);

            // We add the image
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_kc147);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes the decoded bitmap as JPEG at quality 80, because Image.getInstance is
            // given raw image bytes here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            Image image = Image.getInstance(stream.toByteArray());
            // Keeps the aspect ratio within the page width and half the page height minus 50. For
            // A4, 595 × 842 points, the box is 595 × 371.
            image.scaleToFit(document.getPageSize().getWidth(), document.getPageSize().getHeight()/2 - 50);
            document.add(image);

            // We create a list
            list = new com.itextpdf.text.List();
            // An empty symbol hides bullets, so each item starts with its bold verse number
            // instead.
            list.setListSymbol("");

            // We fill the list
            getDataInDB();
            document.add(list);

            // We close the document
            document.close();
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
    }

    private void getDataInDB() {
        try {
            SharedPreferences prefs = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
            // Version comes from the "Français" key, defaulting to 1 when never stored.
            int version = prefs.getInt("Français", 1);
            mVerseArrayList = new ArrayList<>();
            MyDataBase dataBase = new MyDataBase(this, "matth25v6_fr.db",
                    version);
            // numero + 0 orders verses numerically even if they are stored as text, so 2 comes
            // before 10.
            String query = "SELECT numero, contenu, info " +
                    "FROM verset " +
                    "WHERE num_pred = 147 " +
                    "ORDER BY numero + 0 ASC";
            Cursor cursor = dataBase.getDataInTableByRequest(query);
            if(cursor != null){
                if(cursor.getCount() > 0){
                    cursor.moveToFirst();
                    while(!cursor.isAfterLast()){
                        ListItem verse = new ListItem();
                        Paragraph p = new Paragraph();
                        // One extra query per verse looks up its concordance by verse number; only
                        // the first returned row is used.
                        String query2 = "SELECT concordance" +
                                " FROM concordance " +
                                "WHERE num_pred = 147" + " " +
                                "AND num_verset = " +
                                cursor.getInt(0);
                        Cursor concordanceCursor = dataBase.getDataInTableByRequest(query2);
                        Verse v;
                        // With a concordance, its text follows the content after a space, so verse
                        // 5 shows a bold 5, then the content and the concordance. Otherwise the
                        // Verse keeps null and only the content is shown.
                        if(concordanceCursor != null && concordanceCursor.getCount() != 0){
                            concordanceCursor.moveToFirst();
                            // Columns follow the SELECT order: 0 numero, 1 contenu, 2 info. The
                            // 147 repeats the WHERE filter.
                            v = new Verse(cursor.getInt(0), cursor.getString(1), 147,
                                    cursor.getString(2),
                                    concordanceCursor.getString(0));
                            Chunk verseNumber = new Chunk(v.getNumber() + " ",
                                    new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD));
                            Chunk content = new Chunk(v.getContent() + " " + v.getConcordance(),
                                    new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL));
                            p.add(verseNumber);
                            p.add(content);
                        } else {
                            v = new Verse(cursor.getInt(0), cursor.getString(1), 147,
                                    cursor.getString(2),
                                    null);
                            Chunk verseNumber = new Chunk(v.getNumber() + " ",
                                    new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD));
                            Chunk content = new Chunk(v.getContent(),
                                    new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL));
                            p.add(verseNumber);
                            p.add(content);
                        }
                        p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                        verse.add(p);
                        mVerseArrayList.add(v);
                        list.add(verse);
                        // Each per-verse cursor is closed before moving on, so at most one is open
                        // beside the main cursor.
                        if(concordanceCursor != null)
                            concordanceCursor.close();
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            } else {
                // A null cursor leaves the list empty; the PDF is still written with only the
                // header and image.
                Log.e(TAG, "getDataInDB: Cursor is null");
            }
            dataBase.close();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        // Nothing runs on start or resume; the PDF is produced only from the button click.
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
