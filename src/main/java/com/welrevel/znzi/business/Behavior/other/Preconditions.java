package com.welrevel.znzi.business.Behavior.other;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welrevel.znzi.business.Behavior.bean.TimeSelectParamBean;

/**
 * @Description : Implementation of some pre-conditions method for certain scenes
 */
public final class Preconditions {
    private static Gson gson = new Gson();
    private Preconditions() {
        // Throwing here also blocks instantiation through reflection.
        throw new IllegalArgumentException("Prohibit instantiation of this tool class!!!");
    }

    /**
     * check time param json data.
     * {@link TimeSelectParamBean}
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean checkTimeParamJson(String timeParam) {
        // True when the JSON parses as an array of TimeSelectParamBean, false only on
        // JsonSyntaxException; Gson returns null for null input, so null yields true.
        try {
            gson.fromJson(timeParam, TimeSelectParamBean[].class);
            return true;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }
}
