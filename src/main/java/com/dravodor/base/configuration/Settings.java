/*
 * Loads accounting.properties from the class path once, at class initialisation. Each lookup
 * checks a JVM system property first, then the file, then the caller's default.
 */
package com.dravodor.base.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The settings of accounting.properties; a JVM system property of the same name overrides a key.
 */
public final class Settings {

    private static final Properties PROPERTIES = load();

    private Settings() {
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = Settings.class.getResourceAsStream("/accounting.properties")) {
            // A missing file leaves the properties empty, so lookups fall back to system
            // properties and defaults.
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    public static String get(String key, String defaultValue) {
        // The file value, or the default, is computed first and passed as the fallback, so a set
        // system property always wins.
        return System.getProperty(key, PROPERTIES.getProperty(key, defaultValue));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Only "true" in any letter case, after trimming, gives true: " TRUE " gives true, "yes"
        // gives false.
        return Boolean.parseBoolean(get(key, Boolean.toString(defaultValue)).trim());
    }
}
