/*
 * Tests ConfigurationFactory against its shipped settings file, with extra entries added by
 * writing into the shared Properties object before any test runs. Also checks text, whole-number
 * and true/false readers, including fallbacks for absent or unreadable values.
 */
package es.melmedex.utils.config;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationFactoryTest {

    @BeforeClass
    public static void addEntries() {
        // Writing here only reaches the getters because getProperties hands back the same cached
        // object each time.
        Properties config = ConfigurationFactory.getProperties();
        config.setProperty("empty", "");
        config.setProperty("trim", "FALSE");
        config.setProperty("odd", "maybe");
    }

    @Test
    public void loadsShippedSettingsOnce() {
        Properties config = ConfigurationFactory.getProperties();
        assertSame(config, ConfigurationFactory.getProperties());
        assertEquals(";", config.getProperty("delimiter"));
        assertEquals("12", config.getProperty("maxColumns"));
        assertEquals("true", config.getProperty("header"));
    }

    @Test
    public void missingSettingsFailEveryCall() throws Exception {
        // A separate loader with the platform loader as parent loads a fresh copy of
        // ConfigurationFactory with its own static state, and returning null from findResource
        // hides the settings file.
        URL classes = ConfigurationFactory.class.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader withoutSettings = new URLClassLoader(new URL[]{classes}, ClassLoader.getPlatformClassLoader()) {
            @Override
            public URL findResource(String name) {
                return null;
            }
        };
        Method getProperties = withoutSettings.loadClass(ConfigurationFactory.class.getName()).getMethod("getProperties");
        // Two calls show the load failure is not remembered as success: every call must throw.
        for (int call = 0; call < 2; call++) {
            try {
                getProperties.invoke(null);
                fail("loaded without " + ConfigurationFactory.propertiesFilePath);
            } catch (InvocationTargetException expected) {
            }
        }
    }

    @Test
    public void readsText() {
        assertEquals(";", ConfigurationFactory.getString("delimiter", ","));
        // An absent key yields the fallback, but the empty entry stays empty.
        assertEquals(",", ConfigurationFactory.getString("quote", ","));
        assertEquals("", ConfigurationFactory.getString("empty", ","));
        // Without a fallback, an absent key comes back as the key itself.
        assertEquals("quote", ConfigurationFactory.getString("quote"));
    }

    @Test
    public void readsWholeNumbers() {
        assertEquals(Integer.valueOf(12), ConfigurationFactory.getInteger("maxColumns"));
        // An unset maxRows gives 9999 without a fallback.
        assertEquals(Integer.valueOf(9999), ConfigurationFactory.getInteger("maxRows"));
        assertEquals(Integer.valueOf(5), ConfigurationFactory.getInteger("maxRows", 5));
    }

    @Test
    public void readsTrueFalse() {
        assertTrue(ConfigurationFactory.getBoolean("header", false));
        // "FALSE" is read as false despite its case.
        assertFalse(ConfigurationFactory.getBoolean("trim"));
        // Unreadable text like "maybe" takes the fallback, which is true when none is given.
        assertTrue(ConfigurationFactory.getBoolean("odd"));
        assertFalse(ConfigurationFactory.getBoolean("odd", false));
    }
}
