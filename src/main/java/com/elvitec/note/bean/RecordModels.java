package com.elvitec.note.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Note list returned by the list call under "results"; equal when the records are equal in order.
 */
public class RecordModels {

    @SerializedName("results")
    private List<RecordModel> results;

    public RecordModels(List<RecordModel> results) {
        this.results = results;
    }

    public List<RecordModel> getResults() {
        return results;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(results, ((RecordModels) o).results);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(results);
    }
}
