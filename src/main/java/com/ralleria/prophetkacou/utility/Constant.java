/*
 * Gathers the string keys and fixed names shared across the app: Bundle and Intent extra keys, the
 * SharedPreferences file and entry names, database file names, public download folder names, and
 * the notification and media-session identifiers used for playback. Values must stay stable, since
 * stored preferences and saved bundles are looked up by these exact strings.
 */
package com.ralleria.prophetkacou.utility;

@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public class Constant {

    /* SEND ARG WITH NAVIGATION */
    public static final String EXTRA_COLLECTION_NAME = "Database";
    public static final String EXTRA_INITIAL = "initial";
    public static final String EXTRA_FLAG_TYPE = "flag type";
    public static final String EXTRA_NUMBER_VERSE = "verse number";
    public static final String EXTRA_BY_THEME = "by theme";
    public static final String EXTRA_REGEX = "regex";
    public static final String EXTRA_FLAG_TITLE_SELECTED = "flag title selected";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUB_TITLE = "sub title";
    public static final String EXTRA_SCROLL_TO = "scroll to";
    public static final String EXTRA_CARDVIEW_VISIBLE = "card view is visible";
    public static final String EXTRA_SIMILAR_SERMON = "similar sermon";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_AUDIO_LINK = "audio link";
    public static final String EXTRA_VIDEO_LINK = "video link";
    public static final String EXTRA_AUDIO_NAME = "audio name";
    public static final String EXTRA_SELECTED_DB = "selected_db";
    public static final String EXTRA_POSITION_HOME_IMAGE = "position_selected_image_home";
    public static final String EXTRA_SAVED_LAYOUT_MANAGER = "layout manager";
    public static final String EXTRA_DURATION = "duration";
    // Name of the folder under the app's external files directory that FileUtils.renameDbFile
    // works in; it is also the tail of EXTRA_PUBLIC_DIR_DOWNLOAD_PATH.
    public static final String EXTRA_FILES_DIR_DOWNLOAD_PATH = "data base";
    // Built by concatenation, so it evaluates to a public folder prefix, a slash, then "data
    // base".
    public static final String EXTRA_PUBLIC_DIR_DOWNLOAD_PATH = "Prophet Kacou/" + EXTRA_FILES_DIR_DOWNLOAD_PATH;
    // SharedPreferences file name that FileUtils uses for every stored database version.
    public static final String EXTRA_SHARE_PREF_NAME = "pkp_app";
    public static final String EXTRA_LOCAL_URI = "local path";
    // Subfolder of the public Downloads directory that FileUtils searches for hymn audio;
    // EXTRA_PUBLIC_DIR_SERMON plays the same part for sermons.
    public static final String EXTRA_PUBLIC_DIR_SING = "PKP Cantiques";
    public static final String EXTRA_PUBLIC_DIR_SERMON = "PKP Predications";
    public static final String EXTRA_COMMON_DOWNLOAD_ID = "common download id";
    public static final String EXTRA_DIALOG_TITLE = "dialog title";
    public static final String EXTRA_DIALOG_MESSAGE = "dialog message";
    public static final String EXTRA_DIALOG_ACTION = "dialog action";
    public static final String EXTRA_DIALOG_EXIT = "dialog exit";
    public static final String EXTRA_DIALOG_DB_TITLE = "db title dialog";
    // FileUtils compares a database's file name with this to decide whether its version is stored
    // under EXTRA_COMMON_DB_VERSION or under the database title.
    public static final String EXTRA_COMMON_DB_FILENAME = "common.db";
    public static final String EXTRA_COMMON_DB_JSON = "common db to json";
    public static final String EXTRA_COMMON_DB_VERSION = "common db version";
    public static final String EXTRA_ONLINE_VERSION_DB = "online db version";
    public static final String EXTRA_MATTH_DB_JSON = "matth db to json";
    public static final String EXTRA_VERSION_DB = "db version";
    public static final String EXTRA_DB_JSON = "db to json";
    public static final String EXTRA_DB_PARCELABLE = "db parcelable";
    public static final String EXTRA_DB_FILE_NAME = "db file name";
    public static final String EXTRA_DB_DOWNLOAD_LINK = "db download link";
    public static final String EXTRA_RATE_AGAIN = "rate again";
    public static final String EXTRA_RATE_LATER = "rate later";
    public static final String EXTRA_RATE_LATER_DATE = "rate later date";
    public static final String EXTRA_RATE_OPENING_TIMES = "rate opening times";
    public static final String EXTRA_VERSES_PARCELABLE = "verses parcelable";


    /* NAME OF ACTIONS AND OTHERS */
    public static final String PACKAGE_NAME = "com.ralleria.prophetkacou";
    // Evaluates to the package name followed by ".ACTION_DOWNLOAD_COMPLETE".
    public static final String ACTION_DOWNLOAD_COMPLETED = PACKAGE_NAME + ".ACTION_DOWNLOAD_COMPLETE";
    public static final String DOWNLOADED_FILENAME = "new_file";
    public static final String IS_CANTIQUE_PLAYER = "is cantique player";
    public static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    // A fixed id, so posting the playback notification again replaces the existing one instead of
    // adding another.
    public static final int PLAYBACK_NOTIFICATION_ID = 1;
    public static final String MEDIA_SESSION_TAG = "media_session_tag";
    public static final int REQUEST_CODE = 3456;
    public static final String PLAYBACK_CHANNEL_NAME = "playback_channel_name";
    public static final String PLAYBACK_CHANNEL_DESC = "playback_channel_description";
}
