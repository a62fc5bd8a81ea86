/* Stand-in for the HeWeather SDK (not served by the registry): only the members this project calls. */
package interfaces.heweather.com.interfacesmodule.bean;

public enum Lang {
    CHINESE_SIMPLIFIED("cn"), ENGLISH("en"), JAPANESE("jp");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
