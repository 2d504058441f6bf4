package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.StatusFlags;

public class OfferChannelMapper extends Mapper<StatusFlags, String> {

    private static OfferChannelMapper instance;

    public static String mapChannel(StatusFlags channels) {
        if (instance == null) {
            instance = new OfferChannelMapper();
        }
        return instance.channelName(channels);
    }

    /**
     * Returns null when all flags are set or none apply. Channels are tested in order
     * eating, shopping, going out, so the first set one wins.
     */
    String channelName(StatusFlags channels) {
        String name = null;
        if (channels != null && !channels.isAllSet()) {
            name = channels.isEating()
                    ? "eat"
                    :  channels.isShopping()
                    ? "shop"
                    :  channels.isGoingOut()
                    ? "out"
                    :  null;
        }
        return name;
    }
}
