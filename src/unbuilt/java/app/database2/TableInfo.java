package app.database2;

import android.database.Cursor;

import c7.e_2;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import m8.o_2;
import m8.r_2;

import n8.f_2;
import n8.i_2;

import app.ui.k0_2;

public final class TableInfo {
    public final String name;
    /**
     * Keyed by column name as read from table_info.
     */
    public final Map columns;
    public final Set foreignKeys;
    /**
     * May be null, meaning the index set could not be read in full; equals then ignores indices.
     */
    public final Set indices;

    public TableInfo(String str, Map map, AbstractSet foreignKeys, AbstractSet indices) {
        this.name = str;
        this.columns = map;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static final TableInfo read(w1.c_2 supportDatabase, String str) {
        Map read;
        Cursor query = supportDatabase.q("PRAGMA table_info(`" + str + "`)");
        try {
            Cursor cursor = query;
            // A result with no columns takes a preset value instead of a row scan.
            if (cursor.getColumnCount() <= 0) {
                read = r_2.a;
            } else {
                int columnIndex = cursor.getColumnIndex("name");
                int columnIndex2 = cursor.getColumnIndex("type");
                int columnIndex3 = cursor.getColumnIndex("notnull");
                int columnIndex4 = cursor.getColumnIndex("pk");
                int columnIndex5 = cursor.getColumnIndex("dflt_value");
                f_2 mapBuilder = new f_2();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndex);
                    String string2 = cursor.getString(columnIndex2);
                    e_2.O(string, "name");
                    e_2.O(string2, "type");
                    // Example: the row name=id, type=INTEGER, notnull=1, pk=1, dflt_value=null
                    // becomes an entry keyed id whose not-null flag is true, since 1 != 0.
                    mapBuilder.put(string, new ColumnInfo(cursor.getInt(columnIndex4), string, string2, cursor.getString(columnIndex5), cursor.getInt(columnIndex3) != 0, 2));
                }
                mapBuilder.b();
                mapBuilder.l = true;
                read = mapBuilder;
            }
        } catch (Throwable th) {
            k0_2.r(query, th);
            throw th;
        }
        k0_2.r(query, null);
        i_2 setBuilder;
        // foreign_key_list returns one row per referencing column; a multi-column key shares one
        // id and numbers its columns with seq from 0.
        Cursor query2 = supportDatabase.q("PRAGMA foreign_key_list(`" + str + "`)");
        try {
            Cursor cursor2 = query2;
            int columnIndex6 = cursor2.getColumnIndex("id");
            int columnIndex7 = cursor2.getColumnIndex("seq");
            int columnIndex8 = cursor2.getColumnIndex("table");
            int columnIndex9 = cursor2.getColumnIndex("on_delete");
            int columnIndex10 = cursor2.getColumnIndex("on_update");
            int columnIndex11 = cursor2.getColumnIndex("id");
            int columnIndex12 = cursor2.getColumnIndex("seq");
            int columnIndex13 = cursor2.getColumnIndex("from");
            int columnIndex14 = cursor2.getColumnIndex("to");
            n8.b_2 listBuilder = new n8.b_2();
            // The first pass collects every row as a ForeignKeyColumn of id, seq, from and to; the
            // list is then passed to c6.b_2.H and o_2.j1 before use.
            while (cursor2.moveToNext()) {
                int i = cursor2.getInt(columnIndex11);
                int i2 = cursor2.getInt(columnIndex12);
                String string3 = cursor2.getString(columnIndex13);
                e_2.O(string3, "cursor.getString(fromColumnIndex)");
                String string4 = cursor2.getString(columnIndex14);
                e_2.O(string4, "cursor.getString(toColumnIndex)");
                listBuilder.add(new ForeignKeyColumn(i, i2, string3, string4));
            }
            c6.b_2.H(listBuilder);
            List list3 = o_2.j1(listBuilder);
            // Rewinds to before the first row so the second pass sees every row again.
            cursor2.moveToPosition(-1);
            setBuilder = new i_2();
            while (cursor2.moveToNext()) {
                // Only the seq 0 row of each key starts a ForeignKey, so a key spanning several
                // columns is added once, taking its table and actions from that row.
                if (cursor2.getInt(columnIndex7) == 0) {
                    int i3 = cursor2.getInt(columnIndex6);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    Iterable<ForeignKeyColumn> iterable = (Iterable) list3;
                    ArrayList arrayList3 = new ArrayList();
                    // Gathers the collected columns with the same id in list order, so from and to
                    // stay paired by position. Example: id 0 with rows a->x and b->y gives from
                    // [a, b] and to [x, y].
                    for (ForeignKeyColumn foreignKeyColumn : iterable) {
                        if (foreignKeyColumn.id == i3) {
                            arrayList3.add(foreignKeyColumn);
                        }
                    }
                    for (ForeignKeyColumn foreignKeyColumn2 : (ArrayList<ForeignKeyColumn>) arrayList3) {
                        arrayList.add(foreignKeyColumn2.from);
                        arrayList2.add(foreignKeyColumn2.to);
                    }
                    String string5 = cursor2.getString(columnIndex8);
                    e_2.O(string5, "cursor.getString(tableColumnIndex)");
                    String string6 = cursor2.getString(columnIndex9);
                    e_2.O(string6, "cursor.getString(onDeleteColumnIndex)");
                    String string7 = cursor2.getString(columnIndex10);
                    e_2.O(string7, "cursor.getString(onUpdateColumnIndex)");
                    setBuilder.add(new ForeignKey(string5, string6, string7, arrayList, arrayList2));
                }
            }
            k0_2.j(setBuilder);
        } catch (Throwable th) {
            k0_2.r(query2, th);
            throw th;
        }
        k0_2.r(query2, null);
        i_2 indices = null;
        // indices stays null unless every needed result column exists and every kept index can be
        // read.
        Cursor query3 = supportDatabase.q("PRAGMA index_list(`" + str + "`)");
        try {
            Cursor cursor3 = query3;
            int columnIndex15 = cursor3.getColumnIndex("name");
            int columnIndex16 = cursor3.getColumnIndex("origin");
            int columnIndex17 = cursor3.getColumnIndex("unique");
            if (columnIndex15 != -1 && columnIndex16 != -1 && columnIndex17 != -1) {
                i_2 setBuilder2 = new i_2();
                boolean complete = true;
                while (cursor3.moveToNext()) {
                    // Only indexes with origin "c", the ones made by CREATE INDEX, are described;
                    // SQLite's own indexes for UNIQUE or PRIMARY KEY constraints are skipped.
                    if (e_2.L("c", cursor3.getString(columnIndex16))) {
                        String string8 = cursor3.getString(columnIndex15);
                        boolean z = cursor3.getInt(columnIndex17) == 1;
                        e_2.O(string8, "name");
                        Cursor query4 = supportDatabase.q("PRAGMA index_xinfo(`" + string8 + "`)");
                        IndexInfo indexInfo;
                        try {
                            Cursor cursor4 = query4;
                            int columnIndex18 = cursor4.getColumnIndex("seqno");
                            int columnIndex19 = cursor4.getColumnIndex("cid");
                            int columnIndex20 = cursor4.getColumnIndex("name");
                            int columnIndex21 = cursor4.getColumnIndex("desc");
                            if (columnIndex18 != -1 && columnIndex19 != -1 && columnIndex20 != -1 && columnIndex21 != -1) {
                                // Both maps are keyed by seqno, so names and orders come out in
                                // index column order whatever the row order. Example: rows with
                                // seqno 1 then 0 still give [col0, col1].
                                TreeMap treeMap = new TreeMap();
                                TreeMap treeMap2 = new TreeMap();
                                while (cursor4.moveToNext()) {
                                    // A negative cid marks the rowid or an expression rather than
                                    // a table column, so such rows are left out.
                                    if (cursor4.getInt(columnIndex19) >= 0) {
                                        int i4 = cursor4.getInt(columnIndex18);
                                        String string9 = cursor4.getString(columnIndex20);
                                        e_2.O(string9, "columnName");
                                        treeMap.put(Integer.valueOf(i4), string9);
                                        // A desc value greater than 0 means DESC, so the order
                                        // list runs parallel to the column list.
                                        treeMap2.put(Integer.valueOf(i4), cursor4.getInt(columnIndex21) > 0 ? "DESC" : "ASC");
                                    }
                                }
                                Collection values = treeMap.values();
                                e_2.O(values, "columnsMap.values");
                                List list4 = o_2.n1(values);
                                Collection values2 = treeMap2.values();
                                e_2.O(values2, "ordersMap.values");
                                List list5 = o_2.n1(values2);
                                indexInfo = new IndexInfo(string8, z, list4, list5);
                            } else {
                                indexInfo = null;
                            }
                        } catch (Throwable th2) {
                            k0_2.r(query4, th2);
                            throw th2;
                        }
                        k0_2.r(query4, null);
                        if (indexInfo == null) {
                            // one unreadable index leaves the whole index set unknown
                            complete = false;
                            break;
                        }
                        setBuilder2.add(indexInfo);
                    }
                }
                if (complete) {
                    k0_2.j(setBuilder2);
                    indices = setBuilder2;
                }
            }
        } catch (Throwable th) {
            k0_2.r(query3, th);
            throw th;
        }
        k0_2.r(query3, null);
        // setBuilder is never null here, while indices may be.
        return new TableInfo(str, read, setBuilder, indices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableInfo)) {
            return false;
        }
        TableInfo tableInfo = (TableInfo) obj;
        if (!e_2.L(this.name, tableInfo.name)) {
            return false;
        }
        if (!e_2.L(this.columns, tableInfo.columns)) {
            return false;
        }
        if (!e_2.L(this.foreignKeys, tableInfo.foreignKeys)) {
            return false;
        }
        Set set = this.indices;
        Set set2;
        // A null index set on either side counts as a match, so a snapshot whose indices could not
        // be read equals one with any indices.
        if (set == null || (set2 = tableInfo.indices) == null) {
            return true;
        }
        return e_2.L(set, set2);
    }

    @Override
    public final int hashCode() {
        // Equals (name*31 + columns)*31 + foreignKeys. Indices are left out so that objects equal
        // under equals(), including when only one side has indices, hash the same.
        return this.foreignKeys.hashCode() + ((this.columns.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TableInfo{name='" + this.name + "', columns=" + this.columns + ", foreignKeys=" + this.foreignKeys + ", indices=" + this.indices + "}";
    }
}
