/*
 * Prints four settings read through ConfigurationFactory; the tests show maxRows is unset, so the
 * last line prints its supplied fallback of 500.
 */
import es.melmedex.utils.config.ConfigurationFactory;

public class Example {
    public static void main(String[] args) {
        System.out.println("delimiter = " + ConfigurationFactory.getString("delimiter"));
        System.out.println("maxColumns = " + ConfigurationFactory.getInteger("maxColumns"));
        System.out.println("header = " + ConfigurationFactory.getBoolean("header"));
        System.out.println("maxRows = " + ConfigurationFactory.getInteger("maxRows", 500));
    }
}
