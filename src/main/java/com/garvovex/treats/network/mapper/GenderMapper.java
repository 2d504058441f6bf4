/*
 * Maps a Gender to a one-letter code for the server through a shared instance created on first
 * use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Gender;

public class GenderMapper extends Mapper<Gender, String> {

    private static GenderMapper instance;

    public static String mapGender(Gender gender) {
        if (instance == null) {
            instance = new GenderMapper();
        }
        return instance.genderCode(gender);
    }

    String genderCode(Gender gender) {
        String code = null;
        if (gender != null) {
            // Only MALE and FEMALE have codes, so null or any value not listed here returns null.
            switch (gender) {
                case MALE:
                    code = "M";
                    break;
                case FEMALE:
                    code = "F";
                    break;
            }
        }
        return code;
    }
}
