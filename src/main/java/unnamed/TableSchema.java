/*
 * Wraps Room's TableInfo so schema checks can build an expected table from Column, ForeignKey and
 * Index wrappers and compare it with one read from a live database. equals, hashCode and toString
 * all defer to that TableInfo. Two schemas are therefore equal exactly when Room's TableInfo
 * objects are.
 */
package unnamed;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table's schema, expected or read from a database (Room's androidx.room.util.TableInfo stands
 * behind it and does the reading and comparing).
 */
public class TableSchema {
    public final TableInfo info;

    /**
     * The column map is rebuilt with the caller's keys. Foreign keys and indices go into new
     * HashSets, so entries that TableInfo considers equal collapse into one.
     */
    public TableSchema(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, TableInfo.Column> infoColumns = new HashMap<>();
        for (Map.Entry<String, Column> entry : columns.entrySet()) {
            infoColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> infoKeys = new HashSet<>();
        for (ForeignKey key : foreignKeys) {
            infoKeys.add(key.foreignKey);
        }
        Set<TableInfo.Index> infoIndices = new HashSet<>();
        for (Index index : indices) {
            infoIndices.add(index.index);
        }
        this.info = new TableInfo(name, infoColumns, infoKeys, infoIndices);
    }

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    /**
     * TableInfo.read queries the database for the table's current columns, foreign keys and
     * indices.
     */
    public static TableSchema read(SqlDatabase database, String tableName) {
        return new TableSchema(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object o) {
        // Only the wrapped TableInfo is compared, so an expected schema matches a read one
        // whenever Room judges the tables the same.
        return o instanceof TableSchema && info.equals(((TableSchema) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static class Column {
        public final TableInfo.Column column;

        /**
         * The arguments go straight to TableInfo.Column. primaryKeyPosition is the column's place
         * in the primary key, or 0 when it is not part of it.
         */
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static class Index {
        public final TableInfo.Index index;

        public Index(String name, boolean unique, List<String> columns) {
            this.index = new TableInfo.Index(name, unique, columns);
        }
    }

    public static class ForeignKey {
        public final TableInfo.ForeignKey foreignKey;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }
}
