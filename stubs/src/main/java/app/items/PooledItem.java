// Declaration for library-copy code (ConstraintLayout solver internal); no app job reaches it.
package app.items;

public class PooledItem {
}
