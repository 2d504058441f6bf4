package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;

/**
 * Contract for the saved treats (the bag): its title, the treats or the empty state, the bag count,
 * an error and the treat screen it opens.
 */
public interface ProfileView extends ContextView {
    void showName(String name);

    void showError(String message);

    void openTreat(Treat treat);

    void showTreats(TreatCollection treatCollection, String availableHeading, String unavailableHeading,
                    boolean largeScreen);

    void showLocation(Location location);

    void setTreatBagCount(int count);

    void showProgress();

    void showEmpty(String title, String subtitle);
}
