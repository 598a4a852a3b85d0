package cl.jm.utils.misc;

import java.util.Properties;

/**
 * The properties that SqlConnectionPool reads its JDBC.* settings from.
 */
public class HProperties extends Properties {
}
