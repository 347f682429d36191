/*
 * Defines two hooks, prepare and complete, each of which receives a menu model and one of its
 * entries.
 */
package unnamed;

public interface Callback {
    void prepare(MenuModel menu, MenuEntry item);

    void complete(MenuModel menu, MenuEntry item);
}
