package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.StatusFlags;

public class OfferChannelMapper extends Mapper<StatusFlags, String> {

    private static OfferChannelMapper instance;

    public static String mapChannel(StatusFlags statusFlags) {
        if (instance == null) {
            instance = new OfferChannelMapper();
        }
        return instance.channelName(statusFlags);
    }

    /**
     * Returns null when all flags are set or none apply. Flags are tested in order active,
     * visible, valid, so the first set one wins.
     */
    String channelName(StatusFlags statusFlags) {
        String name = null;
        if (statusFlags != null && !statusFlags.isAllSet()) {
            name = statusFlags.isActive()
                    ? "eat"
                    :  statusFlags.isVisible()
                    ? "shop"
                    :  statusFlags.isValid()
                    ? "out"
                    :  null;
        }
        return name;
    }
}
