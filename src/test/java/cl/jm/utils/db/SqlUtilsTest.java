/*
 * Tests the SQL text that SqlUtils builds by running it on an H2 in-memory database. It uses
 * insert, update and delete statements with positional placeholders, and a procedure call.
 */
package cl.jm.utils.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class SqlUtilsTest {

    /**
     * Binds values to placeholders 1, 2 and so on in the order given, and returns the affected row
     * count. Try-with-resources closes the statement even when execution fails.
     */
    private static int update(Connection connection, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            return ps.executeUpdate();
        }
    }

    @Test
    void insertUpdateAndDeleteChangeTheRows() throws SQLException {
        // The database name "sql" keeps this table apart from the pool tests' "pool" database.
        SqlConnectionPool pool = new SqlConnectionPool(SqlConnectionPoolTest.h2Properties("sql"));
        Connection connection = pool.getConnection();
        try (Statement st = connection.createStatement()) {
            st.execute("CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20), qty INT)");
        }

        // One placeholder per column, in the order of the array, so the bound values follow id,
        // name, qty.
        String insert = SqlUtils.getPreparedInsertSql("item", new String[] {"id", "name", "qty"});
        assertEquals(1, update(connection, insert, 1, "uno", 10));
        assertEquals(1, update(connection, insert, 2, "dos", 20));

        String updateSql = SqlUtils.getPreparedUpdateSql("item", new String[] {"id", "name"}, new String[] {"name", "qty"});
        // The bound values show the placeholder order: SET name, qty from the second array first
        // ("UNO", 11), then WHERE id, name from the first array (1, "uno").
        assertEquals(1, update(connection, updateSql, "UNO", 11, 1, "uno"));

        String delete = SqlUtils.getPreparedDeleteSql("item", new String[] {"id", "name"});
        // All WHERE columns must match together: (2, "uno") hits no row, while (2, "dos") deletes
        // exactly one.
        assertEquals(0, update(connection, delete, 2, "uno"));
        assertEquals(1, update(connection, delete, 2, "dos"));

        // Only row 1 should remain, holding the values written by the update.
        try (Statement st = connection.createStatement();
             ResultSet rs = st.executeQuery("SELECT id, name, qty FROM item")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("UNO", rs.getString(2));
            assertEquals(11, rs.getInt(3));
            assertFalse(rs.next());
        }
        pool.returnConnection(connection);
    }

    @Test
    void aProcedureCallRunsWithItsParameters() throws SQLException {
        SqlConnectionPool pool = new SqlConnectionPool(SqlConnectionPoolTest.h2Properties("sql"));
        Connection connection = pool.getConnection();
        // Builds a call with one placeholder for a single parameter. ABS is run through
        // prepareCall, and its result is read as a one-row result set.
        String call = SqlUtils.getPreparedInsertProcedureSql("ABS", new String[] {"value"});
        try (CallableStatement cs = connection.prepareCall(call)) {
            cs.setInt(1, -5);
            try (ResultSet rs = cs.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(5, rs.getInt(1));
            }
        }
        pool.returnConnection(connection);
    }

    @Test
    void noPlaceholdersIsRefused() {
        // Asking for zero placeholders must throw IllegalArgumentException rather than yield an
        // empty list.
        assertThrows(IllegalArgumentException.class, () -> SqlUtils.generatePlaceholders(0));
    }
}
