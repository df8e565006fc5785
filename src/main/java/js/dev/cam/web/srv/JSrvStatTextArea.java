package js.dev.cam.web.srv;

import javax.swing.JTextArea;

/**
 * Class that is used to display information about connection socket and about
 * device status
 * 
 *
 */
final class JSrvStatTextArea extends JTextArea {
	private static final long serialVersionUID = 1234L;

	/** {@inheritDoc} */
	@Override
	public void updateUI() {
		super.updateUI();
		// Places the caret at the end of the document so the view stays on the newest appended
		// status line after a look-and-feel change.
		setCaretPosition(getDocument().getLength());
	}
}
