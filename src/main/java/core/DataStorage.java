/*
 * Stores objects as JSON text in libGDX local files named DATA_PATH plus a path; the path defaults
 * to the class's full name. Loading reads the file and parses it with Util.getJsonConfig(). It
 * falls back to a fresh no-arg instance, or to null, and saving serializes the object and
 * overwrites the file, reporting success as a boolean.
 */
package core;

import com.badlogic.gdx.Gdx;

import core.classes.Util;

public class DataStorage {
    /**
     * Joined to every path by plain concatenation, so a directory prefix must end with its own
     * separator.
     */
    public static String DATA_PATH = "";

    public static <T> T loadData(Class<T> _class) {
        return loadData(_class, _class.getName());
    }

    public static <T> T loadData(Class<T> _class, String path) {
        try {
            String data = loadFile(path);
            if (data != null) {
                return Util.getJsonConfig().fromJson(_class, data);
            } else return _class.newInstance();
        } catch (Exception e) {
            // Any failure, such as malformed JSON, falls back to a no-arg instance; a class
            // without an accessible no-arg constructor yields null.
            try {
                return _class.newInstance();
            } catch (Exception e2) {
                return null;
            }
        }
    }

    public static <T> boolean saveData(T _obj, Class _class) {
        return saveData(_obj, _class, _class.getName());
    }

    /**
     * Save object in json format
     */
    public static <T> boolean saveData(T _obj, Class _class, String path) {
        // A null object writes nothing and returns false; otherwise the object's runtime class
        // drives serialization.
        if (_obj != null) {
            return saveFile(path, Util.getJsonConfig().toJson(_obj, _obj.getClass()));
        } else return false;
    }

    public static String loadFile(String path) {
        try {
            return Gdx.files.local(DATA_PATH + path).readString();
        } catch (Throwable e) {
            // A missing or unreadable file reads as an empty JSON object, so loading then yields
            // an instance with default field values.
            return "{}";
        }
    }

    public static <T> T convertStringToData(Class<T> _class, String content) {
        if (content != null) {
            // Parse errors here are not caught and reach the caller, unlike in loadData.
            return Util.getJsonConfig().fromJson(_class, content);
        } else {
            try {
                return _class.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static boolean saveFile(String path, String content) {
        try {
            Gdx.files.local(DATA_PATH + path).writeString(content, false);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
