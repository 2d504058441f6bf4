/*
 * Checks DistanceUtils.distanceBetween on two city centres given as float latitude and longitude
 * in the app's own Location model. The result is about 713 km in metres, within 2 km, and it is
 * the same in both directions to within a metre.
 */
package com.garvovex.android.treats.util;

import static org.junit.Assert.assertEquals;

import com.garvovex.treats.model.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistanceUtilsTest {

    @Test
    public void distanceIsInMetresAlongTheSurfaceEitherWay() {
        Location sydney = new Location(-33.8688f, 151.2093f);
        Location melbourne = new Location(-37.8136f, 144.9631f);

        assertEquals(713_000f, DistanceUtils.distanceBetween(sydney, melbourne), 2_000f);
        assertEquals(DistanceUtils.distanceBetween(sydney, melbourne),
                DistanceUtils.distanceBetween(melbourne, sydney), 1f);
    }
}
