/* Stand-in for the HeWeather SDK (not served by the registry): only the members this project calls. */
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

/**
 * Current weather, read with Gson from JSON of this shape:
 * {"status":"ok","basic":{"cid":..,"location":..},"update":{"loc":"yyyy-MM-dd HH:mm"},
 * "now":{"tmp":..,"cond_code":..,"cond_txt":..}}
 */
public class Now {
    private String status;
    private Basic basic;
    private Update update;
    private NowBase now;

    public String getStatus() {
        return status;
    }

    public Basic getBasic() {
        return basic;
    }

    public Update getUpdate() {
        return update;
    }

    public NowBase getNow() {
        return now;
    }

    public static class Basic {
        private String cid;
        private String location;

        public String getCid() {
            return cid;
        }

        public String getLocation() {
            return location;
        }
    }

    public static class Update {
        private String loc;

        public String getLoc() {
            return loc;
        }
    }

    public static class NowBase {
        private String tmp;
        private String cond_code;
        private String cond_txt;

        public String getTmp() {
            return tmp;
        }

        public String getCond_code() {
            return cond_code;
        }

        public String getCond_txt() {
            return cond_txt;
        }
    }
}
