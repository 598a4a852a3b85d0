/*
 * Tests SqlConnectionPool against an H2 in-memory database. It checks that returned connections
 * are reused, that closed ones are swapped for open ones, and that a missing JDBC property stops
 * construction.
 */
package cl.jm.utils.db;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.jm.utils.misc.HProperties;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class SqlConnectionPoolTest {

    /** The four JDBC.* properties of an H2 database in memory, kept while the JVM lives. */
    static HProperties h2Properties(String database) {
        HProperties prop = new HProperties();
        prop.setProperty(SqlConnectionPool.PROP_DRIVER, "org.h2.Driver");
        prop.setProperty(SqlConnectionPool.PROP_CONNECTIONURL, "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
        prop.setProperty(SqlConnectionPool.PROP_USERNAME, "sa");
        prop.setProperty(SqlConnectionPool.PROP_PASSWORD, "");
        return prop;
    }

    @Test
    void aReturnedConnectionIsHandedOutAgain() throws SQLException {
        SqlConnectionPool pool = new SqlConnectionPool(h2Properties("pool"));
        Connection connection = pool.getConnection();
        pool.returnConnection(connection);
        // A connection handed back and not closed comes out again as the very same object.
        assertSame(connection, pool.getConnection());
    }

    @Test
    void aClosedConnectionIsReplacedByAnOpenOne() throws SQLException {
        SqlConnectionPool pool = new SqlConnectionPool(h2Properties("pool"));
        Connection closedBefore = pool.getConnection();
        closedBefore.close();
        pool.returnConnection(closedBefore);
        Connection next = pool.getConnection();
        assertNotSame(closedBefore, next);
        assertFalse(next.isClosed());

        // Here the connection is closed after it is already back in the pool. The next request
        // must still skip it, so the check happens when a connection is handed out.
        pool.returnConnection(next);
        next.close();
        Connection afterClosedInPool = pool.getConnection();
        assertNotSame(next, afterClosedInPool);
        assertFalse(afterClosedInPool.isClosed());
    }

    @Test
    void aMissingPropertyIsRefused() {
        HProperties prop = h2Properties("pool");
        // An empty password is accepted, but removing the key altogether makes the constructor
        // throw IllegalArgumentException.
        prop.remove(SqlConnectionPool.PROP_PASSWORD);
        assertThrows(IllegalArgumentException.class, () -> new SqlConnectionPool(prop));
    }
}
