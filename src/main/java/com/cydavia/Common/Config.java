package com.cydavia.Common;

public class Config {


    //----------------------- Package Specific -----------------------------
    public static final String USER_AGENT = "";
    //----------------------- Geral Configurations -----------------------------
    public static final String HOME_URL = "http://www.app-site.example"; // If you want to add parameters, never put "/" after the url.
    /**
     * Host of HOME_URL without scheme or path. Links to any other host count as external sites.
     */
    public static final String HOST = "www.app-site.example";

    //Clear the cache when you first run the app. Warning: If you turn it off, you may have problems if the user does not have an internet connection when starting the application.
    public static final boolean CLEAR_CACHE_ON_STARTUP = true;

    //Open links to websites other than those in the "HOST" config settings, in another default browser.
    public static final boolean OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER = true;

    //Use the local HTML folder instead of the site
    //Default: false
    public static final boolean USE_LOCAL_HTML_FOLDER = false;

    //**********************************************************//
    // Notification Configuration - Notificação                 //
    //**********************************************************//

    public static final String STR_TITLE = "title";
    public static final String STR_MESSAGE = "message";
    public static final String STR_PUSH = "pushNotification";
    /**
     * Key of the push data field that carries a URL. The messaging service reads it from the
     * message data and passes it on to MainActivity as an intent extra under this same key.
     */
    public static final String STR_KEY = "webURL";

}
