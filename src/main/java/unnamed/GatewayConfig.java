/*
 * Global settings in public, non-final statics that any code may reassign: a debug flag that
 * starts false, a gateway URL and a key string.
 */
package unnamed;

public class GatewayConfig {
    public static boolean debugMode;
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    public static String keyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
}
