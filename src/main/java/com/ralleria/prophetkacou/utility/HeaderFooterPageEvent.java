/*
 * An iText page-event handler that adds a blank line at the start of every page and, at the end of
 * each page, draws the header text centered on the top margin line in the given font. A
 * right-to-left run direction is used when isRTL is set, otherwise no bidirectional handling.
 */
package com.ralleria.prophetkacou.utility;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderFooterPageEvent extends PdfPageEventHelper {
    /**
     * Current header value.
     */
    protected String mHeader;

    Font mFont;

    private boolean isRTL;

    /**
     * Initialize one of the headers/footers.
     *
     * @param header The new header String(Text)
     * @param font Font
     */
    public HeaderFooterPageEvent(String header, Font font, boolean isRTL) {
        this.mHeader = header;
        this.mFont = font;
        this.isRTL = isRTL;
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {
        try {
            // This newline pushes the page's body text down one line; a DocumentException is only
            // logged.
            Chunk chunck = new Chunk("\n");
            document.add(chunck);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document)
    {
        PdfContentByte canvas = writer.getDirectContent();
        Phrase paragraphe = new Phrase(mHeader, mFont);
        paragraphe.setMultipliedLeading(1.5f);
        // (right - left) / 2 + leftMargin gives the horizontal middle of the text area in page
        // coordinates: with leftMargin 36 and a text area from 36 to 559, x is 297.5.
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, paragraphe,
                (document.right() - document.left()) / 2 + document.leftMargin(),
                document.top(), 0, isRTL? PdfWriter.RUN_DIRECTION_RTL: PdfWriter.RUN_DIRECTION_NO_BIDI, 0);
    }
}
