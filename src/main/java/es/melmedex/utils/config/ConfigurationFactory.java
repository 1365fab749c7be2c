package es.melmedex.utils.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigurationFactory {

    private static final Logger logger = Logger.getLogger(ConfigurationFactory.class.getName());
    private static volatile Properties configProperties;
    public static final String propertiesFilePath = "/csvParserConfig.properties";
    public static final Integer    DEAFULT_VALUE_INTEGER = new Integer(9999);
    public static final Boolean    DEAFULT_VALUE_BOOLEAN = Boolean.TRUE;
    public static final String     DEAFULT_VALUE_STRING  = "DEFAULT";

    // Lazily loads the properties file from the classpath on first access.
    public synchronized static Properties getProperties() {

        // Runs until a load succeeds, since the method is synchronized on the class and the field is
        // set only after a full load and stays set
        // afterwards; every caller shares one Properties instance.
        if (configProperties == null) {
            Properties loaded = new Properties();
            // The leading slash resolves the name from the classpath root rather than from this
            // class's package.
            try (InputStream inputStream
                    = ConfigurationFactory.class.getResourceAsStream(propertiesFilePath)) {
                loaded.load(inputStream);
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
                // Read failures become unchecked, so callers of the getters need not declare
                // IOException.
                throw new RuntimeException(ex);
            }
            configProperties = loaded;
        }
        return configProperties;
    }

    public static String getString(final String configKey, String def) {
        Properties config = getProperties();

        logger.log(Level.INFO, "Config key= {0} value = {1}", new Object[]{configKey, config.getProperty(configKey)});

        // Only a missing key falls back; a key present with an empty value returns the empty
        // string.
        return (config.getProperty(configKey) != null) ? config.getProperty(configKey) : def;
    }

    // Falls back to the key itself when the property is missing.
    public static String getString(final String configKey) {
        return getString(configKey, configKey);
    }

    public static Integer getInteger(String configKey) {
        String val = ConfigurationFactory.getString(configKey, null);
        return (val != null) ? Integer.parseInt(val) : ConfigurationFactory.DEAFULT_VALUE_INTEGER.intValue();
    }

    public static Integer getInteger(String configKey, Integer def) {
        Integer val = ConfigurationFactory.getInteger(configKey);
        return (!ConfigurationFactory.DEAFULT_VALUE_INTEGER.equals(val)) ? val : def;
    }

    // Anything other than "true"/"false" (case-insensitive) yields the default value.
    public static Boolean getBoolean(String configKey) {
        Boolean parsedVal = ConfigurationFactory.DEAFULT_VALUE_BOOLEAN;
        String entry = ConfigurationFactory.getString(configKey);

        // equalsIgnoreCase returns false for a null entry, so no separate null check is needed.
        if ("TRUE".equalsIgnoreCase(entry) || "FALSE".equalsIgnoreCase(entry)) {
            parsedVal = Boolean.valueOf(entry);
        }
        
        return parsedVal;
    }

    public static Boolean getBoolean(String configKey, Boolean def) {
        Boolean val = ConfigurationFactory.getBoolean(configKey);
        String entry = ConfigurationFactory.getString(configKey, null);
        return ("TRUE".equalsIgnoreCase(entry) || "FALSE".equalsIgnoreCase(entry)) ? val : def;
    }

}
