/*
 * Collects TaskPane groups; addTaskPane only adds the pane as a child.
 */
package solvato;

import org.jdesktop.swingx.JXTaskPaneContainer;

final class TaskPaneContainer extends JXTaskPaneContainer {
    void addTaskPane(TaskPane taskPane) {
        add(taskPane);
    }
}
