/*
 * Builds SQL statement text by pushing small string tokens onto a stack in call order and joining
 * them when build is called. Each fluent method appends keywords, separators and caller-supplied
 * names or values, then returns the same builder so calls chain. Many list-producing methods push
 * a trailing comma after every item and then pop the last token to drop it, so the last pushed
 * token is often changed by later calls such as addDefault, addEndParentheses or removeLastEntry.
 * Calls must be made in SQL clause order, because no method checks or reorders what is already on
 * the stack.
 */
package com.renrato.database;

import android.text.TextUtils;

import java.util.List;
import java.util.Stack;

public class QueryBuilder {

    /**
     * Token constants; STAR and COMMA carry their own trailing space, so list items joined by
     * COMMA come out as "a, b" without an extra WHITESPACE token.
     */
    private final static String STAR = "* ";
    private final static String COMMA = ", ";
    private final static String WHITESPACE = " ";
    private final static String START_PARENTHESES = "(";
    private final static String END_PARENTHESES = ")";
    private final static String DELETE = "DELETE";
    private final static String EQUALS = "=";
    private final static String NOT_EQUALS = "!=";
    private final static String GREATER_OR_EQUALS = ">=";
    private final static String GREATER = ">";
    private final static String LESS_OR_EQUALS = "<=";
    private final static String LESS = "<";
    private final static String CREATE_TABLE = "CREATE TABLE";
    private final static String INSERT_INTO = "INSERT INTO";
    private final static String SELECT = "SELECT";
    private final static String WHERE = "WHERE";
    private final static String FROM = "FROM";
    private final static String AND = "AND";
    private final static String OR = "OR";
    private final static String LIKE = "LIKE";
    private final static String INNER_JOIN = "INNER JOIN";
    private final static String ORDER_BY = "ORDER BY";
    private final static String GROUP_BY = "GROUP BY";
    private final static String HAVING = "HAVING";
    private final static String ON = "ON";
    private final static String ALTER_TABLE = "ALTER TABLE";
    private final static String ADD_COLUMN = "ADD COLUMN";

    /**
     * Token buffer shared by every method; the stack is used for its cheap pop of the last token,
     * while build reads it bottom to top in insertion order.
     */
    private Stack<String> expressions;

    public QueryBuilder() {
        expressions = new Stack<>();
    }

