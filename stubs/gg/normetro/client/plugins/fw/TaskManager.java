// Stand-in for the host's task manager: each tick runs the tasks, highest priority first;
// a blocking task that acted ends the tick, and so does a task that throws.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private String currentTask = "Idle";

    public void add(Task task) {
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
    }

    public void clear() {
        tasks.clear();
    }

    public String getCurrentTask() {
        return currentTask;
    }

    public void tick() {
        currentTask = "Idle";
        for (Task task : tasks) {
            TaskDesc desc = desc(task);
            try {
                if (task.run()) {
                    currentTask = desc.name();
                    if (desc.blocking()) {
                        return;
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("task " + desc.name() + " failed: " + e);
                return;
            }
        }
    }

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
