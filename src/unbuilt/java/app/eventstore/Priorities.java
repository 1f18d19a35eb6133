/*
 * Shares three PriorityLevel constants with levels 1, 2 and 3 for low, medium and high; the static
 * block sets the first two.
 */
package app.eventstore;

import events.PriorityLevel;

public abstract class Priorities {
    public static final PriorityLevel lowPriority;
    public static final PriorityLevel mediumPriority;
    public static final PriorityLevel highPriority = new PriorityLevel(3);

    static {
        int i = 2;
        mediumPriority = new PriorityLevel(i);
        int i2 = 1;

        lowPriority = new PriorityLevel(i2);
    }
}
