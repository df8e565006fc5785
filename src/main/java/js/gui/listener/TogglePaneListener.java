/*
 * Callback with no arguments, invoked to toggle a pane.
 */
package js.gui.listener;

import java.util.EventListener;

public interface TogglePaneListener extends EventListener
{
    public void togglePane();
}
