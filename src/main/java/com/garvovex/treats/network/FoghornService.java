package com.garvovex.treats.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * The push registry, which keeps the device that push messages for a user go to. Its endpoint
 * ends in /foghorn, so register is POST /foghorn/register.
 */
interface FoghornService {

    /**
     * Same path as the Treats register, but sent to the push registry's endpoint; Void, since the
     * call carries no result, only success or failure.
     */
    @FormUrlEncoded
    @POST("/register")
    Observable<Void> register(@Field("user_id") String userId,
                              @Field("device_id") String deviceId,
                              @Field("platform") String platform);
}
