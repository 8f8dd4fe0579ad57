package solver;

/**
 * The goal row whose variables a kind 12 holder prints.
 */
public class GoalRow {
}
