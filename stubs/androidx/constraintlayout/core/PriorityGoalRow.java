// Stand-in for ConstraintLayout's PriorityGoalRow.
package androidx.constraintlayout.core;

/**
 * The goal row whose variables a kind 12 holder prints.
 */
public class PriorityGoalRow {
}
