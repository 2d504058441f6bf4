package com.garvovex.treats.network.errors;

import com.garvovex.treats.model.TreatPage;

/**
 * Carries the requested page so the caller can react to an empty area.
 */
public class NoTreatsException extends ApiException {

    final TreatPage area;

    public NoTreatsException(TreatPage area) {
        super("No treats found in area");
        this.area = area;
    }

    public TreatPage getArea() {
        return area;
    }
}
