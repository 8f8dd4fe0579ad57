package m5;

import java.util.ArrayList;

/**
 * Actions gathered to run in one pass (DispatchTask kind 14).
 */
public class c_2 {
    public final ArrayList<Runnable> a = new ArrayList<>();
}
