package com.garvovex.android.treats.contract;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Treat;

/**
 * Contract for a treat's redemption panel: the treat's state (activated with the seconds left,
 * used, expired), the header, the redeem progress and the screens it opens.
 */
public interface GalleryView extends ContextView {
    void openTreatList();
    
    void openSavedList();

    void hidePanel();

    void hideProgress();

    void showActivated(Treat treat, long remainingSeconds);

    void showTreat(Treat treat, Location location, boolean treatsBagHidden);

    void showUsed(Treat treat, long remainingSeconds);

    void showExpired(Treat treat, long remainingSeconds);

    void showProgress(String message);

    void setBrandingPrefix(String prefix);

    void setTreatBagCount(int count);
}
