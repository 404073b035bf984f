/*
 * A block node for a task list entry that records whether the task is done and shows that flag in
 * toString.
 */
package unnamed;

public class TaskListItem extends BlockNode {
    public final boolean done;

    public TaskListItem(boolean done) {
        this.done = done;
    }

    @Override
    public final String toString() {
        return "TaskListItem{isDone=" + this.done + "}";
    }
}
