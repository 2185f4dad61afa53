package core;

import com.badlogic.gdx.Gdx;

import core.classes.Util;

public class DataStorage {
    public static String DATA_PATH = "";

    public static <T> T loadData(Class<T> _obj) {
        return loadData(_obj, _obj.getName());
    }

    public static <T> T loadData(Class<T> _obj, String path) {
        try {
            String data = loadFile(path);
            if (data != null) {
                return Util.getJsonConfig().fromJson(_obj, data);
            } else return _obj.newInstance();
        } catch (Exception e) {
            try {
                return _obj.newInstance();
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
        if (_obj != null) {
            return saveFile(path, Util.getJsonConfig().toJson(_obj, _obj.getClass()));
        } else return false;
    }

    public static String loadFile(String path) {
        try {
            String s = Gdx.files.local(DATA_PATH + path).readString();
            return s;
        } catch (Throwable e) {
            return "{}";
        }
    }

    public static <T> T convertStringToData(Class<T> _obj, String content) {
        if (content != null) {
            return Util.getJsonConfig().fromJson(_obj, content);
        } else {
            try {
                return _obj.newInstance();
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
