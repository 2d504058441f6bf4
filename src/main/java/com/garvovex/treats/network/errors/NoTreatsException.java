/*
 * ApiException with a fixed message that also carries the TreatPage it was raised for, readable
 * through getPage.
 */
package com.garvovex.treats.network.errors;

import com.garvovex.treats.model.TreatPage;

public class NoTreatsException extends ApiException {

    final TreatPage page;

    public NoTreatsException(TreatPage page) {
        super("No treats found in area");
        this.page = page;
    }

    public TreatPage getPage() {
        return page;
    }
}
