/*
 * Builds SQL text with ? placeholders for inserts, procedure calls, updates and deletes. Table,
 * procedure and column names are concatenated as given, and the caller binds values in placeholder
 * order.
 */
package cl.jm.utils.db;

import cl.jm.utils.string.StringUtils;

public class SqlUtils {


    public static String getPreparedInsertSql(String table, String[] fields){

        String sql="INSERT INTO "+table;

        sql+=" ("+StringUtils.implode(fields,",")+")";

        sql+=" values ";

        sql+=" ("+generatePlaceholders(fields.length)+")";

        return sql;
    }


    public static String getPreparedInsertProcedureSql(String procedure, String[] fields){

        String sql="{ call "+procedure;

        // An empty fields array makes generatePlaceholders throw.
        sql+=" ("+generatePlaceholders(fields.length)+" ) }";

        return sql;
    }


    public static String getPreparedUpdateSql(String table, String[] keys, String[] fields){

        String sql="UPDATE "+table+" SET ";

        // fields[0] and keys[0] are read directly, so an empty array throws. Bind the SET values
        // first and the keys after. Example: fields {a,b} and keys {id} give "UPDATE t SET a = ?,
        // b = ? WHERE id = ? ".
        sql+=fields[0]+" = ?";
        for (int i=1; i<fields.length; i++){
            sql+=", "+fields[i]+" = ?";
        }

        sql+=" WHERE "+keys[0]+" = ? ";
        for (int i=1; i<keys.length; i++){
            sql+=" AND "+keys[i]+" = ?";
        }

        return sql;
    }


    public static String getPreparedDeleteSql(String table, String[] keys){

        String sql="DELETE FROM "+table;

        sql+=" WHERE "+keys[0]+" = ? ";
        for (int i=1; i<keys.length; i++){
            sql+=" AND "+keys[i]+" = ?";
        }

        return sql;
    }



    public static String generatePlaceholders(int num) {
        // A count of zero or less throws. For example, num = 3 returns "?,?,?".
        if (num < 1) throw new IllegalArgumentException("Num must be positive");
        String str = "?";
        for (int i = 1; i < num; i++) str += (",?");
        return str;
    }
}
