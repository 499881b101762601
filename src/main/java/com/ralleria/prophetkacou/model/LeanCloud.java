/*
 * Target for Gson: the results array of a JSON reply becomes a list of LeanDatabase entries.
 */
package com.ralleria.prophetkacou.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeanCloud {

    /**
     * Stays null when the reply has no results key, so callers must handle null.
     */
    @SerializedName("results")
    @Expose
    private List<LeanDatabase> results = null;

    public List<LeanDatabase> getResults() {
        return results;
    }

    public void setResults(List<LeanDatabase> results) {
        this.results = results;
    }

}
