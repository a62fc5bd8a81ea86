/* Stand-in for the my.base64.binary Base64 jar (not served by the registry): only the members this project calls. */
package my.base64.binary;

public class Base64 {

    public static String encodeBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** Lenient: characters outside the Base64 alphabet, such as line breaks, are skipped. */
    public static byte[] decodeBase64(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
