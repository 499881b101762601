/*
 * Holds a name, a geoSituation text and two integer counts for one entry, with plain getters and
 * setters.
 */
package com.ralleria.prophetkacou.model;

public class Assemblee {

    private String name;
    private String geoSituation;
    private int villeNumber;
    private int rulerNumber;

    /**
     * Stores the arguments exactly as given. There is no check for null strings or negative
     * numbers, and the setters change the object in place.
     */
    public Assemblee(String name, String geoSituation, int villeNumber, int rulerNumber) {
        this.name = name;
        this.geoSituation = geoSituation;
        this.villeNumber = villeNumber;
        this.rulerNumber = rulerNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoSituation() {
        return geoSituation;
    }

    public void setGeoSituation(String geoSituation) {
        this.geoSituation = geoSituation;
    }

    public int getVilleNumber() {
        return villeNumber;
    }

    public void setVilleNumber(int villeNumber) {
        this.villeNumber = villeNumber;
    }

    public int getRulerNumber() {
        return rulerNumber;
    }

    public void setRulerNumber(int rulerNumber) {
        this.rulerNumber = rulerNumber;
    }
}
