/*
 * Keeps a list of idle JDBC connections opened from the URL, username and password found in
 * properties. getConnection hands out an idle connection or opens a new one, and returnConnection
 * puts it back. Both are synchronized on the pool, which guards the shared list. Nothing limits
 * how many connections are opened, and only connections handed back are reused.
 */
package cl.jm.utils.db;

import cl.jm.utils.misc.HProperties;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedList;

public class SqlConnectionPool {

    public static final int VALID_TIMEOUT = 1000;

    public static final String PROP_DRIVER = "JDBC.Driver";

    public static final String PROP_CONNECTIONURL = "JDBC.ConnectionURL";

    public static final String PROP_USERNAME = "JDBC.Username";

    public static final String PROP_PASSWORD = "JDBC.Password";

    private HProperties databaseProp = null;

    private LinkedList<Connection> connections = new LinkedList<Connection>();

    private String connectionURL;
    private String username;
    private String password;


    public SqlConnectionPool(final HProperties databaseProp) throws SQLException {

        if (!databaseProp.containsKey(PROP_CONNECTIONURL)) throw new IllegalArgumentException("Properties does not contain Connection URL");
        // Only the presence of the driver key is checked here. Its value is not read by this
        // class.
        if (!databaseProp.containsKey(PROP_DRIVER)) throw new IllegalArgumentException("Properties does not contain driver");
        if (!databaseProp.containsKey(PROP_USERNAME)) throw new IllegalArgumentException("Properties does not contain username");
        if (!databaseProp.containsKey(PROP_PASSWORD)) throw new IllegalArgumentException("Properties does not contain password");

        this.databaseProp = databaseProp;


        connectionURL = databaseProp.getProperty(PROP_CONNECTIONURL);
        username = databaseProp.getProperty(PROP_USERNAME);
        password = databaseProp.getProperty(PROP_PASSWORD);

        // Opening one connection up front makes a bad URL or bad credentials fail at construction
        // with SQLException.
        connections.add(getNewConnection());
    }


    public synchronized Connection getConnection() throws SQLException {
        if (connections.size() < 1) {
            return getNewConnection();
        }

        // remove takes from the head and add appends to the tail, so idle connections are reused
        // in FIFO order.
        Connection connection = connections.remove();

        // isClosed reports only an explicit close, not a dropped link. A closed connection is
        // discarded and replaced by a fresh one.
        if (!connection.isClosed()){
            return connection;
        }

        return getNewConnection();
    }


    public synchronized void returnConnection(Connection connection) {
        try {

            // Closed connections are dropped rather than pooled.
            if (connection.isClosed()) return;

            // Resetting auto-commit makes the next borrower start in the default mode. If this
            // call throws, the catch closes the connection instead of pooling it.
            connection.setAutoCommit(true);

            connections.add(connection);

        } catch (Exception e){
            try {
                connection.close();
            } catch (Exception ignored) {
            }
        }
    }


    private Connection getNewConnection() throws SQLException {
        // Each call opens a new physical connection, which the pool does not count.
        return DriverManager.getConnection(connectionURL, username, password);
    }

}
