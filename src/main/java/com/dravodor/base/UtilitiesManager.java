package com.dravodor.base;

import com.dravodor.base.esb.EsbException;
import com.dravodor.base.persistency.dao.GenericDao;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The bean registry: one instance per name. A name ending in "Dao" is the generic DAO of the
 * table (or view) of that name, any other name the class that beans.properties gives for it.
 */
public final class UtilitiesManager {

    private static final Map<String, Object> BEANS = new HashMap<>();
    private static Properties classes;

    private UtilitiesManager() {
    }

    public static synchronized <T> T getBean(String name, Class<T> type) {
        Object bean = BEANS.get(name);
        if (bean == null) {
            bean = name.endsWith("Dao") ? GenericDao.create(name.substring(0, name.length() - 3), type)
                    : newInstance(name);
            BEANS.put(name, bean);
        }
        return type.cast(bean);
    }

    private static Object newInstance(String name) {
        try {
            if (classes == null) {
                classes = new Properties();
                try (InputStream in = UtilitiesManager.class.getResourceAsStream("/beans.properties")) {
                    classes.load(in);
                }
            }
            String className = classes.getProperty(name);
            if (className == null) {
                throw new EsbException("no bean " + name + " in beans.properties");
            }
            return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new EsbException(e);
        }
    }
}
