package com.garvovex.android.treats.contract;

import android.net.Uri;

import com.garvovex.treats.model.Treat;

/**
 * Contract for a media player; playTreat gives the song id and whether it is first or last, so the
 * view can set up its controls.
 */
public interface TreatDetailsView extends ContextView {
    void showControls();

    void hideControls();

    void startTreat(Treat treat);

    void pauseTreat(Treat treat);

    void stopTreat(Treat treat);

    void resumeTreat(Treat treat);

    void finishTreat(Treat treat);

    void playTreat(Treat treat, long songId, boolean isFirst, boolean isLast);

    void showUrl(String title, String permalinkUrl);

    void setArtist(String title);

    void setAlbum(String album);

    void setDuration2(String duration);

    void setPosition(int position);

    void setThumbnail(String thumbnailUrl);

    void setMuted(boolean muted);

    void showCaption(String caption);

    void showVideoUri(Treat treat, String title, String author, Uri videoUri);

    void showError(String message);
}
