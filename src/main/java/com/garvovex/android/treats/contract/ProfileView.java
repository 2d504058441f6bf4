package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;
import com.garvovex.treats.model.TreatCollection;

/**
 * Contract for a profile screen showing name, city, rewards, location and links; showLink pairs a
 * title with a route.
 */
public interface ProfileView extends ContextView {
    void showName(String name);

    void showCity(String city);

    void showTreat(Treat treat);

    void showReward(TreatCollection treatCollection, String title, String detail, boolean flag);

    void showLocation(Location location);

    void setIconRes(int iconRes);

    void showProgress();

    void showLink(String title, String route);
}
