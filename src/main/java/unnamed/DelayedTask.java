/*
 * Work posted for later. For a menu cascade: the menu after the hovered one is closed and the
 * hovered item's action runs (its submenu opens). For the ML Kit event logger (kind 2): the event
 * is logged with its name and SDK version.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DelayedTask(MultiTypeHolder owner, ShownMenu nextMenu, Object item, MenuModel menu) {
        this.kind = 0;
        this.owner = owner;
        this.first = nextMenu;
        this.second = item;
        this.third = menu;
    }

    public DelayedTask(ModelFileHelper logger, Object event, EventName name, String sdkVersion, byte kind) {
        this.kind = kind;
        this.owner = logger;
        this.first = event;
        this.second = name;
        this.third = sdkVersion;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ShownMenu next = (ShownMenu) first;
            if (next != null) {
                next.menu.close(false);
            }
            ((MenuModel) third).performItemAction(second, 4);
            return;
        }
        ((ModelFileHelper) owner).log(first, (EventName) second, (String) third);
    }
}
