/* Stand-in for the HeWeather SDK (not served by the registry): only the members this project calls. */
package interfaces.heweather.com.interfacesmodule.bean;

/** Status codes of a weather answer. */
public enum Code {
    OK("ok");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code, or null. */
    public static Code toEnum(String code) {
        for (Code c : values()) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }
}