    /**
     * Joins the tokens in the order they were pushed and then clears the stack, so one builder can
     * produce several statements one after another; calling build twice in a row returns an empty
     * string the second time.
     */
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (String e : expressions) {
            sb.append(e);
        }
        // Clearing here is what resets the builder; without it the next statement would be
        // appended to the previous one's tokens.
        expressions.clear();
        return sb.toString();
    }

    /**
     * One-shot form that writes the whole column list; for columns ["id","name"] and types
     * ["INTEGER","TEXT"] it builds "CREATE TABLE t(id INTEGER, name TEXT)".
     */
    public QueryBuilder createTable(String table_name, List<String> columns, List<String> column_types) {
        // TextUtils.isEmpty is true for both null and a zero-length name.
        if (TextUtils.isEmpty(table_name))
            throw new RuntimeException("table name is missing!");
        expressions.add(CREATE_TABLE);
        expressions.add(WHITESPACE);
        expressions.add(table_name);
        expressions.add(START_PARENTHESES);
        if (columns.size() == 0)
            throw new RuntimeException("columns are missing!");
        if (column_types.size() == 0)
            throw new RuntimeException("column type are missing!");
        int size = columns.size();
        if (size != column_types.size())
            throw new RuntimeException("column & column type have not same size!");
        // Each pair pushes name, space, type, COMMA and WHITESPACE, five tokens, so the two pops
        // below remove exactly the separator after the last pair.
        for (int i = 0; i < size; i++) {
            expressions.add(columns.get(i));
            expressions.add(WHITESPACE);
            expressions.add(column_types.get(i));
            expressions.add(COMMA);
            expressions.add(WHITESPACE);
        }
        expressions.pop();
        expressions.pop();
        expressions.add(END_PARENTHESES);
        return this;
    }

    /**
     * Opens the column list only; follow it with column methods, each of which ends in a comma,
     * and finish with addEndParentheses or addColumn with last set to true.
     */
    public QueryBuilder createTable(String table_name) {
        if (TextUtils.isEmpty(table_name))
            throw new RuntimeException("table name is missing!");
        expressions.add(CREATE_TABLE);
        expressions.add(WHITESPACE);
        expressions.add(table_name);
        expressions.add(START_PARENTHESES);
        return this;
    }

    public QueryBuilder addColumn(String column, String column_type) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(column_type))
            throw new RuntimeException("column or column type is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add(column_type);
        expressions.add(COMMA);
        return this;
    }

    /**
     * When last is true the trailing comma just pushed is swapped for the closing parenthesis,
     * ending a list begun by createTable(String).
     */
    public QueryBuilder addColumn(String column, String column_type, boolean last) {
        if (TextUtils.isEmpty(column) || TextUtils.isEmpty(column_type))
            throw new RuntimeException("column or column type is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add(column_type);
        expressions.add(COMMA);
        if (last) {
            expressions.pop();
            expressions.add(END_PARENTHESES);
        }
        return this;
    }

    public QueryBuilder addIntegerColumn(String column) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add("INTEGER");
        expressions.add(COMMA);
        return this;
    }

    public QueryBuilder addRealColumn(String column) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add("REAL");
        expressions.add(COMMA);
        return this;
    }

    public QueryBuilder addDateTimeColumn(String column) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add("DATETIME");
        expressions.add(COMMA);
        return this;
    }

    /**
     * Pushes the full SQLite key clause as a single token, so addDefault or addEndParentheses pop
     * only the comma after it.
     */
    public QueryBuilder addPrimaryKeyAutoincrementColumn(String column) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add("INTEGER PRIMARY KEY AUTOINCREMENT");
        expressions.add(COMMA);
        return this;
    }

    public QueryBuilder addTextColumn(String column) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add(column);
        expressions.add(WHITESPACE);
        expressions.add("TEXT");
        expressions.add(COMMA);
        return this;
    }

    /**
     * Must follow a column method: the pop removes that column's trailing comma, and the clause
     * ends with a space instead. For addIntegerColumn("n").addDefault(0).addEndParentheses() the
     * result is "n INTEGER DEFAULT 0)", because addEndParentheses pops that space.
     */
    public QueryBuilder addDefault(int value) {
        expressions.pop();
        expressions.add(WHITESPACE);
        expressions.add("DEFAULT");
        expressions.add(WHITESPACE);
        expressions.add(String.valueOf(value));
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Pops whatever the last token is, expected to be a column's trailing comma or addDefault's
     * space, and closes the list; on an empty stack pop throws EmptyStackException.
     */
    public QueryBuilder addEndParentheses() {
        expressions.pop();
        expressions.add(END_PARENTHESES);
        return this;
    }

    /**
     * Pushes "( " with no closing partner; addEndParentheses or a raw condition must close it.
     */
    public QueryBuilder addStartParentheses() {
        expressions.add(START_PARENTHESES);
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Drops the most recent token, for example the comma left by a column method:
     * alterTable("t").addColumn().addTextColumn("c").removeLastEntry() builds "ALTER TABLE t ADD
     * COLUMN c TEXT".
     */
    public QueryBuilder removeLastEntry (){
        expressions.pop();
        return this;
    }

    // DELETE FROM TABLE WHERE column=value
    // DELETE FROM TABLE WHERE column!=value
    public QueryBuilder delete() {
        expressions.add(DELETE);
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Surrounded by spaces so it can sit between a column from where and a raw list passed to
     * condition, giving " WHERE id IN (1, 2)".
     */
    public QueryBuilder in(){
        expressions.add(WHITESPACE);
        expressions.add("IN");
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Has no leading space, so the previous token must already end in one; it leaves a trailing
     * space for whatever follows.
     */
    public QueryBuilder limit(int value){
        expressions.add("LIMIT");
        expressions.add(WHITESPACE);
        expressions.add(String.valueOf(value));
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Ends with a space so the column list and VALUES part can follow through condition.
     */
    public QueryBuilder insertInto(String table_name) {
        expressions.add(INSERT_INTO);
        expressions.add(WHITESPACE);
        expressions.add(table_name);
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * The table name is pushed without a trailing space; addColumn() and renameTable supply their
     * own leading space.
     */
    public QueryBuilder alterTable(String table_name){
        if (TextUtils.isEmpty(table_name))
            throw new RuntimeException("table name is missing!");
        expressions.add(ALTER_TABLE);
        expressions.add(WHITESPACE);
        expressions.add(table_name);
        return this;
    }

    public QueryBuilder addColumn (){
        expressions.add(WHITESPACE);
        expressions.add(ADD_COLUMN);
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * With alterTable("t") this builds "ALTER TABLE t RENAME TO u"; the new name is not checked
     * for emptiness.
     */
    public QueryBuilder renameTable(String to) {
        expressions.add(WHITESPACE);
        expressions.add("RENAME TO");
        expressions.add(WHITESPACE);
        expressions.add(to);
        return this;
    }

    /**
     * With no arguments it pushes "* "; otherwise the last comma is popped and one space added, so
     * select("a", "b") gives "SELECT a, b " and a following from("t") completes "SELECT a, b FROM
     * t".
     */
    public QueryBuilder select(String... columns) {
        expressions.add(SELECT);
        expressions.add(WHITESPACE);
        if (columns.length == 0)
            expressions.add(STAR);
        else {
            for (String column : columns) {
                expressions.add(column);
                expressions.add(COMMA);
            }
            expressions.pop();
            expressions.add(WHITESPACE);
        }
        return this;
    }

    /**
     * Wraps every column in SUM(...), so selectSum("x", "y") gives "SELECT SUM(x), SUM(y) ". An
     * empty argument list throws, but only after SELECT has been pushed.
     */
    public QueryBuilder selectSum(String... columns) {
        expressions.add(SELECT);
        expressions.add(WHITESPACE);
        if (columns.length == 0)
            throw new RuntimeException("column name is missing!");
        else {
            for (String column : columns) {
                expressions.add("SUM(");
                expressions.add(column);
                expressions.add(")");
                expressions.add(COMMA);
            }
            expressions.pop();
            expressions.add(WHITESPACE);
        }
        return this;
    }

    /**
     * Each sum is aliased to its own column name, and the last comma is kept rather than popped,
     * so the list stays open and another item such as min or max must follow before from.
     */
    public QueryBuilder selectSumAs(String... columns) {
        expressions.add(SELECT);
        expressions.add(WHITESPACE);
        if (columns.length == 0)
            throw new RuntimeException("column name is missing!");
        else {
            for (String column : columns) {
                expressions.add("SUM(");
                expressions.add(column);
                expressions.add(")");
                expressions.add(WHITESPACE);
                expressions.add("AS");
                expressions.add(WHITESPACE);
                expressions.add(column);
                expressions.add(COMMA);
            }
            expressions.add(WHITESPACE);
        }
        return this;
    }

    /**
     * Ends with a comma like a list item, so another item has to follow; max ends with a space and
     * can close the list.
     */
    public QueryBuilder min(String column, String as) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add("MIN(");
        expressions.add(column);
        expressions.add(")");
        expressions.add(WHITESPACE);
        expressions.add("AS");
        expressions.add(WHITESPACE);
        expressions.add(as);
        expressions.add(COMMA);
        return this;
    }

    /**
     * selectSumAs("a").max("b", "hi") yields "SELECT SUM(a) AS a,  MAX(b) AS hi ", and the doubled
     * space is harmless in SQL.
     */
    public QueryBuilder max(String column, String as) {
        if (TextUtils.isEmpty(column))
            throw new RuntimeException("column name is missing!");
        expressions.add("MAX(");
        expressions.add(column);
        expressions.add(")");
        expressions.add(WHITESPACE);
        expressions.add("AS");
        expressions.add(WHITESPACE);
        expressions.add(as);
        expressions.add(WHITESPACE);
        return this;
    }

    /**
     * Pushes no leading space, so it relies on the select methods ending in a space; multiple
     * tables come out comma-separated as an implicit cross join.
     */
    public QueryBuilder from(String... tables) {
        expressions.add(FROM);
        expressions.add(WHITESPACE);
        if (tables.length == 0)
            throw new RuntimeException("table is missing!");
        else {
            for (String table : tables) {
                expressions.add(table);
                expressions.add(COMMA);
            }
            expressions.pop();
        }
        return this;
    }

    /**
     * The expression is copied as given, usually a bare column name that a comparison method then
     * completes, as in where("age").greater(3) giving " WHERE age > 3".
     */
    public QueryBuilder where(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(WHERE);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }

    /**
     * Appends raw text with no spacing, for fragments no other method covers.
     */
    public QueryBuilder condition(String expression) {
        expressions.add(expression);
        return this;
    }

    /**
     * Wraps the value in single quotes; value.toString() throws NullPointerException for a null
     * value.
     */
    public QueryBuilder eq(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(EQUALS);
        expressions.add(WHITESPACE);
        expressions.add("'");
        expressions.add(value.toString());
        expressions.add("'");
        return this;
    }

    /**
     * Unlike eq, the value is not quoted, so strings must carry their own quotes.
     */
    public QueryBuilder neq(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(NOT_EQUALS);
        expressions.add(WHITESPACE);
        expressions.add(value.toString());
        return this;
    }

    public QueryBuilder greaterOrEquals(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(GREATER_OR_EQUALS);
        expressions.add(WHITESPACE);
        expressions.add("'");
        expressions.add(value.toString());
        expressions.add("'");
        return this;
    }

    /**
     * Unquoted like neq, while greaterOrEquals, lessOrEquals and less quote their values.
     */
    public QueryBuilder greater(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(GREATER);
        expressions.add(WHITESPACE);
        expressions.add(value.toString());
        return this;
    }

    public QueryBuilder lessOrEquals(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(LESS_OR_EQUALS);
        expressions.add(WHITESPACE);
        expressions.add("'");
        expressions.add(value.toString());
        expressions.add("'");
        return this;
    }

    public QueryBuilder less(Object value) {
        expressions.add(WHITESPACE);
        expressions.add(LESS);
        expressions.add(WHITESPACE);
        expressions.add("'");
        expressions.add(value.toString());
        expressions.add("'");
        return this;
    }

    public QueryBuilder and(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(AND);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }

    /**
     * Writes the number as text after AND, giving for example " AND 5".
     */
    public QueryBuilder and(int expression) {
        expressions.add(WHITESPACE);
        expressions.add(AND);
        expressions.add(WHITESPACE);
        expressions.add(String.valueOf(expression));
        return this;
    }

    public QueryBuilder or(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(OR);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }

    public QueryBuilder innerJoin(String table) {
        expressions.add(WHITESPACE);
        expressions.add(INNER_JOIN);
        expressions.add(WHITESPACE);
        expressions.add(table);
        return this;
    }

    /**
     * Used after innerJoin: innerJoin("b").on("a.id = b.a_id") gives " INNER JOIN b ON a.id =
     * b.a_id".
     */
    public QueryBuilder on(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(ON);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }

    /**
     * Pops the comma after the last column, so orderBy("a", "b") gives " ORDER BY a, b".
     */
    public QueryBuilder orderBy(String... columns) {
        expressions.add(WHITESPACE);
        expressions.add(ORDER_BY);
        expressions.add(WHITESPACE);
        for (String column : columns) {
            expressions.add(column);
            expressions.add(COMMA);
        }
        expressions.pop();
        return this;
    }

    /**
     * ASC is added once after the whole list, and in SQL a direction applies only to the term
     * before it, so for orderByAsc("a", "b") only b is marked.
     */
    public QueryBuilder orderByAsc(String... columns) {
        expressions.add(WHITESPACE);
        expressions.add(ORDER_BY);
        expressions.add(WHITESPACE);
        for (String column : columns) {
            expressions.add(column);
            expressions.add(COMMA);
        }
        expressions.pop();
        expressions.add(" ");
        expressions.add("ASC");

        return this;
    }

    /**
     * As with orderByAsc, DESC follows the last column only: orderByDesc("a", "b") gives " ORDER
     * BY a, b DESC", which sorts a ascending by default.
     */
    public QueryBuilder orderByDesc(String... columns) {
        expressions.add(WHITESPACE);
        expressions.add(ORDER_BY);
        expressions.add(WHITESPACE);
        for (String column : columns) {
            expressions.add(column);
            expressions.add(COMMA);
        }
        expressions.pop();
        expressions.add(" ");
        expressions.add("DESC");

        return this;
    }

    /**
     * The pattern is copied as given, so any quotes and wildcards must already be in the argument.
     */
    public QueryBuilder like(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(LIKE);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }

    /**
     * Same comma handling as orderBy; groupBy("a").having("COUNT(*) > 1") gives " GROUP BY a
     * HAVING COUNT(*) > 1".
     */
    public QueryBuilder groupBy(String... columns) {
        expressions.add(WHITESPACE);
        expressions.add(GROUP_BY);
        expressions.add(WHITESPACE);
        for (String column : columns) {
            expressions.add(column);
            expressions.add(COMMA);
        }
        expressions.pop();
        return this;
    }

    public QueryBuilder having(String expression) {
        expressions.add(WHITESPACE);
        expressions.add(HAVING);
        expressions.add(WHITESPACE);
        expressions.add(expression);
        return this;
    }
}
