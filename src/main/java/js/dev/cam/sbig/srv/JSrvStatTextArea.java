package js.dev.cam.sbig.srv;

import javax.swing.JTextArea;

/**
 * Used to update the text area for the status
 */
final class JSrvStatTextArea extends JTextArea {
	/**
	 * Used for serialization
	 */
	private static final long serialVersionUID = 12345L;

	/**
	 * Update the UI and reset the caret position to the bottom
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		// The caret moves after super.updateUI() so that a look-and-feel change leaves the caret
		// at the end of the document, keeping the newest status text in view.
		setCaretPosition(getDocument().getLength());
	}
}
