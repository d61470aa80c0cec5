package solvato;

import org.jdesktop.swingx.JXTaskPane;

// a collapsible group of the container it is built for
final class TaskPane extends JXTaskPane {
    TaskPane(TaskPaneContainer container) {
        // The container is not kept; add the pane to it with addTaskPane.
        super();
    }
}
