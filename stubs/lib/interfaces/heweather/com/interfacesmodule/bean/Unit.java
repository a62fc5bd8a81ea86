/* Stand-in for the HeWeather SDK (not served by the registry): only the members this project calls. */
package interfaces.heweather.com.interfacesmodule.bean;

public enum Unit {
    METRIC("m"), IMPERIAL("i");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
