package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.OfferChannels;

public class OfferChannelMapper extends Mapper<OfferChannels, String> {

    private static OfferChannelMapper instance;

    public static String mapChannel(OfferChannels channels) {
        if (instance == null) {
            instance = new OfferChannelMapper();
        }
        return instance.channelName(channels);
    }

    /**
     * Returns null when all flags are set or none apply. Channels are tested in order
     * eating, shopping, going out, so the first set one wins.
     */
    String channelName(OfferChannels channels) {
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
