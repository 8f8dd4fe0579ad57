package app.tasks;

public abstract class SharedPools {
    /**
     * A single instance, created once when the class loads and shared by every caller.
     */
    public static final qd.g_2 pool = new qd.g_2(12);
}
