package app.tasks;

import java.util.ArrayList;

/**
 * Actions gathered to run in one pass (DispatchTask kind 14).
 */
public class ActionBatch {
    public final ArrayList<Runnable> actions = new ArrayList<>();
}
