/*
 * Builds an A4 PDF in the background and reports the outcome to a callback on the main thread. The
 * constructor takes a ready-made iText list as the body, an RTL flag and a position number that
 * may select an illustration. execute must receive six strings: title, subtitle, info, footer,
 * destination path and font path. doInBackground records the destination file and writes the
 * heading, optional image, list and optional info into it. onPostExecute then passes the success
 * flag and that file to Callback.onFinished.
 */
package com.ralleria.prophetkacou.controller.asyncTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.utility.HeaderFooterPageEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Processus de découpage d'une page d'un texte en PDF
 */

public class ExtractPDF extends AsyncTask<String, Void, Boolean> {
    private static final String TAG = "ExtractPDF";
    /**
     * Called once, from onPostExecute, with the success flag and the destination file.
     */
    private Callback mCallback;
    /**
     * Held weakly so the running task does not keep the context alive; it is only read when a
     * position maps to an image resource.
     */
    private WeakReference<Context> mContextWeakReference;

    private com.itextpdf.text.List mList;
    /**
     * Assigned in doInBackground and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private File mDestFile;
    private boolean isRTL;
    /**
     * Only 17, 75, 146 and 147 select an illustration; every other value produces a PDF without an
     * image.
     */
    private int mPosition;

    public ExtractPDF(Context context,  com.itextpdf.text.List list, boolean isRTL, int position, Callback callback) {
        mCallback = callback;
        mList = list;
        this.isRTL = isRTL;
        mPosition = position;
        mContextWeakReference = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * extraction PDF avec iTextPDF
     * @param param0 = titre
     * @param param1 = souititre
     * @param param2 = info
     * @param param3 = pied de page
     * @param param4 = chemin pdf
     * @param param5 = font path
     * @return success true si la création a réussi
     */
    @Override
    protected Boolean doInBackground(String... param) {
        // The array must hold at least six elements. Title and footer are dereferenced later, so
        // they must be non-null; subtitle and info may be null.
        String title = param[0];
        String subtitle = param[1];
        String info = param[2];
        String footer = param[3];
        String pathPDF = param[4];
        String fontPath = param[5];

        // Recorded before generation starts, so the callback receives this path even when
        // generation fails.
        mDestFile = new File(pathPDF);
        return createPdfFileInExtPrivateApp(title, subtitle, info, footer, mDestFile, fontPath);
    }

    /**
     * Méthode de création du PDF
     */
    private boolean createPdfFileInExtPrivateApp(String title, String subtitle, String info, String footer, File pathPDF, String fontPath) {
        boolean isPdfGenerated = true;
        // try-with-resources closes the stream whether or not an exception is thrown;
        // document.close() further down flushes the PDF into it first.
        try (FileOutputStream fos = new FileOutputStream(pathPDF)) {
            Document document = new Document(PageSize.A4);
            // The writer must be attached before open() so that the page event and all content go
            // to this stream.
            PdfWriter writer = PdfWriter.getInstance(document, fos);
            document.open();

            Image image = null;
            Integer resourceId = null;
            // Positions 17 and 146 share the same drawable.
            if(mPosition == 17)
                resourceId = R.drawable.confession;
            else if(mPosition == 75)
                resourceId = R.drawable.lettre_circulaire_janvier_12;
            else if(mPosition == 146)
                resourceId = R.drawable.confession;
            else if(mPosition == 147)
                resourceId = R.drawable.image_kc147;
            if(resourceId!=null) {
                Bitmap bitmap = BitmapFactory.decodeResource(mContextWeakReference.get().getResources(),
                        resourceId);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 85 because Image.getInstance is
                // given raw image bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                image = Image.getInstance(stream.toByteArray());
                // Usable width: A4 is 595 points wide, minus the default 36-point margins on each
                // side, giving 523. A 1046-pixel-wide image is therefore scaled to 50% and fills
                // the text width.
                float scaler = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
                image.scalePercent((scaler/image.getWidth())*100f);
            }

            BaseColor colorAccent = BaseColor.BLUE;

            // IDENTITY_H with EMBEDDED lets the font at fontPath encode any Unicode text and
            // stores the font in the PDF.
            BaseFont baseFont = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

            Font titleFont = new Font(baseFont, 14.00f, Font.BOLD, BaseColor.BLACK);
            Font subtitleFont = new Font(baseFont, 10.50f, Font.ITALIC, BaseColor.BLACK);
            Font boldTime12Font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLACK);
            Font italicTime12Font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);
            Font corpsTime12Font = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, colorAccent);
            Font corpsTime12ItalicFont = new Font(baseFont, 12, Font.BOLDITALIC, colorAccent);

            // Newlines are collapsed so the footer text is a single line.
            footer = footer.replace("\n", " ");
            // The page event receives the flattened footer, the title font and the RTL flag.
            writer.setPageEvent(new HeaderFooterPageEvent(footer, titleFont, isRTL));

            // The trailing newline makes the subtitle chunk start on its own line inside the same
            // centred paragraph.
            title = title.toUpperCase() + "\n";
            subtitle = subtitle!=null ? subtitle : "";

            Chunk title_chunk = new Chunk(title, titleFont);
            Chunk subtitle_chunk = new Chunk(subtitle, subtitleFont);
            Paragraph paragraph = new Paragraph(title_chunk);
            paragraph.add(subtitle_chunk);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setMultipliedLeading(1.2f);

            // The order of these adds fixes the page layout: heading, image, blank line, list,
            // then info.
            document.add(paragraph);
            if(image!=null)
                document.add(image);
            document.add(new Chunk("\n"));
            document.add(mList); //add list

            // infos
            if(info!=null){
                Chunk content_chunk = new Chunk(info, corpsTime12ItalicFont); //info
                Paragraph contentparagraph = new Paragraph(content_chunk);
                contentparagraph.setAlignment(Element.ALIGN_LEFT);
                document.add(new Chunk("\n"));
                document.add(contentparagraph);
            }

            document.close();
        } catch (DocumentException | IOException e) {
            // Any iText or I/O failure is logged and reported as false rather than rethrown.
            e.printStackTrace();
            isPdfGenerated = false;
        }
        return isPdfGenerated;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        mCallback.onFinished(result, mDestFile);
    }

    public interface Callback {
        void onFinished(boolean result, File resultPath);
    }
}
