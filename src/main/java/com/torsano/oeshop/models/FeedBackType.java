package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * Exposes id and suggestionTypeName as public fields. Only suggestionTypeName also has accessors,
 * so id is read and written directly.
 */
public class FeedBackType implements Serializable {
    public String id;
    public String suggestionTypeName;

    public String getSuggestionTypeName() {
        return suggestionTypeName;
    }

    public void setSuggestionTypeName(String suggestionTypeName) {
        this.suggestionTypeName = suggestionTypeName;
    }
}
