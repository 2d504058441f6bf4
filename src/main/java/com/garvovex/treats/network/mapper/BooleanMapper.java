/*
 * Encodes a flag as 1 or 0 through a shared instance created on first use.
 */
package com.garvovex.treats.network.mapper;

public class BooleanMapper extends Mapper<Boolean, Integer> {

    private static BooleanMapper instance;

    public static Integer mapBoolean(boolean value) {
        if (instance == null) {
            instance = new BooleanMapper();
        }
        return instance.booleanToInt(value);
    }

    Integer booleanToInt(Boolean value) {
        // A null Boolean counts as false, giving 0.
        return (value != null && value) ? 1 : 0;
    }
}
