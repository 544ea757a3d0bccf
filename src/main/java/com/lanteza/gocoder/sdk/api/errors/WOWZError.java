package com.lanteza.gocoder.sdk.api.errors;

public class WOWZError {

    private String mDescription = null;

    public WOWZError(String description) {
        mDescription = description;
    }

    /**
     * Copies the other error's description; a null error gives an error with no description.
     */
    public WOWZError(WOWZError error) {
        if(error != null)
            mDescription = error.mDescription;
    }

    @Override
    public String toString() {
        return "Last error                          : " + mDescription;
    }
}
