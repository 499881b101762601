/*
 * Holds a book's pdfLink, name and extractFrom text. There are no setters, so the values are fixed
 * once constructed.
 */
package com.ralleria.prophetkacou.model;

public class Livre {

    private String pdfLink;
    private String name;
    private String extractFrom;

    public Livre(String pdfLink, String name, String extractFrom) {
        this.pdfLink = pdfLink;
        this.name = name;
        this.extractFrom = extractFrom;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getName() {
        return name;
    }

    public String getExtractFrom() {
        return extractFrom;
    }
}
