package org.velmefen.irananime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings. The server and proxy lists are fixed here; the payment fields start empty and
 * are filled from the remote configuration by TvSplashFragment. Every field is non-final because
 * the splash screen assigns to them.
 */
public class Config {

    /**
     * When true, the splash screen reaches the API server through the proxies below instead of
     * directly.
     */
    public static boolean USE_PTOXY = false;

    /**
     * Base URLs of the API servers, each ending in '/'. rest-api/v130/ is appended to them.
     */
    public static List<String> laist = new ArrayList<>(Arrays.asList(
            "http://localhost:8585/"));

    /**
     * Proxy hosts, tried in order; the port is fixed at 9090 in RetrofitClient. Only the first
     * username and password are used, whichever proxy answers.
     */
    public static List<String> proxy_list = new ArrayList<>(Arrays.asList(
            "127.0.0.1"));
    /**
     * Only index 0 of this list and of pass_list is read, whichever proxy in proxy_list answers.
     */
    public static List<String> username_list = new ArrayList<>(Arrays.asList(
            "irananime"));
    public static List<String> pass_list = new ArrayList<>(Arrays.asList(
            "proxypass"));

    // payment settings, copied from the configuration's payment_config
    public static String CURENCY = "";
    /**
     * Kept as the text the configuration sends; parse it before doing arithmetic with it.
     */
    public static String EXCHANGERATE = "";
    /**
     * Boxed, unlike OFFLINE: a null copied from the configuration stays null, and reading it as a
     * boolean then throws NullPointerException.
     */
    public static Boolean PPAL = false;
    public static Boolean STRIP = false;
    public static Boolean RAZOR = false;
    public static boolean OFFLINE = false;
    public static String RAZORID = "";
    public static String PPCLIENT = "";
    /**
     * A text flag, not a boolean, so it is compared as a string.
     */
    public static String IS_APP_FREE = "";
    /**
     * "1" makes the splash screen enforce the server's user_valid_id answer. Must not be null.
     */
    public static String LOGIN_CHECK = "";
}
