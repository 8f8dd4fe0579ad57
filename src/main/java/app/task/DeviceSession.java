package app.task;

/**
 * A casting session; finished once the user has left it.
 */
public class DeviceSession {

    public boolean finished;
}
